/*
 * Describes the RkSekolahDetil entity to ObjectBox: its name, its property list with model ids and
 * column names, its id property and getter, and its two to-one relations. The store reads this
 * metadata through __INSTANCE and the EntityInfo methods, and uses __CURSOR_FACTORY to create
 * RkSekolahDetilCursor. That cursor's static fields copy the property ids from here when it writes
 * records. The relations reuse the rkSekolahIdFk and guruId properties as their target ids, which
 * ties the ToOne fields of RkSekolahDetil to those long columns.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

public final class RkSekolahDetil_ implements EntityInfo<RkSekolahDetil> {

    public static final String __DB_NAME = "RkSekolahDetil";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "RkSekolahDetil";

    public static final Class<RkSekolahDetil> __ENTITY_CLASS = RkSekolahDetil.class;

    /**
     * The store creates RkSekolahDetilCursor instances through this factory.
     */
    public static final CursorFactory<RkSekolahDetil> __CURSOR_FACTORY = new RkSekolahDetilCursor.Factory();

    static final RkSekolahDetilIdGetter __ID_GETTER = new RkSekolahDetilIdGetter();

    /**
     * This must be created before the Property fields below, because Java runs static initializers
     * in textual order and each Property receives __INSTANCE.
     */
    public final static RkSekolahDetil_ __INSTANCE = new RkSekolahDetil_();

    /**
     * The arguments are the owning entity info, the ordinal, the model property id, the Java type,
     * the field name, whether it is the id, and the database name.
     */
    public final static Property<RkSekolahDetil> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RkSekolahDetil> rkSekolahIdFk =
            new Property<>(__INSTANCE, 1, 2, long.class, "rkSekolahIdFk", false, "rk_sekolah_id_fk");

    public final static Property<RkSekolahDetil> guruId =
            new Property<>(__INSTANCE, 2, 3, long.class, "guruId", false, "guru_id");

    public final static Property<RkSekolahDetil> hariKerjaGuru =
            new Property<>(__INSTANCE, 3, 4, long.class, "hariKerjaGuru", false, "hari_kerja_guru");

    public final static Property<RkSekolahDetil> hadir =
            new Property<>(__INSTANCE, 4, 5, long.class, "hadir");

    public final static Property<RkSekolahDetil> tidakHadir =
            new Property<>(__INSTANCE, 5, 6, long.class, "tidakHadir", false, "tidak_hadir");

    /**
     * Model ids are not positions: nilaiKehadiran has ordinal 6 but id 11, and the cursor writes
     * it under id 11.
     */
    public final static Property<RkSekolahDetil> nilaiKehadiran =
            new Property<>(__INSTANCE, 6, 11, double.class, "nilaiKehadiran", false, "nilai_kehadiran");

    public final static Property<RkSekolahDetil> createdAt =
            new Property<>(__INSTANCE, 7, 8, String.class, "createdAt", false, "created_at");

    public final static Property<RkSekolahDetil> updatedAt =
            new Property<>(__INSTANCE, 8, 9, String.class, "updatedAt", false, "updated_at");

    /**
     * Each property's ordinal matches its position in this array, from id at 0 to updatedAt at 8.
     */
    public final static Property<RkSekolahDetil>[] __ALL_PROPERTIES = new Property[]{
            id,
            rkSekolahIdFk,
            guruId,
            hariKerjaGuru,
            hadir,
            tidakHadir,
            nilaiKehadiran,
            createdAt,
            updatedAt
    };

    public final static Property<RkSekolahDetil> __ID_PROPERTY = id;

    /**
     * The relation takes rkSekolahIdFk as its target-id property, so the ToOne and the long field
     * share one stored value. It must be declared after that property so the value is already set;
     * the anonymous getter lets ObjectBox reach the ToOne on any entity.
     */
    public final static io.objectbox.relation.RelationInfo<RkSekolahDetil, RkSekolah> rkSekolah =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, RkSekolah_.__INSTANCE,
            rkSekolahIdFk, new ToOneGetter<RkSekolahDetil>() {
        @Override
        public ToOne<RkSekolah> getToOne(RkSekolahDetil entity) {
            return entity.getRkSekolah();
        }
    });

    /**
     * Same scheme as above, using guruId as the target id of the Guru relation.
     */
    public final static io.objectbox.relation.RelationInfo<RkSekolahDetil, Guru> guru =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, Guru_.__INSTANCE,
            guruId, new ToOneGetter<RkSekolahDetil>() {
        @Override
        public ToOne<Guru> getToOne(RkSekolahDetil entity) {
            return entity.getGuru();
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Class<RkSekolahDetil> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<RkSekolahDetil>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RkSekolahDetil> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RkSekolahDetil> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RkSekolahDetil> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Lets ObjectBox read an id without reflection; RkSekolahDetilCursor.getId goes through this
     * getter.
     */
    static final class RkSekolahDetilIdGetter implements IdGetter<RkSekolahDetil> {
        @Override
        public long getId(RkSekolahDetil object) {
            return object.getId();
        }
    }

}
