/*
 * Describes the Desa entity to ObjectBox: one shared instance lists five properties, the id
 * property, the cursor factory and id getter, and the kecamatan relation that Desa's ToOne and
 * DesaCursor use. The relation ties the Kecamatan_ entity to the kecamatanId property, and its
 * getter returns the entity's own ToOne holder.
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
 * Properties for entity "Desa". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Desa_ implements EntityInfo<Desa> {

    public static final String __DB_NAME = "Desa";

    /**
     * Must stay equal to the literal 19 returned by getEntityId.
     */
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "Desa";

// Leave INSTANCE first to prevent NPE due to java initialization issue
public static final Desa_ __INSTANCE = new Desa_();

    public static final Property<Desa> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as kecamatan_id; it is the target id property of the kecamatan relation declared at
     * the end.
     */
    public static final Property<Desa> kecamatanId = new Property<>(__INSTANCE, 1, 2, long.class, "kecamatanId", false, "kecamatan_id");

    public static final Property<Desa> nama = new Property<>(__INSTANCE, 2, 3, String.class, "nama");

    public static final Property<Desa> createdAt = new Property<>(__INSTANCE, 3, 4, String.class, "createdAt", false, "created_at");

    public static final Property<Desa> updatedAt = new Property<>(__INSTANCE, 4, 5, String.class, "updatedAt", false, "updated_at");

    /**
     * Ordered by ordinal, 0 to 4, matching the constructor arguments.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Desa>[] __ALL_PROPERTIES = new Property[]{
            id,
            kecamatanId,
            nama,
            createdAt,
            updatedAt
    };

    public static final Property<Desa> __ID_PROPERTY = id;

    @Override
    public Property<Desa>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Desa> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "Desa";
    }

    @Override
    public Class<Desa> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<Desa> __ENTITY_CLASS = Desa.class;

    @Override
    public CursorFactory<Desa> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Single factory instance returned by getCursorFactory for every transaction.
     */
    public static final CursorFactory<Desa> __CURSOR_FACTORY = new DesaCursor.Factory();
    static final DesaIdGetter __ID_GETTER = new DesaIdGetter();

    @Override
    public IdGetter<Desa> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return 19;
    }

    @Override
    public String getEntityName() {
        return "Desa";
    }

    static final class DesaIdGetter implements IdGetter<Desa> {

        @Override
        public long getId(Desa object) {
            return object.getId();
        }
    }


    /**
     * Declared after kecamatanId because static fields initialize in textual order; placed
     * earlier, it would capture a null property.
     */
    public static final RelationInfo<Desa, Kecamatan> kecamatan = new RelationInfo<>(__INSTANCE, Kecamatan_.__INSTANCE,
            kecamatanId,
            new ToOneGetter<Desa>() {
            @Override
            public ToOne<Kecamatan> getToOne(Desa entity) {
                // Returns the holder itself, so a setKecamatan call on the entity changes what the
                // relation sees.
                return entity.getKecamatan();
            }
        });
}
