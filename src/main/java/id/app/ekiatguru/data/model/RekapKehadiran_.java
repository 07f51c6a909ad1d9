/*
 * Describes the RekapKehadiran entity to ObjectBox: its names, model entity id 12, twenty stored
 * properties and four relations. Three relations are to-one links whose target ids are kept in
 * this entity's own long properties. The fourth is a to-many list of RekapKehadiranDetil found
 * through the id that each detail keeps, so it has no column here. The EntityInfo methods return
 * the static arrays, the RekapKehadiranCursor factory and the id getter. As in
 * RekapKehadiranDetil_, __INSTANCE is declared before the fields that pass it to their
 * constructors.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "RekapKehadiran". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RekapKehadiran_ implements EntityInfo<RekapKehadiran> {

    public static final String __ENTITY_NAME = "RekapKehadiran";

    public static final String __DB_NAME = "RekapKehadiran";

    /**
     * getEntityId returns the literal 12, which must stay equal to this constant.
     */
    public static final int __ENTITY_ID = 12;

    public static final Class<RekapKehadiran> __ENTITY_CLASS = RekapKehadiran.class;

    public static final CursorFactory<RekapKehadiran> __CURSOR_FACTORY = new RekapKehadiranCursor.Factory();

    static final RekapKehadiranIdGetter __ID_GETTER = new RekapKehadiranIdGetter();

    public final static RekapKehadiran_ __INSTANCE = new RekapKehadiran_();

    /**
     * Ordinals run from 0 to 19 in declaration order, but model ids do not. They run 1 to 14, then
     * 19, 20, 22, 17, 18 and 21, and 15 and 16 are not used by any property. The model id is what
     * names a column to the store, so changing one would address a different column. The ordinal
     * is only a position in __ALL_PROPERTIES.
     */
    public final static Property<RekapKehadiran> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RekapKehadiran> guruId = new Property<>(__INSTANCE, 1, 2, long.class, "guruId", false, "guru_id");

    public final static Property<RekapKehadiran> sekolahId = new Property<>(__INSTANCE, 2, 3, long.class, "sekolahId", false, "sekolah_id");

    /**
     * kecamatanId, kabupatenId, desaId and agendaId have no RelationInfo in this class, so here
     * they are plain long columns. guruId, sekolahId and janjiBersamaId, by contrast, back to-one
     * relations.
     */
    public final static Property<RekapKehadiran> kecamatanId = new Property<>(__INSTANCE, 3, 4, long.class, "kecamatanId", false, "kecamatan_id");

    public final static Property<RekapKehadiran> kabupatenId = new Property<>(__INSTANCE, 4, 5, long.class, "kabupatenId", false, "kabupaten_id");

    public final static Property<RekapKehadiran> desaId = new Property<>(__INSTANCE, 5, 6, long.class, "desaId", false, "desa_id");

    public final static Property<RekapKehadiran> kelas = new Property<>(__INSTANCE, 6, 7, String.class, "kelas");

    public final static Property<RekapKehadiran> tanggalPenilaian = new Property<>(__INSTANCE, 7, 8, String.class, "tanggalPenilaian", false, "tanggal_penilaian");

    public final static Property<RekapKehadiran> tanggalPembuatanRekap = new Property<>(__INSTANCE, 8, 9, String.class, "tanggalPembuatanRekap", false, "tanggal_pembuatan_rekap");

    /**
     * A plain String column. The rekapKehadiranDetils relation below is built from
     * RekapKehadiranDetil_.rekapKehadiranId and does not use this column.
     */
    public final static Property<RekapKehadiran> rekapKehadiranDetilIds = new Property<>(__INSTANCE, 9, 10, String.class, "rekapKehadiranDetilIds", false, "rekap_kehadiran_detil_ids");

    public final static Property<RekapKehadiran> agendaId = new Property<>(__INSTANCE, 10, 11, long.class, "agendaId", false, "agenda_id");

    public final static Property<RekapKehadiran> createdAt = new Property<>(__INSTANCE, 11, 12, String.class, "createdAt", false, "created_at");

    public final static Property<RekapKehadiran> updatedAt = new Property<>(__INSTANCE, 12, 13, String.class, "updatedAt", false, "updated_at");

    public final static Property<RekapKehadiran> totalJumlahHari = new Property<>(__INSTANCE, 13, 14, long.class, "totalJumlahHari", false, "total_jumlah_hari");

    /**
     * potonganTunjangan, tunjanganDiterima and nilaiKehadiran are stored as double here, whereas
     * RekapKehadiranDetil_ declares its potonganTunjangan and tunjanganDiterima as long.
     */
    public final static Property<RekapKehadiran> potonganTunjangan = new Property<>(__INSTANCE, 14, 19, double.class, "potonganTunjangan", false, "potongan_tunjangan");

    public final static Property<RekapKehadiran> tunjanganDiterima = new Property<>(__INSTANCE, 15, 20, double.class, "tunjanganDiterima", false, "tunjangan_diterima");

    public final static Property<RekapKehadiran> nilaiKehadiran = new Property<>(__INSTANCE, 16, 22, double.class, "nilaiKehadiran", false, "nilai_kehadiran");

    public final static Property<RekapKehadiran> fpkgLampiran = new Property<>(__INSTANCE, 17, 17, String.class, "fpkgLampiran", false, "fpkg_lampiran");

    public final static Property<RekapKehadiran> rekapKehadiranLampiran = new Property<>(__INSTANCE, 18, 18, String.class, "rekapKehadiranLampiran", false, "rekap_kehadiran_lampiran");

    public final static Property<RekapKehadiran> janjiBersamaId = new Property<>(__INSTANCE, 19, 21, long.class, "janjiBersamaId", false, "janji_bersama_id");

    /**
     * Kept in ordinal order, so index 14 is potonganTunjangan even though its model id is 19, and
     * index 17 is fpkgLampiran with model id 17.
     */
    public final static Property<RekapKehadiran>[] __ALL_PROPERTIES = new Property[]{
            id,
            guruId,
            sekolahId,
            kecamatanId,
            kabupatenId,
            desaId,
            kelas,
            tanggalPenilaian,
            tanggalPembuatanRekap,
            rekapKehadiranDetilIds,
            agendaId,
            createdAt,
            updatedAt,
            totalJumlahHari,
            potonganTunjangan,
            tunjanganDiterima,
            nilaiKehadiran,
            fpkgLampiran,
            rekapKehadiranLampiran,
            janjiBersamaId
    };

    public final static Property<RekapKehadiran> __ID_PROPERTY = id;


    /**
     * To-one relation whose target id is stored in guruId. The getter returns the entity's ToOne
     * so that ObjectBox can read or set the target.
     */
    public final static RelationInfo<RekapKehadiran, Guru> guru =
            new RelationInfo<>(__INSTANCE, Guru_.__INSTANCE,
                    guruId,
                    new ToOneGetter<RekapKehadiran>() {
                        @Override
                        public ToOne<Guru> getToOne(RekapKehadiran entity) {
                            return entity.getGuru();
                        }
                    }
            );


    /**
     * Same pattern for Sekolah through sekolahId, and below for JanjiBersama through
     * janjiBersamaId.
     */
    public final static RelationInfo<RekapKehadiran, Sekolah> sekolah =
            new RelationInfo<>(__INSTANCE, Sekolah_.__INSTANCE,
                    sekolahId,
                    new ToOneGetter<RekapKehadiran>() {
                        @Override
                        public ToOne<Sekolah> getToOne(RekapKehadiran entity) {
                            return entity.getSekolah();
                        }
                    }
            );


    public final static RelationInfo<RekapKehadiran, JanjiBersama> janjiBersama =
            new RelationInfo<>(__INSTANCE, JanjiBersama_.__INSTANCE,
                    janjiBersamaId,
                    new ToOneGetter<RekapKehadiran>() {
                        @Override
                        public ToOne<JanjiBersama> getToOne(RekapKehadiran entity) {
                            return entity.getJanjiBersama();
                        }
                    }
            );


    /**
     * Backlink to-many relation. The list holds the RekapKehadiranDetil entities whose
     * rekapKehadiranId equals this entity's id. They are matched through that detail property and
     * the detail's ToOne getter, which are the same pair that RekapKehadiranDetil_.rekapKehadiran
     * declares. The link is stored only in each detail's rekapKehadiranId, never in a column of
     * this entity.
     */
    public final static RelationInfo<RekapKehadiran, RekapKehadiranDetil> rekapKehadiranDetils =
            new RelationInfo<>(__INSTANCE, RekapKehadiranDetil_.__INSTANCE,
                    new ToManyGetter<RekapKehadiran>() {
                        @Override
                        public List<RekapKehadiranDetil> getToMany(RekapKehadiran entity) {
                            return entity.getRekapKehadiranDetils();
                        }
                    },
                    RekapKehadiranDetil_.rekapKehadiranId,
                    new ToOneGetter<RekapKehadiranDetil>() {
                        @Override
                        public ToOne<RekapKehadiran> getToOne(RekapKehadiranDetil entity) {
                            return entity.getRekapKehadiran();
                        }
                    }
            );

    /**
     * Returns the shared static array itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<RekapKehadiran>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RekapKehadiran> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "RekapKehadiran";
    }

    @Override
    public String getDbName() {
        return "RekapKehadiran";
    }

    @Override
    public Class<RekapKehadiran> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public CursorFactory<RekapKehadiran> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RekapKehadiran> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id directly from the entity and is handed to the store through getIdGetter.
     */
    static final class RekapKehadiranIdGetter implements IdGetter<RekapKehadiran> {
        @Override
        public long getId(RekapKehadiran entity) {
            return entity.getId();
        }
    }
}
