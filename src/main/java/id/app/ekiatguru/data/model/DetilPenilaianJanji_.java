/*
 * Describes the DetilPenilaianJanji entity to ObjectBox: its names, entity ID, property list, ID
 * getter, cursor factory and two ToOne relations. The static Property objects carry the numeric
 * IDs that DetilPenilaianJanjiCursor passes to the native layer, and queries use the same objects
 * to name fields. __INSTANCE is declared before the properties and relations because each of them
 * is built with it. Under Java's textual static-initialization order, moving it lower would hand
 * them null. The getters at the bottom only return these static values.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DetilPenilaianJanji". Can be used for QueryBuilder and for referencing DB names.
 * Also contains {@link io.objectbox.relation.ToOne} relation properties.
 */
public final class DetilPenilaianJanji_ implements EntityInfo<DetilPenilaianJanji> {

        public static final String __DB_NAME = "DetilPenilaianJanji";

        /**
         * Must match the literal returned by getEntityId, which does not read this field.
         */
        public static final int __ENTITY_ID = 16;

        public static final String __ENTITY_NAME = "DetilPenilaianJanji";

        public static final Class<DetilPenilaianJanji> __ENTITY_CLASS = DetilPenilaianJanji.class;

        /**
         * Single shared instances; DetilPenilaianJanjiCursor reads __ID_GETTER statically into its
         * own ID_GETTER.
         */
        public static final CursorFactory<DetilPenilaianJanji> __CURSOR_FACTORY = new DetilPenilaianJanjiCursor.Factory();
        static final DetilPenilaianJanjiIdGetter __ID_GETTER = new DetilPenilaianJanjiIdGetter();
    public final static DetilPenilaianJanji_ __INSTANCE = new DetilPenilaianJanji_();

    /**
     * Property arguments are owner, ordinal, property ID, Java type, field name, an ID flag and
     * the database column name. Here each ordinal is one less than its ID, for example
     * nilaiMasyarakat with ordinal 6 and ID 7.
     */
    public final static io.objectbox.Property<DetilPenilaianJanji> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<DetilPenilaianJanji> penilaianJanjiBersamaId = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "penilaianJanjiBersamaId", false, "penilaian_janji_bersama_id");

    public final static io.objectbox.Property<DetilPenilaianJanji> detilKategoriJanjiId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "detilKategoriJanjiId", false, "detil_kategori_janji_id");

    public final static io.objectbox.Property<DetilPenilaianJanji> nilaiKepalaSekolah = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "nilaiKepalaSekolah", false, "nilai_kepala_sekolah");

    public final static io.objectbox.Property<DetilPenilaianJanji> nilaiGuruKelas = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "nilaiGuruKelas", false, "nilai_guru_kelas");

    public final static io.objectbox.Property<DetilPenilaianJanji> nilaiGuruMapel = new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "nilaiGuruMapel", false, "nilai_guru_mapel");

    public final static io.objectbox.Property<DetilPenilaianJanji> nilaiMasyarakat = new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "nilaiMasyarakat", false, "nilai_masyarakat");

    public final static io.objectbox.Property<DetilPenilaianJanji> createdAt = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "createdAt", false, "created_at");

    public final static io.objectbox.Property<DetilPenilaianJanji> updatedAt = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "updatedAt", false, "updated_at");

    /**
     * Listed in ordinal order, 0 through 8, matching each property's second constructor argument.
     */
    public final static io.objectbox.Property<DetilPenilaianJanji>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        penilaianJanjiBersamaId,
        detilKategoriJanjiId,
        nilaiKepalaSekolah,
        nilaiGuruKelas,
        nilaiGuruMapel,
        nilaiMasyarakat,
        createdAt,
        updatedAt
    };

    /**
     * Same object as id, the only property built with the ID flag set to true.
     */
    public final static io.objectbox.Property<DetilPenilaianJanji> __ID_PROPERTY = id;

    /**
     * Links this entity to PenilaianJanjiBersama through the long property
     * penilaianJanjiBersamaId. The accessor returns the entity's ToOne, so the library can reach
     * the relation on any instance.
     */
    public final static io.objectbox.relation.RelationInfo<DetilPenilaianJanji, PenilaianJanjiBersama> penilaianJanjiBersama =
        new io.objectbox.relation.RelationInfo<>(__INSTANCE, PenilaianJanjiBersama_.__INSTANCE,
        penilaianJanjiBersamaId, 
        new io.objectbox.internal.ToOneGetter<DetilPenilaianJanji>() {
            @Override
            public io.objectbox.relation.ToOne<PenilaianJanjiBersama> getToOne(DetilPenilaianJanji entity) {
                return entity.getPenilaianJanjiBersama();
            }
        });

    /**
     * Same pattern for DetilKategoriJanji, backed by the long property detilKategoriJanjiId.
     */
    public final static io.objectbox.relation.RelationInfo<DetilPenilaianJanji, DetilKategoriJanji> detilKategoriJanji =
        new io.objectbox.relation.RelationInfo<>(__INSTANCE, DetilKategoriJanji_.__INSTANCE,
        detilKategoriJanjiId, 
        new io.objectbox.internal.ToOneGetter<DetilPenilaianJanji>() {
            @Override
            public io.objectbox.relation.ToOne<DetilKategoriJanji> getToOne(DetilPenilaianJanji entity) {
                return entity.getDetilKategoriJanji();
            }
        });

    @SuppressWarnings("unchecked")
    @Override
    public java.lang.Class<DetilPenilaianJanji> getEntityClass() {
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
    public io.objectbox.Property<DetilPenilaianJanji>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DetilPenilaianJanji> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DetilPenilaianJanji> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DetilPenilaianJanji> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns a literal rather than __ENTITY_ID, so the two values must be changed together.
        return 16;
    }

    /**
     * Backs both the cursor's getId and getIdGetter by returning the entity's long id directly.
     */
    static final class DetilPenilaianJanjiIdGetter implements IdGetter<DetilPenilaianJanji> {
        @Override
        public long getId(DetilPenilaianJanji object) {
            return object.getId();
        }
    }
}
