/*
 * Carries one meeting participant between the local PesertaRapat model and the JSON that Gson
 * reads or writes, with each field bound to its key by @SerializedName. setFromLocalModel fills an
 * instance from the local object, and the rest are plain getters and setters. No field carries
 * @Expose, so a Gson instance that excludes unannotated fields would skip them all.
 */
package id.app.ekiatguru.network.model;

import com.google.gson.annotations.SerializedName;

import id.app.ekiatguru.data.model.PesertaRapat;

public class PesertaRapatNetworkModel {

	@SerializedName("jenjang_pendidikan")
	private String jenjangPendidikan;

	@SerializedName("organisasi")
	private String organisasi;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * jabatanId, ijazahId, peranId and jenisKelamin are all longs, so the JSON must hold numbers
	 * for them and a missing key reads as 0.
	 */
	@SerializedName("jabatan_id")
	private long jabatanId;

	/**
	 * Kept as a String, so leading zeros in the value survive the round trip.
	 */
	@SerializedName("nik")
	private String nik;

	@SerializedName("nama")
	private String nama;

	@SerializedName("pekerjaan")
	private String pekerjaan;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("ijazah_id")
	private long ijazahId;

	/**
	 * setFromLocalModel does not fill this; it comes only from JSON or from the setter, so a
	 * caller that needs it in a request must set it separately.
	 */
	@SerializedName("agenda_rapat_id")
	private long agendaRapatId;

	@SerializedName("id")
	private long id;

	@SerializedName("peran_id")
	private long peranId;

	@SerializedName("jenis_kelamin")
	private long jenisKelamin;

	public void setJenjangPendidikan(String jenjangPendidikan){
		this.jenjangPendidikan = jenjangPendidikan;
	}

	public String getJenjangPendidikan(){
		return jenjangPendidikan;
	}

	public void setOrganisasi(String organisasi){
		this.organisasi = organisasi;
	}

	public String getOrganisasi(){
		return organisasi;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setJabatanId(long jabatanId){
		this.jabatanId = jabatanId;
	}

	public long getJabatanId(){
		return jabatanId;
	}

	public void setNik(String nik){
		this.nik = nik;
	}

	public String getNik(){
		return nik;
	}

	public void setNama(String nama){
		this.nama = nama;
	}

	public String getNama(){
		return nama;
	}

	public void setPekerjaan(String pekerjaan){
		this.pekerjaan = pekerjaan;
	}

	public String getPekerjaan(){
		return pekerjaan;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setIjazahId(long ijazahId){
		this.ijazahId = ijazahId;
	}

	public long getIjazahId(){
		return ijazahId;
	}

	public void setAgendaRapatId(long agendaRapatId){
		this.agendaRapatId = agendaRapatId;
	}

	public long getAgendaRapatId(){
		return agendaRapatId;
	}

	public void setId(long id){
		this.id = id;
	}

	public long getId(){
		return id;
	}

	public void setPeranId(long peranId){
		this.peranId = peranId;
	}

	public long getPeranId(){
		return peranId;
	}

	public void setJenisKelamin(long jenisKelamin){
		this.jenisKelamin = jenisKelamin;
	}

	public long getJenisKelamin(){
		return jenisKelamin;
	}

	/**
	 * Copies nine identity and role fields. id, agendaRapatId, createdAt and updatedAt are left as
	 * they were, which is 0 or null on a fresh instance. A null rapat throws NullPointerException
	 * at the first getter.
	 */
	public void setFromLocalModel(PesertaRapat rapat) {
		this.setNik(rapat.getNik());
		this.setNama(rapat.getNama());
		this.setPeranId(rapat.getPeranId());
		this.setIjazahId(rapat.getIjazahId());
		this.setJabatanId(rapat.getJabatanId());
		this.setJenisKelamin(rapat.getJenisKelamin());
		this.setOrganisasi(rapat.getOrganisasi());
		this.setJenjangPendidikan(rapat.getJenjangPendidikan());
		this.setPekerjaan(rapat.getPekerjaan());
	}

	/**
	 * Labels values by their JSON keys and quotes numbers too, so a peranId of 3 prints as
	 * peran_id = '3'.
	 */
	@Override
 	public String toString(){
		return 
			"PesertaRapatNetworkModel{" + 
			"jenjang_pendidikan = '" + jenjangPendidikan + '\'' + 
			",organisasi = '" + organisasi + '\'' + 
			",created_at = '" + createdAt + '\'' + 
			",jabatan_id = '" + jabatanId + '\'' + 
			",nik = '" + nik + '\'' + 
			",nama = '" + nama + '\'' + 
			",pekerjaan = '" + pekerjaan + '\'' + 
			",updated_at = '" + updatedAt + '\'' + 
			",ijazah_id = '" + ijazahId + '\'' + 
			",agenda_rapat_id = '" + agendaRapatId + '\'' + 
			",id = '" + id + '\'' + 
			",peran_id = '" + peranId + '\'' + 
			",jenis_kelamin = '" + jenisKelamin + '\'' + 
			"}";
		}
}
