/*
 * Writes DetilPenilaianJanji objects into an ObjectBox store through a native cursor, using the
 * property IDs and ID getter held by DetilPenilaianJanji_. A put first stores any unsaved targets
 * of the two ToOne relations. It then hands the eight data properties to the native layer in two
 * collect calls: the first opens the record, and the second completes it and returns the assigned
 * ID. The Factory lets the store build this cursor whenever a transaction needs one.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DetilPenilaianJanji.
 */
@SuppressWarnings("unused")
public final class DetilPenilaianJanjiCursor extends Cursor<DetilPenilaianJanji> {
    /**
     * Shared getter from DetilPenilaianJanji_, which simply returns the entity's long id.
     */
    private static final DetilPenilaianJanji_.DetilPenilaianJanjiIdGetter ID_GETTER = DetilPenilaianJanji_.__ID_GETTER;

    /**
     * Property IDs are cached once at class load. Collect calls take these numeric IDs, and a 0 in
     * an ID slot leaves that value slot unused.
     */
    private final static int __ID_penilaianJanjiBersamaId = DetilPenilaianJanji_.penilaianJanjiBersamaId.id;
    private final static int __ID_detilKategoriJanjiId = DetilPenilaianJanji_.detilKategoriJanjiId.id;
    private final static int __ID_nilaiKepalaSekolah = DetilPenilaianJanji_.nilaiKepalaSekolah.id;
    private final static int __ID_nilaiGuruKelas = DetilPenilaianJanji_.nilaiGuruKelas.id;
    private final static int __ID_nilaiGuruMapel = DetilPenilaianJanji_.nilaiGuruMapel.id;
    private final static int __ID_nilaiMasyarakat = DetilPenilaianJanji_.nilaiMasyarakat.id;
    private final static int __ID_createdAt = DetilPenilaianJanji_.createdAt.id;
    private final static int __ID_updatedAt = DetilPenilaianJanji_.updatedAt.id;

    public DetilPenilaianJanjiCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DetilPenilaianJanji_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DetilPenilaianJanji entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given DetilPenilaianJanji in the database.
     * Targets of the {@link ToOne} fields {@link DetilPenilaianJanji#getPenilaianJanjiBersama()} and
     * {@link DetilPenilaianJanji#getDetilKategoriJanji()} that still need to be put are put first.
     * The assigned ID is set on the entity.
     */
    @Override
    public final long put(DetilPenilaianJanji entity) {
        ToOne<PenilaianJanjiBersama> toOne = entity.getPenilaianJanjiBersama();
        // This runs before the collect calls because putting the target fills in the entity's
        // penilaianJanjiBersamaId, which the second call reads. The target cursor is closed in
        // finally, even if the put throws.
        if (toOne != null && toOne.internalRequiresPutTarget()) {
            Cursor<PenilaianJanjiBersama> targetCursor = getRelationTargetCursor(PenilaianJanjiBersama.class);
            try {
                toOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<DetilKategoriJanji> toOne1 = entity.getDetilKategoriJanji();
        // The same step applies for the DetilKategoriJanji target, which must be stored before
        // detilKategoriJanjiId is collected.
        if (toOne1 != null && toOne1.internalRequiresPutTarget()) {
            Cursor<DetilKategoriJanji> targetCursor = getRelationTargetCursor(DetilKategoriJanji.class);
            try {
                toOne1.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String createdAt = entity.getCreatedAt();
        // A null string gets property ID 0, so the field is skipped rather than written.
        int __id8 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id9 = updatedAt != null ? __ID_updatedAt : 0;

        // Each collect313311 call has three string slots, one byte-array slot, three long, three
        // int, one float and one double slot. Six long properties need two calls. This first call
        // passes key 0 with PUT_FLAG_FIRST and only buffers values; its third string and
        // byte-array slots stay empty.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id8, createdAt, __id9, updatedAt, 0, null, 0, null,
                __ID_nilaiKepalaSekolah, entity.getNilaiKepalaSekolah(),
                __ID_nilaiGuruKelas, entity.getNilaiGuruKelas(),
                __ID_nilaiGuruMapel, entity.getNilaiGuruMapel(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // PUT_FLAG_COMPLETE writes the buffered and new values under entity.getId(). With an ID of
        // 0 the store assigns a new ID, which is returned and copied back onto the entity.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_nilaiMasyarakat, entity.getNilaiMasyarakat(),
                __ID_penilaianJanjiBersamaId, entity.getPenilaianJanjiBersamaId(),
                __ID_detilKategoriJanjiId, entity.getDetilKategoriJanjiId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        // Gives the entity its box store so its ToOne fields can load their targets later.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DetilPenilaianJanji entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DetilPenilaianJanji> {
        @Override
        public Cursor<DetilPenilaianJanji> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DetilPenilaianJanjiCursor(tx, cursor, boxStore);
        }
    }
}
