/*
 * Describes the Kegiatan entity to ObjectBox: its names, model ID, cursor factory, ID getter, five
 * Property objects and a to-many backlink to KegiatanRapat. The backlink resolves through
 * KegiatanRapat_.kegiatanId rather than through a property of Kegiatan, which ties this class and
 * KegiatanRapat_ to each other.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class Kegiatan_ implements EntityInfo<Kegiatan> {

    public static final String __DB_NAME = "Kegiatan";

    public static final Class<Kegiatan> __ENTITY_CLASS = Kegiatan.class;

    public static final String __ENTITY_NAME = "Kegiatan";

    public static final int __ENTITY_ID = 30;

    public static final CursorFactory<Kegiatan> __CURSOR_FACTORY = new KegiatanCursor.Factory();

    static final KegiatanIdGetter __ID_GETTER = new KegiatanIdGetter();

    /**
     * Owner passed to each Property below. It must be initialized before them, because static
     * fields initialize in textual order.
     */
    public final static Kegiatan_ __INSTANCE = new Kegiatan_();

    public final static io.objectbox.Property<Kegiatan> id =
        new io.objectbox.Property<Kegiatan>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public final static io.objectbox.Property<Kegiatan> nama =
        new io.objectbox.Property<Kegiatan>(__INSTANCE, 1, 2, String.class, "nama");

    public final static io.objectbox.Property<Kegiatan> updatedAt =
        new io.objectbox.Property<Kegiatan>(__INSTANCE, 2, 3, String.class, "updatedAt",
            false, "updated_at");

    public final static io.objectbox.Property<Kegiatan> createdAt =
        new io.objectbox.Property<Kegiatan>(__INSTANCE, 3, 4, String.class, "createdAt",
            false, "created_at");

    /**
     * Built with the five-argument constructor, so it has no isId flag and no separate database
     * name.
     */
    public final static io.objectbox.Property<Kegiatan> order =
        new io.objectbox.Property<Kegiatan>(__INSTANCE, 4, 5, long.class, "order");

    /**
     * Entries run in ordinal order, from 0 for id to 4 for order, because the ordinal is the index
     * into this array.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<Kegiatan>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        nama,
        updatedAt,
        createdAt,
        order
    };

    public final static io.objectbox.Property<Kegiatan> __ID_PROPERTY = id;

    /**
     * Backlink. The to-many getter reads the list held by a Kegiatan. KegiatanRapat_.kegiatanId
     * and the to-one getter name the KegiatanRapat side being mirrored, so both sides must refer
     * to the same property and ToOne.
     */
    public final static io.objectbox.relation.RelationInfo<Kegiatan, KegiatanRapat> kegiatanRapats =
        new io.objectbox.relation.RelationInfo<Kegiatan, KegiatanRapat>(__INSTANCE,
            KegiatanRapat_.__INSTANCE, new io.objectbox.internal.ToManyGetter<Kegiatan>() {
            @Override
            public List<KegiatanRapat> getToMany(Kegiatan entity) {
                return entity.getKegiatanRapats();
            }
        }, KegiatanRapat_.kegiatanId, new io.objectbox.internal.ToOneGetter<KegiatanRapat>() {
            @Override
            public io.objectbox.relation.ToOne<Kegiatan> getToOne(KegiatanRapat entity) {
                return entity.getKegiatan();
            }
        });

    @SuppressWarnings("unchecked")
    @Override
    public Property<Kegiatan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Kegiatan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Kegiatan> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Kegiatan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Kegiatan> getEntityClass() {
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

    /**
     * Returns the entity's own getId value. getIdGetter hands out the one shared __ID_GETTER.
     */
    static final class KegiatanIdGetter implements IdGetter<Kegiatan> {
        @Override
        public long getId(Kegiatan object) {
            return object.getId();
        }
    }

}
