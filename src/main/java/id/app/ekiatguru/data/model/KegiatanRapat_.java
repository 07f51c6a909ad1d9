/*
 * Describes the KegiatanRapat entity to ObjectBox: its names, model entity ID, cursor factory, ID
 * getter, one Property per stored field, and to-one relations to Kegiatan and AgendaRapat. Queries
 * use the static Property fields as conditions, and the store reads the same constants through the
 * EntityInfo getters at the bottom. The static fields depend on textual initialization order:
 * __INSTANCE is built before the properties that take it, and the properties are built before the
 * array and relations that list them.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class KegiatanRapat_ implements EntityInfo<KegiatanRapat> {

    public static final String __DB_NAME = "KegiatanRapat";

    public static final Class<KegiatanRapat> __ENTITY_CLASS = KegiatanRapat.class;

    public static final String __ENTITY_NAME = "KegiatanRapat";

    public static final int __ENTITY_ID = 29;

    public static final CursorFactory<KegiatanRapat> __CURSOR_FACTORY = new KegiatanRapatCursor.Factory();

    static final KegiatanRapatIdGetter __ID_GETTER = new KegiatanRapatIdGetter();

    /**
     * Singleton passed as the owner into every Property and RelationInfo below. It must stay above
     * them, because Java runs static initializers top to bottom and a later declaration would hand
     * them null.
     */
    public final static KegiatanRapat_ __INSTANCE = new KegiatanRapat_();

    /**
     * Arguments are the owner, the ordinal (the index in __ALL_PROPERTIES), the model property ID,
     * the Java type and the field name. The longer form adds an isId flag and a database name.
     * Here isId is true. For every property of this entity the ordinal is the ID minus one, as in
     * 0 and 1 here.
     */
    public final static io.objectbox.Property<KegiatanRapat> id =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public final static io.objectbox.Property<KegiatanRapat> isBiayaLain =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 1, 2, long.class, "isBiayaLain",
            false, "is_biaya_lain");

    public final static io.objectbox.Property<KegiatanRapat> jmlBiaya =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 2, 3, long.class, "jmlBiaya",
            false, "jml_biaya");

    public final static io.objectbox.Property<KegiatanRapat> createdAt =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 3, 4, String.class, "createdAt",
            false, "created_at");

    public final static io.objectbox.Property<KegiatanRapat> isBiayaDesa =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 4, 5, long.class, "isBiayaDesa",
            false, "is_biaya_desa");

    /**
     * The five-argument form used for tujuan, tempat and tanggal gives no separate database name.
     */
    public final static io.objectbox.Property<KegiatanRapat> tujuan =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 5, 6, String.class, "tujuan");

    public final static io.objectbox.Property<KegiatanRapat> biayaLain =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 6, 7, String.class, "biayaLain",
            false, "biaya_lain");

    /**
     * Holds the target ID for the kegiatan relation. Both that relation and the kegiatanRapats
     * backlink in Kegiatan_ join through this property.
     */
    public final static io.objectbox.Property<KegiatanRapat> kegiatanId =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 7, 8, long.class, "kegiatanId",
            false, "kegiatan_id");

    public final static io.objectbox.Property<KegiatanRapat> jmlBiayaDesa =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 8, 9, long.class, "jmlBiayaDesa",
            false, "jml_biaya_desa");

    public final static io.objectbox.Property<KegiatanRapat> tempat =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 9, 10, String.class, "tempat");

    public final static io.objectbox.Property<KegiatanRapat> updatedAt =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 10, 11, String.class, "updatedAt",
            false, "updated_at");

    public final static io.objectbox.Property<KegiatanRapat> penilaianBulan =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 11, 12, String.class, "penilaianBulan",
            false, "penilaian_bulan");

    public final static io.objectbox.Property<KegiatanRapat> tanggal =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 12, 13, String.class, "tanggal");

    public final static io.objectbox.Property<KegiatanRapat> beritaAcara =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 13, 14, String.class, "beritaAcara",
            false, "berita_acara");

    public final static io.objectbox.Property<KegiatanRapat> galeriRapat =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 14, 15, String.class, "galeriRapat",
            false, "galeri_rapat");

    /**
     * Target ID for the agendaRapat relation. The trailing true is the six-argument constructor's
     * flag, not the isId flag of the seven-argument form that id uses.
     */
    public final static io.objectbox.Property<KegiatanRapat> agendaRapatId =
        new io.objectbox.Property<KegiatanRapat>(__INSTANCE, 15, 16, long.class, "agendaRapatId",
            true);

    /**
     * The order must match each property's ordinal, since the ordinal is the index into this array
     * that getAllProperties returns. A new property is appended here with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<KegiatanRapat>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        isBiayaLain,
        jmlBiaya,
        createdAt,
        isBiayaDesa,
        tujuan,
        biayaLain,
        kegiatanId,
        jmlBiayaDesa,
        tempat,
        updatedAt,
        penilaianBulan,
        tanggal,
        beritaAcara,
        galeriRapat,
        agendaRapatId
    };

    /**
     * getIdProperty returns this alias of id, the one property whose isId flag is true.
     */
    public final static io.objectbox.Property<KegiatanRapat> __ID_PROPERTY = id;

    /**
     * To-one relation. kegiatanId is the property holding the target's ID, and the getter reads
     * the ToOne from a KegiatanRapat so ObjectBox can resolve or set its target.
     */
    public final static io.objectbox.relation.RelationInfo<KegiatanRapat, Kegiatan> kegiatan =
        new io.objectbox.relation.RelationInfo<KegiatanRapat, Kegiatan>(__INSTANCE,
            Kegiatan_.__INSTANCE, kegiatanId, new io.objectbox.internal.ToOneGetter<KegiatanRapat>() {
                @Override
                public io.objectbox.relation.ToOne<Kegiatan> getToOne(KegiatanRapat entity) {
                    return entity.getKegiatan();
                }
            });

    /**
     * Same pattern as kegiatan, joined on agendaRapatId and reading the entity's ToOne for
     * AgendaRapat.
     */
    public final static io.objectbox.relation.RelationInfo<KegiatanRapat, AgendaRapat> agendaRapat =
        new io.objectbox.relation.RelationInfo<KegiatanRapat, AgendaRapat>(__INSTANCE,
            AgendaRapat_.__INSTANCE, agendaRapatId, new io.objectbox.internal.ToOneGetter<KegiatanRapat>() {
                @Override
                public io.objectbox.relation.ToOne<AgendaRapat> getToOne(KegiatanRapat entity) {
                    return entity.getAgendaRapat();
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<KegiatanRapat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KegiatanRapat> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KegiatanRapat> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KegiatanRapat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<KegiatanRapat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * A single stateless instance serves every getIdGetter call. It reads the key straight from
     * the entity's getId.
     */
    static final class KegiatanRapatIdGetter implements IdGetter<KegiatanRapat> {
        @Override
        public long getId(KegiatanRapat object) {
            return object.getId();
        }
    }

}
