/*
 * Builds the ObjectBox schema for the app's 36 entities in code and hands it to a store builder.
 * builder() calls getModel(), which opens one ModelBuilder and records the highest entity, index
 * and relation ids. One private method per entity then adds that entity's id, uid, flags and
 * properties, and the result is serialized to a byte array. builder() passes those bytes to a new
 * BoxStoreBuilder and registers the matching entity-info instance for each entity. Every method is
 * static and works only on locals, so calls share no state; the ordering rules are that each
 * entity block is closed before the next one starts and build() runs last.
 */
package id.app.ekiatguru.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Creates the BoxStore builder with every entity of the data model registered.
 * The model ids and uids must stay stable so existing databases keep matching.
 */
public class MyObjectBox {
    /**
     * Each call returns a fresh builder. The schema bytes go into the constructor, then each
     * entity's Java-side info is attached, so the 36 registrations below must match by entity name
     * the 36 blocks built in getModel. Adding an entity therefore takes a buildEntity method, a
     * call in getModel, a line here and an updated lastEntityId. The returned builder still needs
     * the caller's settings and a build() call before a store exists.
     */
    public static BoxStoreBuilder builder() {
        // getModel is re-run on every call, so no serialized model is cached between stores.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registrations follow the same alphabetical order as the buildEntity calls in getModel,
        // which makes a missing or extra entry easy to spot when either list changes.
        builder.entity(AgendaRapat_.__INSTANCE);
        builder.entity(Bank_.__INSTANCE);
        builder.entity(Desa_.__INSTANCE);
        builder.entity(DetilKategoriJanji_.__INSTANCE);
        builder.entity(DetilPenilaianJanji_.__INSTANCE);
        builder.entity(Golongan_.__INSTANCE);
        builder.entity(Guru_.__INSTANCE);
        builder.entity(HistoryGuru_.__INSTANCE);
        builder.entity(Ijazah_.__INSTANCE);
        builder.entity(Jabatan_.__INSTANCE);
        builder.entity(JadwalKehadiran_.__INSTANCE);
        builder.entity(JanjiBersama_.__INSTANCE);
        builder.entity(JenisFlg_.__INSTANCE);
        builder.entity(JenisJanji_.__INSTANCE);
        builder.entity(Kabupaten_.__INSTANCE);
        builder.entity(KategoriCuti_.__INSTANCE);
        builder.entity(KategoriJanji_.__INSTANCE);
        builder.entity(Kecamatan_.__INSTANCE);
        builder.entity(Kegiatan_.__INSTANCE);
        builder.entity(KegiatanRapat_.__INSTANCE);
        builder.entity(Kehadiran_.__INSTANCE);
        builder.entity(Kelompok_.__INSTANCE);
        builder.entity(LevelKegiatan_.__INSTANCE);
        builder.entity(PenilaianJanjiBersama_.__INSTANCE);
        builder.entity(Peran_.__INSTANCE);
        builder.entity(PesertaRapat_.__INSTANCE);
        builder.entity(PosisiGuru_.__INSTANCE);
        builder.entity(RekapKehadiran_.__INSTANCE);
        builder.entity(RekapKehadiranDetil_.__INSTANCE);
        builder.entity(RincianRapat_.__INSTANCE);
        builder.entity(RkSekolah_.__INSTANCE);
        builder.entity(RkSekolahDetil_.__INSTANCE);
        builder.entity(Sekolah_.__INSTANCE);
        builder.entity(StatusGuru_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(Version_.__INSTANCE);
        // Only the model and entities are configured here; directory, name or platform context are
        // left for the caller to set before build().
        return builder;
    }

    /**
     * Produces the serialized model that BoxStoreBuilder's constructor takes. The three last-id
     * markers are set first, then each entity block is added, and build() turns everything
     * collected in the local ModelBuilder into the returned byte array, so two calls give two
     * independent arrays.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId must carry the highest entity id and its uid. Here 36 and its uid are
        // exactly the pair LevelKegiatan declares, the top id among the 36 entities, whose ids run
        // 1 to 36. A new entity would take id 37 with a fresh uid, and this line would move to
        // that pair.
        modelBuilder.lastEntityId(36, 777561798401681212L);
        // lastIndexId must carry the highest index id in use; 53 with this uid is the pair of
        // agendaRapatId in RincianRapat. Index ids are not contiguous across entities (20, 31 to
        // 34, 40 and 41 appear nowhere), and a newly indexed property takes 54.
        modelBuilder.lastIndexId(53, 7301365666076168455L);
        // This marker counts standalone relations, which are separate from the relation-typed
        // properties declared per entity and do not affect index ids; a new standalone relation
        // would take id 2 with a fresh uid.
        modelBuilder.lastRelationId(1, 6414780431397040264L);
        // Each call adds one entity to the shared modelBuilder and closes it with entityDone
        // before returning, so the next call starts on a finished entity. The calls run in the
        // same alphabetical order as the registrations in builder().
        buildEntityAgendaRapat(modelBuilder);
        buildEntityBank(modelBuilder);
        buildEntityDesa(modelBuilder);
        buildEntityDetilKategoriJanji(modelBuilder);
        buildEntityDetilPenilaianJanji(modelBuilder);
        buildEntityGolongan(modelBuilder);
        buildEntityGuru(modelBuilder);
        buildEntityHistoryGuru(modelBuilder);
        buildEntityIjazah(modelBuilder);
        buildEntityJabatan(modelBuilder);
        buildEntityJadwalKehadiran(modelBuilder);
        buildEntityJanjiBersama(modelBuilder);
        buildEntityJenisFlg(modelBuilder);
        buildEntityJenisJanji(modelBuilder);
        buildEntityKabupaten(modelBuilder);
        buildEntityKategoriCuti(modelBuilder);
        buildEntityKategoriJanji(modelBuilder);
        buildEntityKecamatan(modelBuilder);
        buildEntityKegiatan(modelBuilder);
        buildEntityKegiatanRapat(modelBuilder);
        buildEntityKehadiran(modelBuilder);
        buildEntityKelompok(modelBuilder);
        buildEntityLevelKegiatan(modelBuilder);
        buildEntityPenilaianJanjiBersama(modelBuilder);
        buildEntityPeran(modelBuilder);
        buildEntityPesertaRapat(modelBuilder);
        buildEntityPosisiGuru(modelBuilder);
        buildEntityRekapKehadiran(modelBuilder);
        buildEntityRekapKehadiranDetil(modelBuilder);
        buildEntityRincianRapat(modelBuilder);
        buildEntityRkSekolah(modelBuilder);
        buildEntityRkSekolahDetil(modelBuilder);
        buildEntitySekolah(modelBuilder);
        buildEntityStatusGuru(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityVersion(modelBuilder);
        // build() must come after every buildEntity call, because the byte array it returns
        // contains only what was added up to this point.
        return modelBuilder.build();
    }

    /**
     * AgendaRapat (entity 32) references four other entities through relation properties:
     * RincianRapat, KegiatanRapat, LevelKegiatan and Sekolah. Each is backed by its own index, ids
     * 45 to 48 in declaration order.
     */
    private static void buildEntityAgendaRapat(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AgendaRapat");
        // The entity id/uid pair binds this block to the AgendaRapat data already in a store.
        // lastPropertyId must equal the highest property id below, together with that property's
        // uid. Example: sekolah_id has id 10 and the same uid given here, so a new property would
        // take id 11 and this call would move to its pair.
        entityBuilder.id(32, 3290425295405459697L).lastPropertyId(10, 7990328225591454927L);
        // Entity flag 1 is ObjectBox's USE_NO_ARG_CONSTRUCTOR, so objects are created through the
        // class's no-argument constructor and then filled field by field; every entity in this
        // model sets it.
        entityBuilder.flags(1);
        // Type 6 is ObjectBox's Long. Flags 129 combine ID (1) and ID_SELF_ASSIGNABLE (128), so
        // this is the primary key, and a put may keep an id the object already carries instead of
        // always getting one from the store. All 36 entities declare id this way.
        entityBuilder.property("id", 6).id(1, 1391977596584015275L).flags(129);
        // The first argument is the name stored in the database and secondaryName is the Java
        // field name, so updated_uid lives in updatedUid. Flag 4 is NON_PRIMITIVE_TYPE: the field
        // is a boxed Long that can hold null, unlike a primitive long that would read 0.
        entityBuilder.property("updated_uid", 6).secondaryName("updatedUid").id(2, 7557884807892754878L).flags(4);
        entityBuilder.property("created_uid", 6).secondaryName("createdUid").id(3, 2033679065686385225L).flags(4);
        // Type 11 is a relation: the property stores the target entity's id as a long, and the
        // second argument names the target. Flags 524 are NON_PRIMITIVE_TYPE (4), INDEXED (8) and
        // INDEX_PARTIAL_SKIP_ZERO (512). Finding agendas by RincianRapat therefore uses index 45,
        // while rows whose id is 0, meaning no target, stay out of that index.
        entityBuilder.property("rincian_rapat_id", "RincianRapat", 11).secondaryName("rincianRapatId").id(4, 2903723971358528779L).flags(524).indexId(45, 1375144365554721763L);
        // Type 9 is String. Wherever created_at and updated_at appear in this model they are text
        // rather than Date (type 10), so comparing or sorting them works on characters, not on
        // time values.
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(5, 6667931165132526750L);
        entityBuilder.property("kegiatan_rapat_id", "KegiatanRapat", 11).secondaryName("kegiatanRapatId").id(6, 6823571884280697695L).flags(524).indexId(46, 8290101076427471014L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(7, 772236464475714953L);
        entityBuilder.property("level_kegiatan_id", "LevelKegiatan", 11).secondaryName("levelKegiatanId").id(8, 2659668651232428534L).flags(524).indexId(47, 6744239540597221288L);
        // judul has no secondaryName because its stored and Java names are the same.
        entityBuilder.property("judul", 9).id(9, 7743508892598042062L);
        // sekolah_id holds property id 10, the highest in this entity, which is why its uid is
        // also the one in lastPropertyId.
        entityBuilder.property("sekolah_id", "Sekolah", 11).secondaryName("sekolahId").id(10, 7990328225591454927L).flags(524).indexId(48, 2650286876318912551L);
        // entityDone finishes this entity's entry in the shared ModelBuilder so that getModel can
        // start the next one.
        entityBuilder.entityDone();
    }

    /**
     * Bank (entity 22) has only id, nama and two text timestamps. Its property ids run 1 to 4 with
     * no gaps, so lastPropertyId is simply the last one declared. Guru's bank_id is a plain Long,
     * not a relation to this entity.
     */
    private static void buildEntityBank(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Bank");
        entityBuilder.id(22, 372099681405982201L).lastPropertyId(4, 1205228566176305518L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 526702526556415922L).flags(129);
        entityBuilder.property("nama", 9).id(2, 79257849845344200L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(3, 6739862824925715561L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(4, 1205228566176305518L);
        entityBuilder.entityDone();
    }

    /**
     * Desa (entity 19) links to Kecamatan through kecamatan_id (index 26), and Kecamatan links to
     * Kabupaten, giving a chain of relations. Sekolah also holds its own relation to each of the
     * three instead of reaching them through the chain.
     */
    private static void buildEntityDesa(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Desa");
        entityBuilder.id(19, 5651605944256655353L).lastPropertyId(5, 4973323217017021406L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 433647217333230172L).flags(129);
        entityBuilder.property("kecamatan_id", "Kecamatan", 11).secondaryName("kecamatanId").id(2, 2457855378070680800L).flags(524).indexId(26, 2258634183970003875L);
        entityBuilder.property("nama", 9).id(3, 3430756311666866396L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 5103921577861384217L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(5, 4973323217017021406L);
        entityBuilder.entityDone();
    }

    /**
     * DetilKategoriJanji has entity id 1 and properties 1 to 18 without gaps. It relates to
     * KategoriJanji (index 1) and PenilaianJanjiBersama (index 12). The remaining number-like
     * columns are nullable Longs (type 6, flag 4), so an unset value is null rather than 0.
     */
    private static void buildEntityDetilKategoriJanji(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DetilKategoriJanji");
        entityBuilder.id(1, 8838451216087225971L).lastPropertyId(18, 3130585122373326425L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 607285883998950991L).flags(129);
        entityBuilder.property("kategori_janji_id", "KategoriJanji", 11).secondaryName("kategoriJanjiId").id(2, 3281907212933427767L).flags(524).indexId(1, 5315459908265311943L);
        entityBuilder.property("nomor", 6).id(3, 3439911152921917247L).flags(4);
        entityBuilder.property("nama", 9).id(4, 1984065423908617801L);
        entityBuilder.property("pilih", 6).id(5, 4758844451231041714L).flags(4);
        // kepala_sekolah, guru_kelas, guru_mapel and masyarakat are String columns, while the
        // matching nilai_* columns further down are Longs, so text and number for the same group
        // are stored in separate properties.
        entityBuilder.property("kepala_sekolah", 9).secondaryName("kepalaSekolah").id(6, 6333515604349739812L);
        entityBuilder.property("guru_kelas", 9).secondaryName("guruKelas").id(7, 940100039305645457L);
        entityBuilder.property("guru_mapel", 9).secondaryName("guruMapel").id(8, 6792599520289717611L);
        entityBuilder.property("masyarakat", 9).id(9, 5479119315589589336L);
        entityBuilder.property("is_purpose", 6).secondaryName("isPurpose").id(10, 2920499939398747757L).flags(4);
        entityBuilder.property("penilaian_janji_bersama_id", "PenilaianJanjiBersama", 11).secondaryName("penilaianJanjiBersamaId").id(11, 5516891514376857822L).flags(524).indexId(12, 1625218303520725604L);
        entityBuilder.property("nilai_kepala_sekolah", 6).secondaryName("nilaiKepalaSekolah").id(12, 4266268495598900183L).flags(4);
        entityBuilder.property("nilai_guru_kelas", 6).secondaryName("nilaiGuruKelas").id(13, 3126246586609918892L).flags(4);
        entityBuilder.property("nilai_guru_mapel", 6).secondaryName("nilaiGuruMapel").id(14, 8530506744684711444L).flags(4);
        entityBuilder.property("nilai_masyarakat", 6).secondaryName("nilaiMasyarakat").id(15, 5611148041899556384L).flags(4);
        // total_nilai is its own stored column, and nothing in the model derives it from the four
        // nilai_* values. Example: nilai values 3, 4, 2 and 1 show a total of 10 here only if the
        // writing code stores 10.
        entityBuilder.property("total_nilai", 6).secondaryName("totalNilai").id(16, 4846124825719457933L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(17, 6349201101075553036L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(18, 3130585122373326425L);
        entityBuilder.entityDone();
    }

    /**
     * DetilPenilaianJanji (entity 16) connects one PenilaianJanjiBersama (index 22) with one
     * DetilKategoriJanji (index 23). Its four nilai_* columns share names with those in
     * DetilKategoriJanji but have their own uids, so the two entities store their scores
     * separately.
     */
    private static void buildEntityDetilPenilaianJanji(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DetilPenilaianJanji");
        entityBuilder.id(16, 2091468494234649725L).lastPropertyId(9, 8818040487568171830L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6789404685200629641L).flags(129);
        entityBuilder.property("penilaian_janji_bersama_id", "PenilaianJanjiBersama", 11).secondaryName("penilaianJanjiBersamaId").id(2, 3029470646026632472L).flags(524).indexId(22, 8996987997389874416L);
        entityBuilder.property("detil_kategori_janji_id", "DetilKategoriJanji", 11).secondaryName("detilKategoriJanjiId").id(3, 6165527222304999116L).flags(524).indexId(23, 752282010974503097L);
        entityBuilder.property("nilai_kepala_sekolah", 6).secondaryName("nilaiKepalaSekolah").id(4, 8403675275971602634L).flags(4);
        entityBuilder.property("nilai_guru_kelas", 6).secondaryName("nilaiGuruKelas").id(5, 3550351501059762979L).flags(4);
        entityBuilder.property("nilai_guru_mapel", 6).secondaryName("nilaiGuruMapel").id(6, 3213274472109666312L).flags(4);
        entityBuilder.property("nilai_masyarakat", 6).secondaryName("nilaiMasyarakat").id(7, 1465472906887458734L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(8, 3413874783967102019L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(9, 8818040487568171830L);
        entityBuilder.entityDone();
    }

    /**
     * Golongan (entity 25) lists pph, id 6, between ids 2 and 3, and id 5 is absent. Stored data
     * is matched by property id and uid, not by the order of these calls, so lastPropertyId must
     * still point at 6 and a new property would take 7.
     */
    private static void buildEntityGolongan(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Golongan");
        entityBuilder.id(25, 888381204028988579L).lastPropertyId(6, 7988911706291095681L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4217116049393209225L).flags(129);
        entityBuilder.property("nama_golongan", 9).secondaryName("namaGolongan").id(2, 3408279531671718303L);
        // Type 8 is Double and flag 2 is NOT_NULL, so pph is a primitive double that reads 0.0
        // when nothing was stored.
        entityBuilder.property("pph", 8).id(6, 7988911706291095681L).flags(2);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(3, 7545380179898597665L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(4, 4407965980039114187L);
        entityBuilder.entityDone();
    }

    /**
     * Guru (entity 2) has five relations, more than any other entity here: User, Sekolah,
     * StatusGuru, Golongan and JenisFlg, with indexes 2, 3, 35, 38 and 24. Its property ids skip
     * 7, 13, 26 and 27, and lastPropertyId is 30, the id of no_rek.
     */
    private static void buildEntityGuru(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Guru");
        entityBuilder.id(2, 8517288188991375888L).lastPropertyId(30, 3973316447148764236L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3694503165598117323L).flags(129);
        entityBuilder.property("user_id", "User", 11).secondaryName("userId").id(2, 2128161720079134611L).flags(524).indexId(2, 2345210167998740074L);
        entityBuilder.property("sekolah_id", "Sekolah", 11).secondaryName("sekolahId").id(3, 7892716186461071163L).flags(524).indexId(3, 67014196759928917L);
        entityBuilder.property("nama", 9).id(4, 1561212811674631450L);
        entityBuilder.property("posisi", 9).id(5, 5642910938549295162L);
        entityBuilder.property("jenis_flg", 9).secondaryName("jenisFlg").id(6, 4629590214623002955L);
        // status_id has id 24 even though it is listed seventh; its id/uid pair, not its position
        // in this list, ties it to stored data.
        entityBuilder.property("status_id", "StatusGuru", 11).secondaryName("statusId").id(24, 5109502254525581606L).flags(524).indexId(35, 9041899684560551821L);
        entityBuilder.property("pang_gol", 9).secondaryName("pangGol").id(8, 3690708837474011079L);
        entityBuilder.property("golongan_id", "Golongan", 11).secondaryName("golonganId").id(29, 3787354529558350133L).flags(524).indexId(38, 247265652762252265L);
        // Type 5 is Int and flag 2 is NOT_NULL, so jml_tanggungan is a primitive int defaulting to
        // 0. is_active further down is stored the same way, as an int and not as a type 1 Bool.
        entityBuilder.property("jml_tanggungan", 5).secondaryName("jmlTanggungan").id(9, 7679553123306827512L).flags(2);
        // gapok and nilai_tunjangan are primitive doubles (type 8, flag 2), so an unset amount
        // reads 0.0, not null.
        entityBuilder.property("gapok", 8).id(10, 2103100425861205178L).flags(2);
        entityBuilder.property("nilai_tunjangan", 8).secondaryName("nilaiTunjangan").id(11, 3991022373636697972L).flags(2);
        entityBuilder.property("no_sk", 9).secondaryName("noSk").id(12, 3466223362855133748L);
        // bank_id is a nullable Long with no relation or index. Finding its Bank takes a separate
        // query by id, and a query on bank_id checks every Guru.
        entityBuilder.property("bank_id", 6).secondaryName("bankId").id(25, 2749524280871236999L).flags(4);
        entityBuilder.property("nama_rek_bank", 9).secondaryName("namaRekBank").id(14, 4648304181290214967L);
        // The stored name no_rek and the Java name noRekBank differ by more than case style; Java
        // queries use noRekBank while the data stays under no_rek.
        entityBuilder.property("no_rek", 9).secondaryName("noRekBank").id(30, 3973316447148764236L);
        entityBuilder.property("is_active", 5).secondaryName("isActive").id(15, 6181960119256119399L).flags(2);
        entityBuilder.property("info", 9).id(16, 7676695549762775763L);
        entityBuilder.property("nuptk", 9).id(17, 6927619524990857583L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(18, 3999123287151914355L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(19, 4101568207097135808L);
        entityBuilder.property("foto", 9).id(20, 8470770737248361511L);
        // flg_id relates to JenisFlg with index 24, and JenisFlg relates on to PosisiGuru, so a
        // Guru reaches its PosisiGuru in two steps.
        entityBuilder.property("flg_id", "JenisFlg", 11).secondaryName("flgId").id(21, 4658395094491004651L).flags(524).indexId(24, 8681243359205019276L);
        entityBuilder.property("jenis_kelamin", 6).secondaryName("jenisKelamin").id(22, 2572284985708193420L).flags(4);
        entityBuilder.property("keterangan", 9).id(23, 2081113864843952298L);
        entityBuilder.property("delete_at", 9).secondaryName("deleteAt").id(28, 1344701367621579444L);
        entityBuilder.entityDone();
    }

    /**
     * HistoryGuru (entity 24) refers to Sekolah twice, through id_sekolah_masuk (index 36) and
     * id_sekolah_pindah (index 37), each a separate relation with its own index. id_guru is a
     * nullable Long with no relation or index, so it does not link to Guru by itself.
     */
    private static void buildEntityHistoryGuru(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HistoryGuru");
        entityBuilder.id(24, 254042589266415804L).lastPropertyId(12, 2835803114013115343L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3388123996162683424L).flags(129);
        entityBuilder.property("id_guru", 6).secondaryName("idGuru").id(10, 1248178050809896822L).flags(4);
        entityBuilder.property("email", 9).id(11, 1119304227322581202L);
        entityBuilder.property("nik", 9).id(12, 2835803114013115343L);
        entityBuilder.property("status", 9).id(2, 3969518772065933396L);
        entityBuilder.property("id_sekolah_masuk", "Sekolah", 11).secondaryName("idSekolahMasuk").id(3, 3591954693746396115L).flags(524).indexId(36, 7571007242147545257L);
        entityBuilder.property("id_sekolah_pindah", "Sekolah", 11).secondaryName("idSekolahPindah").id(4, 4984532252786314409L).flags(524).indexId(37, 8483201712632692614L);
        // The three tgl_* values are stored as text, like the timestamps.
        entityBuilder.property("tgl_pindah", 9).secondaryName("tglPindah").id(5, 6061592101811715848L);
        entityBuilder.property("tgl_masuk", 9).secondaryName("tglMasuk").id(6, 2272986798410690374L);
        entityBuilder.property("tgl_pensiun", 9).secondaryName("tglPensiun").id(7, 8820244609360666849L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(8, 1887089830611237388L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(9, 7133854580152114484L);
        entityBuilder.entityDone();
    }

    /**
     * Ijazah (entity 28) holds only id and nama and is the target of PesertaRapat.ijazah_id (index
     * 50).
     */
    private static void buildEntityIjazah(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Ijazah");
        entityBuilder.id(28, 5000348479872723496L).lastPropertyId(2, 1801379854891765037L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6802728010845292004L).flags(129);
        entityBuilder.property("nama", 9).id(2, 1801379854891765037L);
        entityBuilder.entityDone();
    }

    /**
     * Jabatan (entity 31) has the same two-property shape as Ijazah and is the target of
     * PesertaRapat.jabatan_id (index 49).
     */
    private static void buildEntityJabatan(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Jabatan");
        entityBuilder.id(31, 5818553925379550147L).lastPropertyId(2, 1847943212057083613L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2495760841798918633L).flags(129);
        entityBuilder.property("nama", 9).id(2, 1847943212057083613L);
        entityBuilder.entityDone();
    }

    /**
     * JadwalKehadiran (entity 3) ties a JanjiBersama (index 4) to a Guru (index 5). masuk, keluar
     * and tanggal are text, and hari is a nullable Long.
     */
    private static void buildEntityJadwalKehadiran(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JadwalKehadiran");
        entityBuilder.id(3, 3442280537315994438L).lastPropertyId(9, 5695823587359012327L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 434065990344625968L).flags(129);
        entityBuilder.property("janji_bersama_id", "JanjiBersama", 11).secondaryName("janjiBersamaId").id(2, 7730454566914532318L).flags(524).indexId(4, 7943087583758848115L);
        entityBuilder.property("guru_id", "Guru", 11).secondaryName("guruId").id(3, 6448597401078592041L).flags(524).indexId(5, 3987205589948525504L);
        entityBuilder.property("masuk", 9).id(4, 2533405338065077654L);
        entityBuilder.property("keluar", 9).id(5, 6901297845746198706L);
        entityBuilder.property("tanggal", 9).id(6, 3787426167836558946L);
        entityBuilder.property("hari", 6).id(7, 5554389662284492689L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(8, 2955634707698077923L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(9, 5695823587359012327L);
        entityBuilder.entityDone();
    }

    /**
     * JanjiBersama (entity 4) has properties 1 to 19 without gaps and one relation, sekolah_id to
     * Sekolah (index 6). kecamatan_id, kabupaten_id, desa_id, agenda_id and
     * parent_janji_bersama_id are nullable Longs with flag 4 only. They are neither indexed nor
     * linked, so filtering on them checks every row.
     */
    private static void buildEntityJanjiBersama(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JanjiBersama");
        entityBuilder.id(4, 4884840808760292282L).lastPropertyId(19, 1531246478382191802L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3706674938955385155L).flags(129);
        entityBuilder.property("judul", 9).id(2, 3925740544593875473L);
        entityBuilder.property("periode_mulai", 9).secondaryName("periodeMulai").id(3, 4244309633906392966L);
        entityBuilder.property("periode_selesai", 9).secondaryName("periodeSelesai").id(4, 8982401521594178806L);
        entityBuilder.property("durasi", 9).id(5, 5324817186417746494L);
        entityBuilder.property("periode_semester", 9).secondaryName("periodeSemester").id(6, 6147047534373015769L);
        entityBuilder.property("sekolah_id", "Sekolah", 11).secondaryName("sekolahId").id(7, 3702455213541282392L).flags(524).indexId(6, 1320464453636158585L);
        entityBuilder.property("kecamatan_id", 6).secondaryName("kecamatanId").id(8, 8491274854790004667L).flags(4);
        entityBuilder.property("kabupaten_id", 6).secondaryName("kabupatenId").id(9, 6389638175812574761L).flags(4);
        entityBuilder.property("desa_id", 6).secondaryName("desaId").id(10, 258080046785545345L).flags(4);
        entityBuilder.property("is_active", 6).secondaryName("isActive").id(11, 1530252212411926999L).flags(4);
        // janji_bersama_kategori_ids and jadwal_kehadiran_ids are each a single nullable Long
        // (type 6), not a list, so one row holds one value in each.
        entityBuilder.property("janji_bersama_kategori_ids", 6).secondaryName("janjiBersamaKategoriIds").id(12, 2442408564342098440L).flags(4);
        entityBuilder.property("jadwal_kehadiran_ids", 6).secondaryName("jadwalKehadiranIds").id(13, 2998626499020942521L).flags(4);
        entityBuilder.property("agenda_id", 6).secondaryName("agendaId").id(14, 3333747809026617533L).flags(4);
        entityBuilder.property("parent_janji_bersama_id", 6).secondaryName("parentJanjiBersamaId").id(15, 2722102655530221493L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(16, 7089685667245179954L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(17, 9200328922778133824L);
        entityBuilder.property("lampiran", 9).id(18, 3465416298594042575L);
        // is_guru_mapel is id 19, the last one, matching lastPropertyId.
        entityBuilder.property("is_guru_mapel", 6).secondaryName("isGuruMapel").id(19, 1531246478382191802L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * JenisFlg (entity 17) has only nama besides its id, plus a relation to PosisiGuru through
     * posisi_id (index 25); Guru.flg_id points here.
     */
    private static void buildEntityJenisFlg(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JenisFlg");
        entityBuilder.id(17, 8731103610403235306L).lastPropertyId(3, 8046510432911889512L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7064316060147743553L).flags(129);
        entityBuilder.property("nama", 9).id(2, 2070487119124999430L);
        entityBuilder.property("posisi_id", "PosisiGuru", 11).secondaryName("posisiId").id(3, 8046510432911889512L).flags(524).indexId(25, 6515277381026039898L);
        entityBuilder.entityDone();
    }

    /**
     * JenisJanji (entity 5) links to JanjiBersama (index 7), while KategoriJanji points back here
     * through jenis_janji_id (index 8). kode is a nullable Long and kategori_janji_ids is a single
     * nullable Long.
     */
    private static void buildEntityJenisJanji(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JenisJanji");
        entityBuilder.id(5, 2898078478083603010L).lastPropertyId(7, 3618384976013035283L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8092800235652966578L).flags(129);
        entityBuilder.property("janji_bersama_id", "JanjiBersama", 11).secondaryName("janjiBersamaId").id(2, 6597628865388345299L).flags(524).indexId(7, 1871910441749628471L);
        entityBuilder.property("kode", 6).id(3, 1884355817323994370L).flags(4);
        entityBuilder.property("nama", 9).id(4, 3742333882022946162L);
        entityBuilder.property("kategori_janji_ids", 6).secondaryName("kategoriJanjiIds").id(5, 3583885580032146660L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(6, 158483134764351601L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(7, 3618384976013035283L);
        entityBuilder.entityDone();
    }

    /**
     * Kabupaten (entity 20) keeps provinsi_id as a nullable Long with no index or relation. kop
     * has id 7, the highest, although it is declared before ids 4 to 6, so its uid is the one in
     * lastPropertyId.
     */
    private static void buildEntityKabupaten(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Kabupaten");
        entityBuilder.id(20, 2937510918532160478L).lastPropertyId(7, 6597034035281190373L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3214935828553817348L).flags(129);
        entityBuilder.property("provinsi_id", 6).secondaryName("provinsiId").id(2, 5062000607738179449L).flags(4);
        entityBuilder.property("nama", 9).id(3, 3153357920825330574L);
        entityBuilder.property("kop", 9).id(7, 6597034035281190373L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 6069222383040290370L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(5, 7171310769070649986L);
        entityBuilder.property("logo", 9).id(6, 2558036388788866773L);
        entityBuilder.entityDone();
    }

    /**
     * KategoriCuti (entity 6) is the target of Kehadiran.kategori_cuti_id (index 11). updated_at
     * has id 4 and created_at has id 5, the reverse of most entities here; the ids and uids, not
     * the names, decide which stored value each property reads.
     */
    private static void buildEntityKategoriCuti(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KategoriCuti");
        entityBuilder.id(6, 798452159554939044L).lastPropertyId(5, 6470820704734304309L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6298379204841101181L).flags(129);
        entityBuilder.property("nama", 9).id(2, 3020269602110033159L);
        entityBuilder.property("kode", 9).id(3, 9030808699968187439L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(4, 5399154653168055552L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(5, 6470820704734304309L);
        entityBuilder.entityDone();
    }

    /**
     * KategoriJanji (entity 7) relates to JenisJanji through jenis_janji_id (index 8) and is in
     * turn the target of DetilKategoriJanji.kategori_janji_id. detil_kategori_janji_ids is one
     * nullable Long, not a list.
     */
    private static void buildEntityKategoriJanji(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KategoriJanji");
        entityBuilder.id(7, 6572674202513498324L).lastPropertyId(8, 6946877183225381899L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8557027378888979923L).flags(129);
        entityBuilder.property("jenis_janji_id", "JenisJanji", 11).secondaryName("jenisJanjiId").id(2, 6178433567552435944L).flags(524).indexId(8, 443927952900165087L);
        entityBuilder.property("nomor", 6).id(3, 5046254182307633419L).flags(4);
        entityBuilder.property("nama", 9).id(4, 5075495931583568698L);
        entityBuilder.property("pilih", 6).id(5, 6743645951929815103L).flags(4);
        entityBuilder.property("detil_kategori_janji_ids", 6).secondaryName("detilKategoriJanjiIds").id(6, 6740937232804511099L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(7, 3248894400676584145L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(8, 6946877183225381899L);
        entityBuilder.entityDone();
    }

    /**
     * Kecamatan (entity 21) links to Kabupaten through kabupaten_id (index 27), and Desa points
     * here, completing the Kabupaten, Kecamatan, Desa chain.
     */
    private static void buildEntityKecamatan(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Kecamatan");
        entityBuilder.id(21, 4401978179703842951L).lastPropertyId(5, 6527846119126477765L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8328205488058995152L).flags(129);
        entityBuilder.property("kabupaten_id", "Kabupaten", 11).secondaryName("kabupatenId").id(2, 5197546167541820741L).flags(524).indexId(27, 1297870442287272629L);
        entityBuilder.property("nama", 9).id(3, 1787110623233167252L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 1882004815049228926L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(5, 6527846119126477765L);
        entityBuilder.entityDone();
    }

    /**
     * Kegiatan (entity 30) is the target of KegiatanRapat.kegiatan_id (index 43). order is a
     * nullable Long, and to ObjectBox the stored name order is just a property name.
     */
    private static void buildEntityKegiatan(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Kegiatan");
        entityBuilder.id(30, 3100220563163164483L).lastPropertyId(5, 1348794343893794933L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3497493821237575390L).flags(129);
        entityBuilder.property("nama", 9).id(2, 882421731906852128L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(3, 23369849562770781L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 1886422239892899989L);
        entityBuilder.property("order", 6).id(5, 1348794343893794933L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * KegiatanRapat (entity 29) relates to Kegiatan (index 43) and, through a virtual property, to
     * AgendaRapat (index 44). AgendaRapat also holds kegiatan_rapat_id pointing back here; each
     * side stores its own id, and nothing in the model keeps the two in step.
     */
    private static void buildEntityKegiatanRapat(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KegiatanRapat");
        entityBuilder.id(29, 8859783577516509740L).lastPropertyId(16, 876962321058534567L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 669625987033655538L).flags(129);
        // is_biaya_lain, jml_biaya, is_biaya_desa and jml_biaya_desa are nullable Longs, so an
        // amount of 0 and an unset amount are distinct values.
        entityBuilder.property("is_biaya_lain", 6).secondaryName("isBiayaLain").id(2, 8855192240279222407L).flags(4);
        entityBuilder.property("jml_biaya", 6).secondaryName("jmlBiaya").id(3, 1347664475611524724L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 218044492888081882L);
        entityBuilder.property("is_biaya_desa", 6).secondaryName("isBiayaDesa").id(5, 5324856056658389083L).flags(4);
        entityBuilder.property("tujuan", 9).id(6, 8434820780786230298L);
        entityBuilder.property("biaya_lain", 9).secondaryName("biayaLain").id(7, 1999680240465981138L);
        entityBuilder.property("kegiatan_id", "Kegiatan", 11).secondaryName("kegiatanId").id(8, 2475504732886398358L).flags(524).indexId(43, 8769510448838562860L);
        entityBuilder.property("jml_biaya_desa", 6).secondaryName("jmlBiayaDesa").id(9, 1011549407918790265L).flags(4);
        entityBuilder.property("tempat", 9).id(10, 78905945120526582L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(11, 8397862572285530682L);
        entityBuilder.property("penilaian_bulan", 9).secondaryName("penilaianBulan").id(12, 8719855320275845706L);
        entityBuilder.property("tanggal", 9).id(13, 3027609961716374783L);
        entityBuilder.property("berita_acara", 9).secondaryName("beritaAcara").id(14, 4707339598068069027L);
        entityBuilder.property("galeri_rapat", 9).secondaryName("galeriRapat").id(15, 135155125576069094L);
        // This four-argument overload adds agendaRapat as the name of the ToOne that backs the
        // relation. Flags 1548 are the usual 524 plus VIRTUAL (1024): the class has no
        // agendaRapatId field, and the id is read and written through agendaRapat. With no
        // secondaryName, the stored name is agendaRapatId itself.
        entityBuilder.property("agendaRapatId", "AgendaRapat", "agendaRapat", 11).id(16, 876962321058534567L).flags(1548).indexId(44, 5391914864279439893L);
        entityBuilder.entityDone();
    }

    /**
     * Kehadiran (entity 8) relates to Guru, Sekolah and KategoriCuti with indexes 9, 10 and 11.
     * Its property ids run to 28 with 26 unused. Most columns are text, including lokasi_*, foto
     * and the timestamps.
     */
    private static void buildEntityKehadiran(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Kehadiran");
        entityBuilder.id(8, 3319170834698645379L).lastPropertyId(28, 4587292211800830634L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 831318750236285395L).flags(129);
        entityBuilder.property("guru_id", "Guru", 11).secondaryName("guruId").id(2, 3424414730841203856L).flags(524).indexId(9, 541257016738997079L);
        entityBuilder.property("sekolah_id", "Sekolah", 11).secondaryName("sekolahId").id(3, 8840317957266796638L).flags(524).indexId(10, 4483537369696709371L);
        entityBuilder.property("masuk", 9).id(4, 5005284873434787968L);
        entityBuilder.property("keluar", 9).id(5, 6321590323709569887L);
        entityBuilder.property("tanggal", 9).id(6, 8947974812887347359L);
        entityBuilder.property("durasi", 9).id(7, 380823947980935418L);
        entityBuilder.property("lokasi_masuk", 9).secondaryName("lokasiMasuk").id(8, 7355995610115364888L);
        entityBuilder.property("lokasi_keluar", 9).secondaryName("lokasiKeluar").id(9, 8950962506867858340L);
        entityBuilder.property("keterangan", 9).id(10, 8759076867572963663L);
        // verifikasi is a primitive int (type 5, flag 2), so an unset value reads 0.
        entityBuilder.property("verifikasi", 5).id(11, 3859866554013674294L).flags(2);
        entityBuilder.property("kategori_cuti_id", "KategoriCuti", 11).secondaryName("kategoriCutiId").id(12, 1450629216114800180L).flags(524).indexId(11, 2032945370968596689L);
        entityBuilder.property("status", 9).id(13, 6903920678531470818L);
        entityBuilder.property("aktivitas_ids", 9).secondaryName("aktivitasIds").id(14, 1425550491032114762L);
        entityBuilder.property("tipe_kehadiran", 9).secondaryName("tipeKehadiran").id(15, 7387242124808049060L);
        // janji_bersama_id here is a primitive int with no index or relation, unlike the relation
        // of the same name in JadwalKehadiran and RekapKehadiran. It defaults to 0 and holds only
        // values up to Integer.MAX_VALUE (2147483647).
        entityBuilder.property("janji_bersama_id", 5).secondaryName("janjiBersamaId").id(16, 6317899047511345362L).flags(2);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(17, 3417186051678378432L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(18, 5798628495188040482L);
        // created_uid and updated_uid are Strings here, while AgendaRapat stores the same names as
        // Longs.
        entityBuilder.property("created_uid", 9).secondaryName("createdUid").id(19, 723862689559655691L);
        entityBuilder.property("updated_uid", 9).secondaryName("updatedUid").id(20, 9007801112445759215L);
        entityBuilder.property("foto", 9).id(21, 1893452392517242713L);
        entityBuilder.property("foto_keluar", 9).secondaryName("fotoKeluar").id(22, 3826412953476446717L);
        entityBuilder.property("lampiran", 9).id(23, 7452034130707771633L);
        // flag is an Int with flag 4, so it is a nullable Integer, unlike verifikasi, which is a
        // primitive int.
        entityBuilder.property("flag", 5).id(24, 7708014716032024111L).flags(4);
        entityBuilder.property("platform", 9).id(25, 7846623166678989870L);
        entityBuilder.property("area_masuk", 9).secondaryName("areaMasuk").id(27, 7429158169024234068L);
        entityBuilder.property("area_keluar", 9).secondaryName("areaKeluar").id(28, 4587292211800830634L);
        entityBuilder.entityDone();
    }

    /**
     * Kelompok (entity 27) holds nama and two text timestamps and is the target of
     * Sekolah.kelompok_id (index 42).
     */
    private static void buildEntityKelompok(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Kelompok");
        entityBuilder.id(27, 7622966053017908356L).lastPropertyId(4, 1882705234515332529L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7949943684064106988L).flags(129);
        entityBuilder.property("nama", 9).id(2, 5600402262945473946L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(3, 110764942124180501L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(4, 1882705234515332529L);
        entityBuilder.entityDone();
    }

    /**
     * LevelKegiatan (entity 36) has the highest entity id, so its id/uid pair is the one repeated
     * in lastEntityId. It is the target of AgendaRapat.level_kegiatan_id (index 47). Its
     * timestamps are stored under camelCase names with no secondaryName, so stored and Java names
     * are the same.
     */
    private static void buildEntityLevelKegiatan(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LevelKegiatan");
        entityBuilder.id(36, 777561798401681212L).lastPropertyId(4, 3632852978541466329L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7941251597829074577L).flags(129);
        entityBuilder.property("nama", 9).id(2, 2618258889857621387L);
        entityBuilder.property("updatedAt", 9).id(3, 8405042531868080421L);
        entityBuilder.property("createdAt", 9).id(4, 3632852978541466329L);
        entityBuilder.entityDone();
    }

    /**
     * PenilaianJanjiBersama (entity 11) relates only to Sekolah (index 13), while
     * DetilKategoriJanji and DetilPenilaianJanji point here by relation. Property id 17 is unused,
     * and lastPropertyId is 18, the id of penilaian_lampiran.
     */
    private static void buildEntityPenilaianJanjiBersama(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PenilaianJanjiBersama");
        entityBuilder.id(11, 2013308666384105138L).lastPropertyId(18, 5075735905737736482L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3369192132027344322L).flags(129);
        entityBuilder.property("sekolah_id", "Sekolah", 11).secondaryName("sekolahId").id(2, 7069344904772666533L).flags(524).indexId(13, 4032377268782275647L);
        entityBuilder.property("kabupaten_id", 6).secondaryName("kabupatenId").id(3, 8910937345016145036L).flags(4);
        entityBuilder.property("kecamatan_id", 6).secondaryName("kecamatanId").id(4, 2379846731426319673L).flags(4);
        entityBuilder.property("desa_id", 6).secondaryName("desaId").id(5, 3881620856430333796L).flags(4);
        entityBuilder.property("tanggal_penilaian", 9).secondaryName("tanggalPenilaian").id(6, 6770885232746962804L);
        entityBuilder.property("tanggal_pembuatan_penilaian", 9).secondaryName("tanggalPembuatanPenilaian").id(7, 2820613269820818391L);
        // penilaian_janji_bersama_detail_ids and janji_bersama_isian_ids are Strings, so any set
        // of ids they carry is kept as text and is neither indexed nor linked.
        entityBuilder.property("penilaian_janji_bersama_detail_ids", 9).secondaryName("penilaianJanjiBersamaDetailIds").id(8, 2515065273230609862L);
        entityBuilder.property("janji_bersama_isian_ids", 9).secondaryName("janjiBersamaIsianIds").id(9, 7867883643293219733L);
        entityBuilder.property("agenda_id", 6).secondaryName("agendaId").id(10, 8928778632705979386L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(11, 1986710180429391388L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(12, 8909868828800381723L);
        // The four total_* columns are nullable Longs stored independently of the detail rows that
        // point here; nothing in the model sums them.
        entityBuilder.property("total_kepala_sekolah", 6).secondaryName("totalKepalaSekolah").id(13, 1288862836988248984L).flags(4);
        entityBuilder.property("total_kelas", 6).secondaryName("totalKelas").id(14, 7324552311742711782L).flags(4);
        entityBuilder.property("total_mapel", 6).secondaryName("totalMapel").id(15, 4191963000911426291L).flags(4);
        entityBuilder.property("total_masyarakat", 6).secondaryName("totalMasyarakat").id(16, 5524137095228107905L).flags(4);
        entityBuilder.property("penilaian_lampiran", 9).secondaryName("penilaianLampiran").id(18, 5075735905737736482L);
        entityBuilder.entityDone();
    }

    /**
     * Peran (entity 33) holds nama and text timestamps and is the target of PesertaRapat.peran_id
     * (index 52).
     */
    private static void buildEntityPeran(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Peran");
        entityBuilder.id(33, 1557792273656257223L).lastPropertyId(4, 5068103274099717759L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8826789467438892653L).flags(129);
        entityBuilder.property("nama", 9).id(2, 5290252784358749184L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(3, 5783019856017602472L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 5068103274099717759L);
        entityBuilder.entityDone();
    }

    /**
     * PesertaRapat (entity 34) has four relations, to Jabatan, Ijazah, AgendaRapat and Peran, with
     * index ids 49 to 52 in declaration order. nik, nama and the other text fields are plain
     * unindexed strings.
     */
    private static void buildEntityPesertaRapat(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PesertaRapat");
        entityBuilder.id(34, 8074442021203041192L).lastPropertyId(13, 4310603641675820308L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4196347900213346395L).flags(129);
        entityBuilder.property("jenjang_pendidikan", 9).secondaryName("jenjangPendidikan").id(2, 5718760464554604846L);
        entityBuilder.property("organisasi", 9).id(3, 1061558226362493465L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 1030600709779057834L);
        entityBuilder.property("jabatan_id", "Jabatan", 11).secondaryName("jabatanId").id(5, 7700631475010144974L).flags(524).indexId(49, 2808572027371473106L);
        entityBuilder.property("nik", 9).id(6, 421100192523832889L);
        entityBuilder.property("nama", 9).id(7, 280616052414189792L);
        entityBuilder.property("pekerjaan", 9).id(8, 6766038594383172437L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(9, 5003518838663901115L);
        entityBuilder.property("ijazah_id", "Ijazah", 11).secondaryName("ijazahId").id(10, 5218199924086886516L).flags(524).indexId(50, 6293925858837290146L);
        entityBuilder.property("agenda_rapat_id", "AgendaRapat", 11).secondaryName("agendaRapatId").id(11, 277633290880721183L).flags(524).indexId(51, 8747154063263347662L);
        entityBuilder.property("peran_id", "Peran", 11).secondaryName("peranId").id(12, 4888612834003516683L).flags(524).indexId(52, 586304173422043140L);
        // jenis_kelamin is a nullable Long, as it is in Guru.
        entityBuilder.property("jenis_kelamin", 6).secondaryName("jenisKelamin").id(13, 4310603641675820308L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * PosisiGuru (entity 18) has only id and nama and is reached from JenisFlg.posisi_id (index
     * 25).
     */
    private static void buildEntityPosisiGuru(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PosisiGuru");
        entityBuilder.id(18, 2716399713227157078L).lastPropertyId(2, 4871496499689533071L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4184070215100139380L).flags(129);
        entityBuilder.property("nama", 9).id(2, 4871496499689533071L);
        entityBuilder.entityDone();
    }

    /**
     * RekapKehadiran (entity 12) relates to Guru (index 14), Sekolah (index 15) and JanjiBersama
     * (index 39). kecamatan_id, kabupaten_id, desa_id and agenda_id are nullable Longs without an
     * index. Property ids 15 and 16 are unused, and 22, the id of nilai_kehadiran, is the one in
     * lastPropertyId.
     */
    private static void buildEntityRekapKehadiran(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RekapKehadiran");
        entityBuilder.id(12, 8027723613352692800L).lastPropertyId(22, 8677778452858657686L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6230981422009297774L).flags(129);
        entityBuilder.property("guru_id", "Guru", 11).secondaryName("guruId").id(2, 8939248434206860878L).flags(524).indexId(14, 3779402110609861216L);
        entityBuilder.property("sekolah_id", "Sekolah", 11).secondaryName("sekolahId").id(3, 5836937952394172072L).flags(524).indexId(15, 8969932472789479912L);
        entityBuilder.property("kecamatan_id", 6).secondaryName("kecamatanId").id(4, 2476852262718946246L).flags(4);
        entityBuilder.property("kabupaten_id", 6).secondaryName("kabupatenId").id(5, 3894246100722232766L).flags(4);
        entityBuilder.property("desa_id", 6).secondaryName("desaId").id(6, 8351655489968650002L).flags(4);
        entityBuilder.property("kelas", 9).id(7, 3352518804227148896L);
        entityBuilder.property("tanggal_penilaian", 9).secondaryName("tanggalPenilaian").id(8, 6964388051828301280L);
        entityBuilder.property("tanggal_pembuatan_rekap", 9).secondaryName("tanggalPembuatanRekap").id(9, 7226764033449012893L);
        // rekap_kehadiran_detil_ids is a String. RekapKehadiranDetil separately points back here
        // through its rekap_kehadiran_id relation (index 16), and nothing in the model keeps the
        // two in agreement.
        entityBuilder.property("rekap_kehadiran_detil_ids", 9).secondaryName("rekapKehadiranDetilIds").id(10, 3861716497640282318L);
        entityBuilder.property("agenda_id", 6).secondaryName("agendaId").id(11, 1487239808948021158L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(12, 3574944386715676469L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(13, 7975763824012299527L);
        entityBuilder.property("total_jumlah_hari", 6).secondaryName("totalJumlahHari").id(14, 7646101385871830018L).flags(4);
        // potongan_tunjangan, tunjangan_diterima and nilai_kehadiran are Doubles with flag 4, so
        // each maps to a nullable Double that can keep fractions.
        entityBuilder.property("potongan_tunjangan", 8).secondaryName("potonganTunjangan").id(19, 6474288015899605989L).flags(4);
        entityBuilder.property("tunjangan_diterima", 8).secondaryName("tunjanganDiterima").id(20, 4684080549725808046L).flags(4);
        entityBuilder.property("nilai_kehadiran", 8).secondaryName("nilaiKehadiran").id(22, 8677778452858657686L).flags(4);
        entityBuilder.property("fpkg_lampiran", 9).secondaryName("fpkgLampiran").id(17, 2234996676057711017L);
        entityBuilder.property("rekap_kehadiran_lampiran", 9).secondaryName("rekapKehadiranLampiran").id(18, 2242807436893018383L);
        entityBuilder.property("janji_bersama_id", "JanjiBersama", 11).secondaryName("janjiBersamaId").id(21, 4707318982131577526L).flags(524).indexId(39, 9193056047815778671L);
        entityBuilder.entityDone();
    }

    /**
     * RekapKehadiranDetil (entity 13) relates to RekapKehadiran (index 16) and Kehadiran (index
     * 17). is_attend, is_on_time and have_letter are nullable Longs rather than Bools, so null, 0
     * and any other whole number can be stored.
     */
    private static void buildEntityRekapKehadiranDetil(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RekapKehadiranDetil");
        entityBuilder.id(13, 2970829435200740330L).lastPropertyId(13, 1036657871275042657L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 662904050681582974L).flags(129);
        entityBuilder.property("rekap_kehadiran_id", "RekapKehadiran", 11).secondaryName("rekapKehadiranId").id(2, 6906669790200305894L).flags(524).indexId(16, 1660391788066287993L);
        entityBuilder.property("kehadiran_id", "Kehadiran", 11).secondaryName("kehadiranId").id(3, 7920921058195150176L).flags(524).indexId(17, 6354352928119411454L);
        entityBuilder.property("is_attend", 6).secondaryName("isAttend").id(4, 1743750907923993606L).flags(4);
        entityBuilder.property("is_on_time", 6).secondaryName("isOnTime").id(5, 8497250173286834387L).flags(4);
        entityBuilder.property("status", 9).id(6, 3614532819819832085L);
        entityBuilder.property("total_jumlah_hari", 6).secondaryName("totalJumlahHari").id(7, 5749810188638962125L).flags(4);
        // Here potongan_tunjangan and tunjangan_diterima are nullable Longs holding whole numbers
        // only, while the same names in RekapKehadiran are Doubles.
        entityBuilder.property("potongan_tunjangan", 6).secondaryName("potonganTunjangan").id(8, 7494761887259462939L).flags(4);
        entityBuilder.property("tunjangan_diterima", 6).secondaryName("tunjanganDiterima").id(9, 4392639615038124742L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(10, 6543453862573918753L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(11, 6379716543893637221L);
        entityBuilder.property("tanggal", 9).id(12, 8034378023745083559L);
        entityBuilder.property("have_letter", 6).secondaryName("haveLetter").id(13, 1036657871275042657L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * RincianRapat (entity 35) has properties 1 to 18 without gaps. The jml_*, attend_* and
     * biaya_* columns are nullable Longs, so none of them defaults to 0.
     */
    private static void buildEntityRincianRapat(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RincianRapat");
        entityBuilder.id(35, 7885342092048140873L).lastPropertyId(18, 6383726342488220681L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2315905769130393424L).flags(129);
        entityBuilder.property("jml_kader", 6).secondaryName("jmlKader").id(2, 159726231322584729L).flags(4);
        entityBuilder.property("jml_kpl", 6).secondaryName("jmlKpl").id(3, 8838284417002134276L).flags(4);
        entityBuilder.property("biaya_konsumsi", 6).secondaryName("biayaKonsumsi").id(4, 3694744211225305277L).flags(4);
        entityBuilder.property("attend_komite", 6).secondaryName("attendKomite").id(5, 2158486671630054661L).flags(4);
        entityBuilder.property("jml_ortu", 6).secondaryName("jmlOrtu").id(6, 7396185657848918923L).flags(4);
        entityBuilder.property("jml_komite", 6).secondaryName("jmlKomite").id(7, 2552958116756564758L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(8, 5952388322736037603L);
        entityBuilder.property("biaya_transportasi", 6).secondaryName("biayaTransportasi").id(9, 7304575863916333966L).flags(4);
        entityBuilder.property("attend_kepala_sekolah", 6).secondaryName("attendKepalaSekolah").id(10, 7459527954006593351L).flags(4);
        entityBuilder.property("biaya_atk", 6).secondaryName("biayaAtk").id(11, 3054168226659105522L).flags(4);
        entityBuilder.property("attend_kpl", 6).secondaryName("attendKpl").id(12, 4061271928601422225L).flags(4);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(13, 7361109679828485715L);
        entityBuilder.property("jml_laki", 6).secondaryName("jmlLaki").id(14, 6380686489541006698L).flags(4);
        entityBuilder.property("attend_kepala_desa", 6).secondaryName("attendKepalaDesa").id(15, 7257629382470430747L).flags(4);
        entityBuilder.property("jml_guru", 6).secondaryName("jmlGuru").id(16, 4666557317418666695L).flags(4);
        entityBuilder.property("jml_perempuan", 6).secondaryName("jmlPerempuan").id(17, 1783233216540089919L).flags(4);
        // As in KegiatanRapat, agendaRapatId is a virtual relation backed by a ToOne named
        // agendaRapat. Its index 53 is the highest index id in the model, which is why lastIndexId
        // in getModel carries this uid. AgendaRapat's own rincian_rapat_id points the other way
        // and is stored separately.
        entityBuilder.property("agendaRapatId", "AgendaRapat", "agendaRapat", 11).id(18, 6383726342488220681L).flags(1548).indexId(53, 7301365666076168455L);
        entityBuilder.entityDone();
    }

    /**
     * RkSekolah (entity 14) relates to Sekolah through sekolah_id (index 18). npsn_id, desa_id,
     * kecamatan_id and kabupaten_id are nullable Longs kept next to that relation, so they can
     * differ from the values on the related Sekolah.
     */
    private static void buildEntityRkSekolah(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RkSekolah");
        entityBuilder.id(14, 2150431162458119588L).lastPropertyId(15, 1710641519200115762L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5186059563286696081L).flags(129);
        entityBuilder.property("judul", 9).id(2, 7563179290098642446L);
        entityBuilder.property("sekolah_id", "Sekolah", 11).secondaryName("sekolahId").id(3, 7718599100783950191L).flags(524).indexId(18, 621821440666873836L);
        entityBuilder.property("npsn_id", 6).secondaryName("npsnId").id(4, 8310307227795555716L).flags(4);
        entityBuilder.property("pendekatan", 9).id(5, 6239410322089268579L);
        entityBuilder.property("desa_id", 6).secondaryName("desaId").id(6, 4362041771493303781L).flags(4);
        entityBuilder.property("kecamatan_id", 6).secondaryName("kecamatanId").id(7, 7033537654409810578L).flags(4);
        entityBuilder.property("kabupaten_id", 6).secondaryName("kabupatenId").id(8, 6848472009233817111L).flags(4);
        entityBuilder.property("periode_mulai", 9).secondaryName("periodeMulai").id(9, 437300503625661950L);
        entityBuilder.property("periode_selesai", 9).secondaryName("periodeSelesai").id(10, 7016200627937358477L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(11, 6447170533680928528L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(12, 4605588146684779907L);
        // The three *_lampiran columns are Strings; ids 13 to 15 are in order, and 15 sets
        // lastPropertyId.
        entityBuilder.property("sptjm_lampiran", 9).secondaryName("sptjmLampiran").id(13, 4381070254111897316L);
        entityBuilder.property("prognosa_lampiran", 9).secondaryName("prognosaLampiran").id(14, 6191451782346464406L);
        entityBuilder.property("rekap_fpkg_lampiran", 9).secondaryName("rekapFpkgLampiran").id(15, 1710641519200115762L);
        entityBuilder.entityDone();
    }

    /**
     * RkSekolahDetil (entity 15) relates to RkSekolah through rk_sekolah_id_fk (index 21) and to
     * Guru (index 19). Property ids 7 and 10 are unused. nilai_kehadiran, id 11, is listed before
     * ids 8 and 9 yet sets lastPropertyId.
     */
    private static void buildEntityRkSekolahDetil(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RkSekolahDetil");
        entityBuilder.id(15, 6828847049612055550L).lastPropertyId(11, 6553277915604145728L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 195322929868202093L).flags(129);
        entityBuilder.property("rk_sekolah_id_fk", "RkSekolah", 11).secondaryName("rkSekolahIdFk").id(2, 5421894204966213742L).flags(524).indexId(21, 5327221788731141596L);
        entityBuilder.property("guru_id", "Guru", 11).secondaryName("guruId").id(3, 6882815144875515762L).flags(524).indexId(19, 7123724770706767447L);
        // hari_kerja_guru, hadir and tidak_hadir are nullable Longs stored independently; nothing
        // in the model makes hadir plus tidak_hadir equal hari_kerja_guru.
        entityBuilder.property("hari_kerja_guru", 6).secondaryName("hariKerjaGuru").id(4, 3682737713642933607L).flags(4);
        entityBuilder.property("hadir", 6).id(5, 6783371958632443272L).flags(4);
        entityBuilder.property("tidak_hadir", 6).secondaryName("tidakHadir").id(6, 640579496089565097L).flags(4);
        entityBuilder.property("nilai_kehadiran", 8).secondaryName("nilaiKehadiran").id(11, 6553277915604145728L).flags(4);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(8, 6514911446026195494L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(9, 2760653592677796198L);
        entityBuilder.entityDone();
    }

    /**
     * Sekolah (entity 9) relates to Kabupaten, Kecamatan and Desa (indexes 28 to 30) and to
     * Kelompok (index 42). provinsi_id, npsn_id and status_id are plain nullable Longs. Property
     * ids 9 and 15 are unused, and kelompok_id at 16 sets lastPropertyId.
     */
    private static void buildEntitySekolah(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Sekolah");
        entityBuilder.id(9, 7428436263591935644L).lastPropertyId(16, 5730960513901672348L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1382421296253040296L).flags(129);
        entityBuilder.property("npsn_id", 6).secondaryName("npsnId").id(2, 6010777876083926516L).flags(4);
        entityBuilder.property("provinsi_id", 6).secondaryName("provinsiId").id(3, 5707909203804222846L).flags(4);
        entityBuilder.property("kabupaten_id", "Kabupaten", 11).secondaryName("kabupatenId").id(4, 6882033337435854376L).flags(524).indexId(28, 2512261537623688847L);
        entityBuilder.property("kecamatan_id", "Kecamatan", 11).secondaryName("kecamatanId").id(5, 7544956662115263635L).flags(524).indexId(29, 7893339391274177285L);
        entityBuilder.property("desa_id", "Desa", 11).secondaryName("desaId").id(6, 6643412409393248122L).flags(524).indexId(30, 4612999098508181728L);
        entityBuilder.property("nama", 9).id(7, 2898010027607972328L);
        entityBuilder.property("status_id", 6).secondaryName("statusId").id(8, 5827832734079783368L).flags(4);
        entityBuilder.property("kelompok_id", "Kelompok", 11).secondaryName("kelompokId").id(16, 5730960513901672348L).flags(524).indexId(42, 6604936502484830528L);
        // latitude, longitude and radius are primitive doubles (type 8, flag 2), so a Sekolah
        // saved without them reads 0.0 for each.
        entityBuilder.property("latitude", 8).id(10, 19889753733843415L).flags(2);
        entityBuilder.property("longitude", 8).id(11, 3041963581854176334L).flags(2);
        entityBuilder.property("radius", 8).id(12, 3028604989211513897L).flags(2);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(13, 4802150414637033012L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(14, 359338900569076928L);
        entityBuilder.entityDone();
    }

    /**
     * StatusGuru (entity 23) holds nama and text timestamps and is the target of Guru.status_id
     * (index 35).
     */
    private static void buildEntityStatusGuru(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StatusGuru");
        entityBuilder.id(23, 9165258202748648945L).lastPropertyId(4, 6203988642944988774L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1372069276938481815L).flags(129);
        entityBuilder.property("nama", 9).id(2, 1308206606024543056L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(3, 5744824204797968044L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(4, 6203988642944988774L);
        entityBuilder.entityDone();
    }

    /**
     * User (entity 10) is the target of Guru.user_id (index 2). None of its properties is indexed
     * or marked unique, so a query by email or nik checks every User, and the model does not
     * prevent two users from sharing a value.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(10, 5439498225067258810L).lastPropertyId(8, 6273938914749019019L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1989518409402417757L).flags(129);
        entityBuilder.property("nama", 9).id(2, 1559278960636636849L);
        entityBuilder.property("password", 9).id(3, 484097507338377184L);
        entityBuilder.property("email", 9).id(4, 3490268783603081903L);
        entityBuilder.property("foto", 9).id(5, 7981156188641897287L);
        entityBuilder.property("role", 9).id(6, 7547446852851150978L);
        entityBuilder.property("nik", 9).id(7, 3144022434076066781L);
        // delete_at is text, like the property of the same name in Guru.
        entityBuilder.property("delete_at", 9).secondaryName("deleteAt").id(8, 6273938914749019019L);
        entityBuilder.entityDone();
    }

    /**
     * Version (entity 26) stores version_code as an Int with flag 4, which makes it a nullable
     * Integer, and version_name as text. Its property ids run 1 to 5 without gaps.
     */
    private static void buildEntityVersion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Version");
        entityBuilder.id(26, 2619613918348116437L).lastPropertyId(5, 1187061379476810304L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8824562062130764892L).flags(129);
        entityBuilder.property("version_code", 5).secondaryName("versionCode").id(2, 7271458891162579872L).flags(4);
        entityBuilder.property("version_name", 9).secondaryName("versionName").id(3, 6727623635483616646L);
        entityBuilder.property("created_at", 9).secondaryName("createdAt").id(4, 6259157095209647411L);
        entityBuilder.property("updated_at", 9).secondaryName("updatedAt").id(5, 1187061379476810304L);
        entityBuilder.entityDone();
    }
}
