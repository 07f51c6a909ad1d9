/*
 * Describes the LevelKegiatan entity to the ObjectBox store: model id 36, four properties, and a
 * backlink relation to AgendaRapat. LevelKegiatanCursor reads property ids from here when writing.
 * LevelKegiatan initialises its ToMany with the agendaRapats RelationInfo, so the relation's shape
 * is defined once in this class. All members are static and the EntityInfo getters only return
 * them.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class LevelKegiatan_ implements EntityInfo<LevelKegiatan> {

    public static final String __DB_NAME = "LevelKegiatan";
    /**
     * Model id of this entity in the store schema; must stay equal to the id the stored data uses.
     */
    public static final int __ENTITY_ID = 36;
    public static final String __ENTITY_NAME = "LevelKegiatan";
    public static final Class<LevelKegiatan> __ENTITY_CLASS = LevelKegiatan.class;
    public static final CursorFactory<LevelKegiatan> __CURSOR_FACTORY = new LevelKegiatanCursor.Factory();
    @Internal
    static final LevelKegiatanIdGetter __ID_GETTER = new LevelKegiatanIdGetter();
    public final static LevelKegiatan_ __INSTANCE = new LevelKegiatan_();
    /**
     * Primary key: ordinal 0, property id 1, true flag, column id.
     */
    public static final Property<LevelKegiatan> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<LevelKegiatan> nama = new Property<>(__INSTANCE, 1, 2, String.class, "nama");

    /**
     * Short constructor, so the column is named updatedAt exactly as the field, not updated_at as
     * the JSON key is.
     */
    public static final Property<LevelKegiatan> updatedAt = new Property<>(__INSTANCE, 2, 3, String.class, "updatedAt");

    public static final Property<LevelKegiatan> createdAt = new Property<>(__INSTANCE, 3, 4, String.class, "createdAt");
    /**
     * Position in the array must equal each property's ordinal, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LevelKegiatan>[] __ALL_PROPERTIES = new Property[]{
            id,
            nama,
            updatedAt,
            createdAt
    };
    /**
     * Same object as id, given separately so the store can find the key directly.
     */
    public static final Property<LevelKegiatan> __ID_PROPERTY = id;

    // noinspection unchecked
    @Internal
    public static final RelationInfo<LevelKegiatan, AgendaRapat> agendaRapats =
            new RelationInfo<>(__INSTANCE, AgendaRapat_.__INSTANCE,
                    new ToManyGetter<LevelKegiatan>() {
                        // Returns the list held by the entity, letting the store read and apply
                        // its pending changes.
                        @Override
                        public List<AgendaRapat> getToMany(LevelKegiatan entity) {
                            return entity.getAgendaRapats();
                        }
                    }, AgendaRapat_.levelKegiatanId, new ToOneGetter<AgendaRapat>() {
                // The relation is resolved from the AgendaRapat side: its levelKegiatanId property
                // holds the id of this entity, and this getter reaches the ToOne on each
                // AgendaRapat that the store updates when the list changes.
                @Override
                public ToOne<LevelKegiatan> getToOne(AgendaRapat entity) {
                    return entity.getLevelKegiatan();
                }
            }
            );

    @Override
    public Class<LevelKegiatan> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<LevelKegiatan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LevelKegiatan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared getter, which reads the key via LevelKegiatan.getId.
     */
    @Override
    public IdGetter<LevelKegiatan> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The store uses this factory to create a LevelKegiatanCursor for each transaction that reads
     * or writes this entity.
     */
    @Override
    public CursorFactory<LevelKegiatan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Package-visible so LevelKegiatanCursor can hold it with its concrete type.
     */
    @Internal
    static final class LevelKegiatanIdGetter implements IdGetter<LevelKegiatan> {
        public long getId(LevelKegiatan object) {
            return object.getId();
        }
    }
}
