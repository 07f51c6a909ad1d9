/*
 * Describes how the Guru entity maps onto ObjectBox storage. Each Property pairs a field with its
 * ordinal, its model property id and, where given, a column name. Each RelationInfo ties a long id
 * property to a ToOne accessor on Guru. The EntityInfo methods hand these static tables to the
 * store, which uses the cursor factory to create cursors for Guru and the id getter to read an
 * entity's key. Static fields are initialised in textual order, so the instance, then the
 * properties, then the array and relations must stay in this sequence.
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
 * Properties for entity "Guru". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Guru_ implements EntityInfo<Guru> {

    public static final String __DB_NAME = "Guru";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Guru";

    public static final Class<Guru> __ENTITY_CLASS = Guru.class;

    /**
     * Returned by getCursorFactory; the store calls it to create a cursor for Guru bound to a
     * transaction and a native cursor handle.
     */
    public static final CursorFactory<Guru> __CURSOR_FACTORY = new GuruCursor.Factory();

    static final GuruIdGetter __ID_GETTER = new GuruIdGetter();

    /**
     * Created before any Property because each Property constructor receives it; declared below
     * them, those properties would be built with a null owner.
     */
    public final static Guru_ __INSTANCE = new Guru_();

    /**
     * Arguments are owner, ordinal, model property id, type, field name, id flag and column name;
     * only this property sets the id flag, and it is published again as __ID_PROPERTY.
     */
    public final static Property<Guru> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * userId, sekolahId, statusId, golonganId and flgId are the long columns that the RelationInfo
     * entries below use as target ids.
     */
    public final static Property<Guru> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId", false, "user_id");

    public final static Property<Guru> sekolahId = new Property<>(__INSTANCE, 2, 3, long.class, "sekolahId", false, "sekolah_id");

    /**
     * This shorter constructor form gives no id flag and no separate column name.
     */
    public final static Property<Guru> nama = new Property<>(__INSTANCE, 3, 4, String.class, "nama");

    public final static Property<Guru> posisi = new Property<>(__INSTANCE, 4, 5, String.class, "posisi");

    public final static Property<Guru> jenisFlg = new Property<>(__INSTANCE, 5, 6, String.class, "jenisFlg", false, "jenis_flg");

    /**
     * Ordinal and model id differ here (6 versus 24), so code that needs the stored property id
     * must read statusId.id rather than count positions in the array.
     */
    public final static Property<Guru> statusId = new Property<>(__INSTANCE, 6, 24, long.class, "statusId", false, "status_id");

    public final static Property<Guru> pangGol = new Property<>(__INSTANCE, 7, 8, String.class, "pangGol", false, "pang_gol");

    public final static Property<Guru> golonganId = new Property<>(__INSTANCE, 8, 29, long.class, "golonganId", false, "golongan_id");

    /**
     * Boxed Integer and Double types (here and for gapok, nilaiTunjangan and isActive) let these
     * fields hold null, unlike the primitive long fields.
     */
    public final static Property<Guru> jmlTanggungan = new Property<>(__INSTANCE, 9, 9, Integer.class, "jmlTanggungan", false, "jml_tanggungan");

    public final static Property<Guru> gapok = new Property<>(__INSTANCE, 10, 10, Double.class, "gapok");

    public final static Property<Guru> nilaiTunjangan = new Property<>(__INSTANCE, 11, 11, Double.class, "nilaiTunjangan", false, "nilai_tunjangan");

    public final static Property<Guru> noSk = new Property<>(__INSTANCE, 12, 12, String.class, "noSk", false, "no_sk");

    public final static Property<Guru> bankId = new Property<>(__INSTANCE, 13, 25, long.class, "bankId", false, "bank_id");

    public final static Property<Guru> namaRekBank = new Property<>(__INSTANCE, 14, 14, String.class, "namaRekBank", false, "nama_rek_bank");

    /**
     * The column name no_rek differs from the field name noRekBank, so any lookup by column name
     * must use no_rek.
     */
    public final static Property<Guru> noRekBank = new Property<>(__INSTANCE, 15, 30, String.class, "noRekBank", false, "no_rek");

    public final static Property<Guru> isActive = new Property<>(__INSTANCE, 16, 15, Integer.class, "isActive", false, "is_active");

    public final static Property<Guru> info = new Property<>(__INSTANCE, 17, 16, String.class, "info");

    public final static Property<Guru> nuptk = new Property<>(__INSTANCE, 18, 17, String.class, "nuptk");

    public final static Property<Guru> createdAt = new Property<>(__INSTANCE, 19, 18, String.class, "createdAt", false, "created_at");

    public final static Property<Guru> updatedAt = new Property<>(__INSTANCE, 20, 19, String.class, "updatedAt", false, "updated_at");

    public final static Property<Guru> foto = new Property<>(__INSTANCE, 21, 20, String.class, "foto");

    public final static Property<Guru> flgId = new Property<>(__INSTANCE, 22, 21, long.class, "flgId", false, "flg_id");

    public final static Property<Guru> jenisKelamin = new Property<>(__INSTANCE, 23, 22, long.class, "jenisKelamin", false, "jenis_kelamin");

    public final static Property<Guru> keterangan = new Property<>(__INSTANCE, 24, 23, String.class, "keterangan");

    public final static Property<Guru> deleteAt = new Property<>(__INSTANCE, 25, 28, String.class, "deleteAt", false, "delete_at");

    /**
     * Listed in ordinal order, so each entry's position equals its ordinal (id at 0, deleteAt at
     * 25); it must follow the property fields or it would hold nulls.
     */
    public final static Property<Guru>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            sekolahId,
            nama,
            posisi,
            jenisFlg,
            statusId,
            pangGol,
            golonganId,
            jmlTanggungan,
            gapok,
            nilaiTunjangan,
            noSk,
            bankId,
            namaRekBank,
            noRekBank,
            isActive,
            info,
            nuptk,
            createdAt,
            updatedAt,
            foto,
            flgId,
            jenisKelamin,
            keterangan,
            deleteAt
    };

    public final static Property<Guru> __ID_PROPERTY = id;

    /**
     * Links the userId column to the User entity; the anonymous getter returns the Guru's ToOne so
     * the store can read or set the related User through it.
     */
    public final static RelationInfo<Guru, User> user =
            new RelationInfo<>(__INSTANCE, User_.__INSTANCE,
                    userId,
                    new ToOneGetter<Guru>() {
                        @Override
                        public ToOne<User> getToOne(Guru entity) {
                            return entity.getUser();
                        }
                    });

    public final static RelationInfo<Guru, Sekolah> sekolah =
            new RelationInfo<>(__INSTANCE, Sekolah_.__INSTANCE,
                    sekolahId,
                    new ToOneGetter<Guru>() {
                        @Override
                        public ToOne<Sekolah> getToOne(Guru entity) {
                            return entity.getSekolah();
                        }
                    });

    public final static RelationInfo<Guru, StatusGuru> statusGuru =
            new RelationInfo<>(__INSTANCE, StatusGuru_.__INSTANCE,
                    statusId,
                    new ToOneGetter<Guru>() {
                        @Override
                        public ToOne<StatusGuru> getToOne(Guru entity) {
                            return entity.getStatusGuru();
                        }
                    });

    public final static RelationInfo<Guru, Golongan> golongan =
            new RelationInfo<>(__INSTANCE, Golongan_.__INSTANCE,
                    golonganId,
                    new ToOneGetter<Guru>() {
                        @Override
                        public ToOne<Golongan> getToOne(Guru entity) {
                            return entity.getGolongan();
                        }
                    });

    /**
     * The relation name jenisFlgGuru differs from the property it uses, flgId; the jenisFlg field
     * itself is a plain string column with no relation.
     */
    public final static RelationInfo<Guru, JenisFlg> jenisFlgGuru =
            new RelationInfo<>(__INSTANCE, JenisFlg_.__INSTANCE,
                    flgId,
                    new ToOneGetter<Guru>() {
                        @Override
                        public ToOne<JenisFlg> getToOne(Guru entity) {
                            return entity.getJenisFlgGuru();
                        }
                    });

    @Override
    public Class<Guru> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Guru>[] getAllProperties() {
        // Returns the shared static array itself, so a caller that writes into it changes it for
        // every later caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Guru> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<Guru> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Guru> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through getId; in ObjectBox an id of 0 marks an object that has not been
     * stored yet.
     */
    static final class GuruIdGetter implements IdGetter<Guru> {
        @Override
        public long getId(Guru object) {
            return object.getId();
        }
    }

}
