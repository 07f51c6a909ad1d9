/*
 * Static metadata describing AgendaRapat to ObjectBox: names, entity id, cursor factory, id
 * getter, one Property per stored field and a RelationInfo for each relation. AgendaRapatCursor
 * caches the Property ids, the AgendaRapat constructor binds its wrappers to the RelationInfo
 * fields, and queries can refer to the Property fields. The EntityInfo methods at the end return
 * these constants or equal literals, so those literals must agree with the fields above.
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
 * Properties for entity "AgendaRapat". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AgendaRapat_ implements EntityInfo<AgendaRapat> {

    public static final String __DB_NAME = "AgendaRapat";
    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = "AgendaRapat";
    public static final Class<AgendaRapat> __ENTITY_CLASS = AgendaRapat.class;
    /**
     * Static fields are initialized in textual order, so the factory and id getter exist before
     * __INSTANCE, and __INSTANCE exists before every Property and RelationInfo that receives it;
     * moving __INSTANCE below its users would pass them null.
     */
    public static final CursorFactory<AgendaRapat> __CURSOR_FACTORY = new AgendaRapatCursor.Factory();
    static final AgendaRapatIdGetter __ID_GETTER = new AgendaRapatIdGetter();
    public final static AgendaRapat_ __INSTANCE = new AgendaRapat_();

    /**
     * Arguments are the owning info, the position in __ALL_PROPERTIES, the property id, the Java
     * type, the field name, whether this is the id property, and the database name; only id passes
     * true, and each property id here is its position plus one.
     */
    public final static Property<AgendaRapat> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AgendaRapat> updatedUid = new Property<>(__INSTANCE, 1, 2, long.class, "updatedUid", false, "updated_uid");

    public final static Property<AgendaRapat> createdUid = new Property<>(__INSTANCE, 2, 3, long.class, "createdUid", false, "created_uid");

    public final static Property<AgendaRapat> rincianRapatId = new Property<>(__INSTANCE, 3, 4, long.class, "rincianRapatId", false, "rincian_rapat_id");
    public final static Property<AgendaRapat> createdAt = new Property<>(__INSTANCE, 4, 5, String.class, "createdAt", false, "created_at");
    public final static Property<AgendaRapat> kegiatanRapatId = new Property<>(__INSTANCE, 5, 6, long.class, "kegiatanRapatId", false, "kegiatan_rapat_id");
    public final static Property<AgendaRapat> updatedAt = new Property<>(__INSTANCE, 6, 7, String.class, "updatedAt", false, "updated_at");
    public final static Property<AgendaRapat> levelKegiatanId = new Property<>(__INSTANCE, 7, 8, long.class, "levelKegiatanId", false, "level_kegiatan_id");
    /**
     * judul uses the shorter constructor, without the id flag and database name given to the other
     * properties.
     */
    public final static Property<AgendaRapat> judul = new Property<>(__INSTANCE, 8, 9, String.class, "judul");
    public final static Property<AgendaRapat> sekolahId = new Property<>(__INSTANCE, 9, 10, long.class, "sekolahId", false, "sekolah_id");

    /**
     * Order follows the positions 0 to 9 given to each Property, and id sits at position 0.
     */
    public final static Property<AgendaRapat>[] __ALL_PROPERTIES = new Property[]{
            id,
            updatedUid,
            createdUid,
            rincianRapatId,
            createdAt,
            kegiatanRapatId,
            updatedAt,
            levelKegiatanId,
            judul,
            sekolahId
    };

    public final static Property<AgendaRapat> __ID_PROPERTY = id;

    /**
     * A to-one relation pairs the target's metadata with the long property that holds the target
     * id and a getter returning the wrapper from an entity; e.g. rincianRapat is stored through
     * rincianRapatId.
     */
    public final static RelationInfo<AgendaRapat, RincianRapat> rincianRapat = new RelationInfo<>(__INSTANCE, RincianRapat_.__INSTANCE,
            rincianRapatId, new ToOneGetter<AgendaRapat>() {
        @Override
        public ToOne<RincianRapat> getToOne(AgendaRapat entity) {
            return entity.getRincianRapat();
        }
    });
    public final static RelationInfo<AgendaRapat, KegiatanRapat> kegiatanRapat = new RelationInfo<>(__INSTANCE, KegiatanRapat_.__INSTANCE,
            kegiatanRapatId, new ToOneGetter<AgendaRapat>() {
        @Override
        public ToOne<KegiatanRapat> getToOne(AgendaRapat entity) {
            return entity.getKegiatanRapat();
        }
    });
    public final static RelationInfo<AgendaRapat, LevelKegiatan> levelKegiatan = new RelationInfo<>(__INSTANCE, LevelKegiatan_.__INSTANCE,
            levelKegiatanId, new ToOneGetter<AgendaRapat>() {
        @Override
        public ToOne<LevelKegiatan> getToOne(AgendaRapat entity) {
            return entity.getLevelKegiatan();
        }
    });
    public final static RelationInfo<AgendaRapat, Sekolah> sekolah = new RelationInfo<>(__INSTANCE, Sekolah_.__INSTANCE,
            sekolahId, new ToOneGetter<AgendaRapat>() {
        @Override
        public ToOne<Sekolah> getToOne(AgendaRapat entity) {
            return entity.getSekolah();
        }
    });
    /**
     * Backlink relation: the link is stored on PesertaRapat in its agendaRapatId property, with
     * one getter for the list on this side and one for the ToOne on each participant.
     */
    public final static RelationInfo<AgendaRapat, PesertaRapat> pesertaRapats = new RelationInfo<>(__INSTANCE, PesertaRapat_.__INSTANCE,
            new ToManyGetter<AgendaRapat>() {
                @Override
                public List<PesertaRapat> getToMany(AgendaRapat entity) {
                    return entity.getPesertaRapats();
                }
            }, PesertaRapat_.agendaRapatId,
            new ToOneGetter<PesertaRapat>() {
                @Override
                public ToOne<AgendaRapat> getToOne(PesertaRapat entity) {
                    return entity.getAgendaRapat();
                }
            });


    @Override
    public Class<AgendaRapat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Same text as __DB_NAME; the two must change together.
        return "AgendaRapat";
    }

    @Override
    public Property<AgendaRapat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AgendaRapat> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AgendaRapat> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AgendaRapat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID; the two must change together.
        return 32;
    }

    @Override
    public String getEntityName() {
        return "AgendaRapat";
    }

    /**
     * Reads the id through AgendaRapat.getId, so an object that has never been put gives 0.
     */
    static final class AgendaRapatIdGetter implements IdGetter<AgendaRapat> {
        @Override
        public long getId(AgendaRapat object) {
            return object.getId();
        }
    }

}
