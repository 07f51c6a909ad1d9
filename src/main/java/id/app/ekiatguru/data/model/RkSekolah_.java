/*
 * Describes the RkSekolah entity to ObjectBox: one Property descriptor per stored field, the
 * database and entity names, the entity id, and two relations, a to-one link to Sekolah and a
 * to-many list of RkSekolahDetil children. The store reads this metadata through the EntityInfo
 * getters, each of which returns a static constant. It uses getCursorFactory to create cursors and
 * getIdGetter to read an object's id. Static fields initialize in textual order, so __INSTANCE
 * must be declared before the descriptors that take it as their owner.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class RkSekolah_ implements EntityInfo<RkSekolah> {

    static final RkSekolahIdGetter __ID_GETTER = new RkSekolahIdGetter();

    /**
     * Shared owner passed to every Property and RelationInfo below; if this field were declared
     * after them, they would capture null.
     */
    public static final RkSekolah_ __INSTANCE = new RkSekolah_();

    /**
     * Arguments are owner, ordinal (position in __ALL_PROPERTIES), property id (what cursors use
     * to address the value), Java type, field name, id flag and database name; only this property
     * has the id flag set to true, and it is also __ID_PROPERTY.
     */
    public static final Property<RkSekolah> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The shorter constructor, also used for pendekatan, passes no separate database name.
     */
    public static final Property<RkSekolah> judul = new Property<>(__INSTANCE, 1, 2, String.class, "judul");

    /**
     * Foreign key column read by the sekolah relation below.
     */
    public static final Property<RkSekolah> sekolahId = new Property<>(__INSTANCE, 2, 3, long.class, "sekolahId", false, "sekolah_id");

    public static final Property<RkSekolah> npsnId = new Property<>(__INSTANCE, 3, 4, long.class, "npsnId", false, "npsn_id");

    public static final Property<RkSekolah> pendekatan = new Property<>(__INSTANCE, 4, 5, String.class, "pendekatan");

    public static final Property<RkSekolah> desaId = new Property<>(__INSTANCE, 5, 6, long.class, "desaId", false, "desa_id");

    public static final Property<RkSekolah> kecamatanId = new Property<>(__INSTANCE, 6, 7, long.class, "kecamatanId", false, "kecamatan_id");

    public static final Property<RkSekolah> kabupatenId = new Property<>(__INSTANCE, 7, 8, long.class, "kabupatenId", false, "kabupaten_id");

    public static final Property<RkSekolah> periodeMulai = new Property<>(__INSTANCE, 8, 9, String.class, "periodeMulai", false, "periode_mulai");

    public static final Property<RkSekolah> periodeSelesai = new Property<>(__INSTANCE, 9, 10, String.class, "periodeSelesai", false, "periode_selesai");

    public static final Property<RkSekolah> createdAt = new Property<>(__INSTANCE, 10, 11, String.class, "createdAt", false, "created_at");

    public static final Property<RkSekolah> updatedAt = new Property<>(__INSTANCE, 11, 12, String.class, "updatedAt", false, "updated_at");

    public static final Property<RkSekolah> sptjmLampiran = new Property<>(__INSTANCE, 12, 13, String.class, "sptjmLampiran", false, "sptjm_lampiran");

    public static final Property<RkSekolah> prognosaLampiran = new Property<>(__INSTANCE, 13, 14, String.class, "prognosaLampiran", false, "prognosa_lampiran");

    public static final Property<RkSekolah> rekapFpkgLampiran = new Property<>(__INSTANCE, 14, 15, String.class, "rekapFpkgLampiran", false, "rekap_fpkg_lampiran");

    /**
     * Order must match the ordinals 0 to 14 given to each property, since the ordinal is the array
     * position.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RkSekolah>[] __ALL_PROPERTIES = new Property[]{
            id,
            judul,
            sekolahId,
            npsnId,
            pendekatan,
            desaId,
            kecamatanId,
            kabupatenId,
            periodeMulai,
            periodeSelesai,
            createdAt,
            updatedAt,
            sptjmLampiran,
            prognosaLampiran,
            rekapFpkgLampiran
    };

    public static final Property<RkSekolah> __ID_PROPERTY = id;
    /**
     * To-one relation: the related Sekolah is found through the sekolahId column, and the getter
     * hands the store the entity's ToOne holder.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<RkSekolah, Sekolah> sekolah =
        new RelationInfo<RkSekolah, Sekolah>(__INSTANCE, Sekolah_.__INSTANCE,
            sekolahId, new ToOneGetter<RkSekolah>() {
                @Override
                public ToOne<Sekolah> getToOne(RkSekolah entity) {
                    return entity.getSekolah();
                }
            });

    /**
     * To-many relation with no column on this side: the children point back through
     * RkSekolahDetil_.rkSekolahIdFk, the first getter returns this entity's child list and the
     * second returns each child's ToOne back to its parent.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<RkSekolah, RkSekolahDetil> rkSekolahDetils =
        new RelationInfo<RkSekolah, RkSekolahDetil>(__INSTANCE, RkSekolahDetil_.__INSTANCE,
            new ToManyGetter<RkSekolah>() {
                @Override
                public List<RkSekolahDetil> getToMany(RkSekolah entity) {
                    return entity.getRkSekolahDetils();
                }
            }, RkSekolahDetil_.rkSekolahIdFk, new ToOneGetter<RkSekolahDetil>() {

                @Override
                public ToOne<RkSekolah> getToOne(RkSekolahDetil entity) {
                    return entity.getRkSekolah();
                }
            });

    /**
     * Lets the store read an object's id without reflection.
     */
    static final class RkSekolahIdGetter implements IdGetter<RkSekolah> {
        @Override
        public long getId(RkSekolah object) {
            return object.getId();
        }
    }

    @Override
    public Class<RkSekolah> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<RkSekolah> __ENTITY_CLASS = RkSekolah.class;

    /**
     * The store calls this factory to build one cursor per transaction for RkSekolah objects.
     */
    public static final CursorFactory<RkSekolah> __CURSOR_FACTORY = new RkSekolahCursor.Factory();

    @Override
    public CursorFactory<RkSekolah> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final String __DB_NAME = "RkSekolah";

    public static final String __ENTITY_NAME = "RkSekolah";

    public static final int __ENTITY_ID = 14;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<RkSekolah>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RkSekolah> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RkSekolah> getIdGetter() {
        return __ID_GETTER;
    }

}
