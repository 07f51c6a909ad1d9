/*
 * Describes the Peran entity to ObjectBox: entity id, names, one Property per field in ordinal
 * order, and the shared id getter and cursor factory that the store and PeranCursor use.
 * __INSTANCE is built before the Property constants because each is handed that instance during
 * static initialisation. Peran has no links, so no RelationInfo constants appear, and every getter
 * at the bottom returns one of the static constants.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Peran". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Peran_ implements EntityInfo<Peran> {

    /**
     * Internal DB name "Peran".
     */
    public static final String __DB_NAME = "Peran";

    public static final int __ENTITY_ID = 33;

    public static final String __ENTITY_NAME = "Peran";

    public static final Class<Peran> __ENTITY_CLASS = Peran.class;

    /**
     * Every cursor the store opens for Peran comes from this factory; PeranCursor.Factory is
     * package-private, so outside code reaches it only through this constant.
     */
    public static final CursorFactory<Peran> __CURSOR_FACTORY = new PeranCursor.Factory();

    /**
     * Package-private so PeranCursor can copy it into its own __ID_GETTER.
     */
    static final PeranIdGetter __ID_GETTER = new PeranIdGetter();

    /**
     * Must stay above the Property fields, since static fields initialise top to bottom and each
     * Property is passed this instance. nama below is built without a separate DB name, while
     * updatedAt and createdAt map to snake_case column names.
     */
    public static final Peran_ __INSTANCE = new Peran_();

    /**
     * Property id.
     */
    public final static Property<Peran> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property nama.
     */
    public final static Property<Peran> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama");

    /**
     * Property updatedAt.
     */
    public final static Property<Peran> updatedAt = new Property<>(__INSTANCE, 2, 3, String.class, "updatedAt", false, "updated_at");

    /**
     * Property createdAt.
     */
    public final static Property<Peran> createdAt = new Property<>(__INSTANCE, 3, 4, String.class, "createdAt", false, "created_at");

    /**
     * Index equals ordinal: id 0, nama 1, updatedAt 2, createdAt 3. Each property id is one
     * higher, 1 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Peran>[] __ALL_PROPERTIES = new Property[] {
            id,
            nama,
            updatedAt,
            createdAt
    };

    public final static Property<Peran> __ID_PROPERTY = id;

    @Override
    public Property<Peran>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Peran> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Peran> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Peran> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Peran> getEntityClass() {
        return __ENTITY_CLASS;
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
     * Returns the id field as it stands; PeranCursor.getId delegates here.
     */
    static final class PeranIdGetter implements IdGetter<Peran> {
        @Override
        public long getId(Peran object) {
            return object.getId();
        }
    }
}
