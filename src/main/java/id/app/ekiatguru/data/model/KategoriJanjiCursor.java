/*
 * Writes KategoriJanji objects into ObjectBox. put first stores a pending JenisJanji target, then
 * sends the scalar values in two native collect calls, writes the assigned id back, attaches the
 * store, and finally applies pending changes to the DetilKategoriJanji list. The order matters
 * because the list is applied only after the entity has its id.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for entity "KategoriJanji".
 */
public final class KategoriJanjiCursor extends Cursor<KategoriJanji> {
    private static final KategoriJanji_.KategoriJanjiIdGetter ID_GETTER = KategoriJanji_.__ID_GETTER;

    private static final int __ID_jenisJanjiId = KategoriJanji_.jenisJanjiId.id;
    private static final int __ID_nomor = KategoriJanji_.nomor.id;
    private static final int __ID_nama = KategoriJanji_.nama.id;
    private static final int __ID_pilih = KategoriJanji_.pilih.id;
    private static final int __ID_detilKategoriJanjiIds = KategoriJanji_.detilKategoriJanjiIds.id;
    private static final int __ID_createdAt = KategoriJanji_.createdAt.id;
    private static final int __ID_updatedAt = KategoriJanji_.updatedAt.id;

    public KategoriJanjiCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, KategoriJanji_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KategoriJanji entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KategoriJanji entity) {

        // internalRequiresPutTarget is true when the ToOne holds a target object that must be
        // stored before this row refers to it; the temporary target cursor is closed in finally
        // even if that put fails.
        ToOne<JenisJanji> kategoriJanji = entity.getJenisJanji();
        if (kategoriJanji != null && kategoriJanji.internalRequiresPutTarget()) {
            Cursor<JenisJanji> targetCursor = getRelationTargetCursor(JenisJanji.class);
            try {
                kategoriJanji.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String nama = entity.getNama();
        // Same rule as for all strings here: a null value is sent with property id 0 so that it is
        // skipped.
        int __id2 = nama != null ? __ID_nama : 0;

        String createdAt = entity.getCreatedAt();
        int __id20 = createdAt != null ? __ID_createdAt : 0;

        String updatedAt = entity.getUpdatedAt();
        int __id1 = updatedAt != null ? __ID_updatedAt : 0;

        // First part of a two-step put; the id is assigned by the completing call
        collect313311(cursor, 0L, 1, __id2, nama, __id20, createdAt, __id1, updatedAt,
                0, null, __ID_nomor, entity.getNomor(), __ID_pilih, entity.getPilih(), __ID_detilKategoriJanjiIds, entity.getDetilKategoriJanjiIds(),
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Each collect313311 call has three long slots but there are four long properties, so
        // nomor, pilih and detilKategoriJanjiIds go in the first call and jenisJanjiId goes in
        // this completing call with flag 2, together with the real id; unused slots are passed as
        // 0 or null.
        long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null,
                0, null, __ID_jenisJanjiId, entity.getJenisJanjiId(), 0, 0L, 0,
                0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        // Runs after setId, so only objects that were actually written get the store handle.
        attachEntity(entity);

        // Must run after the id is assigned, because the detail rows link back through
        // kategoriJanjiId and that link needs this row's id.
        checkApplyToManyToDb(entity.getDetilKategoriJanjis(), DetilKategoriJanji.class);
        return __assignedId;
    }

    private void attachEntity(KategoriJanji entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<KategoriJanji> {
        @Override
        public Cursor<KategoriJanji> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KategoriJanjiCursor(tx, cursor, boxStore);
        }
    }
}
