/*
 * Builds a landscape A4 PDF for the logged-in guru's school, listing each of the school's gurus
 * with an attendance score and allowance for the three months of a chosen quarter and year,
 * followed by a total, income tax and net amount. onCreate fills the quarter and year spinners and
 * wires the button to an AsyncTask whose background step runs printPdfPrognosis. That method turns
 * the selections into first-of-month period strings and month names kept in fields, then builds
 * the title, the content tables and a signature block through PdfGenerator. createContentPrognosis
 * reads those fields, so they must be set before it runs. The returned file path, or null, decides
 * whether a success or a failure alert is shown.
 */
package id.app.ekiatguru.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.TabSettings;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.Desa;
import id.app.ekiatguru.data.model.Golongan;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.Kabupaten;
import id.app.ekiatguru.data.model.Kecamatan;
import id.app.ekiatguru.data.model.RkSekolah;
import id.app.ekiatguru.data.model.RkSekolahDetil;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.RkSekolahRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.PdfGenerator;
import id.app.ekiatguru.utils.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen with a quarter spinner, a year spinner and a print button that produces the prognosis PDF
 * and offers to open it.
 */
public class CetakPrognosisActivity extends AppCompatActivity {

    /**
     * The school whose gurus and attendance recaps go into the report. It is resolved once in
     * onCreate and reused on every print.
     */
    private Sekolah sekolah;
    /**
     * Recap records for all three periods of the selected quarter, reloaded on each print; only
     * their count is logged.
     */
    private List<RkSekolah> rkSekolahs;
    /**
     * Gurus of the school, reloaded on each print; one table row is written per entry, in list
     * order.
     */
    private List<Guru> gurus;
    /**
     * The three statusId values that print as "PNS" in the status column; any other id prints
     * "BUKAN PNS".
     */
    private static final int PNS = 1;
    private static final int PNS_DEPAG = 2;
    private static final int CPNS = 3;
    private Spinner triwulan, tahun;
    private Button cetakPrognosis;
    /**
     * dateNow is today from DateUtils. monthNow holds the first three letters of today's month
     * name and only feeds the file name. yearNow starts as today's year but is replaced by the
     * selected year when printing.
     */
    private String dateNow, yearNow, monthNow;
    /**
     * Progress dialog created in onPreExecute and dismissed in onPostExecute; it blocks touches
     * while the PDF is built.
     */
    private ProgressDialog dialog;
    /**
     * Result handed from the background step to onPostExecute: the generated file's path, or null
     * when PdfGenerator.generate returns null.
     */
    private String filePathPrognosis;
    /**
     * First-of-month strings, one per month of the selected quarter, in the form year-MM-01. They
     * are used both for the recap lookups and to derive bulanText.
     */
    private String[] periodeMulais;
    /**
     * Full month names in the same order as periodeMulais; the three month headers of the guru
     * table read indexes 0 to 2.
     */
    private List<String> bulanText;
    /**
     * Month numbers for each quarter, indexed by the quarter spinner position: index 0 holds 1 to
     * 3, and index 3 holds 10 to 12.
     */
    private ArrayList<List<Long>> bulanAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cetak_prognosis);
        Toolbar myChildToolbar = findViewById(R.id.toolbarPrognosis);
        setSupportActionBar(myChildToolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        triwulan = findViewById(R.id.triwulan);
        tahun = findViewById(R.id.tahun_prognosis);
        cetakPrognosis = findViewById(R.id.cetakPrognosis);
        
        // The school is found by following the session user's id to its guru record and then to
        // the school linked to that guru.
        sekolah = new GuruRepo().getGuruByUserId(SessionManager.getInstance(this).getId()).getSekolah().getTarget();
        dateNow = DateUtils.getInstance().dateNow();
        // Only the first three characters of the month name are kept, for the file name prefix
        // built in printPdfPrognosis.
        monthNow = DateUtils.getFullMonth(dateNow).substring(0,3);
        yearNow = DateUtils.getYear(dateNow);
        bulanAll = new ArrayList<>();
        List<Long> bulans = new ArrayList<>();
        bulans.add(1L);
        bulans.add(2L);
        bulans.add(3L);
        // Each list is inserted at the index that matches its position in the quarter spinner, so
        // position 1 ("Triwulan II") maps to months 4, 5 and 6.
        bulanAll.add(0,bulans);
        bulans = new ArrayList<>();
        bulans.add(4L);
        bulans.add(5L);
        bulans.add(6L);
        bulanAll.add(1,bulans);
        bulans = new ArrayList<>();
        bulans.add(7L);
        bulans.add(8L);
        bulans.add(9L);
        bulanAll.add(2,bulans);
        bulans = new ArrayList<>();
        bulans.add(10L);
        bulans.add(11L);
        bulans.add(12L);
        bulanAll.add(3,bulans);

        //prepare spinner triwulan
        List<String> triwulans = new ArrayList<>();
        // Item order must match the order of bulanAll, because printPdfPrognosis uses the selected
        // position as an index into it.
        triwulans.add("Triwulan I");
        triwulans.add("Triwulan II");
        triwulans.add("Triwulan III");
        triwulans.add("Triwulan IV");

        ArrayAdapter<String> triwulanList = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, triwulans);
        triwulanList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        triwulan.setAdapter(triwulanList);

        //prepare spinner tahun
        int year = Integer.parseInt(DateUtils.getYear(dateNow));
        List<String> tahuns = new ArrayList<>();
        // Only last year and this year can be chosen.
        tahuns.add(String.valueOf(year-1));
        tahuns.add(String.valueOf(year));

        ArrayAdapter<String> tahunList = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, tahuns);
        tahunList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tahun.setAdapter(tahunList);
        // Preselects index 1, which is the current year.
        tahun.setSelection(1);

        cetakPrognosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PDF is built off the main thread. The outcome is passed back through the
                // filePathPrognosis field instead of the task's result type, which is Void.
                new AsyncTask<Void,Void,Void>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        dialog = new ProgressDialog(CetakPrognosisActivity.this);
                        dialog.setMessage("Mohon tunggu...");
                        dialog.setCanceledOnTouchOutside(false);
                        // The dialog cannot be dismissed by the user, so it stays up until
                        // onPostExecute closes it.
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        filePathPrognosis = printPdfPrognosis();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // The dialog is dismissed before either alert is shown, so the alert is
                        // not covered by the spinner.
                        if (dialog.isShowing()) { dialog.dismiss(); }
                        if(filePathPrognosis!=null){
                            new CustomAlert(CetakPrognosisActivity.this)
                                    .setTitle("Berhasil")
                                    .setDrawableImage(R.drawable.ic_success)
                                    .setMessage("Lokasi file: "+filePathPrognosis)
                                    .setPositiveButton(R.string.buka, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // The positive button opens the file that was just
                                            // written, using the path captured by the task.
                                            PdfGenerator pdfGenerator = new PdfGenerator(CetakPrognosisActivity.this);
                                            pdfGenerator.readPdf(filePathPrognosis);
                                        }
                                    })
                                    .setNegativeButton("Kembali", "")
                                    .build();
                        }else{
                            new CustomAlert(CetakPrognosisActivity.this)
                                    .setTitle("Gagal")
                                    .setDrawableImage(R.drawable.ic_error)
                                    .setMessage("Gagal membuat pdf")
                                    .setPositiveButton("Ya", null)
                                    .build();
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Builds and writes the whole report and returns the file path from PdfGenerator.generate. The
     * order matters: the period strings, month names and yearNow are set first, because
     * createContentPrognosis reads them as fields. For a selected year Y and the first quarter,
     * periodeMulais becomes Y-01-01, Y-02-01 and Y-03-01, and bulanText gets the matching full
     * month names.
     */
    private String printPdfPrognosis() {
        List<Long> bulan = bulanAll.get(triwulan.getSelectedItemPosition());
        periodeMulais = new String[bulan.size()];
        bulanText = new ArrayList<>();
        Log.wtf("triwulan",String.valueOf(triwulan.getSelectedItemPosition()));
        Log.wtf("bulanList",bulan.toString());
        Log.wtf("bulanAll",bulanAll.toString());
        // Overwrites the current year with the selected one. From here on the file name, the table
        // header and the signature line all use the chosen year.
        yearNow = tahun.getSelectedItem().toString();
        for (int i = 0; i < bulan.size(); i++) {
            // Single-digit months get a leading zero, so month 4 becomes "Y-04-01" while month 10
            // stays "Y-10-01". This keeps every period string in the same year-MM-DD shape.
            if (String.valueOf(bulan.get(i)).length() == 1) {
                periodeMulais[i] = yearNow + "-" + "0" + bulan.get(i) + "-01";
            } else {
                periodeMulais[i] = yearNow + "-" + bulan.get(i) + "-01";
            }
            bulanText.add(i, DateUtils.getFullMonth(periodeMulais[i]));
            Log.wtf("periodeMulais", periodeMulais[i]);
        }
        rkSekolahs = new RkSekolahRepo().getAllRekapKehadiranSekolahBySekolahIdWhereMultiPeriodeMulai(periodeMulais, sekolah.getId());
        
        gurus = new GuruRepo().getGuruBySekolahId(sekolah.getId());
        Log.wtf("rkSekolahs",String.valueOf(rkSekolahs.size()));
        PdfGenerator pdfGenerator = new PdfGenerator(CetakPrognosisActivity.this);
        pdfGenerator.setMetaTitle("Prognosis");
        // The name joins today's three-letter month in upper case, the last two digits of the
        // selected year and the school name. substring(2,4) expects a year of at least four
        // characters.
        pdfGenerator.setFileName("Prognosis_"+monthNow.toUpperCase()+"-"+yearNow.substring(2,4)+"_"+sekolah.getNama()+".pdf","Prognosis");
        // Rotating A4 gives a landscape page, which leaves room for the fourteen-column guru
        // table.
        pdfGenerator.setPaper(new Document(PageSize.A4.rotate()));
        pdfGenerator.setTitle(createTitlePrognosis());
        Paragraph paragraph = new Paragraph();
        // The container paragraph gets a large bold font. The tables and signature lines set their
        // own smaller fonts.
        paragraph.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD));
        createContentPrognosis(paragraph,pdfGenerator);
        pdfGenerator.setContent(paragraph);

        // membuat tanda tangan
        Paragraph ttd = new Paragraph();
        // The first signature line is a run of ellipsis characters, a comma, a second run and the
        // selected year, aligned to the right.
        Paragraph info = new Paragraph("\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026.., \u2026\u2026\u2026\u2026. "+yearNow, new Font(Font.FontFamily.TIMES_ROMAN, 12));
        info.setAlignment(Paragraph.ALIGN_RIGHT);
        ttd.add(info);
        pdfGenerator.addEmptyLine(ttd, 1);
        info = new Paragraph("Kepala Sekolah", new Font(Font.FontFamily.TIMES_ROMAN, 12));
        // The 235-point tab stop plus the TABBING chunk pushes each signature line's text toward
        // the right-hand block, in line with the lines above it.
        info.setTabSettings(new TabSettings(235));
        info.add(Chunk.TABBING);
        info.setAlignment(Paragraph.ALIGN_RIGHT);
        ttd.add(info);
        pdfGenerator.addEmptyLine(ttd, 3);
        // An empty paragraph with an underline font makes the blank line under the heading that is
        // meant for the name.
        info = new Paragraph("", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.UNDERLINE));
        info.setTabSettings(new TabSettings(235));
        info.add(Chunk.TABBING);
        info.setAlignment(Paragraph.ALIGN_RIGHT);
        ttd.add(info);
        info = new Paragraph("NIP. \u2026\u2026\u2026\u2026\u2026\u2026\u2026", new Font(Font.FontFamily.TIMES_ROMAN, 12));
        info.setTabSettings(new TabSettings(235));
        info.add(Chunk.TABBING);
        info.setAlignment(Paragraph.ALIGN_RIGHT);
        ttd.add(info);
        // Keeping the signature block together stops a page break from splitting the heading from
        // the NIP line.
        ttd.setKeepTogether(true);
        paragraph.add(ttd);
        // setContent is called again with the same paragraph, which now also holds the signature
        // block.
        pdfGenerator.setContent(paragraph);

        return pdfGenerator.generate();
    }

    /**
     * Builds the report header as a borderless three-cell row in a 6:10:6 width ratio. The app
     * logo sits on the left, the report title in the middle, and the regency logo on the right.
     * Both images are scaled to 70 by 70 points and placed in cells that are 70 points high.
     */
    private Paragraph createTitlePrognosis() {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
        PdfPTable pdfPTable = new PdfPTable(new float[]{6,10,6});
        pdfPTable.setWidthPercentage(100);
        // The app logo is decoded from a drawable and re-encoded as PNG bytes, because iText's
        // Image.getInstance takes encoded image bytes rather than an Android Bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo_round);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Image logo = null;
        try {
            logo = Image.getInstance(byteArray);
            logo.scaleAbsolute(70f,70f);
        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }

        // logo kabupaten di kanan, memakai logo aplikasi bila kabupaten tidak punya logo
        Image logoKabupaten = null;
        // The regency logo is stored as a Base64 string. It is decoded to a Bitmap, then
        // compressed to PNG so iText can read it the same way as the app logo.
        if(sekolah.getKabupaten().getTarget().getLogo()!=null){
            byte[] decodedString = Base64.decode(sekolah.getKabupaten().getTarget().getLogo(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byteArray = stream.toByteArray();
            try {
                logoKabupaten = Image.getInstance(byteArray);
                logoKabupaten.scaleAbsolute(70f,70f);
            } catch (BadElementException | IOException e) {
                e.printStackTrace();
            }
        }else{
            Log.wtf("cetakRekap-false", sekolah.getKabupaten().getTarget().getLogo());
            // With no regency logo, the app logo is reused so the right cell still shows an image.
            logoKabupaten = logo;
        }

        PdfPCell pdfPCell = new PdfPCell(logo);
        pdfPCell.setFixedHeight(70);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(new Phrase("Hasil Penilaian dan Prognosis Tunjangan Khusus pada Program Rintisan KIAT Guru", font));
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable.addCell(pdfPCell);

        pdfPCell = new PdfPCell(logoKabupaten);
        pdfPCell.setFixedHeight(70);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable.addCell(pdfPCell);

        Paragraph paragraph = new Paragraph();
        paragraph.add(pdfPTable);
        return paragraph;
    }

    /**
     * Appends two tables to paragraph: a four-column block of school details, then the guru
     * prognosis table. Each guru's row looks up the recap of each of the three months, prints the
     * score and allowance for that month, and then prints the total, income tax and net amount. It
     * depends on gurus, periodeMulais, bulanText and yearNow being set by printPdfPrognosis.
     */
    private void createContentPrognosis(Paragraph paragraph, PdfGenerator pdfGenerator) {
        Font font;
        Phrase phrase;
        PdfPCell pdfPCell;

        //Tabel informasi sekolah
        font = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
        // Label and value columns alternate in a 2:4:2:4 ratio, so each row holds two label and
        // value pairs. Cells are added left to right and wrap after every fourth cell.
        PdfPTable pdfPTable1 = new PdfPTable(new float[]{2, 4, 2, 4});
        pdfPTable1.setWidthPercentage(100);
        phrase = new Phrase("Nama Sekolah", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase(": " + sekolah.getNama(), font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase("Nama Desa", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase(": " + sekolah.getDesa().getTarget().getNama(), font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase("NPSN", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase(": " + sekolah.getNpsnId(), font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase("Nama Kecamatan", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase(": " + sekolah.getKecamatan().getTarget().getNama(), font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase("Pendekatan", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        // The Pendekatan value cell holds only the colon prefix; no school field is printed there.
        phrase = new Phrase(": ", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase("Kabupaten", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);
        phrase = new Phrase(": " + sekolah.getKabupaten().getTarget().getNama(), font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pdfPCell.setBorder(PdfPCell.NO_BORDER);
        pdfPTable1.addCell(pdfPCell);

        //Tabel prognosis guru
        font = new Font(Font.FontFamily.TIMES_ROMAN, 9, Font.NORMAL);
        // Fourteen equal columns. Header row one has five cells spanning three rows, one quarter
        // cell spanning six columns and three more cells spanning three rows, which adds up to 14.
        // Row two has three month cells spanning two columns each. Row three has six label cells,
        // one Nilai and TK pair for each month.
        PdfPTable pdfPTable2 = new PdfPTable(new float[]{2,2,2,2,2,2,2,2,2,2,2,2,2,2});
        pdfPTable2.setWidthPercentage(100);
        // setUseAscender on the default cell affects only cells added as plain content; every cell
        // here is a separate PdfPCell with its own settings.
        pdfPTable2.getDefaultCell().setUseAscender(true);
        phrase = new Phrase("NO", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("NAMA LENGKAP GURU", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("NUPTK", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("NO SKTK", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("STATUS KEPEGAWAIAN", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        // The quarter header joins the spinner label with the selected year, for example "Triwulan
        // II Y".
        String triwulans = triwulan.getSelectedItem()+" "+yearNow;
        phrase = new Phrase(triwulans, font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setColspan(6);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("Total TK", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("Pajak Penghasilan", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("Prognosis TK yang akan diterima", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setRowspan(3);
        pdfPTable2.addCell(pdfPCell);

        // The month headers take bulanText indexes 0 to 2, so the selected quarter must have
        // produced exactly three months.
        String bulan = bulanText.get(0);
        phrase = new Phrase(bulan, font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setColspan(2);
        pdfPTable2.addCell(pdfPCell);

        bulan = bulanText.get(1);
        phrase = new Phrase(bulan, font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setColspan(2);
        pdfPTable2.addCell(pdfPCell);

        bulan = bulanText.get(2);
        phrase = new Phrase(bulan, font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPCell.setColspan(2);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("Nilai (%)", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("TK (Rp)", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("Nilai (%)", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("TK (Rp)", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("Nilai (%)", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPTable2.addCell(pdfPCell);

        phrase = new Phrase("TK (Rp)", font);
        pdfPCell = new PdfPCell(phrase);
        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        pdfPTable2.addCell(pdfPCell);

        // Row numbers start at 1 and follow the order of the gurus list.
        for (int guruIndex=0; guruIndex < gurus.size(); guruIndex++) {
            Guru _guru = gurus.get(guruIndex);
            String no = String.valueOf(guruIndex+1);
            phrase = new Phrase(no, font);
            pdfPCell = new PdfPCell(phrase);
            pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            pdfPTable2.addCell(pdfPCell);

            phrase = new Phrase(_guru.getNama(), font);
            pdfPCell = new PdfPCell(phrase);
            pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            pdfPTable2.addCell(pdfPCell);

            phrase = new Phrase(_guru.getNuptk(), font);
            pdfPCell = new PdfPCell(phrase);
            pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            pdfPTable2.addCell(pdfPCell);

            phrase = new Phrase(_guru.getNoSk(), font);
            pdfPCell = new PdfPCell(phrase);
            pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            pdfPTable2.addCell(pdfPCell);

            String status = "BUKAN PNS";
            // Any of the three listed status ids prints "PNS"; all other ids print "BUKAN PNS".
            if(_guru.getStatusId()==PNS || _guru.getStatusId()==PNS_DEPAG || _guru.getStatusId()==CPNS){
                status = "PNS";
            }
            phrase = new Phrase(status, font);
            pdfPCell = new PdfPCell(phrase);
            pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            pdfPTable2.addCell(pdfPCell);

                // totalTk adds up the allowance of the three months. itemTotal counts the months
                // that already have their pair of cells, so that after month i it equals i + 1.
                Double totalTk = 0d;
                long itemTotal = 0L;
                for(int i=0; i < 3 ; i++){
                    try{
                        // The recap for one period is fetched again for each guru and each month.
                        // If the lookup returns null, the toString call below throws and the catch
                        // skips this month.
                        RkSekolah rkSekolah1 = new RkSekolahRepo().getAllRekapKehadiranSekolahBySekolahIdWherePeriodeMulai(periodeMulais[i], sekolah.getId());
                        Log.wtf("rkSekolah" + _guru.getId(), rkSekolah1.toString());
                        for (int detilIndex = 0; detilIndex < rkSekolah1.getRkSekolahDetils().size(); detilIndex++) {
                            RkSekolahDetil rkSekolahDetil = rkSekolah1.getRkSekolahDetils().get(detilIndex);
                            Log.wtf("rkSekolahDetil" + _guru.getId(), rkSekolahDetil.toString());
                            // Only the first detail whose guruId matches this guru is used; the
                            // break skips any later match for the same month.
                            if (rkSekolahDetil.getGuruId() == _guru.getId()) {
                                phrase = new Phrase(rkSekolahDetil.getNilaiKehadiran() + "%", font);
                                pdfPCell = new PdfPCell(phrase);
                                pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                                pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                                pdfPTable2.addCell(pdfPCell);

                                Double nilai = 0d;

                                // An allowance is paid only when attendance is at least 85
                                // percent, and it is then scaled by that percentage. With
                                // nilaiTunjangan 1,000,000, a score of 90 gives 900,000, while a
                                // score of 80 gives 0. A guru with no nilaiTunjangan also gets 0.
                                if(_guru.getNilaiTunjangan() != null && rkSekolahDetil.getNilaiKehadiran()>=85d){
                                    nilai = (_guru.getNilaiTunjangan()*rkSekolahDetil.getNilaiKehadiran())/100d;
                                }
                                // longValue truncates the fraction before formatting, so 900,000.6
                                // prints as 900.000.
                                phrase = new Phrase(formatRupiah().format(nilai.longValue()), font);
                                pdfPCell = new PdfPCell(phrase);
                                pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                                pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                                pdfPTable2.addCell(pdfPCell);

                                totalTk+=nilai;
                                itemTotal++;
                                break;
                            }
                        }
                    }catch (Exception e){
                        Log.wtf("catchprognosis"+_guru.getId(), "trigger");
                    }
                    // A month without a matching detail, or whose lookup failed, gets a blank
                    // pair, so every row holds exactly 14 cells and later months keep their
                    // columns.
                    if (itemTotal == i) {
                        phrase = new Phrase("", font);
                        pdfPCell = new PdfPCell(phrase);
                        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                        pdfPTable2.addCell(pdfPCell);

                        phrase = new Phrase("", font);
                        pdfPCell = new PdfPCell(phrase);
                        pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                        pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                        pdfPTable2.addCell(pdfPCell);

                        itemTotal++;
                    }
                }

                // The total is printed as a whole number of rupiah. It still includes any
                // fraction, which is carried into the tax calculation.
                phrase = new Phrase(formatRupiah().format(totalTk.longValue()), font);
                pdfPCell = new PdfPCell(phrase);
                pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                pdfPTable2.addCell(pdfPCell);
                Log.wtf("prognosis-totalTk",String.valueOf(totalTk));

                Double pajakPenghasilan=0d;

            // Tax is the golongan's pph percentage applied to the total. With a total of 900,000
            // and pph 5, the tax is 45,000. Any failure along the chain, such as no golongan
            // target or no pph value, leaves the tax at 0.
            try {
                Log.wtf("prognosis-pajak", "Guru " + _guru.getNama() + " Golongan :" + _guru.getGolonganId() + "<-");
                pajakPenghasilan = (totalTk * _guru.getGolongan().getTarget().getPph()) / 100;
            }catch (Exception e){
                e.printStackTrace();
                Log.wtf("prognosis-pajak", "Guru " + _guru.getNama() + " Pajak " + pajakPenghasilan + " error : "+e.getMessage());
            }

                phrase = new Phrase(formatRupiah().format(pajakPenghasilan.longValue()), font);
                pdfPCell = new PdfPCell(phrase);
                pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                pdfPTable2.addCell(pdfPCell);

                // The net amount is the total minus the tax: 900,000 minus 45,000 gives 855,000,
                // which prints as 855.000.
                Double prognosis = totalTk-pajakPenghasilan;
                phrase = new Phrase(formatRupiah().format(prognosis.longValue()), font);
                pdfPCell = new PdfPCell(phrase);
                pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                pdfPCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                pdfPTable2.addCell(pdfPCell);
        }

        // The tables are added only after every row is built. The school block comes first, with
        // two empty lines after it and after the guru table.
        paragraph.add(pdfPTable1);
        pdfGenerator.addEmptyLine(paragraph, 2);
        paragraph.add(pdfPTable2);
        pdfGenerator.addEmptyLine(paragraph, 2);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Returns a new number formatter on each call, using the Indonesian locale with '.' as the
     * grouping separator. Since callers pass long values, 855000 formats as "855.000" with no
     * decimals.
     */
    private DecimalFormat formatRupiah() {
        Locale indonesia = new Locale("in", "ID");
        DecimalFormat kursIndonesia = (DecimalFormat) NumberFormat.getInstance(indonesia);
        DecimalFormatSymbols formatRp = kursIndonesia.getDecimalFormatSymbols();
        formatRp.setGroupingSeparator('.');
        kursIndonesia.setDecimalFormatSymbols(formatRp);
        return kursIndonesia;
    }
}
