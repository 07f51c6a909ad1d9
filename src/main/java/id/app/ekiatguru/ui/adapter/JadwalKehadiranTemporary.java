/*
 * A plain mutable holder for an id, a name and three time strings, with one getter and one setter
 * per field and no validation; because it is package-private, only the adapter package can use it.
 */
package id.app.ekiatguru.ui.adapter;

/**
 * temporary model
 */
class JadwalKehadiranTemporary {
    /**
     * Until their setters run, the id stays 0 and the strings stay null.
     */
    private long idGuru;
    private String namaGuru;
    private String jamSeninKamis;
    private String jamJumat;
    private String jamSabtu;

    public long getIdGuru() {
        return idGuru;
    }

    public void setIdGuru(long idGuru) {
        this.idGuru = idGuru;
    }

    public String getNamaGuru() {
        return namaGuru;
    }

    public void setNamaGuru(String namaGuru) {
        this.namaGuru = namaGuru;
    }

    public String getJamSeninKamis() {
        return jamSeninKamis;
    }

    public void setJamSeninKamis(String jamSeninKamis) {
        this.jamSeninKamis = jamSeninKamis;
    }

    public String getJamJumat() {
        return jamJumat;
    }

    public void setJamJumat(String jamJumat) {
        this.jamJumat = jamJumat;
    }

    public String getJamSabtu() {
        return jamSabtu;
    }

    public void setJamSabtu(String jamSabtu) {
        this.jamSabtu = jamSabtu;
    }
}
