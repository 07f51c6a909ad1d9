/*
 * Describes the Kecamatan entity to ObjectBox: its names and entity id, its five properties, its
 * id getter, its cursor factory and its two relations. KecamatanCursor reads property ids and the
 * id getter from here, and the store reaches the cursor through getCursorFactory. The to-one
 * relation uses the kabupatenId property. The to-many relation is a backlink resolved through
 * Desa_.kecamatanId.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "Kecamatan". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Kecamatan_ implements EntityInfo<Kecamatan> {

    public static final String __DB_NAME = "Kecamatan";
    /**
     * Must stay equal to the literal returned by getEntityId.
     */
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "Kecamatan";
    public static final Class<Kecamatan> __ENTITY_CLASS = Kecamatan.class;

    public final static CursorFactory<Kecamatan> __CURSOR_FACTORY = new KecamatanCursor.Factory();

    final static KecamatanIdGetter __ID_GETTER = new KecamatanIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in text order; placed
     * below them, it would still be null when they are built.
     */
    public final static Kecamatan_ __INSTANCE = new Kecamatan_();

    /**
     * Arguments are ordinal, property id, type, field name, id flag and database name, so id is
     * ordinal 0 with property id 1, and updatedAt is ordinal 4 with property id 5.
     */
    public static final Property<Kecamatan> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Stored under the database name kabupaten_id, while code and queries use the field name
     * kabupatenId.
     */
    public static final Property<Kecamatan> kabupatenId = new Property<>(__INSTANCE, 1, 2, long.class, "kabupatenId", false, "kabupaten_id");
    public static final Property<Kecamatan> nama = new Property<>(__INSTANCE, 2, 3, String.class, "nama");
    public static final Property<Kecamatan> createdAt = new Property<>(__INSTANCE, 3, 4, String.class, "createdAt", false, "created_at");
    public static final Property<Kecamatan> updatedAt = new Property<>(__INSTANCE, 4, 5, String.class, "updatedAt", false, "updated_at");

    @SuppressWarnings("unchecked")
    public static final Property<Kecamatan>[] __ALL_PROPERTIES = new Property[] {
            id,
            kabupatenId,
            nama,
            createdAt,
            updatedAt
    };

    public final static Property<Kecamatan> __ID_PROPERTY = id;
    /**
     * The Kabupaten target id is held in the kabupatenId property, and the getter reaches the
     * entity's ToOne holder.
     */
    public final static RelationInfo<Kecamatan, Kabupaten> kabupaten = new RelationInfo<>(__INSTANCE, Kabupaten_.__INSTANCE, kabupatenId, new ToOneGetter<Kecamatan>() {
        @Override
        public ToOne<Kabupaten> getToOne(Kecamatan entity) {
            return entity.getKabupaten();
        }
    });

    /**
     * The Desa rows point back here through Desa_.kecamatanId, and the second getter reads each
     * Desa's ToOne to Kecamatan.
     */
    public static final RelationInfo<Kecamatan, Desa> desas = new RelationInfo<>(__INSTANCE, Desa_.__INSTANCE,
            new ToManyGetter<Kecamatan>() {
                @Override
                public List<Desa> getToMany(Kecamatan entity) {
                    return entity.getDesas();
                }
            }, Desa_.kecamatanId, new ToOneGetter<Desa>() {
        @Override
        public ToOne<Kecamatan> getToOne(Desa entity) {
            return entity.getKecamatan();
        }
    });

    static final class KecamatanIdGetter implements IdGetter<Kecamatan> {
        @Override
        public long getId(Kecamatan object) {
            return object.getId();
        }
    }

    @Override
    public Class<Kecamatan> getEntityClass() {
        return Kecamatan.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<Kecamatan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Kecamatan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Kecamatan> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Kecamatan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Repeats __DB_NAME as a literal, so both must change together.
        return "Kecamatan";
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID, which is 21.
        return 21;
    }

    @Override
    public String getEntityName() {
        return "Kecamatan";
    }

}
