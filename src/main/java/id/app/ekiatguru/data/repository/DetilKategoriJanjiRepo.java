package id.app.ekiatguru.data.repository;

import id.app.ekiatguru.data.factory.ObjectBox;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.DetilKategoriJanji_;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import static io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE;

/**
 * Repository over the ObjectBox box for DetilKategoriJanji, the numbered items of a KategoriJanji.
 */
public class DetilKategoriJanjiRepo {
    private Box<DetilKategoriJanji> detilKategoriJanjiBox;

    public DetilKategoriJanjiRepo() {
        detilKategoriJanjiBox = ObjectBox.get().boxFor(DetilKategoriJanji.class);
    }

    public DetilKategoriJanji getDetilKategoriJanji(long id) {
        try {
            return detilKategoriJanjiBox.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The items of the kategori, in the order of their nomor.
     */
    public List<DetilKategoriJanji> getDetilKategoriJanjiByKategoriJanji(long kategoriJanjiId) {
        try {
            return detilKategoriJanjiBox.query().equal(DetilKategoriJanji_.kategoriJanjiId, kategoriJanjiId)
                    .order(DetilKategoriJanji_.nomor).build().find();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The highest nomor among the kategori's items, 0 when it has none.
     */
    public long getLastNumericDetilByKategoriId(long kategoriJanjiId) {
        DetilKategoriJanji last = detilKategoriJanjiBox.query()
                .equal(DetilKategoriJanji_.kategoriJanjiId, kategoriJanjiId)
                .order(DetilKategoriJanji_.nomor, QueryBuilder.DESCENDING).build().findFirst();
        return last != null ? last.getNomor() : 0;
    }

    /**
     * Returns the stored id, or null if the write throws.
     */
    public Long insertDetilKategoriJanji(DetilKategoriJanji detilKategoriJanji) {
        try {
            return detilKategoriJanjiBox.put(detilKategoriJanji);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the stored id, or null if the write throws.
     */
    public Long updateDetilKategoriJanji(DetilKategoriJanji detilKategoriJanji) {
        try {
            return detilKategoriJanjiBox.put(detilKategoriJanji);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns null.
     */
    public Void insertAllDetilKategoriJanji(List<DetilKategoriJanji> detilKategoriJanjis) {
        try {
            detilKategoriJanjiBox.put(detilKategoriJanjis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each incoming item updates the stored item of the same kategori with the same nomor, nama
     * and createdAt, and that item keeps its id; items with no stored match are inserted. Always
     * returns null.
     */
    public Void updateOrInsertDetilKategoriJanji(List<DetilKategoriJanji> detilKategoriJanjis) {
        try {
            for (DetilKategoriJanji detil : detilKategoriJanjis) {
                QueryBuilder<DetilKategoriJanji> query = detilKategoriJanjiBox.query()
                        .equal(DetilKategoriJanji_.kategoriJanjiId, detil.getKategoriJanjiId())
                        .equal(DetilKategoriJanji_.nomor, detil.getNomor());
                if (detil.getNama() == null) query.isNull(DetilKategoriJanji_.nama);
                else query.equal(DetilKategoriJanji_.nama, detil.getNama(), CASE_INSENSITIVE);
                if (detil.getCreatedAt() == null) query.isNull(DetilKategoriJanji_.createdAt);
                else query.equal(DetilKategoriJanji_.createdAt, detil.getCreatedAt(), CASE_INSENSITIVE);
                DetilKategoriJanji stored = query.build().findFirst();
                if (stored != null) {
                    stored.copyObjectWithoutId(detil);
                    detilKategoriJanjiBox.put(stored);
                } else {
                    detilKategoriJanjiBox.put(detil);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
