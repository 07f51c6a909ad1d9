/*
 * Describes the KategoriCuti entity to ObjectBox: its names, entity id 6, five properties with id
 * as the primary key, the id getter and KategoriCutiCursor.Factory. All values are created once in
 * static initialisers and returned unchanged by the EntityInfo methods. KategoriCutiCursor reads
 * its property ids from the Property objects defined here. There are no relations.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KategoriCuti". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KategoriCuti_ implements EntityInfo<KategoriCuti> {

    public static final String __DB_NAME = "KategoriCuti";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "KategoriCuti";

    public static final Class<KategoriCuti> __ENTITY_CLASS = KategoriCuti.class;

    public static final CursorFactory<KategoriCuti> __CURSOR_FACTORY = new KategoriCutiCursor.Factory();

    static final KategoriCutiIdGetter __ID_GETTER = new KategoriCutiIdGetter();

    /**
     * Declared after the factory and id getter but before the static block, so every Property
     * below receives a non-null owner.
     */
    public static final KategoriCuti_ __INSTANCE = new KategoriCuti_();

    public static final Property<KategoriCuti> id;
    public static final Property<KategoriCuti> nama;
    public static final Property<KategoriCuti> kode;
    public static final Property<KategoriCuti> updatedAt;
    public static final Property<KategoriCuti> createdAt;

    public static final Property<KategoriCuti>[] __ALL_PROPERTIES;
    public static final Property<KategoriCuti> __ID_PROPERTY;

    static {
        // Ordinals here run from 0 to 4 and property ids from 1 to 5; the database names
        // updated_at and created_at differ from the field names.
        id = new Property<KategoriCuti>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        nama = new Property<KategoriCuti>(__INSTANCE, 1, 2, String.class, "nama");
        kode = new Property<KategoriCuti>(__INSTANCE, 2, 3, String.class, "kode");
        updatedAt = new Property<KategoriCuti>(__INSTANCE, 3, 4, String.class, "updatedAt",
                false, "updated_at");
        createdAt = new Property<KategoriCuti>(__INSTANCE, 4, 5, String.class, "createdAt",
                false, "created_at");
        // Array order matches the ordinals, with updatedAt before createdAt as declared above.
        __ALL_PROPERTIES = new Property[]{
                id,
                nama,
                kode,
                updatedAt,
                createdAt
        };
        __ID_PROPERTY = id;
    }

    @Override
    public Class<KategoriCuti> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<KategoriCuti>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KategoriCuti> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KategoriCuti> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KategoriCuti> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID; both must change together.
        return 6;
    }

    static final class KategoriCutiIdGetter implements IdGetter<KategoriCuti> {
        @Override
        public long getId(KategoriCuti entity) {
            // Returns the raw id, which is 0 for an object that has not been put yet.
            return entity.getId();
        }
    }
}
