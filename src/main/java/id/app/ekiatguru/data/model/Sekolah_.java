/*
 * Describes the Sekolah entity to ObjectBox: its store name, entity id, cursor factory, id getter,
 * one Property per stored field and four to-one relations. The store and queries read this
 * metadata through the EntityInfo getters at the bottom, while SekolahCursor, made by the factory,
 * writes objects using the property ids set here. All members are static and built once when the
 * class loads, in the order they are declared.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class Sekolah_ implements EntityInfo<Sekolah> {

  public static final String __DB_NAME = "Sekolah";

  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "Sekolah";

  public static final Class<Sekolah> __ENTITY_CLASS = Sekolah.class;

  public static final CursorFactory<Sekolah> __CURSOR_FACTORY = new SekolahCursor.Factory();

  static final SekolahIdGetter __ID_GETTER = new SekolahIdGetter();

  /**
   * Declared before any Property because each Property takes this instance in its constructor;
   * static fields initialise in textual order, so moving it below them would hand them null.
   */
  public final static Sekolah_ __INSTANCE = new Sekolah_();

  /**
   * Arguments are owner, ordinal in __ALL_PROPERTIES, model property id, Java type, field name,
   * the id flag and the database name; the id flag is true here, marking the primary key.
   */
  public final static Property<Sekolah> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<Sekolah> npsnId = new Property<>(__INSTANCE, 1, 2, long.class, "npsnId", false, "npsn_id");

  public final static Property<Sekolah> provinsiId = new Property<>(__INSTANCE, 2, 3, long.class, "provinsiId", false, "provinsi_id");

  public final static Property<Sekolah> kabupatenId = new Property<>(__INSTANCE, 3, 4, long.class, "kabupatenId", false, "kabupaten_id");

  public final static Property<Sekolah> kecamatanId = new Property<>(__INSTANCE, 4, 5, long.class, "kecamatanId", false, "kecamatan_id");

  public final static Property<Sekolah> desaId = new Property<>(__INSTANCE, 5, 6, long.class, "desaId", false, "desa_id");

  public final static Property<Sekolah> nama = new Property<>(__INSTANCE, 6, 7, String.class, "nama");

  public final static Property<Sekolah> statusId = new Property<>(__INSTANCE, 7, 8, long.class, "statusId", false, "status_id");

  /**
   * Ordinal and property id need not match: this field is ordinal 8 but property id 16, while
   * latitude, ordinal 9, has id 10, so a lookup by id must use the third argument.
   */
  public final static Property<Sekolah> kelompokId = new Property<>(__INSTANCE, 8, 16, long.class, "kelompokId", false, "kelompok_id");

  /**
   * latitude, longitude and radius use boxed Double, so each can be null on an object.
   */
  public final static Property<Sekolah> latitude = new Property<>(__INSTANCE, 9, 10, Double.class, "latitude");

  public final static Property<Sekolah> longitude = new Property<>(__INSTANCE, 10, 11, Double.class, "longitude");

  public final static Property<Sekolah> radius = new Property<>(__INSTANCE, 11, 12, Double.class, "radius");

  public final static Property<Sekolah> createdAt = new Property<>(__INSTANCE, 12, 13, String.class, "createdAt", false, "created_at");

  public final static Property<Sekolah> updatedAt = new Property<>(__INSTANCE, 13, 14, String.class, "updatedAt", false, "updated_at");

  /**
   * Order follows the ordinals, so __ALL_PROPERTIES[i] has ordinal i; index 6 is nama.
   */
  @SuppressWarnings("unchecked")
  public final static Property<Sekolah>[] __ALL_PROPERTIES = new Property[]{
      id,
      npsnId,
      provinsiId,
      kabupatenId,
      kecamatanId,
      desaId,
      nama,
      statusId,
      kelompokId,
      latitude,
      longitude,
      radius,
      createdAt,
      updatedAt
  };

  public final static Property<Sekolah> __ID_PROPERTY = id;

  /**
   * Ties kabupatenId to a Kabupaten row as a to-one relation; the getter gives ObjectBox the
   * entity's own ToOne holder to read or set the target. provinsiId, npsnId and statusId get no
   * RelationInfo and stay plain long columns.
   */
  @SuppressWarnings("unchecked")
  public static final RelationInfo<Sekolah, Kabupaten> kabupaten =
      new RelationInfo<>(__INSTANCE, Kabupaten_.__INSTANCE,
      kabupatenId, new ToOneGetter<Sekolah>() {
    public ToOne<Kabupaten> getToOne(Sekolah entity) {
      return entity.getKabupaten();
    }
  });

  @SuppressWarnings("unchecked")
  public static final RelationInfo<Sekolah, Kecamatan> kecamatan =
      new RelationInfo<>(__INSTANCE, Kecamatan_.__INSTANCE,
      kecamatanId, new ToOneGetter<Sekolah>() {
    public ToOne<Kecamatan> getToOne(Sekolah entity) {
      return entity.getKecamatan();
    }
  });

  @SuppressWarnings("unchecked")
  public static final RelationInfo<Sekolah, Desa> desa =
      new RelationInfo<>(__INSTANCE, Desa_.__INSTANCE,
      desaId, new ToOneGetter<Sekolah>() {
    public ToOne<Desa> getToOne(Sekolah entity) {
      return entity.getDesa();
    }
  });

  @SuppressWarnings("unchecked")
  public static final RelationInfo<Sekolah, Kelompok> kelompok =
      new RelationInfo<>(__INSTANCE, Kelompok_.__INSTANCE,
      kelompokId, new ToOneGetter<Sekolah>() {
    public ToOne<Kelompok> getToOne(Sekolah entity) {
      return entity.getKelompok();
    }
  });

  @Override
  public Class<Sekolah> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<Sekolah>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Sekolah> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Sekolah> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Sekolah> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  /**
   * Reads the id straight from the object; ObjectBox uses it to tell a new object, id 0, from a
   * stored one.
   */
  @SuppressWarnings("unchecked")
  static final class SekolahIdGetter implements IdGetter<Sekolah> {
    @Override
    public long getId(Sekolah object) {
      return object.getId();
    }
  }
}
