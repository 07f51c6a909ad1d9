/*
 * Describes the JenisJanji entity to ObjectBox: entity id 5, seven properties with ids 1 to 7, its
 * id getter, the cursor factory and two relations. The static block builds __INSTANCE first, then
 * the properties, then the relations, because each later step refers to what came before.
 * JenisJanjiCursor copies property ids from here, and JenisJanji's relation fields read the
 * janjiBersama and kategoriJanjis constants.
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
 * Properties for entity "JenisJanji". Can be used for QueryBuilder and for referencing DB names.
 */
public final class JenisJanji_ implements EntityInfo<JenisJanji> {
    public static final String __DB_NAME = "JenisJanji";
    public static final int __ENTITY_ID;
    public static final String __ENTITY_NAME = "JenisJanji";
    public static final Class<JenisJanji> __ENTITY_CLASS = JenisJanji.class;
    public static final CursorFactory<JenisJanji> __CURSOR_FACTORY;
    static final JenisJanji_.JenisJanjiIdGetter __ID_GETTER;
    public static final JenisJanji_ __INSTANCE;

    public static final Property<JenisJanji> id;

    public static final Property<JenisJanji> janjiBersamaId;

    public static final Property<JenisJanji> kode;

    public static final Property<JenisJanji> nama;

    /**
     * A plain long column named kategori_janji_ids; the kategoriJanjis relation is not built from
     * it.
     */
    public static final Property<JenisJanji> kategoriJanjiIds;

    public static final Property<JenisJanji> createdAt;

    public static final Property<JenisJanji> updatedAt;

    public static final Property<JenisJanji>[] __ALL_PROPERTIES;
    public static final Property<JenisJanji> __ID_PROPERTY;
    public static final RelationInfo<JenisJanji, JanjiBersama> janjiBersama;

    /**
     * A to-many relation defined from the KategoriJanji side and built in the static block.
     */
    public static final RelationInfo<JenisJanji, KategoriJanji> kategoriJanjis;

    @Override
    public Class<JenisJanji> getEntityClass() {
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
    public Property<JenisJanji>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<JenisJanji> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<JenisJanji> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<JenisJanji> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static {
        __ENTITY_ID = 5;
        __CURSOR_FACTORY = new JenisJanjiCursor.Factory();
        __ID_GETTER = new JenisJanji_.JenisJanjiIdGetter();
        __INSTANCE = new JenisJanji_();
        // Arguments are the ordinal, the property id, the type, the field name, whether it is the
        // id, and the column name; ordinals 0 to 6 give each property's position in
        // __ALL_PROPERTIES.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        janjiBersamaId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "janjiBersamaId", false, "janji_bersama_id");
        // kode and nama are stored under their field names.
        kode = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "kode");
        nama = new Property<>(__INSTANCE, 3, 4, String.class, "nama");
        kategoriJanjiIds = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "kategoriJanjiIds", false, "kategori_janji_ids");
        // Timestamps are stored as plain strings, so queries compare them as text.
        createdAt = new Property<>(__INSTANCE, 5, 6, String.class, "createdAt", false, "created_at");
        updatedAt = new Property<>(__INSTANCE, 6, 7, String.class, "updatedAt", false, "updated_at");
        // The order matches the ordinals 0 to 6 given above.
        __ALL_PROPERTIES = new Property[]{id, janjiBersamaId, kode, nama, kategoriJanjiIds, createdAt, updatedAt};
        __ID_PROPERTY = id;
        final JanjiBersama_ valueJanjiBersama = JanjiBersama_.__INSTANCE;
        ToOneGetter<JenisJanji> getterJanjiBersama = new ToOneGetter<JenisJanji>() {
            @Override
            public ToOne<JanjiBersama> getToOne(JenisJanji entity) {
                return entity.getJanjiBersama();
            }
        };
        // janjiBersamaId holds the JanjiBersama id that the ToOne reads and writes.
        janjiBersama = new RelationInfo<>(__INSTANCE, valueJanjiBersama, janjiBersamaId, getterJanjiBersama);
        final KategoriJanji_ valueKategoriJanjis = KategoriJanji_.__INSTANCE;
        ToManyGetter<JenisJanji> getterKategoriJanjis = new ToManyGetter<JenisJanji>() {
            @Override
            public List<KategoriJanji> getToMany(JenisJanji entity) {
                return entity.getKategoriJanjis();
            }
        };
        // A backlink: nothing is stored on JenisJanji itself. The list holds the KategoriJanji
        // rows whose jenisJanjiId equals this record's id. The ToOneGetter gives the store each
        // KategoriJanji's link back to its JenisJanji, so changes to the list are saved by setting
        // that link on the KategoriJanji side.
        kategoriJanjis = new RelationInfo<>(__INSTANCE, valueKategoriJanjis, getterKategoriJanjis, KategoriJanji_.jenisJanjiId, new ToOneGetter<KategoriJanji>() {
            @Override
            public ToOne<JenisJanji> getToOne(KategoriJanji entity) {
                return entity.getJenisJanji();
            }
        });
    }

    static final class JenisJanjiIdGetter implements IdGetter<JenisJanji> {
        @Override
        public long getId(JenisJanji object) {
            // Reads the id field that the cursor also uses to decide between insert and update.
            return object.getId();
        }
    }
}
