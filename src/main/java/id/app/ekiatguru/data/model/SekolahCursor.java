/*
 * Writes Sekolah objects into an ObjectBox store. put first saves any ToOne target that still
 * needs storing (kabupaten, kecamatan, desa, kelompok), each through its own target cursor. It
 * then streams the entity's properties to the native cursor in three collect calls: the first
 * opens the record with PUT_FLAG_FIRST, the middle one continues it, and the last carries the
 * entity id and closes it with PUT_FLAG_COMPLETE. The id returned by that last call is written
 * back to the entity, and the store is attached to it.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class SekolahCursor extends Cursor<Sekolah> {
    /**
     * Property ids are copied once from Sekolah_ so put does not look them up on every call.
     */
    private final static Sekolah_.SekolahIdGetter ID_GETTER = Sekolah_.__ID_GETTER;
    private final static int __ID_npsnId = Sekolah_.npsnId.id;
    private final static int __ID_provinsiId = Sekolah_.provinsiId.id;
    private final static int __ID_kabupatenId = Sekolah_.kabupatenId.id;
    private final static int __ID_kecamatanId = Sekolah_.kecamatanId.id;
    private final static int __ID_desaId = Sekolah_.desaId.id;
    private final static int __ID_nama = Sekolah_.nama.id;
    private final static int __ID_statusId = Sekolah_.statusId.id;
    private final static int __ID_kelompokId = Sekolah_.kelompokId.id;
    private final static int __ID_latitude = Sekolah_.latitude.id;
    private final static int __ID_longitude = Sekolah_.longitude.id;
    private final static int __ID_radius = Sekolah_.radius.id;
    private final static int __ID_createdAt = Sekolah_.createdAt.id;
    private final static int __ID_updatedAt = Sekolah_.updatedAt.id;

    @Override
    public final long getId(Sekolah entity) {
        return ID_GETTER.getId(entity);
    }

    public SekolahCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Sekolah_.__INSTANCE, boxStore);
    }

    /**
     * The relation targets are saved before any property is collected, so a target that was just
     * stored has its id before desaId, kabupatenId and the other id fields are read below.
     */
    @Override
    public final long put(Sekolah entity) {
        ToOne<Kabupaten> toOneKabupaten = entity.getKabupaten();
        if (toOneKabupaten != null && toOneKabupaten.internalRequiresPutTarget()) {
            // Closed in finally so that the target cursor is released even when the target put
            // throws.
            Cursor targetCursor = getRelationTargetCursor(Kabupaten.class);
            try {
                toOneKabupaten.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Kecamatan> toOneKecamatan = entity.getKecamatan();
        if (toOneKecamatan != null && toOneKecamatan.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(Kecamatan.class);
            try {
                toOneKecamatan.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Desa> toOneDesa = entity.getDesa();
        if (toOneDesa != null && toOneDesa.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(Desa.class);
            try {
                toOneDesa.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Kelompok> toOneKelompok = entity.getKelompok();
        if (toOneKelompok != null && toOneKelompok.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(Kelompok.class);
            try {
                toOneKelompok.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String nama = entity.getNama();
        // A property id of 0 makes collect skip that slot, so a null nama is left unwritten: with
        // nama null, __id7 is 0.
        int __id7 = nama != null ? __ID_nama : 0;
        String createdAt = entity.getCreatedAt();
        int __id13 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id14 = updatedAt != null ? __ID_updatedAt : 0;
        Double latitude = entity.getLatitude();
        int __id10 = latitude != null ? __ID_latitude : 0;
        // Opens the record: nama, createdAt, updatedAt, npsnId, provinsiId, statusId and latitude,
        // with unused slots passed as 0 or null; latitude is replaced by 0 when its id is 0, which
        // avoids unboxing a null Double.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id7, nama, __id13, createdAt, __id14, updatedAt, 0, null,
                __ID_npsnId, entity.getNpsnId(), __ID_provinsiId, entity.getProvinsiId(), __ID_statusId,
                entity.getStatusId(), 0, 0, 0, 0, 0, 0, 0, 0, __id10, __id10 != 0 ? latitude : 0);
        Double longitude = entity.getLongitude();
        int __id11 = longitude != null ? __ID_longitude : 0;
        Double radius = entity.getRadius();
        int __id12 = radius != null ? __ID_radius : 0;
        // Flag 0 continues the same record with kabupatenId, kecamatanId, longitude and radius.
        collect002033(cursor, 0, 0, __ID_kabupatenId, entity.getKabupatenId(), __ID_kecamatanId,
                entity.getKecamatanId(), 0, 0, 0, 0, 0, 0, __id11, __id11 != 0 ? longitude : 0, __id12,
                __id12 != 0 ? radius : 0, 0, 0);
        // Finishes the record under entity.getId(); for an id of 0 the store assigns a new one and
        // returns it.
        long insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0,
                null, __ID_desaId, entity.getDesaId(), __ID_kelompokId, entity.getKelompokId(), 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the id back makes the next put of this object update the same record instead of
        // inserting again.
        entity.setId(insertedId);
        attachEntity(entity);
        return insertedId;
    }

    private void attachEntity(Sekolah entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Builds a SekolahCursor for the transaction and native cursor handle that the store supplies.
     */
    static final class Factory implements CursorFactory<Sekolah> {
        @Override
        public Cursor<Sekolah> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SekolahCursor(tx, cursor, boxStore);
        }
    }
}
