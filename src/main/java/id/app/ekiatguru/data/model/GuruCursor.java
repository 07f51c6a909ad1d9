/*
 * Writes Guru objects into an ObjectBox box inside a transaction. put first stores any related
 * User, Sekolah, StatusGuru, Golongan or JenisFlg target whose ToOne holder says it needs writing.
 * It then passes the columns to the native cursor in a chain of collect calls and writes the
 * returned id back to the entity. Last, it attaches the store to the entity. The property id for
 * each column is read once from Guru_ into static constants.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class GuruCursor extends Cursor<Guru> {

    /**
     * Lets the store open a GuruCursor for a given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<Guru> {
        @Override
        public Cursor<Guru> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GuruCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the id through Guru_'s getter, because the id field is private in Guru.
     */
    private static final Guru_.GuruIdGetter ID_GETTER = Guru_.__ID_GETTER;

    /**
     * The collect calls ignore any slot whose property id is 0, which is how null values are left
     * unwritten. There is no constant for id, because the id goes as the separate entity-id
     * argument of the last collect call.
     */
    private final static int __ID_userId = Guru_.userId.id;
    private final static int __ID_sekolahId = Guru_.sekolahId.id;
    private final static int __ID_nama = Guru_.nama.id;
    private final static int __ID_posisi = Guru_.posisi.id;
    private final static int __ID_jenisFlg = Guru_.jenisFlg.id;
    private final static int __ID_statusId = Guru_.statusId.id;
    private final static int __ID_pangGol = Guru_.pangGol.id;
    private final static int __ID_golonganId = Guru_.golonganId.id;
    private final static int __ID_jmlTanggungan = Guru_.jmlTanggungan.id;
    private final static int __ID_gapok = Guru_.gapok.id;
    private final static int __ID_nilaiTunjangan = Guru_.nilaiTunjangan.id;
    private final static int __ID_noSk = Guru_.noSk.id;
    private final static int __ID_bankId = Guru_.bankId.id;
    private final static int __ID_namaRekBank = Guru_.namaRekBank.id;
    private final static int __ID_noRekBank = Guru_.noRekBank.id;
    private final static int __ID_isActive = Guru_.isActive.id;
    private final static int __ID_info = Guru_.info.id;
    private final static int __ID_nuptk = Guru_.nuptk.id;
    private final static int __ID_createdAt = Guru_.createdAt.id;
    private final static int __ID_updatedAt = Guru_.updatedAt.id;
    private final static int __ID_foto = Guru_.foto.id;
    private final static int __ID_flgId = Guru_.flgId.id;
    private final static int __ID_jenisKelamin = Guru_.jenisKelamin.id;
    private final static int __ID_keterangan = Guru_.keterangan.id;
    private final static int __ID_deleteAt = Guru_.deleteAt.id;

    public GuruCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Guru_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Guru entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Guru entity) {
        {
            // Each holder is handled in its own block. A target that needs writing is put through
            // a cursor on the target's box, and that cursor is closed in finally even if the put
            // throws. These blocks run before any Guru column is collected.
            ToOne<User> user = entity.getUser();
            if (user != null && user.internalRequiresPutTarget()) {
                Cursor<User> targetCursor = getRelationTargetCursor(User.class);
                try {
                    user.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<Sekolah> sekolah = entity.getSekolah();
            if (sekolah != null && sekolah.internalRequiresPutTarget()) {
                Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
                try {
                    sekolah.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<StatusGuru> statusGuru = entity.getStatusGuru();
            if (statusGuru != null && statusGuru.internalRequiresPutTarget()) {
                Cursor<StatusGuru> targetCursor = getRelationTargetCursor(StatusGuru.class);
                try {
                    statusGuru.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<Golongan> golongan = entity.getGolongan();
            if (golongan != null && golongan.internalRequiresPutTarget()) {
                Cursor<Golongan> targetCursor = getRelationTargetCursor(Golongan.class);
                try {
                    golongan.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<JenisFlg> jenisFlgGuru = entity.getJenisFlgGuru();
            if (jenisFlgGuru != null && jenisFlgGuru.internalRequiresPutTarget()) {
                Cursor<JenisFlg> targetCursor = getRelationTargetCursor(JenisFlg.class);
                try {
                    jenisFlgGuru.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        // Each nullable value is paired with its property id or with 0. For example, with posisi
        // null, __id6 is 0 and posisi is not written, so it reads back as null. nama comes through
        // getNama, so it is stored upper-cased.
        String nama = entity.getNama();
        int __id5 = nama != null ? __ID_nama : 0;
        String posisi = entity.getPosisi();
        int __id6 = posisi != null ? __ID_posisi : 0;
        String jenisFlg = entity.getJenisFlg();
        int __id7 = jenisFlg != null ? __ID_jenisFlg : 0;
        String pangGol = entity.getPangGol();
        int __id8 = pangGol != null ? __ID_pangGol : 0;

        // flag 1: first collect call of this put
        collect400000(cursor, 0, 1,
                __id5, nama, __id6, posisi, __id7, jenisFlg, __id8, pangGol);

        String noSk = entity.getNoSk();
        int __id10 = noSk != null ? __ID_noSk : 0;
        String namaRekBank = entity.getNamaRekBank();
        int __id11 = namaRekBank != null ? __ID_namaRekBank : 0;
        String noRekBank = entity.getNoRekBank();
        int __id12 = noRekBank != null ? __ID_noRekBank : 0;
        String info = entity.getInfo();
        int __id13 = info != null ? __ID_info : 0;

        // Middle calls pass entity id 0 and flag 0; they only add columns to the pending put.
        collect400000(cursor, 0, 0,
                __id10, noSk, __id11, namaRekBank, __id12, noRekBank, __id13, info);

        String nuptk = entity.getNuptk();
        int __id14 = nuptk != null ? __ID_nuptk : 0;
        String createdAt = entity.getCreatedAt();
        int __id15 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id16 = updatedAt != null ? __ID_updatedAt : 0;
        String foto = entity.getFoto();
        int __id17 = foto != null ? __ID_foto : 0;

        collect400000(cursor, 0, 0,
                __id14, nuptk, __id15, createdAt, __id16, updatedAt, __id17, foto);

        String keterangan = entity.getKeterangan();
        int __id19 = keterangan != null ? __ID_keterangan : 0;
        String deleteAt = entity.getDeleteAt();
        int __id20 = deleteAt != null ? __ID_deleteAt : 0;

        // Boxed numbers are unboxed below only when their id is non-zero, which avoids a
        // NullPointerException. A null jmlTanggungan goes as id 0 with value 0.
        Integer jmlTanggungan = entity.getJmlTanggungan();
        int __id9 = jmlTanggungan != null ? __ID_jmlTanggungan : 0;
        Integer isActive = entity.getIsActive();
        int __id18 = isActive != null ? __ID_isActive : 0;
        Double gapok = entity.getGapok();
        int __id22 = gapok != null ? __ID_gapok : 0;

        // Slots are grouped by type, and unused ones get id 0 with a null or zero value. bankId,
        // jenisKelamin and userId are primitive longs and always carry their property id, so an
        // unset one is stored as 0 rather than left out.
        collect313311(cursor, 0, 0,
                __id19, keterangan, __id20, deleteAt, 0, null, 0, null,
                __ID_bankId, entity.getBankId(), __ID_jenisKelamin, entity.getJenisKelamin(),
                __ID_userId, entity.getUserId(),
                __id9, __id9 != 0 ? jmlTanggungan.intValue() : 0, __id18, __id18 != 0 ? isActive.intValue() : 0,
                0, 0, 0, 0,
                __id22, __id22 != 0 ? gapok.doubleValue() : 0.0);

        Double nilaiTunjangan = entity.getNilaiTunjangan();
        int __id21 = nilaiTunjangan != null ? __ID_nilaiTunjangan : 0;

        // Sends sekolahId, statusId and golonganId, which always carry their ids, plus
        // nilaiTunjangan, which is sent only when it is not null.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_sekolahId, entity.getSekolahId(), __ID_statusId, entity.getStatusId(),
                __ID_golonganId, entity.getGolonganId(),
                0, 0, 0, 0,
                0, 0,
                0, 0,
                __id21, __id21 != 0 ? nilaiTunjangan.doubleValue() : 0.0);

        // flag 2: last collect call, completes the put
        long id = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_flgId, entity.getFlgId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // The final call sends flgId with the entity's id and returns the id the row was stored
        // under. Writing that id back makes a later put of the same object update that row.
        entity.setId(id);

        // Runs after the id is set, so the entity's holders can reach the store from then on.
        attachEntity(entity);
        return id;
    }

    /**
     * Stores the same store this cursor was constructed with into the entity's __boxStore field.
     */
    private void attachEntity(Guru entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
