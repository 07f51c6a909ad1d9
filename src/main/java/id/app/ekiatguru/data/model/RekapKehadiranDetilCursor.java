/*
 * Writes RekapKehadiranDetil entities into the ObjectBox store through a native cursor. put first
 * stores any pending targets of the two to-one relations. It then sends the entity's properties to
 * the native side in four collect calls: the first is flagged PUT_FLAG_FIRST, and the last is
 * flagged PUT_FLAG_COMPLETE and carries the entity id. Finally it writes the returned id back to
 * the entity. Column ids come from the Property fields of RekapKehadiranDetil_, which also holds
 * the nested Factory as its cursor factory.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link RekapKehadiranDetil}.
 */
@SuppressWarnings("unused")
public final class RekapKehadiranDetilCursor extends Cursor<RekapKehadiranDetil> {


    /**
     * Column ids are copied from RekapKehadiranDetil_, so they always match the Property
     * definitions there. In a collect call, an id of 0 marks a slot that is not used.
     */
    private final static int __ID_status = RekapKehadiranDetil_.status.id;
    private final static int __ID_createdAt = RekapKehadiranDetil_.createdAt.id;
    private final static int __ID_updatedAt = RekapKehadiranDetil_.updatedAt.id;
    private final static int __ID_tanggal = RekapKehadiranDetil_.tanggal.id;
    private final static int __ID_rekapKehadiranId = RekapKehadiranDetil_.rekapKehadiranId.id;
    private final static int __ID_kehadiranId = RekapKehadiranDetil_.kehadiranId.id;
    private final static int __ID_isAttend = RekapKehadiranDetil_.isAttend.id;
    private final static int __ID_isOnTime = RekapKehadiranDetil_.isOnTime.id;
    private final static int __ID_totalJumlahHari = RekapKehadiranDetil_.totalJumlahHari.id;
    private final static int __ID_potonganTunjangan = RekapKehadiranDetil_.potonganTunjangan.id;
    private final static int __ID_tunjanganDiterima = RekapKehadiranDetil_.tunjanganDiterima.id;
    private final static int __ID_haveLetter = RekapKehadiranDetil_.haveLetter.id;

    public RekapKehadiranDetilCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RekapKehadiranDetil_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RekapKehadiranDetil entity) {
        return RekapKehadiranDetil_.__ID_GETTER.getId(entity);
    }

    /**
     * Gives the entity the cursor's BoxStore so that its relations can reach the store after the
     * put.
     */
    private void attachEntity(RekapKehadiranDetil entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long put(RekapKehadiranDetil entity) {
        // Collect changes of to-one relations
        {
            // Targets are stored before any property is collected, so a new target has an id by
            // the time the relation id getters are read in the last call. The target cursor is
            // closed in finally even if storing the target throws.
            ToOne<RekapKehadiran> rekapKehadiran = entity.getRekapKehadiran();
            if (rekapKehadiran != null && rekapKehadiran.internalRequiresPutTarget()) {
                {
                    Cursor<RekapKehadiran> targetCursor = getRelationTargetCursor(RekapKehadiran.class);
                    try {
                        rekapKehadiran.internalPutTarget(targetCursor);
                    } finally {
                        targetCursor.close();
                    }
                }
            }
            ToOne<Kehadiran> kehadiran = entity.getKehadiran();
            if (kehadiran != null && kehadiran.internalRequiresPutTarget()) {
                {
                    Cursor<Kehadiran> targetCursor = getRelationTargetCursor(Kehadiran.class);
                    try {
                        kehadiran.internalPutTarget(targetCursor);
                    } finally {
                        targetCursor.close();
                    }
                }
            }
        }

        String status = entity.getStatus();
        // A null String gets id 0, so its slot goes unused and the property is not written; for
        // example, a null status makes __id8 = 0.
        int __id8 = status != null ? __ID_status : 0;
        String createdAt = entity.getCreatedAt();
        int __id9 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id10 = updatedAt != null ? __ID_updatedAt : 0;
        String tanggal = entity.getTanggal();
        int __id12 = tanggal != null ? __ID_tanggal : 0;

        // Starts the put with key 0. This call has four String slots, which is enough for all four
        // String properties.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id8, status, __id9, createdAt, __id10, updatedAt, __id12, tanggal);

        // Each collect313311 call has only three long slots, so the eight long properties are
        // spread over three calls. Unused String, byte array, int, float and double slots are
        // passed with id 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_isAttend, entity.getIsAttend(),
                __ID_isOnTime, entity.getIsOnTime(),
                __ID_totalJumlahHari, entity.getTotalJumlahHari(),
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_potonganTunjangan, entity.getPotonganTunjangan(),
                __ID_tunjanganDiterima, entity.getTunjanganDiterima(),
                __ID_haveLetter, entity.getHaveLetter(),
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // The last call carries the entity id and completes the put
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_rekapKehadiranId, entity.getRekapKehadiranId(),
                __ID_kehadiranId, entity.getKehadiranId(),
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // The store returns the id it used, which is a new one when the entity's id was 0. Writing
        // it back makes a later put of the same object update that row.
        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    /**
     * Wraps a native cursor handle in a RekapKehadiranDetilCursor.
     */
    static final class Factory implements CursorFactory<RekapKehadiranDetil> {
        @Override
        public Cursor<RekapKehadiranDetil> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RekapKehadiranDetilCursor(tx, cursor, boxStore);
        }
    }
}
