/*
 * Carries one meeting activity record between the local KegiatanRapat model and the JSON that Gson
 * reads or writes, with each field mapped to its wire key by @SerializedName. setFromLocalModel
 * fills an instance from the local object, and the other methods are plain field access. No field
 * carries @Expose, so a Gson instance built to exclude unannotated fields would skip every one of
 * them.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.KegiatanRapat;

public class KegiatanRapatNetworkModel {

	/**
	 * The is_biaya_* flags and the jml_biaya* amounts are longs, not booleans or decimals, so the
	 * JSON must carry whole numbers for them; a missing key leaves the value at 0.
	 */
	@SerializedName("is_biaya_lain")
	private long isBiayaLain;

	@SerializedName("jml_biaya")
	private long jmlBiaya;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("is_biaya_desa")
	private long isBiayaDesa;

	@SerializedName("tujuan")
	private String tujuan;

	@SerializedName("biaya_lain")
	private String biayaLain;

	@SerializedName("kegiatan_id")
	private long kegiatanId;

	@SerializedName("jml_biaya_desa")
	private long jmlBiayaDesa;

	@SerializedName("tempat")
	private String tempat;

	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * Unlike the other keys this one is the camelCase Java name, so the JSON must use
	 * "kegiatanNetworkModel" exactly for the nested activity to be read or written.
	 */
	@SerializedName("kegiatanNetworkModel")
	private KegiatanNetworkModel kegiatanNetworkModel;

	@SerializedName("penilaian_bulan")
	private String penilaianBulan;

	@SerializedName("id")
	private long id;

	@SerializedName("tanggal")
	private String tanggal;

	@SerializedName("berita_acara")
	private String beritaAcara;

	@SerializedName("galeri_rapat")
	private String galeriRapat;

	public void setIsBiayaLain(long isBiayaLain){
		this.isBiayaLain = isBiayaLain;
	}

	public long getIsBiayaLain(){
		return isBiayaLain;
	}

	public void setJmlBiaya(long jmlBiaya){
		this.jmlBiaya = jmlBiaya;
	}

	public long getJmlBiaya(){
		return jmlBiaya;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setIsBiayaDesa(long isBiayaDesa){
		this.isBiayaDesa = isBiayaDesa;
	}

	public long getIsBiayaDesa(){
		return isBiayaDesa;
	}

	public void setTujuan(String tujuan){
		this.tujuan = tujuan;
	}

	public String getTujuan(){
		return tujuan;
	}

	public void setBiayaLain(String biayaLain){
		this.biayaLain = biayaLain;
	}

	public String getBiayaLain(){
		return biayaLain;
	}

	public void setKegiatanId(long kegiatanId){
		this.kegiatanId = kegiatanId;
	}

	public long getKegiatanId(){
		return kegiatanId;
	}

	public void setJmlBiayaDesa(long jmlBiayaDesa){
		this.jmlBiayaDesa = jmlBiayaDesa;
	}

	public long getJmlBiayaDesa(){
		return jmlBiayaDesa;
	}

	public void setTempat(String tempat){
		this.tempat = tempat;
	}

	public String getTempat(){
		return tempat;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setKegiatanNetworkModel(KegiatanNetworkModel kegiatanNetworkModel){
		this.kegiatanNetworkModel = kegiatanNetworkModel;
	}

	public KegiatanNetworkModel getKegiatanNetworkModel(){
		return kegiatanNetworkModel;
	}

	public void setPenilaianBulan(String penilaianBulan){
		this.penilaianBulan = penilaianBulan;
	}

	public String getPenilaianBulan(){
		return penilaianBulan;
	}

	public void setId(long id){
		this.id = id;
	}

	public long getId(){
		return id;
	}

	public void setTanggal(String tanggal){
		this.tanggal = tanggal;
	}

	public String getTanggal(){
		return tanggal;
	}

	public void setBeritaAcara(String beritaAcara){
		this.beritaAcara = beritaAcara;
	}

	public String getBeritaAcara(){
		return beritaAcara;
	}

	public void setGaleriRapat(String galeriRapat){
		this.galeriRapat = galeriRapat;
	}

	public String getGaleriRapat(){
		return galeriRapat;
	}

	/**
	 * Copies the ten fields the local model supplies, from the cost flags and amounts through
	 * kegiatanId. id, createdAt, updatedAt, kegiatanNetworkModel, beritaAcara and galeriRapat are
	 * not touched, so on a new instance they stay 0 or null and on a reused instance they keep
	 * their earlier values. A null rapat throws NullPointerException at the first getter.
	 */
	public void setFromLocalModel(KegiatanRapat rapat) {
		this.setIsBiayaDesa(rapat.getIsBiayaDesa());
		this.setIsBiayaLain(rapat.getIsBiayaLain());
		this.setBiayaLain(rapat.getBiayaLain());
		this.setJmlBiayaDesa(rapat.getJmlBiayaDesa());
		this.setJmlBiaya(rapat.getJmlBiaya());
		this.setPenilaianBulan(rapat.getPenilaianBulan());
		this.setTanggal(rapat.getTanggal());
		this.setTempat(rapat.getTempat());
		this.setTujuan(rapat.getTujuan());
		this.setKegiatanId(rapat.getKegiatanId());
	}

	/**
	 * Labels each value with its JSON key rather than the Java field name and quotes numbers as
	 * well as strings, so an id of 5 prints as id = '5'.
	 */
	@Override
 	public String toString(){
		return 
			"KegiatanRapatNetworkModel{" + 
			"is_biaya_lain = '" + isBiayaLain + '\'' + 
			",jml_biaya = '" + jmlBiaya + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",is_biaya_desa = '" + isBiayaDesa + '\'' + 
			",tujuan = '" + tujuan + '\'' + 
			",biaya_lain = '" + biayaLain + '\'' + 
			",kegiatan_id = '" + kegiatanId + '\'' + 
			",jml_biaya_desa = '" + jmlBiayaDesa + '\'' + 
			",tempat = '" + tempat + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",kegiatanNetworkModel = '" + kegiatanNetworkModel + '\'' + 
			",penilaian_bulan = '" + penilaianBulan + '\'' + 
			",id = '" + id + '\'' + 
			",tanggal = '" + tanggal + '\'' + 
			",berita_acara = '" + beritaAcara + '\'' + 
			",galeri_rapat = '" + galeriRapat + '\'' + 
			"}";
		}
}
