/*
 * Describes the JanjiBersama entity to ObjectBox as static singletons: its ID, names, cursor
 * factory, nineteen stored properties and three relations. JanjiBersamaCursor reads property IDs
 * and the ID getter from here, and JanjiBersama's constructor binds its relation objects to the
 * RelationInfo fields. The EntityInfo methods at the end hand these same objects to the store.
 * Static fields initialise in textual order, so __INSTANCE has to stay above every Property and
 * RelationInfo that passes it, or they would receive null.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class JanjiBersama_ implements EntityInfo<JanjiBersama> {

/** Internal utility method for ObjectBox. */
static final class JanjiBersamaIdGetter implements IdGetter<JanjiBersama> {
@Override
public long getId(JanjiBersama object) {
return object.getId();
}
}

public static final Class<JanjiBersama> __ENTITY_CLASS = JanjiBersama.class;

public static final String __DB_NAME = "JanjiBersama";

/**
 * Must match the literal returned by getEntityId below, since both report this entity's ID.
 */
public static final int __ENTITY_ID = 4;

public static final String __ENTITY_NAME = "JanjiBersama";

public static final CursorFactory<JanjiBersama> __CURSOR_FACTORY = new JanjiBersamaCursor.Factory();

/** Note: not private to avoid unnecessary accessor methods. */
@Internal
static final JanjiBersamaIdGetter __ID_GETTER = new JanjiBersamaIdGetter();

public final static JanjiBersama_ __INSTANCE = new JanjiBersama_();

/**
 * The arguments are ordinal, property ID, Java type, field name, whether this is the ID, and
 * column name; ordinals run 0 to 18 and IDs 1 to 19, always one ahead.
 */
public final static Property<JanjiBersama>
id = new Property<>(__INSTANCE, 0, 1, long.class,
        "id", true, "id");

/**
 * This shorter form gives no ID flag and no separate column name.
 */
public final static Property<JanjiBersama>
judul = new Property<>(__INSTANCE, 1, 2, String.class,
        "judul");

/**
 * The last argument is a snake_case column name that differs from the Java field name.
 */
public final static Property<JanjiBersama>
periodeMulai = new Property<>(__INSTANCE, 2, 3, String.class,
        "periodeMulai",false, "periode_mulai");

public final static Property<JanjiBersama>
periodeSelesai = new Property<>(__INSTANCE, 3, 4, String.class,
        "periodeSelesai", false, "periode_selesai");

public final static Property<JanjiBersama>
durasi = new Property<>(__INSTANCE, 4, 5, String.class,
        "durasi");

public final static Property<JanjiBersama>
periodeSemester = new Property<>(__INSTANCE, 5, 6, String.class,
        "periodeSemester", false, "periode_semester");

/**
 * Also used as the target-id property of the sekolah relation below.
 */
public final static Property<JanjiBersama>
sekolahId = new Property<>(__INSTANCE, 6, 7, long.class,
        "sekolahId", false, "sekolah_id");

public final static Property<JanjiBersama>
kecamatanId = new Property<>(__INSTANCE, 7, 8, long.class,
        "kecamatanId", false, "kecamatan_id");

public final static Property<JanjiBersama>
kabupatenId = new Property<>(__INSTANCE, 8, 9, long.class,
        "kabupatenId", false, "kabupaten_id");

public final static Property<JanjiBersama>
desaId = new Property<>(__INSTANCE, 9, 10, long.class,
        "desaId", false, "desa_id");

public final static Property<JanjiBersama>
isActive = new Property<>(__INSTANCE, 10, 11, long.class,
        "isActive",false, "is_active");

public final static Property<JanjiBersama>
janjiBersamaKategoriIds = new Property<>(__INSTANCE, 11, 12, long.class,
        "janjiBersamaKategoriIds", false, "janji_bersama_kategori_ids");

public final static Property<JanjiBersama>
jadwalKehadiranIds = new Property<>(__INSTANCE, 12, 13, long.class,
        "jadwalKehadiranIds", false, "jadwal_kehadiran_ids");

public final static Property<JanjiBersama>
agendaId = new Property<>(__INSTANCE, 13, 14, long.class,
        "agendaId", false, "agenda_id");

public final static Property<JanjiBersama>
parentJanjiBersamaId = new Property<>(__INSTANCE, 14, 15, long.class,
        "parentJanjiBersamaId",false, "parent_janji_bersama_id");

public final static Property<JanjiBersama>
createdAt = new Property<>(__INSTANCE, 15, 16, String.class,
        "createdAt", false, "created_at");

public final static Property<JanjiBersama>
updatedAt = new Property<>(__INSTANCE, 16, 17, String.class,
        "updatedAt", false, "updated_at");

    public final static Property<JanjiBersama>
            lampiran = new Property<>(__INSTANCE, 17, 18, String.class,
            "lampiran");

    public final static Property<JanjiBersama>
            isGuruMapel = new Property<>(__INSTANCE, 18, 19, long.class,
            "isGuruMapel",false, "is_guru_mapel");

/**
 * Listed in ordinal order, so each property's array index equals its ordinal, from id at 0 to
 * isGuruMapel at 18.
 */
@SuppressWarnings("unchecked")
public final static Property<JanjiBersama>[] __ALL_PROPERTIES = new Property[]{
        id,
        judul,
        periodeMulai,
        periodeSelesai,
        durasi,
        periodeSemester,
        sekolahId,
        kecamatanId,
        kabupatenId,
        desaId,
        isActive,
        janjiBersamaKategoriIds,
        jadwalKehadiranIds,
        agendaId,
        parentJanjiBersamaId,
        createdAt,
        updatedAt,
        lampiran,
        isGuruMapel
};

public final static Property<JanjiBersama> __ID_PROPERTY = id;

/**
 * To-one relation to Sekolah whose target ID lives in sekolahId; the getter lets the store reach
 * the entity's ToOne object.
 */
public final static RelationInfo<JanjiBersama, Sekolah> sekolah =
        new RelationInfo<>(__INSTANCE, Sekolah_.__INSTANCE, sekolahId,
                new ToOneGetter<JanjiBersama>() {
                    @Override
                    public ToOne<Sekolah> getToOne(JanjiBersama entity) {
                        return entity.getSekolah();
                    }
                });

/**
 * Backlink: the list holds JenisJanji objects whose janjiBersamaId points at this entity, and the
 * second getter reaches each item's own ToOne back to JanjiBersama.
 */
public final static RelationInfo<JanjiBersama, JenisJanji> jenisJanjis =
        new RelationInfo<>(__INSTANCE, JenisJanji_.__INSTANCE,
                new ToManyGetter<JanjiBersama>() {
                    @Override
                    public List<JenisJanji> getToMany(JanjiBersama entity) {
                        return entity.getJenisJanjis();
                    }
                }, JenisJanji_.janjiBersamaId, new ToOneGetter<JenisJanji>() {
                    @Override
                    public ToOne<JanjiBersama> getToOne(JenisJanji entity) {
                        return entity.getJanjiBersama();
                    }
                });

/**
 * Same backlink shape as jenisJanjis, keyed by JadwalKehadiran_.janjiBersamaId.
 */
public final static RelationInfo<JanjiBersama, JadwalKehadiran> jadwalKehadirans =
        new RelationInfo<>(__INSTANCE, JadwalKehadiran_.__INSTANCE,
                new ToManyGetter<JanjiBersama>() {
                    @Override
                    public List<JadwalKehadiran> getToMany(JanjiBersama entity) {
                        return entity.getJadwalKehadirans();
                    }
                }, JadwalKehadiran_.janjiBersamaId, new ToOneGetter<JadwalKehadiran>() {
                    @Override
                    public ToOne<JanjiBersama> getToOne(JadwalKehadiran entity) {
                        return entity.getJanjiBersama();
                    }
                });
@Override
public Property<JanjiBersama> getIdProperty() {
        return __ID_PROPERTY;
        }

@Override
public Property<JanjiBersama>[] getAllProperties() {
        return __ALL_PROPERTIES;
        }

@Override
public IdGetter<JanjiBersama> getIdGetter() {
        return __ID_GETTER;
        }

@Override
public CursorFactory<JanjiBersama> getCursorFactory() {
        return __CURSOR_FACTORY;
        }

@Override
public String getDbName() {
        return __DB_NAME;
        }

@Override
public Class<JanjiBersama> getEntityClass() {
        return __ENTITY_CLASS;
        }

@Override
public String getEntityName() {
        // Returns a literal rather than __ENTITY_NAME, so the two have to be changed together.
        return "JanjiBersama";
        }

@Override
public int getEntityId() {
        // Literal copy of __ENTITY_ID; the two must stay equal.
        return 4;
        }

}
