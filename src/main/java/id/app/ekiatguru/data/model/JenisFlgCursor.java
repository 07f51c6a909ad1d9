/*
 * Writes JenisFlg records through ObjectBox. put first saves a PosisiGuru target that still needs
 * saving, then sends nama and posisiId in one native collect call, writes the returned id back and
 * attaches the store to the entity. The Factory lets the JenisFlg_ metadata create this cursor for
 * a transaction.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class JenisFlgCursor extends Cursor<JenisFlg> {
    private static final JenisFlg_.JenisFlgIdGetter ID_GETTER = JenisFlg_.__ID_GETTER;

    private final static int __ID_nama = JenisFlg_.nama.id;
    private final static int __ID_posisiId = JenisFlg_.posisiId.id;

    public JenisFlgCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JenisFlg_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(JenisFlg entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(JenisFlg entity) {
        {
            ToOne<PosisiGuru> relation = entity.getPosisiGuru();
            // Only a target that still needs saving is put, and this happens before posisiId is
            // read below, so the link refers to a stored row.
            if (relation != null && relation.internalRequiresPutTarget()) {
                Cursor<PosisiGuru> cursorPosisiGuru = getRelationTargetCursor(PosisiGuru.class);
                try {
                    relation.internalPutTarget(cursorPosisiGuru);
                } finally {
                    // The target cursor is closed even when the put throws.
                    cursorPosisiGuru.close();
                }
            }
        }
        String nama = entity.getNama();
        // A property id of 0 marks a string slot as unused, so a null name is left out; with
        // nama's id 2, a set name fills slot 2.
        int __id1 = nama != null ? __ID_nama : 0;
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, nama, 0, null, 0, null, 0, null, __ID_posisiId, entity.getPosisiId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // An id of 0 on input makes the store assign a new id; writing it back lets later puts
        // update the same row.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(JenisFlg entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<JenisFlg> {
        @Override
        public Cursor<JenisFlg> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new JenisFlgCursor(tx, cursorHandle, boxStore);
        }
    }
}
