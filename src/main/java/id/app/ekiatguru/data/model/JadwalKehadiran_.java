/*
 * Describes the JadwalKehadiran entity to ObjectBox: names, entity id 3, nine properties, and two
 * RelationInfo objects linking it to JanjiBersama and Guru through the janjiBersamaId and guruId
 * properties. JadwalKehadiran builds its ToOne fields from these relation infos, and
 * JadwalKehadiranCursor reads its property ids and __ID_GETTER from here. Static fields initialize
 * in order, so the instance comes first, then the properties, then the array and relations that
 * use them; reordering would leave null references.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class JadwalKehadiran_ implements EntityInfo<JadwalKehadiran> {

    // Leave generated members public
    public static final String __DB_NAME = "JadwalKehadiran";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "JadwalKehadiran";
    public static final Class<JadwalKehadiran> __ENTITY_CLASS = JadwalKehadiran.class;
    public static final CursorFactory<JadwalKehadiran> __CURSOR_FACTORY = new JadwalKehadiranCursor.Factory();
    static final JadwalKehadiranIdGetter __ID_GETTER = new JadwalKehadiranIdGetter();
    /**
     * Created before any Property or RelationInfo, since each takes this instance as its owner.
     */
    public static final JadwalKehadiran_ __INSTANCE = new JadwalKehadiran_();
    /**
     * Ordinal 0, property id 1, flagged true as the id property and stored as id.
     */
    public static final Property<JadwalKehadiran> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    /**
     * Ordinal 1 and property id 2, stored under the name janji_bersama_id; the janjiBersama
     * relation below is keyed on it.
     */
    public static final Property<JadwalKehadiran> janjiBersamaId = new Property<>(__INSTANCE, 1, 2, long.class, "janjiBersamaId", false,
            "janji_bersama_id");

    /**
     * Ordinal 2 and property id 3, stored as guru_id and used as the key of the guru relation.
     */
    public static final Property<JadwalKehadiran> guruId = new Property<>(__INSTANCE, 2, 3, long.class, "guruId", false,
            "guru_id");

    /**
     * Properties built with only a name, such as masuk with ordinal 3 and id 4, use that name for
     * storage too.
     */
    public static final Property<JadwalKehadiran> masuk = new Property<>(__INSTANCE, 3, 4, String.class, "masuk"
    );

    public static final Property<JadwalKehadiran> keluar = new Property<>(__INSTANCE, 4, 5, String.class, "keluar"
    );

    public static final Property<JadwalKehadiran> tanggal = new Property<>(__INSTANCE, 5, 6, String.class, "tanggal"
    );

    /**
     * Stored as a long; the cursor sends it with the other numeric fields in the closing collect
     * call.
     */
    public static final Property<JadwalKehadiran> hari = new Property<>(__INSTANCE, 6, 7, long.class, "hari"
    );

    /**
     * Stored as created_at; updatedAt below follows the same pattern as updated_at.
     */
    public static final Property<JadwalKehadiran> createdAt = new Property<>(__INSTANCE, 7, 8, String.class, "createdAt", false,
            "created_at");

    public static final Property<JadwalKehadiran> updatedAt = new Property<>(__INSTANCE, 8, 9, String.class, "updatedAt", false,
            "updated_at");

            /**
             * Lists all nine properties in ordinal order 0 to 8; declared after them so none of
             * the entries is null.
             */
            @SuppressWarnings("unchecked")
            public final static Property<JadwalKehadiran>[] __ALL_PROPERTIES = new Property[] {
            id,
                    janjiBersamaId,
                    guruId,
                    masuk,
                    keluar,
                    tanggal,
                    hari,
                    createdAt,
                    updatedAt,
                };
            public final static Property<JadwalKehadiran> __ID_PROPERTY = id;

            /**
             * Links this entity to JanjiBersama through the janjiBersamaId property, and its
             * getter hands back each entity's own ToOne; it must follow janjiBersamaId, which
             * would otherwise still be null here.
             */
            public final static RelationInfo<JadwalKehadiran, JanjiBersama> janjiBersama = new RelationInfo<>(__INSTANCE,JanjiBersama_.__INSTANCE,janjiBersamaId,new ToOneGetter<JadwalKehadiran>() {
                        @Override
                        public ToOne<JanjiBersama> getToOne(JadwalKehadiran entity) {
                            return entity.getJanjiBersama();
                        }
                    });

            /**
             * Same shape as janjiBersama, keyed on guruId and pointing at Guru_.__INSTANCE.
             */
            public final static RelationInfo<JadwalKehadiran, Guru> guru = new RelationInfo<>(__INSTANCE,Guru_.__INSTANCE,guruId,new ToOneGetter<JadwalKehadiran>() {
                        @Override
                        public ToOne<Guru> getToOne(JadwalKehadiran entity) {
                            return entity.getGuru();
                        }
                    });

            public JadwalKehadiran_() {
            }

            @Override
            public Class<JadwalKehadiran> getEntityClass() {
                return __ENTITY_CLASS;
            }

            @Override
            public String getEntityName() {
                return __ENTITY_NAME;
            }

            @Override
            public String getDbName() {
                return __DB_NAME;
            }

            @Override
            public Property<JadwalKehadiran>[] getAllProperties() {
                return __ALL_PROPERTIES;
            }

            @Override
            public Property<JadwalKehadiran> getIdProperty() {
                return __ID_PROPERTY;
            }

            @Override
            public IdGetter<JadwalKehadiran> getIdGetter() {
                return __ID_GETTER;
            }

            @Override
            public CursorFactory<JadwalKehadiran> getCursorFactory() {
                return __CURSOR_FACTORY;
            }

            @Override
            public int getEntityId() {
                return __ENTITY_ID;
            }

    /**
     * Reads the id directly from the entity; the cursor uses it through ID_GETTER in getId.
     */
    static final class JadwalKehadiranIdGetter implements IdGetter<JadwalKehadiran> {

                @Override
                public long getId(JadwalKehadiran object) {
                    return object.getId();
                }
            }

}
