/*
 * Describes how HistoryGuru maps onto ObjectBox storage. The Property table gives each field's
 * ordinal, model property id and column name. Two RelationInfo entries tie idSekolahMasuk and
 * idSekolahPindah to Sekolah through the entity's ToOne getters. HistoryGuruCursor reads the
 * property ids from here, and HistoryGuru's constructor binds its ToOne fields to the relation
 * entries. Static fields initialise in textual order, so the instance must precede the properties,
 * and the properties must precede the array and relations.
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
 * Properties for entity "HistoryGuru". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HistoryGuru_ implements EntityInfo<HistoryGuru> {

    public static final String __DB_NAME = "HistoryGuru";

    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "HistoryGuru";

    public static final Class<HistoryGuru> __ENTITY_CLASS = HistoryGuru.class;

    public static final CursorFactory<HistoryGuru> __CURSOR_FACTORY = new HistoryGuruCursor.Factory();

    static final HistoryGuruIdGetter __ID_GETTER = new HistoryGuruIdGetter();

    /**
     * Passed to every Property and RelationInfo below, so it must be created first or they would
     * receive null.
     */
    public final static HistoryGuru_ __INSTANCE = new HistoryGuru_();

    /**
     * The only property with the id flag set; it is reused below as __ID_PROPERTY.
     */
    public final static Property<HistoryGuru> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HistoryGuru> idGuru = new Property<>(__INSTANCE, 1, 10, long.class, "idGuru", false, "id_guru");

    /**
     * Ordinal and model id differ (2 and 11); the cursor passes the .id value, which is the second
     * number.
     */
    public final static Property<HistoryGuru> email = new Property<>(__INSTANCE, 2, 11, String.class, "email");

    public final static Property<HistoryGuru> nik = new Property<>(__INSTANCE, 3, 12, String.class, "nik");

    public final static Property<HistoryGuru> status = new Property<>(__INSTANCE, 4, 2, String.class, "status");

    public final static Property<HistoryGuru> idSekolahMasuk = new Property<>(__INSTANCE, 5, 3, long.class, "idSekolahMasuk", false, "id_sekolah_masuk");

    public final static Property<HistoryGuru> idSekolahPindah = new Property<>(__INSTANCE, 6, 4, long.class, "idSekolahPindah", false, "id_sekolah_pindah");

    public final static Property<HistoryGuru> tglPindah = new Property<>(__INSTANCE, 7, 5, String.class, "tglPindah", false, "tgl_pindah");

    public final static Property<HistoryGuru> tglMasuk = new Property<>(__INSTANCE, 8, 6, String.class, "tglMasuk", false, "tgl_masuk");

    public final static Property<HistoryGuru> tglPensiun = new Property<>(__INSTANCE, 9, 7, String.class, "tglPensiun", false, "tgl_pensiun");

    public final static Property<HistoryGuru> createdAt = new Property<>(__INSTANCE, 10, 8, String.class, "createdAt", false, "created_at");

    public final static Property<HistoryGuru> updatedAt = new Property<>(__INSTANCE, 11, 9, String.class, "updatedAt", false, "updated_at");

    /**
     * Entries follow ordinal order, from id at position 0 through updatedAt at 11.
     */
    public final static Property<HistoryGuru>[] __ALL_PROPERTIES = new Property[]{
            id,
            idGuru,
            email,
            nik,
            status,
            idSekolahMasuk,
            idSekolahPindah,
            tglPindah,
            tglMasuk,
            tglPensiun,
            createdAt,
            updatedAt
    };

    public final static Property<HistoryGuru> __ID_PROPERTY = id;

    /**
     * Both relations target Sekolah; this one is backed by idSekolahMasuk and is reached through
     * getSekolah.
     */
    public final static RelationInfo<HistoryGuru, Sekolah> sekolah =
            new RelationInfo<>(__INSTANCE, Sekolah_.__INSTANCE,
                    idSekolahMasuk,
                    new ToOneGetter<HistoryGuru>() {
                        @Override
                        public ToOne<Sekolah> getToOne(HistoryGuru entity) {
                            return entity.getSekolah();
                        }
                    });

    /**
     * Backed by idSekolahPindah and reached through getSekolahPindah, so both id columns of one
     * row can point at different Sekolah objects.
     */
    public final static RelationInfo<HistoryGuru, Sekolah> sekolahPindah =
            new RelationInfo<>(__INSTANCE, Sekolah_.__INSTANCE,
                    idSekolahPindah,
                    new ToOneGetter<HistoryGuru>() {
                        @Override
                        public ToOne<Sekolah> getToOne(HistoryGuru entity) {
                            return entity.getSekolahPindah();
                        }
                    });

    @Override
    public Class<HistoryGuru> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<HistoryGuru>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HistoryGuru> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<HistoryGuru> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HistoryGuru> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the stored key; 0 marks an object that has not been put yet.
     */
    static final class HistoryGuruIdGetter implements IdGetter<HistoryGuru> {
        @Override
        public long getId(HistoryGuru object) {
            return object.getId();
        }
    }

}
