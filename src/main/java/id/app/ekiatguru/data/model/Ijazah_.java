/*
 * Describes the Ijazah entity to ObjectBox. It gives the store and entity names, the numeric
 * entity id, the two properties id and nama, and the cursor factory and id getter the store uses
 * to write Ijazah objects and read their ids. Everything is reached through the single __INSTANCE,
 * whose overridden getters return the static fields unchanged.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Ijazah_ implements EntityInfo<Ijazah> {

    // Leave generated members public
    public static final String __DB_NAME = "Ijazah";
    public static final int __ENTITY_ID = 28;
    public static final String __ENTITY_NAME = "Ijazah";
    public static final Class<Ijazah> __ENTITY_CLASS = Ijazah.class;
    public static final CursorFactory<Ijazah> __CURSOR_FACTORY = new IjazahCursor.Factory();
    static final IjazahIdGetter __ID_GETTER = new IjazahIdGetter();
    /**
     * Must come before the properties, because static fields initialize in order and each Property
     * takes __INSTANCE as its owner; declared below them, the properties would get a null owner.
     */
    public static final Ijazah_ __INSTANCE = new Ijazah_();
    /**
     * Ordinal 0 and property id 1; the true flag marks it as the id property, stored under the
     * name id.
     */
    public static final Property<Ijazah> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public static final Property<Ijazah> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama"
    );

            /**
             * Has to follow id and nama, since an array built above them would hold nulls; its
             * order matches ordinals 0 and 1.
             */
            @SuppressWarnings("unchecked")
            public final static Property<Ijazah>[] __ALL_PROPERTIES = new Property[] {
            id,
                    nama,
                };
            public final static Property<Ijazah> __ID_PROPERTY = id;

            @Override
            public Class<Ijazah> getEntityClass() {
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
            public Property<Ijazah>[] getAllProperties() {
                return __ALL_PROPERTIES;
            }

            @Override
            public Property<Ijazah> getIdProperty() {
                return __ID_PROPERTY;
            }

            @Override
            public IdGetter<Ijazah> getIdGetter() {
                return __ID_GETTER;
            }

            @Override
            public CursorFactory<Ijazah> getCursorFactory() {
                return __CURSOR_FACTORY;
            }

            @Override
            public int getEntityId() {
                return __ENTITY_ID;
            }

    static final class IjazahIdGetter implements IdGetter<Ijazah> {

                @Override
                public long getId(Ijazah object) {
                    return object.getId();
                }
            }

}
