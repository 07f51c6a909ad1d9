/*
 * Describes the KategoriJanji entity to ObjectBox: its names, entity id 7, eight properties, the
 * id getter, the cursor factory, and two relations, a to-one to JenisJanji and a backlink to-many
 * to DetilKategoriJanji. The static block creates the Property objects first and the RelationInfo
 * objects after them, because both relations take properties as arguments. KategoriJanji's ToOne
 * and ToMany fields and KategoriJanjiCursor read these static values; Java class initialisation
 * makes them ready on first access, before any entity field initialiser uses them.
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
 * Properties for entity "KategoriJanji". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KategoriJanji_ implements EntityInfo<KategoriJanji> {

    public static final String __DB_NAME = "KategoriJanji";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "KategoriJanji";

    public static final Class<KategoriJanji> __ENTITY_CLASS = KategoriJanji.class;

    public static final CursorFactory<KategoriJanji> __CURSOR_FACTORY = new KategoriJanjiCursor.Factory();

    static final KategoriJanjiIdGetter __ID_GETTER = new KategoriJanjiIdGetter();

    /**
     * Field initialisers run in textual order, so this instance exists before the static block
     * passes it to each Property and RelationInfo.
     */
    public static final KategoriJanji_ __INSTANCE = new KategoriJanji_();

    public static final Property<KategoriJanji> id;
    public static final Property<KategoriJanji> jenisJanjiId;
    public static final Property<KategoriJanji> nomor;
    public static final Property<KategoriJanji> nama;
    public static final Property<KategoriJanji> pilih;
    public static final Property<KategoriJanji> detilKategoriJanjiIds;
    public static final Property<KategoriJanji> createdAt;
    public static final Property<KategoriJanji> updatedAt;

    public static final Property<KategoriJanji>[] __ALL_PROPERTIES;
    public static final Property<KategoriJanji> __ID_PROPERTY;

    public static final RelationInfo<KategoriJanji, JenisJanji> jenisJanji;

    public static final RelationInfo<KategoriJanji, DetilKategoriJanji> detilKategoriJanjis;

    static {
        id = new Property<KategoriJanji>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // The database name jenis_janji_id differs from the field name, and the jenisJanji
        // relation below is stored in this same property.
        jenisJanjiId =
                new Property<KategoriJanji>(__INSTANCE, 1, 2, long.class, "jenisJanjiId", false, "jenis_janji_id");
        // Here every property id is its ordinal plus one; for example, nomor has ordinal 2 and id
        // 3.
        nomor = new Property<KategoriJanji>(__INSTANCE, 2, 3, long.class, "nomor");
        nama = new Property<KategoriJanji>(__INSTANCE, 3, 4, String.class, "nama");
        pilih = new Property<KategoriJanji>(__INSTANCE, 4, 5, long.class, "pilih");
        detilKategoriJanjiIds =
                new Property<KategoriJanji>(__INSTANCE, 5, 6, long.class, "detilKategoriJanjiIds", false, "detil_kategori_janji_ids");
        createdAt = new Property<KategoriJanji>(__INSTANCE, 6, 7, String.class, "createdAt",
                false, "created_at");
        updatedAt = new Property<KategoriJanji>(__INSTANCE, 7, 8, String.class, "updatedAt",
                false, "updated_at");
        // Array order follows the ordinals 0 to 7.
        __ALL_PROPERTIES = new Property[]{
            id,
            jenisJanjiId,
            nomor,
            nama,
            pilih,
            detilKategoriJanjiIds,
            createdAt,
            updatedAt
        };
        __ID_PROPERTY = id;

        // Must come after jenisJanjiId is assigned; if it ran earlier it would receive null as its
        // target id property. The getter lets the store reach each object's ToOne holder.
        jenisJanji = new RelationInfo<>(__INSTANCE,
                JenisJanji_.__INSTANCE, jenisJanjiId, new ToOneGetter<KategoriJanji>() {
            @Override
            public ToOne<JenisJanji> getToOne(KategoriJanji object) {
                return object.getJenisJanji();
            }
        });

        // Backlink: the list holds the DetilKategoriJanji rows whose kategoriJanjiId equals this
        // id, and each row's getKategoriJanji ToOne is the reverse side.
        detilKategoriJanjis = new RelationInfo<>(__INSTANCE,
                DetilKategoriJanji_.__INSTANCE,
                new ToManyGetter<KategoriJanji>() {
                    @Override
                    public List<DetilKategoriJanji> getToMany(KategoriJanji object) {
                        return object.getDetilKategoriJanjis();
                    }
                },
                DetilKategoriJanji_.kategoriJanjiId,
                new ToOneGetter<DetilKategoriJanji>() {
                    @Override
                    public ToOne<KategoriJanji> getToOne(DetilKategoriJanji object) {
                        return object.getKategoriJanji();
                    }
                }
        );
    }

    @Override
    public Class<KategoriJanji> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<KategoriJanji>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KategoriJanji> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KategoriJanji> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KategoriJanji> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal, so the two must be kept equal.
        return 7;
    }

    static final class KategoriJanjiIdGetter implements IdGetter<KategoriJanji> {
        @Override
        public long getId(KategoriJanji entity) {
            return entity.getId();
        }
    }
}
