/*
 * Describes the stored shape of the Kehadiran entity to the ObjectBox store: names, entity id,
 * every persisted property with its type, ordinal, property id and database column name, plus
 * three to-one relations. The store reads it through the EntityInfo getters at the bottom. Queries
 * use the static Property fields directly. KehadiranCursor is reached through the cursor factory,
 * and the id getter reads the primary key. All members are static and shared; the single instance
 * only exists to satisfy the EntityInfo interface and to anchor each Property and RelationInfo.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class Kehadiran_ implements EntityInfo<Kehadiran> {

    public static final String __DB_NAME = "Kehadiran";
    /**
     * Model id of the entity inside the store schema; it must match the id the stored data was
     * created with, or the store will not map existing records to this class.
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "Kehadiran";
    public static final Class<Kehadiran> __ENTITY_CLASS = Kehadiran.class;
    /**
     * The store asks this factory for a cursor whenever it reads or writes Kehadiran records
     * inside a transaction.
     */
    public static final CursorFactory<Kehadiran> __CURSOR_FACTORY = new KehadiranCursor.Factory();
    /**
     * Extracts the primary key from an entity; shared with the cursor so both read the id the same
     * way.
     */
    @Internal
    static final KehadiranIdGetter __ID_GETTER = new KehadiranIdGetter();
    /**
     * Must be created before any Property below, because static fields initialise top to bottom
     * and each Property takes this instance; moving it lower would hand them null.
     */
    public final static Kehadiran_ __INSTANCE = new Kehadiran_();
    /**
     * Arguments are ordinal, property id, Java type, field name, primary-key flag and column name;
     * the true flag marks id as the key.
     */
    public static final Property<Kehadiran> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Holds the target id of the guru to-one relation declared further down, stored in column
     * guru_id; the relation reads and writes this value.
     */
    public static final Property<Kehadiran> guruId = new Property<>(__INSTANCE, 1, 2, long.class, "guruId", false, "guru_id");

    public static final Property<Kehadiran> sekolahId = new Property<>(__INSTANCE, 2, 3, long.class, "sekolahId", false, "sekolah_id");

    /**
     * The five-argument form has no explicit column name, so the column is named after the field
     * itself, here masuk.
     */
    public static final Property<Kehadiran> masuk = new Property<>(__INSTANCE, 3, 4, String.class, "masuk");

    public static final Property<Kehadiran> keluar = new Property<>(__INSTANCE, 4, 5, String.class, "keluar");

    public static final Property<Kehadiran> tanggal = new Property<>(__INSTANCE, 5, 6, String.class, "tanggal");

    public static final Property<Kehadiran> durasi = new Property<>(__INSTANCE, 6, 7, String.class, "durasi");

    public static final Property<Kehadiran> lokasiMasuk = new Property<>(__INSTANCE, 7, 8, String.class, "lokasiMasuk", false, "lokasi_masuk");

    public static final Property<Kehadiran> lokasiKeluar = new Property<>(__INSTANCE, 8, 9, String.class, "lokasiKeluar", false, "lokasi_keluar");

    public static final Property<Kehadiran> keterangan = new Property<>(__INSTANCE, 9, 10, String.class, "keterangan");

    /**
     * Declared as boxed Integer, so an entity may hold null here; flag below is a primitive int
     * and always has a value.
     */
    public static final Property<Kehadiran> verifikasi = new Property<>(__INSTANCE, 10, 11, Integer.class, "verifikasi");

    public static final Property<Kehadiran> kategoriCutiId = new Property<>(__INSTANCE, 11, 12, long.class, "kategoriCutiId", false, "kategori_cuti_id");

    public static final Property<Kehadiran> status = new Property<>(__INSTANCE, 12, 13, String.class, "status");

    public static final Property<Kehadiran> aktivitasIds = new Property<>(__INSTANCE, 13, 14, String.class, "aktivitasIds", false, "aktivitas_ids");

    public static final Property<Kehadiran> tipeKehadiran = new Property<>(__INSTANCE, 14, 15, String.class, "tipeKehadiran", false, "tipe_kehadiran");

    public static final Property<Kehadiran> janjiBersamaId = new Property<>(__INSTANCE, 15, 16, Integer.class, "janjiBersamaId", false, "janji_bersama_id");

    public static final Property<Kehadiran> createdAt = new Property<>(__INSTANCE, 16, 17, String.class, "createdAt", false, "created_at");

    public static final Property<Kehadiran> updatedAt = new Property<>(__INSTANCE, 17, 18, String.class, "updatedAt", false, "updated_at");

    public static final Property<Kehadiran> createdUid = new Property<>(__INSTANCE, 18, 19, String.class, "createdUid", false, "created_uid");

    public static final Property<Kehadiran> updatedUid = new Property<>(__INSTANCE, 19, 20, String.class, "updatedUid", false, "updated_uid");

    public static final Property<Kehadiran> foto = new Property<>(__INSTANCE, 20, 21, String.class, "foto");

    public static final Property<Kehadiran> fotoKeluar = new Property<>(__INSTANCE, 21, 22, String.class, "fotoKeluar", false, "foto_keluar");

    public static final Property<Kehadiran> lampiran = new Property<>(__INSTANCE, 22, 23, String.class, "lampiran");

    /**
     * Primitive int column, so an unset entity stores 0 rather than null.
     */
    public static final Property<Kehadiran> flag = new Property<>(__INSTANCE, 23, 24, int.class, "flag");

    public static final Property<Kehadiran> platform = new Property<>(__INSTANCE, 24, 25, String.class, "platform");

    /**
     * Ordinal 25 but property id 27: ordinals are positions in __ALL_PROPERTIES and run without
     * gaps, while property ids come from the schema and need not be contiguous.
     */
    public static final Property<Kehadiran> areaMasuk = new Property<>(__INSTANCE, 25, 27, String.class, "areaMasuk", false, "area_masuk");

    public static final Property<Kehadiran> areaKeluar = new Property<>(__INSTANCE, 26, 28, String.class, "areaKeluar", false, "area_keluar");
    /**
     * Order must follow the ordinals given to each Property, since the ordinal is the index of
     * that property in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Kehadiran>[] __ALL_PROPERTIES = new Property[]{
            id,
            guruId,
            sekolahId,
            masuk,
            keluar,
            tanggal,
            durasi,
            lokasiMasuk,
            lokasiKeluar,
            keterangan,
            verifikasi,
            kategoriCutiId,
            status,
            aktivitasIds,
            tipeKehadiran,
            janjiBersamaId,
            createdAt,
            updatedAt,
            createdUid,
            updatedUid,
            foto,
            fotoKeluar,
            lampiran,
            flag,
            platform,
            areaMasuk,
            areaKeluar
    };
    /**
     * Same object as id, exposed separately so the store can find the key without scanning the
     * array.
     */
    public static final Property<Kehadiran> __ID_PROPERTY = id;

    // noinspection unchecked
    @Internal
    public static final RelationInfo<Kehadiran, Guru> guru = new RelationInfo<>(__INSTANCE,
            Guru_.__INSTANCE, guruId,
            new ToOneGetter<Kehadiran>() {
                // Supplies the guru relation, keyed by guruId, with a way to reach the ToOne held
                // by an entity so the store can resolve or update the linked Guru; sekolah below
                // follows the same pattern with sekolahId.
                @Override
                public ToOne<Guru> getToOne(Kehadiran entity) {
                    return entity.getGuru();
                }
            }
    );
    // noinspection unchecked
    @Internal
    public static final RelationInfo<Kehadiran, Sekolah> sekolah = new RelationInfo<>(__INSTANCE,
            Sekolah_.__INSTANCE, sekolahId,
            new ToOneGetter<Kehadiran>() {
                @Override
                public ToOne<Sekolah> getToOne(Kehadiran entity) {
                    return entity.getSekolah();
                }
            }
    );
    /**
     * Links each record to a KategoriCuti through the kategoriCutiId property; an id of 0 there
     * means no target.
     */
    public static final RelationInfo<Kehadiran, KategoriCuti> kategoriCuti = new RelationInfo<>(__INSTANCE,
            KategoriCuti_.__INSTANCE, kategoriCutiId,
            new ToOneGetter<Kehadiran>() {
                @Override
                public ToOne<KategoriCuti> getToOne(Kehadiran entity) {
                    return entity.getKategoriCuti();
                }
            }
    );

    /**
     * Each of the following getters returns one of the static fields above, so every call gives
     * the same shared object.
     */
    @Override
    public Class<Kehadiran> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Kehadiran>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Kehadiran> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the static id getter, which delegates to Kehadiran.getId.
     */
    @Override
    public IdGetter<Kehadiran> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Kehadiran> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the model id 8 declared at the top.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Nested so the cursor can reference the same getter type without going through the interface.
     */
    @Internal
    static final class KehadiranIdGetter implements IdGetter<Kehadiran> {
        /**
         * Returns 0 for an entity that has not been stored yet, assuming the entity keeps the
         * default long value.
         */
        public long getId(Kehadiran object) {
            return object.getId();
        }
    }
}
