/*
 * Describes the Jabatan entity to ObjectBox: names, entity id, the properties id and nama, plus
 * the JabatanCursor factory and id getter. JabatanCursor reads __ID_GETTER and nama.id from here,
 * so its put follows the numbering set in this class.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Jabatan_ implements EntityInfo<Jabatan> {

    // Leave generated members public
    public static final String __DB_NAME = "Jabatan";
    public static final int __ENTITY_ID = 31;
    public static final String __ENTITY_NAME = "Jabatan";
    public static final Class<Jabatan> __ENTITY_CLASS = Jabatan.class;
    public static final CursorFactory<Jabatan> __CURSOR_FACTORY = new JabatanCursor.Factory();
    static final JabatanIdGetter __ID_GETTER = new JabatanIdGetter();
    /**
     * Declared ahead of id and nama because each Property needs this owner at construction, and
     * statics initialize top to bottom.
     */
    public static final Jabatan_ __INSTANCE = new Jabatan_();
    /**
     * Ordinal 0, property id 1, flagged true as the id property and stored as id.
     */
    public static final Property<Jabatan> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    /**
     * Ordinal 1 and property id 2; JabatanCursor reads this 2 as __ID_nama.
     */
    public static final Property<Jabatan> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama"
    );

            /**
             * Lists the properties in ordinal order; placed above them it would be filled with
             * nulls.
             */
            @SuppressWarnings("unchecked")
            public final static Property<Jabatan>[] __ALL_PROPERTIES = new Property[] {
            id,
                    nama,
                };
            public final static Property<Jabatan> __ID_PROPERTY = id;

            @Override
            public Class<Jabatan> getEntityClass() {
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
            public Property<Jabatan>[] getAllProperties() {
                return __ALL_PROPERTIES;
            }

            @Override
            public Property<Jabatan> getIdProperty() {
                return __ID_PROPERTY;
            }

            @Override
            public IdGetter<Jabatan> getIdGetter() {
                return __ID_GETTER;
            }

            @Override
            public CursorFactory<Jabatan> getCursorFactory() {
                return __CURSOR_FACTORY;
            }

            @Override
            public int getEntityId() {
                return __ENTITY_ID;
            }

    /**
     * Reads the id straight from the entity; a Jabatan never put still returns 0.
     */
    static final class JabatanIdGetter implements IdGetter<Jabatan> {

                @Override
                public long getId(Jabatan object) {
                    return object.getId();
                }
            }

}
