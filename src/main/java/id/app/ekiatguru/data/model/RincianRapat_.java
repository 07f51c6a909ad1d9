/*
 * Describes the RincianRapat entity to ObjectBox: its name, its entity id, one Property per stored
 * value, the id property, the agendaRapat relation and the cursor factory. The single __INSTANCE
 * is what every Property, the relation and RincianRapat's own ToOne field point back to.
 * RincianRapatCursor copies each Property's id into its static fields. The interface methods only
 * return these static constants.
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
 * ObjectBox metadata for entity "RincianRapat".
 */
public final class RincianRapat_ implements EntityInfo<RincianRapat> {
    public static final String __DB_NAME = "RincianRapat";

    /**
     * A constant entity id that getEntityId returns as is; it is not computed here.
     */
    public static final int __ENTITY_ID = 35;

    public static final String __ENTITY_NAME = "RincianRapat";

    public static final Class<RincianRapat> __ENTITY_CLASS = RincianRapat.class;

    public static final CursorFactory<RincianRapat> __CURSOR_FACTORY = new RincianRapatCursor.Factory();

    static final RincianRapatIdGetter __ID_GETTER = new RincianRapatIdGetter();

    /**
     * Declared before every Property so that it is already set when they are built. Java runs
     * static initializers in declaration order, so moving this line below them would hand each
     * property a null entity.
     */
    public final static RincianRapat_ __INSTANCE = new RincianRapat_();

    /**
     * The arguments are entity, ordinal, property id, type, field name, whether it is the id, and
     * stored name. Ordinals run 0 to 17 in __ALL_PROPERTIES order, and each property id is the
     * ordinal plus one. For example, jmlKader is ordinal 1 and id 2, and is stored as jml_kader.
     */
    public final static Property<RincianRapat> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RincianRapat> jmlKader = new Property<>(__INSTANCE, 1, 2, long.class, "jmlKader", false, "jml_kader");

    public final static Property<RincianRapat> jmlKpl = new Property<>(__INSTANCE, 2, 3, long.class, "jmlKpl", false, "jml_kpl");

    public final static Property<RincianRapat> biayaKonsumsi = new Property<>(__INSTANCE, 3, 4, long.class, "biayaKonsumsi", false, "biaya_konsumsi");

    public final static Property<RincianRapat> attendKomite = new Property<>(__INSTANCE, 4, 5, long.class, "attendKomite", false, "attend_komite");

    public final static Property<RincianRapat> jmlOrtu = new Property<>(__INSTANCE, 5, 6, long.class, "jmlOrtu", false, "jml_ortu");

    public final static Property<RincianRapat> jmlKomite = new Property<>(__INSTANCE, 6, 7, long.class, "jmlKomite", false, "jml_komite");

    /**
     * The two String properties are the only non-long ones, which matches the two string slots the
     * cursor fills in its first call.
     */
    public final static Property<RincianRapat> createdAt = new Property<>(__INSTANCE, 7, 8, String.class, "createdAt", false, "created_at");

    public final static Property<RincianRapat> biayaTransportasi = new Property<>(__INSTANCE, 8, 9, long.class, "biayaTransportasi", false, "biaya_transportasi");

    public final static Property<RincianRapat> attendKepalaSekolah = new Property<>(__INSTANCE, 9, 10, long.class, "attendKepalaSekolah", false, "attend_kepala_sekolah");

    public final static Property<RincianRapat> biayaAtk = new Property<>(__INSTANCE, 10, 11, long.class, "biayaAtk", false, "biaya_atk");

    public final static Property<RincianRapat> attendKpl = new Property<>(__INSTANCE, 11, 12, long.class, "attendKpl", false, "attend_kpl");

    public final static Property<RincianRapat> updatedAt = new Property<>(__INSTANCE, 12, 13, String.class, "updatedAt", false, "updated_at");

    public final static Property<RincianRapat> jmlLaki = new Property<>(__INSTANCE, 13, 14, long.class, "jmlLaki", false, "jml_laki");

    public final static Property<RincianRapat> attendKepalaDesa = new Property<>(__INSTANCE, 14, 15, long.class, "attendKepalaDesa", false, "attend_kepala_desa");

    public final static Property<RincianRapat> jmlGuru = new Property<>(__INSTANCE, 15, 16, long.class, "jmlGuru", false, "jml_guru");

    public final static Property<RincianRapat> jmlPerempuan = new Property<>(__INSTANCE, 16, 17, long.class, "jmlPerempuan", false, "jml_perempuan");

    /**
     * There is no matching field in RincianRapat and no stored name is given. The value comes from
     * the agendaRapat holder's target id, which the cursor writes in its last call.
     */
    public final static Property<RincianRapat> agendaRapatId = new Property<>(__INSTANCE, 17, 18, long.class, "agendaRapatId", true);

    /**
     * The order matches the ordinals passed above, and getAllProperties returns this same array.
     */
    public final static Property<RincianRapat>[] __ALL_PROPERTIES = new Property[]{
            id,
            jmlKader,
            jmlKpl,
            biayaKonsumsi,
            attendKomite,
            jmlOrtu,
            jmlKomite,
            createdAt,
            biayaTransportasi,
            attendKepalaSekolah,
            biayaAtk,
            attendKpl,
            updatedAt,
            jmlLaki,
            attendKepalaDesa,
            jmlGuru,
            jmlPerempuan,
            agendaRapatId
    };

    public final static Property<RincianRapat> __ID_PROPERTY = id;

    /**
     * Ties the relation to agendaRapatId as its target-id property and to AgendaRapat_ as its
     * target. The ToOneGetter lets ObjectBox reach an object's holder through getAgendaRapat.
     */
    public final static RelationInfo<RincianRapat, AgendaRapat> agendaRapat =
            new RelationInfo<>(__INSTANCE, AgendaRapat_.__INSTANCE,
            agendaRapatId, new ToOneGetter<RincianRapat>() {
        @Override
        public ToOne<AgendaRapat> getToOne(RincianRapat entity) {
            return entity.getAgendaRapat(); 
        }
    });


    @SuppressWarnings("unchecked")
    @Override
    public Class<RincianRapat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RincianRapat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<RincianRapat> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RincianRapat> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RincianRapat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through the public getter; RincianRapatCursor.getId delegates to this method
     * through the cached getter.
     */
    static final class RincianRapatIdGetter implements IdGetter<RincianRapat> {

        @Override
        public long getId(RincianRapat object) {
            return object.getId();
        }
    }
}
