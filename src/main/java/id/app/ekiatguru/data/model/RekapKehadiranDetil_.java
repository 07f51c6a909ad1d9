/*
 * Describes the RekapKehadiranDetil entity to ObjectBox: its names, its model entity id, thirteen
 * stored properties and two to-one relations. Queries use the public Property constants.
 * RekapKehadiranDetilCursor copies their ids to address columns during put. The EntityInfo methods
 * return these same static values, giving the store the property array, the id property, the
 * cursor factory and the id getter.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "RekapKehadiranDetil". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RekapKehadiranDetil_ implements EntityInfo<RekapKehadiranDetil> {

    public static final String __ENTITY_NAME = "RekapKehadiranDetil";

    public static final String __DB_NAME = "RekapKehadiranDetil";

    /**
     * getEntityId returns the literal 13, so the two values must change together.
     */
    public static final int __ENTITY_ID = 13;

    public static final Class<RekapKehadiranDetil> __ENTITY_CLASS = RekapKehadiranDetil.class;

    public static final CursorFactory<RekapKehadiranDetil> __CURSOR_FACTORY = new RekapKehadiranDetilCursor.Factory();

    static final RekapKehadiranDetilIdGetter __ID_GETTER = new RekapKehadiranDetilIdGetter();

    /**
     * Java initializes static fields in declaration order, so this field must come before the
     * Property and RelationInfo fields that pass it as their owner. If it were declared later,
     * they would receive null.
     */
    public final static RekapKehadiranDetil_ __INSTANCE = new RekapKehadiranDetil_();

    /**
     * The arguments are owner, ordinal, model property id, Java type, name, id flag and database
     * name. Only id sets the flag, which makes it the primary key.
     */
    public final static Property<RekapKehadiranDetil> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RekapKehadiranDetil> rekapKehadiranId = new Property<>(__INSTANCE, 1, 2, long.class, "rekapKehadiranId", false, "rekap_kehadiran_id");

    public final static Property<RekapKehadiranDetil> kehadiranId = new Property<>(__INSTANCE, 2, 3, long.class, "kehadiranId", false, "kehadiran_id");

    public final static Property<RekapKehadiranDetil> isAttend = new Property<>(__INSTANCE, 3, 4, long.class, "isAttend", false, "is_attend");

    public final static Property<RekapKehadiranDetil> isOnTime = new Property<>(__INSTANCE, 4, 5, long.class, "isOnTime", false, "is_on_time");

    /**
     * Uses the shorter constructor, which takes no database name, unlike the snake_case names of
     * the fields around it. tanggal does the same.
     */
    public final static Property<RekapKehadiranDetil> status = new Property<>(__INSTANCE, 5, 6, String.class, "status");

    public final static Property<RekapKehadiranDetil> totalJumlahHari = new Property<>(__INSTANCE, 6, 7, long.class, "totalJumlahHari", false, "total_jumlah_hari");

    public final static Property<RekapKehadiranDetil> potonganTunjangan = new Property<>(__INSTANCE, 7, 8, long.class, "potonganTunjangan", false, "potongan_tunjangan");

    public final static Property<RekapKehadiranDetil> tunjanganDiterima = new Property<>(__INSTANCE, 8, 9, long.class, "tunjanganDiterima", false, "tunjangan_diterima");

    public final static Property<RekapKehadiranDetil> createdAt = new Property<>(__INSTANCE, 9, 10, String.class, "createdAt", false, "created_at");

    public final static Property<RekapKehadiranDetil> updatedAt = new Property<>(__INSTANCE, 10, 11, String.class, "updatedAt", false, "updated_at");

    public final static Property<RekapKehadiranDetil> tanggal = new Property<>(__INSTANCE, 11, 12, String.class, "tanggal");

    public final static Property<RekapKehadiranDetil> haveLetter = new Property<>(__INSTANCE, 12, 13, long.class, "haveLetter", false, "have_letter");

    /**
     * The properties are in ordinal order from 0 to 12, so index i holds the property whose
     * ordinal is i.
     */
    public final static Property<RekapKehadiranDetil>[] __ALL_PROPERTIES = new Property[]{
            id,
            rekapKehadiranId,
            kehadiranId,
            isAttend,
            isOnTime,
            status,
            totalJumlahHari,
            potonganTunjangan,
            tunjanganDiterima,
            createdAt,
            updatedAt,
            tanggal,
            haveLetter
    };

    public final static Property<RekapKehadiranDetil> __ID_PROPERTY = id;


    /**
     * To-one relation whose target id is stored in rekapKehadiranId. The getter gives ObjectBox
     * the entity's ToOne so it can read or set the target. RekapKehadiran_.rekapKehadiranDetils
     * uses this same id property for its backlink.
     */
    public final static RelationInfo<RekapKehadiranDetil, RekapKehadiran> rekapKehadiran =
            new RelationInfo<>(__INSTANCE, RekapKehadiran_.__INSTANCE,
                    rekapKehadiranId,
                    new ToOneGetter<RekapKehadiranDetil>() {
                        @Override
                        public ToOne<RekapKehadiran> getToOne(RekapKehadiranDetil entity) {
                            return entity.getRekapKehadiran();
                        }
                    }
            );


    /**
     * Same pattern for Kehadiran, with the target id held in kehadiranId.
     */
    public final static RelationInfo<RekapKehadiranDetil, Kehadiran> kehadiran =
            new RelationInfo<>(__INSTANCE, Kehadiran_.__INSTANCE,
                    kehadiranId,
                    new ToOneGetter<RekapKehadiranDetil>() {
                        @Override
                        public ToOne<Kehadiran> getToOne(RekapKehadiranDetil entity) {
                            return entity.getKehadiran();
                        }
                    }
            );

    /**
     * Returns the shared static array itself, so anything written into it would change every later
     * caller's view.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<RekapKehadiranDetil>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RekapKehadiranDetil> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "RekapKehadiranDetil";
    }

    @Override
    public String getDbName() {
        return "RekapKehadiranDetil";
    }

    @Override
    public Class<RekapKehadiranDetil> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public CursorFactory<RekapKehadiranDetil> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RekapKehadiranDetil> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id directly from the entity. RekapKehadiranDetilCursor.getId delegates to this
     * instance through __ID_GETTER.
     */
    static final class RekapKehadiranDetilIdGetter implements IdGetter<RekapKehadiranDetil> {
        @Override
        public long getId(RekapKehadiranDetil entity) {
            return entity.getId();
        }
    }
}
