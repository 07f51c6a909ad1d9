/*
 * Wraps the AgendaRapat box with lookups by id, by school and by a range on the linked
 * KegiatanRapat month, plus put and remove. Each method catches any exception, prints it and
 * returns null, or returns nothing for delete. Callers must therefore read null as either no
 * result or a failure.
 */
package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.AgendaRapat;
import id.app.ekiatguru.data.model.AgendaRapat_;
import id.app.ekiatguru.data.model.KegiatanRapat_;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

/**
 * Repository over the ObjectBox box for AgendaRapat, a school's meeting. Its month is the
 * penilaianBulan of its KegiatanRapat.
 */
public class AgendaRapatRepo {
    private Box<AgendaRapat> agendaRapatBox;

    public AgendaRapatRepo() {
        agendaRapatBox = ObjectBox.get().boxFor(AgendaRapat.class);
    }

    /**
     * Box.get returns null when no row has this id, so null here means missing or failed.
     */
    public AgendaRapat getAgendaRapat(long id) {
        try {
            return agendaRapatBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<AgendaRapat> getAllAgendaRapatWhereSekolah(long sekolahId) {
        try {
            // find returns an empty list when the school has no meetings; null only comes from the
            // catch.
            return agendaRapatBox.query().equal(AgendaRapat_.sekolahId, sekolahId).build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The school's meetings whose KegiatanRapat.penilaianBulan lies between the bounds, both
     * included.
     */
    public List<AgendaRapat> getAgendaRapatWhereSekolahBetweenDate(long sekolahId, String tanggalAwal, String tanggalAkhir) {
        try {
            QueryBuilder<AgendaRapat> query = agendaRapatBox.query().equal(AgendaRapat_.sekolahId, sekolahId);
            // link joins through the kegiatanRapat relation, so both conditions test the linked
            // KegiatanRapat. A meeting with no linked kegiatan is left out. penilaianBulan is
            // compared as text ignoring case, so the bounds must share its text format.
            query.link(AgendaRapat_.kegiatanRapat)
                    .greaterOrEqual(KegiatanRapat_.penilaianBulan, tanggalAwal, CASE_INSENSITIVE)
                    .lessOrEqual(KegiatanRapat_.penilaianBulan, tanggalAkhir, CASE_INSENSITIVE);
            return query.build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored id, or null if the write throws.
     */
    public Long insertOrUpdateAgendaRapat(AgendaRapat agendaRapat) {
        try {
            // put returns the id under which the object was stored.
            return agendaRapatBox.put(agendaRapat);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteAgendaRapat(AgendaRapat agendaRapat) {
        try {
            agendaRapatBox.remove(agendaRapat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
