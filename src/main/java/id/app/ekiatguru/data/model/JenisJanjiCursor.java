/*
 * Writes JenisJanji records. put saves a JanjiBersama target that still needs saving, then sends
 * the three strings and three longs in one native collect call. It stores the returned id on the
 * entity and attaches the store, and only then applies pending KategoriJanji list changes. The
 * Factory lets JenisJanji_ create this cursor for a transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class JenisJanjiCursor extends Cursor<JenisJanji> {
    private static final JenisJanji_.JenisJanjiIdGetter ID_GETTER = JenisJanji_.__ID_GETTER;

    /**
     * Property ids are read once from JenisJanji_, for example 2 for janjiBersamaId and 4 for
     * nama.
     */
    private final static int __ID_janjiBersamaId = JenisJanji_.janjiBersamaId.id;
    private final static int __ID_kode = JenisJanji_.kode.id;
    private final static int __ID_nama = JenisJanji_.nama.id;
    private final static int __ID_kategoriJanjiIds = JenisJanji_.kategoriJanjiIds.id;
    private final static int __ID_createdAt = JenisJanji_.createdAt.id;
    private final static int __ID_updatedAt = JenisJanji_.updatedAt.id;

    public JenisJanjiCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JenisJanji_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(JenisJanji entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(JenisJanji entity) {
        {
            ToOne<JanjiBersama> relation = entity.getJanjiBersama();
            // A target that still needs saving is put first, so janjiBersamaId, read below, holds
            // its id.
            if (relation != null && relation.internalRequiresPutTarget()) {
                Cursor<JanjiBersama> cursorJanjiBersama = getRelationTargetCursor(JanjiBersama.class);
                try {
                    relation.internalPutTarget(cursorJanjiBersama);
                } finally {
                    cursorJanjiBersama.close();
                }
            }
        }
        String nama = entity.getNama();
        // Each null string gets id 0 so its slot is skipped; with only createdAt null, nama (4)
        // and updatedAt (7) are written and createdAt is left out.
        int __id2 = nama != null ? __ID_nama : 0;
        String createdAt = entity.getCreatedAt();
        int __id3 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id4 = updatedAt != null ? __ID_updatedAt : 0;
        // The call takes the three string pairs, an empty byte-array slot, then kode,
        // kategoriJanjiIds and janjiBersamaId as the three long slots; the zero pairs after that
        // are unused int, float and double slots.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, nama, __id3, createdAt, __id4, updatedAt, 0, null, __ID_kode, entity.getKode(), __ID_kategoriJanjiIds, entity.getKategoriJanjiIds(), __ID_janjiBersamaId, entity.getJanjiBersamaId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        {
            // This runs after setId because the KategoriJanji rows link back through jenisJanjiId
            // and need this record's id.
            checkApplyToManyToDb(entity.getKategoriJanjis(), KategoriJanji.class);
        }
        return __assignedId;
    }

    private void attachEntity(JenisJanji entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<JenisJanji> {
        @Override
        public Cursor<JenisJanji> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new JenisJanjiCursor(tx, cursorHandle, boxStore);
        }
    }
}
