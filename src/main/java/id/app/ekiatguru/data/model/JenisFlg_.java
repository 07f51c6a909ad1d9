/*
 * Describes the JenisFlg entity to ObjectBox: entity id 17, the id, nama and posisiId properties,
 * the id getter, the cursor factory and the to-one relation to PosisiGuru. Everything is filled
 * once in the static block. JenisFlgCursor copies property ids from here, and JenisFlg's ToOne
 * field reads the posisiGuru constant, so both depend on this class being initialised first.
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
 * Properties for entity "JenisFlg". Can be used for QueryBuilder and for referencing DB names.
 */
public final class JenisFlg_ implements EntityInfo<JenisFlg> {
    public static final String __DB_NAME = "JenisFlg";
    public static final int __ENTITY_ID;
    public static final String __ENTITY_NAME = "JenisFlg";
    public static final Class<JenisFlg> __ENTITY_CLASS = JenisFlg.class;
    public static final CursorFactory<JenisFlg> __CURSOR_FACTORY;
    static final JenisFlg_.JenisFlgIdGetter __ID_GETTER;
    public static final JenisFlg_ __INSTANCE;
    public static final Property<JenisFlg> id;
    public static final Property<JenisFlg> nama;
    public static final Property<JenisFlg> posisiId;
    public static final Property<JenisFlg>[] __ALL_PROPERTIES;
    public static final Property<JenisFlg> __ID_PROPERTY;
    public static final RelationInfo<JenisFlg, PosisiGuru> posisiGuru;

    @Override
    public Class<JenisFlg> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<JenisFlg>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<JenisFlg> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<JenisFlg> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<JenisFlg> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static {
        __ENTITY_ID = 17;
        __CURSOR_FACTORY = new JenisFlgCursor.Factory();
        __ID_GETTER = new JenisFlg_.JenisFlgIdGetter();
        // __INSTANCE is created before the properties because each Property and the relation take
        // it as their owning entity.
        __INSTANCE = new JenisFlg_();
        // Arguments are the ordinal in __ALL_PROPERTIES, the property id, the type, the field
        // name, whether it is the id, and the column name.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Without a column name, the property is stored under its field name nama.
        nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama");
        // Stored as posisi_id; this is the column the posisiGuru relation reads and writes the
        // target id through.
        posisiId = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "posisiId", false, "posisi_id");
        __ALL_PROPERTIES = new Property[]{id, nama, posisiId};
        __ID_PROPERTY = id;
        final PosisiGuru_ valuePosisiGuru = PosisiGuru_.__INSTANCE;
        ToOneGetter<JenisFlg> getterPosisiGuru = new ToOneGetter<JenisFlg>() {
            @Override
            public ToOne<PosisiGuru> getToOne(JenisFlg entity) {
                return entity.getPosisiGuru();
            }
        };
        // Ties the ToOne field, reached through the getter, to PosisiGuru, with posisiId holding
        // the target's id.
        posisiGuru = new RelationInfo<>(__INSTANCE, valuePosisiGuru, posisiId, getterPosisiGuru);
    }

    static final class JenisFlgIdGetter implements IdGetter<JenisFlg> {
        @Override
        public long getId(JenisFlg object) {
            return object.getId();
        }
    }
}
