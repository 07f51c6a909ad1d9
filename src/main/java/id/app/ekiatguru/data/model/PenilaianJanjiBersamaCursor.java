/*
 * Cursor for PenilaianJanjiBersama built on ObjectBox's Cursor, turning one entity into a sequence
 * of native property writes. put first stores a new Sekolah target if needed, then makes four
 * collect calls on the same native cursor handle: the first opens the object with PUT_FLAG_FIRST,
 * and the last passes the entity id with PUT_FLAG_COMPLETE and returns the id the store used.
 * After that the id is written back, the store is attached and pending ToMany changes are saved.
 * Factory lets the store create these cursors inside a transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class PenilaianJanjiBersamaCursor extends Cursor<PenilaianJanjiBersama> {
    /**
     * Reads the entity's id field through the generated metadata, so the base Cursor can get ids
     * without reflection.
     */
    private static final PenilaianJanjiBersama_.PenilaianJanjiBersamaIdGetter ID_GETTER = PenilaianJanjiBersama_.__ID_GETTER;

    /**
     * Property ids from the metadata; each collect call pairs one with a value so the native layer
     * knows which column the value fills.
     */
    private final static int __ID_sekolahId = PenilaianJanjiBersama_.sekolahId.id;
    private final static int __ID_kabupatenId = PenilaianJanjiBersama_.kabupatenId.id;
    private final static int __ID_kecamatanId = PenilaianJanjiBersama_.kecamatanId.id;
    private final static int __ID_desaId = PenilaianJanjiBersama_.desaId.id;
    private final static int __ID_tanggalPenilaian = PenilaianJanjiBersama_.tanggalPenilaian.id;
    private final static int __ID_tanggalPembuatanPenilaian = PenilaianJanjiBersama_.tanggalPembuatanPenilaian.id;
    private final static int __ID_penilaianJanjiBersamaDetailIds = PenilaianJanjiBersama_.penilaianJanjiBersamaDetailIds.id;
    private final static int __ID_janjiBersamaIsianIds = PenilaianJanjiBersama_.janjiBersamaIsianIds.id;
    private final static int __ID_agendaId = PenilaianJanjiBersama_.agendaId.id;
    private final static int __ID_createdAt = PenilaianJanjiBersama_.createdAt.id;
    private final static int __ID_updatedAt = PenilaianJanjiBersama_.updatedAt.id;
    private final static int __ID_totalKepalaSekolah = PenilaianJanjiBersama_.totalKepalaSekolah.id;
    private final static int __ID_totalKelas = PenilaianJanjiBersama_.totalKelas.id;
    private final static int __ID_totalMapel = PenilaianJanjiBersama_.totalMapel.id;
    private final static int __ID_totalMasyarakat = PenilaianJanjiBersama_.totalMasyarakat.id;
    private final static int __ID_penilaianLampiran = PenilaianJanjiBersama_.penilaianLampiran.id;

    /**
     * cursor is the native handle that every collect call in put writes to; boxStore is kept as
     * boxStoreForEntities for attachEntity.
     */
    public PenilaianJanjiBersamaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PenilaianJanjiBersama_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PenilaianJanjiBersama entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PenilaianJanjiBersama entity) {
        // The Sekolah target is put before any collect call, so its id is known before sekolahId
        // is written in the last call.
        ToOne<Sekolah> sekolah = entity.getSekolah();
        if (sekolah != null && sekolah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolah.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even when putting the Sekolah
                // throws.
                targetCursor.close();
            }
        }
        String tanggalPenilaian = entity.getTanggalPenilaian();
        // A null string gets property id 0, which makes the collect call skip that slot; for
        // example, a null tanggalPenilaian gives __id8 = 0 and the property stays absent rather
        // than becoming an empty string.
        int __id8 = tanggalPenilaian != null ? __ID_tanggalPenilaian : 0;
        String tanggalPembuatanPenilaian = entity.getTanggalPembuatanPenilaian();
        int __id9 = tanggalPembuatanPenilaian != null ? __ID_tanggalPembuatanPenilaian : 0;
        String penilaianJanjiBersamaDetailIds = entity.getPenilaianJanjiBersamaDetailIds();
        int __id10 = penilaianJanjiBersamaDetailIds != null ? __ID_penilaianJanjiBersamaDetailIds : 0;
        String janjiBersamaIsianIds = entity.getJanjiBersamaIsianIds();
        int __id11 = janjiBersamaIsianIds != null ? __ID_janjiBersamaIsianIds : 0;

        // Starts a new object on this cursor with four string slots; the key is 0 here because the
        // id is passed only with the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id8, tanggalPenilaian, __id9, tanggalPembuatanPenilaian,
                __id10, penilaianJanjiBersamaDetailIds, __id11, janjiBersamaIsianIds);

        String createdAt = entity.getCreatedAt();
        int __id12 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id13 = updatedAt != null ? __ID_updatedAt : 0;
        String penilaianLampiran = entity.getPenilaianLampiran();
        int __id14 = penilaianLampiran != null ? __ID_penilaianLampiran : 0;

        // Uses three string slots and three long slots; pairs given as 0 (an unused object slot,
        // the int, float and double slots) are ignored.
        collect313311(cursor, 0, 0,
                __id12, createdAt, __id13, updatedAt,
                __id14, penilaianLampiran, 0, null,
                __ID_kabupatenId, entity.getKabupatenId(),
                __ID_kecamatanId, entity.getKecamatanId(),
                __ID_desaId, entity.getDesaId(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);

        // Passes the next three longs, with every string slot empty.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_agendaId, entity.getAgendaId(),
                __ID_totalKepalaSekolah, entity.getTotalKepalaSekolah(),
                __ID_totalKelas, entity.getTotalKelas(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);

        // Finishes the object: a 0 id gets a new id from the store and a nonzero one replaces that
        // row, and the id actually used is returned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                __ID_totalMapel, entity.getTotalMapel(),
                __ID_totalMasyarakat, entity.getTotalMasyarakat(),
                __ID_sekolahId, entity.getSekolahId(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // Written back so that later puts update this row and the backlinked detail rows can refer
        // to it.
        entity.setId(__assignedId);

        // The store must be attached and the id set before the ToMany lists are applied, because
        // the detail rows are linked back to this entity's id.
        attachEntity(entity);
        checkApplyToManyToDb(entity.getDetilKategoriJanjis(), DetilKategoriJanji.class);
        checkApplyToManyToDb(entity.getDetilPenilaianJanjis(), DetilPenilaianJanji.class);
        return __assignedId;
    }

    private void attachEntity(PenilaianJanjiBersama entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PenilaianJanjiBersama> {
        @Override
        public Cursor<PenilaianJanjiBersama> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PenilaianJanjiBersamaCursor(tx, cursor, boxStore);
        }
    }
}
