/*
 * Describes the Kabupaten entity to ObjectBox: its database and entity names, numeric entity id,
 * the seven stored properties, the id accessor, the cursor factory used for writes and the
 * backlink relation to Kecamatan. Everything is built once in static initialisers and then
 * returned unchanged by the EntityInfo getters, so query code and the cursor share the same
 * Property objects. Field initialisers run in textual order, so __INSTANCE already exists when the
 * static block passes it to every Property and to the RelationInfo.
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
 * Properties for entity "Kabupaten". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Kabupaten_ implements EntityInfo<Kabupaten> {

    public static final String __DB_NAME = "Kabupaten";

    /**
     * Must stay equal to the literal returned by getEntityId, which repeats 20 instead of reading
     * this field.
     */
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "Kabupaten";

    public static final Class<Kabupaten> __ENTITY_CLASS = Kabupaten.class;

    public static final CursorFactory<Kabupaten> __CURSOR_FACTORY = new KabupatenCursor.Factory();

    static final KabupatenIdGetter __ID_GETTER = new KabupatenIdGetter();

    public static final Kabupaten_ __INSTANCE = new Kabupaten_();

    public static final Property<Kabupaten> id;
    public static final Property<Kabupaten> provinsiId;
    public static final Property<Kabupaten> nama;
    public static final Property<Kabupaten> kop;
    public static final Property<Kabupaten> createdAt;
    public static final Property<Kabupaten> updatedAt;
    public static final Property<Kabupaten> logo;

    public static final Property<Kabupaten>[] __ALL_PROPERTIES;
    public static final Property<Kabupaten> __ID_PROPERTY;

    public static final RelationInfo<Kabupaten, Kecamatan> kecamatans;

    static {
        // Each Property takes the owning info, its ordinal (its position in __ALL_PROPERTIES), its
        // property id, the Java type, the field name, and optionally an id flag and a database
        // name such as provinsi_id.
        id = new Property<Kabupaten>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        provinsiId = new Property<Kabupaten>(__INSTANCE, 1, 2, long.class, "provinsiId",
            false, "provinsi_id");
        nama = new Property<Kabupaten>(__INSTANCE, 2, 3, String.class, "nama");
        // For kop the ordinal is 3 but the property id is 7, so code must not assume that the two
        // numbers match.
        kop = new Property<Kabupaten>(__INSTANCE, 3, 7, String.class, "kop");
        createdAt = new Property<Kabupaten>(__INSTANCE, 4, 4, String.class, "createdAt",
            false, "created_at");
        updatedAt = new Property<Kabupaten>(__INSTANCE, 5, 5, String.class, "updatedAt",
            false, "updated_at");
        logo = new Property<Kabupaten>(__INSTANCE, 6, 6, String.class, "logo");
        // Array order follows the ordinals 0 to 6 given above, not the property ids.
        __ALL_PROPERTIES = new Property[]{
            id,
            provinsiId,
            nama,
            kop,
            createdAt,
            updatedAt,
            logo
        };
        __ID_PROPERTY = id;
        // Defines the Kabupaten-to-Kecamatan list as a backlink: its members are the Kecamatan
        // rows whose Kecamatan_.kabupatenId equals this id, and each row's getKabupaten ToOne is
        // the reverse side; reading Kecamatan_ fields here triggers that class's initialisation.
        kecamatans = new RelationInfo<>(__INSTANCE, Kecamatan_.__INSTANCE,
            new ToManyGetter<Kabupaten>() {
                @Override
                public List<Kecamatan> getToMany(Kabupaten entity) {
                    return entity.getKecamatans();
                }
            }, Kecamatan_.kabupatenId, new ToOneGetter<Kecamatan>() {
            @Override
            public ToOne<Kabupaten> getToOne(Kecamatan entity) {
                return entity.getKabupaten();
            }
        });
    }

    @Override
    public Class<Kabupaten> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Kabupaten>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Kabupaten> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Kabupaten> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Kabupaten> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return 20;
    }

    /**
     * Returns the plain id field; an id of 0 marks an object that has not been stored yet.
     */
    static final class KabupatenIdGetter implements IdGetter<Kabupaten> {
        @Override
        public long getId(Kabupaten object) {
            return object.getId();
        }
    }
}
