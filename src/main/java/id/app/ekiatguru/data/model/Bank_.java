/*
 * Describes the Bank entity to ObjectBox: one shared instance exposes its four properties, its id
 * property, its cursor factory and an id getter. BankCursor reads its property ids and its id
 * getter from here.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Bank". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Bank_ implements EntityInfo<Bank> {

    public static final String __DB_NAME = "Bank";

    /**
     * getEntityId returns the literal 22 rather than this field, so both must be changed together.
     */
    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "Bank";

// Leave INSTANCE first to prevent NPE due to java initialization issue
public static final Bank_ __INSTANCE = new Bank_();

    /**
     * Arguments are the owning entity info, ordinal 0, property id 1, Java type, field name, the
     * id flag and the stored name.
     */
    public static final Property<Bank> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Bank> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama");

    /**
     * Stored under the name created_at while the Java field is createdAt.
     */
    public static final Property<Bank> createdAt = new Property<>(__INSTANCE, 2, 3, String.class, "createdAt", false, "created_at");

    public static final Property<Bank> updatedAt = new Property<>(__INSTANCE, 3, 4, String.class, "updatedAt", false, "updated_at");

    /**
     * Listed in ordinal order, 0 to 3, matching the constructor arguments above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Bank>[] __ALL_PROPERTIES = new Property[]{
            id,
            nama,
            createdAt,
            updatedAt
    };

    public static final Property<Bank> __ID_PROPERTY = id;

    @Override
    public Property<Bank>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Bank> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Returns the same literal as __DB_NAME; keep them equal.
        return "Bank";
    }

    @Override
    public Class<Bank> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<Bank> __ENTITY_CLASS = Bank.class;

    @Override
    public CursorFactory<Bank> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final CursorFactory<Bank> __CURSOR_FACTORY = new BankCursor.Factory();
    static final BankIdGetter __ID_GETTER = new BankIdGetter();

    @Override
    public IdGetter<Bank> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return 22;
    }

    @Override
    public String getEntityName() {
        return "Bank";
    }

    static final class BankIdGetter implements IdGetter<Bank> {

        @Override
        public long getId(Bank object) {
            return object.getId();
        }
    }


}
