/*
 * Writes JadwalKehadiran objects for ObjectBox. put first stores any relation target that its
 * ToOne marks as needing a put, then sends the entity's fields in two native collect calls and
 * writes the assigned id back. Finally it attaches the entity to the store through __boxStore.
 * Property ids come from JadwalKehadiran_, so both files must agree on them.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class JadwalKehadiranCursor extends Cursor<JadwalKehadiran> {
            private static final JadwalKehadiran_.JadwalKehadiranIdGetter ID_GETTER = JadwalKehadiran_.__ID_GETTER;




    /**
     * Property ids cached from JadwalKehadiran_ once at class load, for example 2 for
     * janjiBersamaId and 7 for hari.
     */
    private final static int __ID_janjiBersamaId = JadwalKehadiran_.janjiBersamaId.id;
    private final static int __ID_guruId = JadwalKehadiran_.guruId.id;
    private final static int __ID_masuk = JadwalKehadiran_.masuk.id;
    private final static int __ID_keluar = JadwalKehadiran_.keluar.id;
    private final static int __ID_tanggal = JadwalKehadiran_.tanggal.id;
    private final static int __ID_hari = JadwalKehadiran_.hari.id;
    private final static int __ID_createdAt = JadwalKehadiran_.createdAt.id;
    private final static int __ID_updatedAt = JadwalKehadiran_.updatedAt.id;

    public JadwalKehadiranCursor(Transaction tx, long cursor, BoxStore boxStore) {
                    super(tx, cursor, JadwalKehadiran_.__INSTANCE, boxStore);
                }

            @Override
            public final long getId(JadwalKehadiran entity) {
                return ID_GETTER.getId(entity);
            }

            @Override
            public final long put(JadwalKehadiran entity) {
                // A target is written only when its ToOne reports it needs a put, so an already
                // stored target costs no extra write.
                ToOne<JanjiBersama> janjiBersama = entity.getJanjiBersama();
                    if (janjiBersama != null && janjiBersama.internalRequiresPutTarget()) {
                        // Opens a cursor for the target entity inside the same transaction, used
                        // only for this put.
                        Cursor<JanjiBersama> targetCursor = getRelationTargetCursor(JanjiBersama.class);
                 try {
                                    janjiBersama.internalPutTarget(targetCursor);
                                } finally {
                                    // Closed in finally so the cursor is released even if putting
                                    // the target throws.
                                    targetCursor.close();
                                }
                    }
                    // Handled before the collect calls below, so any target id set by the put is
                    // in place when getJanjiBersamaId and getGuruId are read.
                    ToOne<Guru> guru = entity.getGuru();
                    if (guru != null && guru.internalRequiresPutTarget()) {
                        Cursor<Guru> targetCursor = getRelationTargetCursor(Guru.class);
                 try {
                                    guru.internalPutTarget(targetCursor);
                                } finally {
                                    targetCursor.close();
                                }
                    }
                String masuk = entity.getMasuk();
                // Each null string is sent with id 0, marking an unused slot, so nothing is
                // written for it.
                int __id2 = masuk != null ? __ID_masuk : 0;
                String keluar = entity.getKeluar();
                int __id3 = keluar != null ? __ID_keluar : 0;
                String tanggal = entity.getTanggal();
                int __id4 = tanggal != null ? __ID_tanggal : 0;
                String createdAt = entity.getCreatedAt();
                int __id5 = createdAt != null ? __ID_createdAt : 0;

                // First of two calls: PUT_FLAG_FIRST starts the put and this call carries four
                // strings with a placeholder id of 0; the entity's id is only given to the closing
                // call.
                collect400000(cursor, 0, PUT_FLAG_FIRST,
                 __id2, masuk, __id3, keluar, __id4, tanggal, __id5, createdAt);
                String updatedAt = entity.getUpdatedAt();
                int __id6 = updatedAt != null ? __ID_updatedAt : 0;

                // Closing call with PUT_FLAG_COMPLETE: it carries updatedAt and the three longs
                // hari, janjiBersamaId and guruId, and returns the id used, a fresh one when the
                // entity id was 0.
                long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                 __id6, updatedAt, 0, null, 0, null, 0, null, __ID_hari, entity.getHari(),
                        __ID_janjiBersamaId, entity.getJanjiBersamaId(), __ID_guruId, entity.getGuruId(),
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                entity.setId(__assignedId);
                // Runs after the id is set so the object is tied to the store it was just written
                // to.
                attachEntity(entity);
                return __assignedId;
            }
    /**
     * Sets the transient __boxStore on JadwalKehadiran to the store this cursor was created with.
     */
    private void attachEntity(JadwalKehadiran entity) {
                entity.__boxStore = boxStoreForEntities;
            }


    static final class Factory implements CursorFactory<JadwalKehadiran> {
        @Override
        public Cursor<JadwalKehadiran> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JadwalKehadiranCursor(tx, cursor, boxStore);
        }
    }
}
