/*
 * Gives the ObjectBox store the schema of the Kelompok entity: its name, model id, four properties
 * and how to read an id and make a cursor. KelompokCursor reads the property ids from here when it
 * writes records. Queries use the static Property fields. All state is static, and the getters
 * only return those shared fields.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Kelompok_ implements EntityInfo<Kelompok> {

    public static final String __DB_NAME = "Kelompok";
    /**
     * Model id of this entity in the store schema; changing it breaks the mapping to records
     * already stored.
     */
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "Kelompok";
    public static final Class<Kelompok> __ENTITY_CLASS = Kelompok.class;
    public static final CursorFactory<Kelompok> __CURSOR_FACTORY = new KelompokCursor.Factory();
    @Internal
    static final KelompokIdGetter __ID_GETTER = new KelompokIdGetter();
    public final static Kelompok_ __INSTANCE = new Kelompok_();
    /**
     * Ordinal 0, property id 1, marked as primary key by the true flag, column id.
     */
    public static final Property<Kelompok> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Uses the short constructor, so the column name equals the field name nama.
     */
    public static final Property<Kelompok> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama");
    /**
     * Field createdAt is stored under column created_at; updatedAt below follows the same pattern
     * with updated_at.
     */
    public static final Property<Kelompok> createdAt = new Property<>(__INSTANCE, 2, 3, String.class, "createdAt", false, "created_at");
    public static final Property<Kelompok> updatedAt = new Property<>(__INSTANCE, 3, 4, String.class, "updatedAt", false, "updated_at");
    /**
     * Array position must equal each property's ordinal, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Kelompok>[] __ALL_PROPERTIES = new Property[]{
            id,
            nama,
            createdAt,
            updatedAt
    };
    /**
     * Same object as id, exposed so the store can locate the key directly.
     */
    public static final Property<Kelompok> __ID_PROPERTY = id;

    @Override
    public Class<Kelompok> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Kelompok>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Kelompok> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared getter, which reads the key via Kelompok.getId.
     */
    @Override
    public IdGetter<Kelompok> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Kelompok> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Package-visible so KelompokCursor can hold it with its concrete type.
     */
    @Internal
    static final class KelompokIdGetter implements IdGetter<Kelompok> {
        public long getId(Kelompok object) {
            return object.getId();
        }
    }
}
