/*
 * Describes the Golongan entity to ObjectBox: its names, entity ID, five properties, ID getter and
 * cursor factory. GolonganCursor reads the property IDs from here when writing, and queries use
 * the same Property objects. __INSTANCE is initialized before the properties because each property
 * is constructed with it.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Golongan". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Golongan_ implements EntityInfo<Golongan> {

        public static final String __DB_NAME = "Golongan";

        /**
         * Must be kept equal to the literal 25 that getEntityId returns.
         */
        public static final int __ENTITY_ID = 25;

        public static final String __ENTITY_NAME = "Golongan";

        public static final Class<Golongan> __ENTITY_CLASS = Golongan.class;

        public static final CursorFactory<Golongan> __CURSOR_FACTORY = new GolonganCursor.Factory();
        static final GolonganIdGetter __ID_GETTER = new GolonganIdGetter();
    public final static Golongan_ __INSTANCE = new Golongan_();

    public final static io.objectbox.Property<Golongan> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<Golongan> namaGolongan = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "namaGolongan", false, "nama_golongan");

    /**
     * pph has ordinal 2 but property ID 6. It uses the short constructor, with no ID flag and no
     * separate database name given.
     */
    public final static io.objectbox.Property<Golongan> pph = new io.objectbox.Property<>(__INSTANCE, 2, 6, Double.class, "pph");

    /**
     * Ordinals run 0 to 4 in array order, while the IDs are 1, 2, 6, 3 and 4. Look properties up
     * by object; never assume an ID equals its ordinal plus one.
     */
    public final static io.objectbox.Property<Golongan> createdAt = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "createdAt", false, "created_at");

    public final static io.objectbox.Property<Golongan> updatedAt = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "updatedAt", false, "updated_at");

    /**
     * Array order follows the ordinals, not the property IDs.
     */
    public final static io.objectbox.Property<Golongan>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        namaGolongan,
        pph,
        createdAt,
        updatedAt
    };

    public final static io.objectbox.Property<Golongan> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public java.lang.Class<Golongan> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<Golongan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Golongan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Golongan> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Golongan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Literal kept in step with __ENTITY_ID.
        return 25;
    }

    /**
     * Returns the plain long id; GolonganCursor.getId uses it, and getIdGetter hands it out.
     */
    static final class GolonganIdGetter implements IdGetter<Golongan> {
        @Override
        public long getId(Golongan object) {
            return object.getId();
        }
    }
}
