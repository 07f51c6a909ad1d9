/*
 * Writes HistoryGuru objects to ObjectBox storage. put first stores any new Sekolah targets of the
 * two ToOne relations. It then streams the property values in three native collect calls: two for
 * the eight strings, and a final one that carries the long fields, the object's id and the
 * completion flag, returning the id the store assigned. That id is written back into the entity
 * and the store reference attached, so later relation access works on the same object.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class HistoryGuruCursor extends Cursor<HistoryGuru> {
    /**
     * Property ids are resolved once from HistoryGuru_, so put passes the model ids (for example
     * 11 for email) rather than ordinals.
     */
    private final static HistoryGuru_.HistoryGuruIdGetter ID_GETTER = HistoryGuru_.__ID_GETTER;


    private final static int __ID_idGuru = HistoryGuru_.idGuru.id;
    private final static int __ID_email = HistoryGuru_.email.id;
    private final static int __ID_nik = HistoryGuru_.nik.id;
    private final static int __ID_status = HistoryGuru_.status.id;
    private final static int __ID_idSekolahMasuk = HistoryGuru_.idSekolahMasuk.id;
    private final static int __ID_idSekolahPindah = HistoryGuru_.idSekolahPindah.id;
    private final static int __ID_tglPindah = HistoryGuru_.tglPindah.id;
    private final static int __ID_tglMasuk = HistoryGuru_.tglMasuk.id;
    private final static int __ID_tglPensiun = HistoryGuru_.tglPensiun.id;
    private final static int __ID_createdAt = HistoryGuru_.createdAt.id;
    private final static int __ID_updatedAt = HistoryGuru_.updatedAt.id;

    public HistoryGuruCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HistoryGuru_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HistoryGuru entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(HistoryGuru entity) {
        ToOne<Sekolah> sekolah = entity.getSekolah();
        // Only a ToOne holding a target that still needs storing takes this branch; the target
        // cursor is closed in finally so it is released even if that put throws.
        if (sekolah != null && sekolah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Sekolah> sekolahPindah = entity.getSekolahPindah();
        if (sekolahPindah != null && sekolahPindah.internalRequiresPutTarget()) {
            Cursor<Sekolah> targetCursor = getRelationTargetCursor(Sekolah.class);
            try {
                sekolahPindah.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String email = entity.getEmail();
        // A null string is sent with property id 0, which leaves that slot without a value instead
        // of writing one.
        int __id2 = email != null ? __ID_email : 0;
        String nik = entity.getNik();
        int __id3 = nik != null ? __ID_nik : 0;
        String status = entity.getStatus();
        int __id4 = status != null ? __ID_status : 0;
        String tglPindah = entity.getTglPindah();
        int __id7 = tglPindah != null ? __ID_tglPindah : 0;

        // PUT_FLAG_FIRST opens the multi-call write, the middle call passes 0 and only the last
        // passes PUT_FLAG_COMPLETE, so the three calls must stay in this order; each collect400000
        // carries up to four strings, hence two calls for eight.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, email, __id3, nik, __id4, status, __id7, tglPindah);

        String tglMasuk = entity.getTglMasuk();
        int __id8 = tglMasuk != null ? __ID_tglMasuk : 0;
        String tglPensiun = entity.getTglPensiun();
        int __id9 = tglPensiun != null ? __ID_tglPensiun : 0;
        String createdAt = entity.getCreatedAt();
        int __id10 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id11 = updatedAt != null ? __ID_updatedAt : 0;
        collect400000(cursor, 0, 0, __id8, tglMasuk, __id9, tglPensiun, __id10, createdAt, __id11, updatedAt);

        // The entity id, where 0 asks the store for a new one, and the three long fields go in
        // this call; the unused string and numeric slots are filled with 0 and null.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_idGuru, entity.getIdGuru(),
                __ID_idSekolahMasuk, entity.getIdSekolahMasuk(),
                __ID_idSekolahPindah, entity.getIdSekolahPindah(),
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Written back so that after the first put of a new object it holds its stored id.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(HistoryGuru entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<HistoryGuru> {
        @Override
        public Cursor<HistoryGuru> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HistoryGuruCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
