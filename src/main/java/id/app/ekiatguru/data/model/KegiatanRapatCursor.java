/*
 * Writes KegiatanRapat entities into an ObjectBox store. The put first stores any new Kegiatan or
 * AgendaRapat target through a cursor for that type. It then sends the nine string and six long
 * properties in four chained collect calls, because each call has only a few slots. The first call
 * starts the write and the last call completes it with the entity key. The assigned id is copied
 * back to the entity and the store is attached. Property ids come from KegiatanRapat_, and the
 * nested Factory creates the cursor.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link KegiatanRapat}. Used for creating a {@link io.objectbox.Cursor} from a {@link io.objectbox.Box}.
 */
public final class KegiatanRapatCursor extends Cursor<KegiatanRapat> {
    private final static KegiatanRapat_.KegiatanRapatIdGetter ID_GETTER = KegiatanRapat_.__ID_GETTER;


    /**
     * Fifteen property ids are cached here: nine for strings and six for longs, including
     * agendaRapatId, which has no plain field on the entity.
     */
    private final static int __ID_isBiayaLain = KegiatanRapat_.isBiayaLain.id;
    private final static int __ID_jmlBiaya = KegiatanRapat_.jmlBiaya.id;
    private final static int __ID_createdAt = KegiatanRapat_.createdAt.id;
    private final static int __ID_isBiayaDesa = KegiatanRapat_.isBiayaDesa.id;
    private final static int __ID_tujuan = KegiatanRapat_.tujuan.id;
    private final static int __ID_biayaLain = KegiatanRapat_.biayaLain.id;
    private final static int __ID_kegiatanId = KegiatanRapat_.kegiatanId.id;
    private final static int __ID_jmlBiayaDesa = KegiatanRapat_.jmlBiayaDesa.id;
    private final static int __ID_tempat = KegiatanRapat_.tempat.id;
    private final static int __ID_updatedAt = KegiatanRapat_.updatedAt.id;
    private final static int __ID_penilaianBulan = KegiatanRapat_.penilaianBulan.id;
    private final static int __ID_tanggal = KegiatanRapat_.tanggal.id;
    private final static int __ID_beritaAcara = KegiatanRapat_.beritaAcara.id;
    private final static int __ID_galeriRapat = KegiatanRapat_.galeriRapat.id;
    private final static int __ID_agendaRapatId = KegiatanRapat_.agendaRapatId.id;

    public KegiatanRapatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KegiatanRapat_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KegiatanRapat entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KegiatanRapat entity) {
        ToOne<Kegiatan> kegiatan = entity.getKegiatan();
        // The same step runs for each ToOne: a target not yet stored is put through its own
        // cursor, which the finally block closes even on failure.
        if (kegiatan != null && kegiatan.internalRequiresPutTarget()) {
            Cursor<Kegiatan> targetCursor = getRelationTargetCursor(Kegiatan.class);
            try {
                kegiatan.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<AgendaRapat> agendaRapat = entity.getAgendaRapat();
        if (agendaRapat != null && agendaRapat.internalRequiresPutTarget()) {
            Cursor<AgendaRapat> targetCursor = getRelationTargetCursor(AgendaRapat.class);
            try {
                agendaRapat.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String createdAt = entity.getCreatedAt();
        // A null string gets id 0 and that slot is skipped; for example, a null tujuan leaves
        // __id6 at 0.
        int __id3 = createdAt != null ? __ID_createdAt : 0;
        String tujuan = entity.getTujuan();
        int __id6 = tujuan != null ? __ID_tujuan : 0;
        String biayaLain = entity.getBiayaLain();
        int __id7 = biayaLain != null ? __ID_biayaLain : 0;
        String tempat = entity.getTempat();
        int __id10 = tempat != null ? __ID_tempat : 0;

        // Four strings per collect400000 call: 9 strings need 4, 4 and 1 slots. This call starts
        // the write with PUT_FLAG_FIRST, and the key 0 here is a placeholder.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, createdAt, __id6, tujuan, __id7, biayaLain, __id10, tempat);

        String updatedAt = entity.getUpdatedAt();
        int __id11 = updatedAt != null ? __ID_updatedAt : 0;
        String penilaianBulan = entity.getPenilaianBulan();
        int __id12 = penilaianBulan != null ? __ID_penilaianBulan : 0;
        String tanggal = entity.getTanggal();
        int __id13 = tanggal != null ? __ID_tanggal : 0;
        String beritaAcara = entity.getBeritaAcara();
        int __id14 = beritaAcara != null ? __ID_beritaAcara : 0;

        // A middle call with flags 0 continues the same write and sends the next four strings.
        collect400000(cursor, 0, 0,
                __id11, updatedAt, __id12, penilaianBulan, __id13, tanggal, __id14, beritaAcara);

        String galeriRapat = entity.getGaleriRapat();
        int __id15 = galeriRapat != null ? __ID_galeriRapat : 0;

        // The last string goes here along with the first three longs, since collect313311 takes
        // three longs per call.
        collect313311(cursor, 0, 0,
                __id15, galeriRapat, 0, null, 0, null, 0, null,
                __ID_isBiayaLain, entity.getIsBiayaLain(), __ID_jmlBiaya, entity.getJmlBiaya(), __ID_isBiayaDesa, entity.getIsBiayaDesa(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);

        // Completes the write with the entity key and the remaining three longs: jmlBiayaDesa,
        // kegiatanId from the plain field, and agendaRapatId from the ToOne target id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_jmlBiayaDesa, entity.getJmlBiayaDesa(), __ID_kegiatanId, entity.getKegiatanId(), __ID_agendaRapatId, entity.getAgendaRapat().getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // The returned id is stored back, so the next put of this object updates the same row.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(KegiatanRapat entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<KegiatanRapat> {
        @Override
        public Cursor<KegiatanRapat> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KegiatanRapatCursor(tx, cursor, boxStore);
        }
    }
}
