/*
 * Describes how ObjectBox stores DetilKategoriJanji: the entity's names and model id, one Property
 * descriptor per persisted field, three relations, and the cursor factory and id getter the store
 * calls to read and write rows. Every EntityInfo method simply returns one of these static
 * constants. DetilKategoriJanjiCursor reads each descriptor's id when it writes columns and calls
 * __ID_GETTER to get an object's id. Java runs these static initializers top to bottom, so
 * __INSTANCE must stay above the Property and RelationInfo fields, which would otherwise receive
 * null as their owning entity.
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
 * Kelas metadata ObjectBox untuk entitas {@link DetilKategoriJanji}.
 * Kelas ini menyediakan referensi ke semua properti yang didefinisikan dalam entitas,
 * yang digunakan untuk membuat kueri database yang tipe-aman.
 * <p>
 * **Peran Utama:**
 * - Mendefinisikan setiap kolom dari tabel `DetilKategoriJanji` sebagai properti yang bisa digunakan dalam kueri.
 * - Menyediakan akses ke metadata ObjectBox untuk entitas ini.
 */
public final class DetilKategoriJanji_ implements EntityInfo<DetilKategoriJanji> {

    /**
     * getDbName and getEntityName return these two constants, which hold the same text, so the
     * stored name and the Java entity name match.
     */
    public static final String __DB_NAME = "DetilKategoriJanji";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "DetilKategoriJanji";
    public static final Class<DetilKategoriJanji> __ENTITY_CLASS = DetilKategoriJanji.class;
    /**
     * A single factory is shared by all cursors; getCursorFactory hands it to ObjectBox, which
     * calls createCursor for each new DetilKategoriJanjiCursor.
     */
    public static final CursorFactory<DetilKategoriJanji> __CURSOR_FACTORY = new DetilKategoriJanjiCursor.Factory();
    static final DetilKategoriJanjiIdGetter __ID_GETTER = new DetilKategoriJanjiIdGetter();
    public static final DetilKategoriJanji_ __INSTANCE = new DetilKategoriJanji_();

    /**
     * In each descriptor the second number matches its position in __ALL_PROPERTIES and the third
     * is the id the cursor passes with each column value. Only this property has the flag true,
     * marking it as the id; the last string is the column name, which is snake_case for most
     * multi-word fields.
     */
    public static final Property<DetilKategoriJanji> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DetilKategoriJanji> kategoriJanjiId = new Property<>(__INSTANCE, 1, 2, long.class, "kategoriJanjiId", false, "kategori_janji_id");
    public static final Property<DetilKategoriJanji> nomor = new Property<>(__INSTANCE, 2, 3, long.class, "nomor");
    public static final Property<DetilKategoriJanji> nama = new Property<>(__INSTANCE, 3, 4, String.class, "nama");
    /**
     * Long.TYPE is the same Class object as long.class, so pilih is a primitive long like nomor.
     */
    public static final Property<DetilKategoriJanji> pilih = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "pilih");
    public static final Property<DetilKategoriJanji> kepalaSekolah = new Property<>(__INSTANCE, 5, 6, String.class, "kepalaSekolah", false, "kepala_sekolah");
    public static final Property<DetilKategoriJanji> guruKelas = new Property<>(__INSTANCE, 6, 7, String.class, "guruKelas", false, "guru_kelas");
    public static final Property<DetilKategoriJanji> guruMapel = new Property<>(__INSTANCE, 7, 8, String.class, "guruMapel", false, "guru_mapel");
    public static final Property<DetilKategoriJanji> masyarakat = new Property<>(__INSTANCE, 8, 9, String.class, "masyarakat");
    public static final Property<DetilKategoriJanji> isPurpose = new Property<>(__INSTANCE, 9, 10, long.class, "isPurpose", false, "is_purpose");
    public static final Property<DetilKategoriJanji> penilaianJanjiBersamaId = new Property<>(__INSTANCE, 10, 11, long.class, "penilaianJanjiBersamaId", false, "penilaian_janji_bersama_id");
    public static final Property<DetilKategoriJanji> nilaiKepalaSekolah = new Property<>(__INSTANCE, 11, 12, long.class, "nilaiKepalaSekolah", false, "nilai_kepala_sekolah");
    public static final Property<DetilKategoriJanji> nilaiGuruKelas = new Property<>(__INSTANCE, 12, 13, long.class, "nilaiGuruKelas", false, "nilai_guru_kelas");
    public static final Property<DetilKategoriJanji> nilaiGuruMapel = new Property<>(__INSTANCE, 13, 14, long.class, "nilaiGuruMapel", false, "nilai_guru_mapel");
    public static final Property<DetilKategoriJanji> nilaiMasyarakat = new Property<>(__INSTANCE, 14, 15, long.class, "nilaiMasyarakat", false, "nilai_masyarakat");
    public static final Property<DetilKategoriJanji> totalNilai = new Property<>(__INSTANCE, 15, 16, long.class, "totalNilai", false, "total_nilai");
    public static final Property<DetilKategoriJanji> createdAt = new Property<>(__INSTANCE, 16, 17, String.class, "createdAt", false, "created_at");
    public static final Property<DetilKategoriJanji> updatedAt = new Property<>(__INSTANCE, 17, 18, String.class, "updatedAt", false, "updated_at");

    /**
     * Array order follows the second constructor number, 0 through 17; getAllProperties returns
     * this shared array itself, so changing its elements affects every caller.
     */
    public static final Property<DetilKategoriJanji>[] __ALL_PROPERTIES = new Property[]{
            id, kategoriJanjiId, nomor, nama, pilih, kepalaSekolah, guruKelas, guruMapel, masyarakat, isPurpose, penilaianJanjiBersamaId, nilaiKepalaSekolah, nilaiGuruKelas, nilaiGuruMapel, nilaiMasyarakat, totalNilai, createdAt, updatedAt
    };

    public static final Property<DetilKategoriJanji> __ID_PROPERTY = id;

    /**
     * Links to KategoriJanji through the kategoriJanjiId column; the getter returns the same ToOne
     * that DetilKategoriJanjiCursor.put checks before writing, saving its target first when
     * needed.
     */
    public static final RelationInfo<DetilKategoriJanji, KategoriJanji> kategoriJanji = new RelationInfo<>(__INSTANCE, KategoriJanji_.__INSTANCE, kategoriJanjiId, new ToOneGetter<DetilKategoriJanji>() {
        @Override
        public ToOne<KategoriJanji> getToOne(DetilKategoriJanji entity) {
            return entity.getKategoriJanji();
        }
    }
    );

    /**
     * Same pattern as kategoriJanji, stored in the penilaianJanjiBersamaId column.
     */
    public static final RelationInfo<DetilKategoriJanji, PenilaianJanjiBersama> penilaianJanjiBersama = new RelationInfo<>(__INSTANCE, PenilaianJanjiBersama_.__INSTANCE, penilaianJanjiBersamaId, new ToOneGetter<DetilKategoriJanji>() {
        @Override
        public ToOne<PenilaianJanjiBersama> getToOne(DetilKategoriJanji entity) {
            return entity.getPenilaianJanjiBersama();
        }
    }
    );

    /**
     * A to-many backlink with no column of its own: its members are DetilPenilaianJanji rows whose
     * detilKategoriJanjiId points at this object, reached from the other side through
     * getDetilKategoriJanji. The cursor's put passes the list from getDetilPenilaianJanjis to
     * checkApplyToManyToDb after the row is written.
     */
    public static final RelationInfo<DetilKategoriJanji, DetilPenilaianJanji> detilPenilaianJanjis = new RelationInfo<>(__INSTANCE, DetilPenilaianJanji_.__INSTANCE,
            new ToManyGetter<DetilKategoriJanji>() {
                @Override
                public List<DetilPenilaianJanji> getToMany(DetilKategoriJanji entity) {
                    return entity.getDetilPenilaianJanjis();
                }
            },
            DetilPenilaianJanji_.detilKategoriJanjiId, new ToOneGetter<DetilPenilaianJanji>() {
        @Override
        public ToOne<DetilKategoriJanji> getToOne(DetilPenilaianJanji entity) {
            return entity.getDetilKategoriJanji();
        }
    }
    );

    @Override
    public Class<DetilKategoriJanji> getEntityClass() {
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
    public CursorFactory<DetilKategoriJanji> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DetilKategoriJanji> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DetilKategoriJanji> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<DetilKategoriJanji>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id straight from the entity; DetilKategoriJanjiCursor.put passes that id to its
     * final collect call and writes the returned id back with setId, so a second read after a put
     * sees the stored id.
     */
    static final class DetilKategoriJanjiIdGetter implements IdGetter<DetilKategoriJanji> {
        @Override
        public long getId(DetilKategoriJanji object) {
            return object.getId();
        }
    }
}
