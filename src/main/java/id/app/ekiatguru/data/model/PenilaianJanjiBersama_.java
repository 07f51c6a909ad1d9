/*
 * Describes the PenilaianJanjiBersama entity to ObjectBox: its entity id and names, one Property
 * descriptor per stored field for building queries, and relation descriptors that let the store
 * resolve the linked Sekolah and two lists of detail rows. The static fields are built top to
 * bottom, so __INSTANCE exists before the Property and RelationInfo constants that point back to
 * it. The store reads everything through the EntityInfo getters at the bottom, which hand out
 * these shared constants, and gets its cursors through the factory from
 * PenilaianJanjiBersamaCursor.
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
 * Properties for entity "PenilaianJanjiBersama". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PenilaianJanjiBersama_ implements EntityInfo<PenilaianJanjiBersama> {

    /**
     * Internal DB name "PenilaianJanjiBersama".
     */
    public static final String __DB_NAME = "PenilaianJanjiBersama";

    /**
     * Numeric id of this entity in the store's model, kept alongside the name constants below.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "PenilaianJanjiBersama";

    public static final Class<PenilaianJanjiBersama> __ENTITY_CLASS = PenilaianJanjiBersama.class;

    /**
     * Shared factory; each cursor the store opens for this entity comes from here, reached through
     * getCursorFactory.
     */
    public static final CursorFactory<PenilaianJanjiBersama> __CURSOR_FACTORY = new PenilaianJanjiBersamaCursor.Factory();

    /**
     * Reads the id off an entity for the store; package-private so classes in this package can
     * share the one instance.
     */
    static final PenilaianJanjiBersamaIdGetter __ID_GETTER = new PenilaianJanjiBersamaIdGetter();

    /**
     * Must stay above every Property and RelationInfo below, since each is given this instance;
     * static fields initialise in textual order, so moving this line lower would hand them null.
     */
    public static final PenilaianJanjiBersama_ __INSTANCE = new PenilaianJanjiBersama_();

    /**
     * Property id.
     */
    public final static Property<PenilaianJanjiBersama> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property sekolahId.
     */
    public final static Property<PenilaianJanjiBersama> sekolahId = new Property<>(__INSTANCE, 1, 2, long.class, "sekolahId", false, "sekolah_id");

    /**
     * Property kabupatenId.
     */
    public final static Property<PenilaianJanjiBersama> kabupatenId = new Property<>(__INSTANCE, 2, 3, long.class, "kabupatenId", false, "kabupaten_id");

    /**
     * Property kecamatanId.
     */
    public final static Property<PenilaianJanjiBersama> kecamatanId = new Property<>(__INSTANCE, 3, 4, long.class, "kecamatanId", false, "kecamatan_id");

    /**
     * Property desaId.
     */
    public final static Property<PenilaianJanjiBersama> desaId = new Property<>(__INSTANCE, 4, 5, long.class, "desaId", false, "desa_id");

    /**
     * Property tanggalPenilaian.
     */
    public final static Property<PenilaianJanjiBersama> tanggalPenilaian = new Property<>(__INSTANCE, 5, 6, String.class, "tanggalPenilaian", false, "tanggal_penilaian");

    /**
     * Property tanggalPembuatanPenilaian.
     */
    public final static Property<PenilaianJanjiBersama> tanggalPembuatanPenilaian = new Property<>(__INSTANCE, 6, 7, String.class, "tanggalPembuatanPenilaian", false, "tanggal_pembuatan_penilaian");

    /**
     * Property penilaianJanjiBersamaDetailIds.
     */
    public final static Property<PenilaianJanjiBersama> penilaianJanjiBersamaDetailIds = new Property<>(__INSTANCE, 7, 8, String.class, "penilaianJanjiBersamaDetailIds", false, "penilaian_janji_bersama_detail_ids");

    /**
     * Property janjiBersamaIsianIds.
     */
    public final static Property<PenilaianJanjiBersama> janjiBersamaIsianIds = new Property<>(__INSTANCE, 8, 9, String.class, "janjiBersamaIsianIds", false, "janji_bersama_isian_ids");

    /**
     * Property agendaId.
     */
    public final static Property<PenilaianJanjiBersama> agendaId = new Property<>(__INSTANCE, 9, 10, long.class, "agendaId", false, "agenda_id");

    /**
     * Property createdAt.
     */
    public final static Property<PenilaianJanjiBersama> createdAt = new Property<>(__INSTANCE, 10, 11, String.class, "createdAt", false, "created_at");

    /**
     * Property updatedAt.
     */
    public final static Property<PenilaianJanjiBersama> updatedAt = new Property<>(__INSTANCE, 11, 12, String.class, "updatedAt", false, "updated_at");

    /**
     * Property totalKepalaSekolah.
     */
    public final static Property<PenilaianJanjiBersama> totalKepalaSekolah = new Property<>(__INSTANCE, 12, 13, long.class, "totalKepalaSekolah", false, "total_kepala_sekolah");

    /**
     * Property totalKelas.
     */
    public final static Property<PenilaianJanjiBersama> totalKelas = new Property<>(__INSTANCE, 13, 14, long.class, "totalKelas", false, "total_kelas");

    /**
     * Property totalMapel.
     */
    public final static Property<PenilaianJanjiBersama> totalMapel = new Property<>(__INSTANCE, 14, 15, long.class, "totalMapel", false, "total_mapel");

    /**
     * Property totalMasyarakat.
     */
    public final static Property<PenilaianJanjiBersama> totalMasyarakat = new Property<>(__INSTANCE, 15, 16, long.class, "totalMasyarakat", false, "total_masyarakat");

    /**
     * Property penilaianLampiran.
     */
    public final static Property<PenilaianJanjiBersama> penilaianLampiran = new Property<>(__INSTANCE, 16, 18, String.class, "penilaianLampiran", false, "penilaian_lampiran");

    /**
     * Entries sit in ordinal order, 0 for id through 16 for penilaianLampiran, so each index
     * equals its ordinal. The numeric property ids run 1 to 16 and then jump to 18 for
     * penilaianLampiran, so an id cannot be derived from an index by adding one.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PenilaianJanjiBersama>[] __ALL_PROPERTIES = new Property[] {
            id,
            sekolahId,
            kabupatenId,
            kecamatanId,
            desaId,
            tanggalPenilaian,
            tanggalPembuatanPenilaian,
            penilaianJanjiBersamaDetailIds,
            janjiBersamaIsianIds,
            agendaId,
            createdAt,
            updatedAt,
            totalKepalaSekolah,
            totalKelas,
            totalMapel,
            totalMasyarakat,
            penilaianLampiran
    };

    /**
     * id is the primary key; it is the only property built with the id flag set to true.
     */
    public final static Property<PenilaianJanjiBersama> __ID_PROPERTY = id;

    /**
     * To-one link to Sekolah, kept in the sekolahId column; the getter returns the entity's own
     * ToOne, so the store can read or fill its target.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PenilaianJanjiBersama, Sekolah> sekolah = new RelationInfo<>(__INSTANCE, Sekolah_.__INSTANCE, sekolahId, new ToOneGetter<PenilaianJanjiBersama>() {
        @Override
        public ToOne<Sekolah> getToOne(PenilaianJanjiBersama entity) {
            return entity.getSekolah();
        }
    });

    /**
     * To-many backlink: it adds no column here but gathers the DetilKategoriJanji rows whose
     * penilaianJanjiBersamaId points at this entity. The first getter exposes the list on this
     * side, and the second exposes the ToOne on the detail side that the list is built from.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PenilaianJanjiBersama, DetilKategoriJanji> detilKategoriJanjis = new RelationInfo<>(__INSTANCE, DetilKategoriJanji_.__INSTANCE,
            new ToManyGetter<PenilaianJanjiBersama>() {
                @Override
                public List<DetilKategoriJanji> getToMany(PenilaianJanjiBersama entity) {
                    return entity.getDetilKategoriJanjis();
                }
            }, DetilKategoriJanji_.penilaianJanjiBersamaId, new ToOneGetter<DetilKategoriJanji>() {
        @Override
        public ToOne<PenilaianJanjiBersama> getToOne(DetilKategoriJanji entity) {
            return entity.getPenilaianJanjiBersama();
        }
    });

    /**
     * Same backlink pattern for DetilPenilaianJanji, keyed by that entity's own
     * penilaianJanjiBersamaId property.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PenilaianJanjiBersama, DetilPenilaianJanji> detilPenilaianJanjis = new RelationInfo<>(__INSTANCE, DetilPenilaianJanji_.__INSTANCE,
            new ToManyGetter<PenilaianJanjiBersama>() {
                @Override
                public List<DetilPenilaianJanji> getToMany(PenilaianJanjiBersama entity) {
                    return entity.getDetilPenilaianJanjis();
                }
            }, DetilPenilaianJanji_.penilaianJanjiBersamaId, new ToOneGetter<DetilPenilaianJanji>() {
        @Override
        public ToOne<PenilaianJanjiBersama> getToOne(DetilPenilaianJanji entity) {
            return entity.getPenilaianJanjiBersama();
        }
    });

    /**
     * Each getter below returns a shared static constant, so every caller gets the same array or
     * object, and a change to the returned array would be seen by all of them.
     */
    @Override
    public Property<PenilaianJanjiBersama>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PenilaianJanjiBersama> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PenilaianJanjiBersama> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PenilaianJanjiBersama> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PenilaianJanjiBersama> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the id field as it stands; a freshly constructed entity reads 0 here, because long
     * fields start at zero.
     */
    static final class PenilaianJanjiBersamaIdGetter implements IdGetter<PenilaianJanjiBersama> {
        @Override
        public long getId(PenilaianJanjiBersama object) {
            return object.getId();
        }
    }
}
