/*
 * Shows one shared-promise record (JanjiBersama) as an expandable category list and offers three
 * toolbar actions: attaching a file, opening the stored attachment, and printing the record as a
 * three-page PDF. onCreate first reads the record id from the launching Intent, then builds the
 * list adapter, loads the record and resolves the teacher and school whose data fill the printout.
 * Printing runs off the UI thread. Three single-page drafts are rendered through PdfGenerator and
 * then merged by PdfCopy into one file under external storage. An attachment is Base64-encoded
 * into a map, serialized into the record and saved through the repository. A write-storage
 * permission check runs on every start.
 */
package id.app.ekiatguru.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.model.Guru;
import id.app.ekiatguru.data.model.JadwalKehadiran;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.model.JenisJanji;
import id.app.ekiatguru.data.model.Kabupaten;
import id.app.ekiatguru.data.model.KategoriJanji;
import id.app.ekiatguru.data.model.Sekolah;
import id.app.ekiatguru.data.repository.GuruRepo;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.ui.adapter.AdapterFormJanjiBersama;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;
import id.app.ekiatguru.utils.DecodeUtils;
import id.app.ekiatguru.utils.PdfGenerator;
import id.app.ekiatguru.utils.RoleManager;
import id.app.ekiatguru.utils.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FormJanjiBersama extends AppCompatActivity {
    private TextView judul;
    private Button buttonLanjutkan;

    /**
     * Holds the attachment under the keys "nama", "tipe" and "data" before it is serialized into
     * the record. The map is reused for every picked file, so each pick overwrites the previous
     * entries.
     */
    private Map lampiran;
    private Guru guru;
    private Sekolah sekolah;
    private DecodeUtils decodeUtils;

    private JanjiBersama janjiBersama;
    /**
     * The record id that every repository lookup and the list adapter use. It must be set before
     * initiateExpander runs, because the adapter receives it on construction.
     */
    private long janjiBersamaId;
    private RecyclerView rvView;
    private AdapterFormJanjiBersama expandableCategoryRecyclerViewAdapter;
    private GuruRepo guruRepo;
    private MenuItem downloadAttachment;
    /**
     * Base64 text of the last picked file, kept only long enough to be put into the attachment
     * map.
     */
    private String blobFile;
    /**
     * Written by the background print task and read in its onPostExecute on the UI thread. Null
     * there means the merge failed.
     */
    private String filePathFormJanji;
    /**
     * Progress dialog shown while the PDF is built. It is not cancelable, so the user stays on
     * this screen until onPostExecute dismisses it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_janji_bersama);
        rvView = findViewById(R.id.formJanjiBersamaRecyclerMain);
        // The id has to be read before initiateExpander, which passes it to the adapter, and
        // before the record lookup a few lines below.
        getIncomingIntent();
        initiateExpander();
        Toolbar toolbar = findViewById(R.id.formJanjiBersamaToolbar);
        judul = findViewById(R.id.formJanjiBersamaJudul);
        buttonLanjutkan = findViewById(R.id.formJanjiBersamaLanjutkan);
        // The record loaded here is the copy that printing, the menu and attachment uploads use.
        // isKategoriAvailable loads its own fresh copy instead.
        janjiBersama = new JanjiBersamaRepo().getJanjiBersama(janjiBersamaId);

        lampiran = new HashMap();

        decodeUtils = new DecodeUtils(this);
        // Sets the attachment file name from the record's school name, the month of the period
        // start and end, and the year of the period end, joined with hyphens.
        decodeUtils.setNamaFile("dokumen-janji-bersama-" + janjiBersama.getSekolah().getTarget().getNama() + "-"
                + DateUtils.getMonth(janjiBersama.getPeriodeMulai()) + "-"
                + DateUtils.getMonth(janjiBersama.getPeriodeSelesai()) + "-"
                + DateUtils.getYear(janjiBersama.getPeriodeSelesai()));

        judul.setText(janjiBersama.getJudul());
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        buttonLanjutkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on to the attendance-schedule screen only when isKategoriAvailable returns
                // false, meaning at least three categories are chosen. Otherwise an alert asks the
                // user to choose three.
                if (!isKategoriAvailable()) {
                    Intent intent = new Intent(FormJanjiBersama.this, JadwalKehadiranActivity.class);
                    intent.putExtra("janjiBersamaId", janjiBersamaId);
                    startActivity(intent);
                } else {
                    new CustomAlert(FormJanjiBersama.this)
                            .setTitle("Informasi")
                            .setMessage("Silahkan pilih 3 kategori janji sebelum melanjutkan")
                            .setDrawableImage(R.drawable.ic_janji)
                            .setPositiveButton("Ok", null)
                            .build();
                }
            }
        });
        SessionManager sessionManager = SessionManager.getInstance(this);
        guruRepo = new GuruRepo();
        // The teacher defaults to the one linked to the logged-in user id. An operator who has
        // picked another teacher gets that teacher instead. The school taken from the chosen
        // teacher feeds the PDF header, table and file name.
        guru = guruRepo.getGuruByUserId(sessionManager.getId());
        if (RoleManager.isOperatorChooseOtherGuru(sessionManager)) {
            guru = guruRepo.getGuru(sessionManager.getGuruIdDipilih());
        }
        sekolah = guru.getSekolah().getTarget();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Counts every category with pilih == 1 across all promise types of a freshly loaded record.
     * It returns true while fewer than three are chosen, which the continue button treats as "not
     * ready yet".
     */
    private boolean isKategoriAvailable() {
        JanjiBersamaRepo repo = new JanjiBersamaRepo();
        List valid = new ArrayList();
        JanjiBersama model = repo.getJanjiBersama(janjiBersamaId);
        for (JenisJanji x : model.getJenisJanjis()) {
            List<KategoriJanji> kategoriJanjis = x.getKategoriJanjis();
            for (KategoriJanji y : kategoriJanjis) {
                if (y.getPilih() == 1) {
                    valid.add(1);
                }
            }
        }

        // Example: two chosen categories give a list of size 2, which returns true and blocks the
        // button. Three or more chosen return false.
        return (valid.size() >= 3) ? false : true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the adapter to rebind all rows each time the activity resumes, including after
        // returning from the next screen or the file picker.
        expandableCategoryRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initiateExpander() {
        expandableCategoryRecyclerViewAdapter = new AdapterFormJanjiBersama(this, janjiBersamaId);
        rvView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        rvView.setAdapter(expandableCategoryRecyclerViewAdapter);
    }

    private void getIncomingIntent() {
        // When the launching Intent carries no "janjiBersamaId" extra, id 1 is used.
        janjiBersamaId = getIntent().getLongExtra("janjiBersamaId", 1L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        downloadAttachment = menu.findItem(R.id.option_menu_download_attachment);
        // The download item starts hidden when the record has no attachment. A successful upload
        // in onActivityResult makes it visible again.
        if (janjiBersama.getLampiran() == null) {
            downloadAttachment.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_menu_attach:
                // Opens the system content picker for any type, narrowed by EXTRA_MIME_TYPES to
                // images, PDFs and other application types. The result comes back to
                // onActivityResult under FILE_SELECT_CODE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                //sets the select file to all types of files
                intent.setType("*/*");

                //allows to select specific types of data URI
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf", "application/*"});

                //starts new activity to select file and return data
                startActivityForResult(intent, FILE_SELECT_CODE);
                return true;
            case R.id.option_menu_download_attachment:
                // The stored attachment string is handed to DecodeUtils, which turns it back into
                // a file. Any failure there is only logged and leaves file null.
                String lampiran = janjiBersama.getLampiran();
                File file = null;
                try {
                    file = decodeUtils.getFile(lampiran);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.wtf("Errorbru", e.getMessage());
                }
                if (file != null) {
                    // The file is exposed through the app's FileProvider authority, so the viewer
                    // app needs the read-grant flag added below.
                    Uri dataUri = FileProvider.getUriForFile(FormJanjiBersama.this, "id.app.ekiatguru.provider", file);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    try {
                        // A type of "pdf" opens the file as application/pdf, and any other type as
                        // an image. If reading the type throws JSONException, the intent is sent
                        // with no type set.
                        if (decodeUtils.getMimeType(lampiran).equals("pdf")) {
                            intent2.setDataAndType(dataUri, "application/pdf");
                        } else {
                            intent2.setDataAndType(dataUri, "image/*");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent i = Intent.createChooser(intent2, "Open File");
                    try {
                        startActivity(i);
                    } catch (Exception e) {
                        // An exception from startActivity, such as no app able to open the file,
                        // is shown as a short toast instead of crashing.
                        Toast.makeText(this, "PDF tidak dapat dibuka. Aplikasi PDF belum terinstall di handphone anda.",
                                Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // When the file could not be rebuilt, the item is still consumed and nothing is
                // shown.
                return true;
            case R.id.option_menu_print:
                // Print leaves the switch through break and falls into the background task below.
                // Every other handled item has already returned.
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        //Cetak janji
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The dialog is created in onPreExecute, so it exists before doInBackground starts
                // and before onPostExecute dismisses it.
                dialog = new ProgressDialog(FormJanjiBersama.this);
                dialog.setMessage("Mohon tunggu...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // All PDF rendering and file writing happen on a pool thread through
                // cetakDraftJanji. Its return value travels to the UI thread through the
                // filePathFormJanji field.
                filePathFormJanji = cetakDraftJanji();
                return null;
            }

            @Override
            protected void onPostExecute(Void res) {
                super.onPostExecute(res);

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // On success the alert shows the output path and its open button hands the path to
                // PdfGenerator.readPdf. A null path shows a failure alert instead.
                if (filePathFormJanji != null) {
                    new CustomAlert(FormJanjiBersama.this)
                            .setTitle("Berhasil")
                            .setDrawableImage(R.drawable.ic_success)
                            .setMessage("Lokasi file: " + filePathFormJanji)
                            .setPositiveButton(R.string.buka, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new PdfGenerator(FormJanjiBersama.this).readPdf(filePathFormJanji);
                                }
                            })
                            .setNegativeButton("Kembali", "")
                            .build();
                } else {
                    new CustomAlert(FormJanjiBersama.this)
                            .setTitle("Gagal")
                            .setDrawableImage(R.drawable.ic_error)
                            .setMessage("Gagal membuat pdf")
                            .setPositiveButton("Ya", null)
                            .build();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return true;
    }

    /**
     * Renders the three draft pages to separate files, then concatenates them with PdfCopy into
     * one output file. It returns the output's absolute path, or null if opening the writer,
     * copying or closing fails.
     */
    private String cetakDraftJanji() {
        List path = new ArrayList();

        // The order of these calls is the page order of the merged PDF: form with category
        // checklist, promise table, then attendance schedule.
        path.add(draftFirstPage());
        path.add(draftSecondPage());
        path.add(draftThirdPage());

        DateUtils helper = DateUtils.getInstance();
        String date = helper.dateNow();
        // The output name is "Janji Bersama_" followed by the first three letters of the current
        // full month name in upper case, a hyphen, the last two characters of the four-digit year,
        // an underscore, the school name and ".pdf".
        String strMonth = DateUtils.getFullMonth(date).substring(0,3);
        String year = DateUtils.getYear(date);

        File docsFolder = new File(Environment.getExternalStorageDirectory(),
                "e-KIAT Guru/Janji Bersama/");
        File file = new File(docsFolder, "Janji Bersama_" + strMonth.toUpperCase() + "-" + year.substring(2, 4) + "_" +
                sekolah.getNama() + ".pdf");

        try {
            // An IOException here is only logged, and the method carries on.
            docsFolder.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Document document = new Document();
        PdfCopy pdfCopy = null;
        boolean gagal = false;
        try {
            // PdfCopy writes straight to the file stream. A failure to create the writer or open
            // the stream returns null before the document is opened.
            pdfCopy = new PdfCopy(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        try {
            document.open();
            for (int i = 0; i < path.size(); i++) {
                // Each draft path is opened in turn. addDocument copies all of its pages,
                // freeReader releases what the writer keeps for that reader, and the finally block
                // closes the reader even if copying throws.
                PdfReader reader = new PdfReader((String) path.get(i));
                try {
                    pdfCopy.addDocument(reader);
                    pdfCopy.freeReader(reader);
                } finally {
                    reader.close();
                }
            }
        } catch (DocumentException e) {
            e.printStackTrace();
            gagal = true;
        } catch (IOException e) {
            e.printStackTrace();
            gagal = true;
        }
        // Closing the document finishes the PDF and the file stream. Until then the output is not
        // a valid PDF. With no page copied, closing throws.
        try {
            document.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
            gagal = true;
        }

        // A failure during copying or closing returns null even though the output file may already
        // exist on disk.
        return gagal ? null : file.getAbsolutePath();
    }

    /**
     * Builds the portrait A4 first page, with the logo and title header, the school details and
     * the category checklist, and returns the path that PdfGenerator writes.
     */
    private String draftFirstPage() {
        PdfGenerator generator = new PdfGenerator(this);
        generator.setMetaTitle("Draft Janji Bersama");
        generator.setFileCacheName("draft-first-page.pdf");
        generator.setPaper(new Document(PageSize.A4));
        generator.setTitle(createTitleFirstPage());

        Paragraph body = new Paragraph();
        // Sets the body paragraph's default font to 18 pt bold Times Roman. The tables added to it
        // use their own 11 and 12 pt fonts.
        body.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 18f, Font.BOLD));
        createContentFirstPage(body, generator);

        generator.setContent(body);
        String draftPath = generator.generate();
        return draftPath;
    }

    private Paragraph createTitleFirstPage() {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
        // Three header columns in width ratio 6:10:6, holding the app logo, the form title and the
        // regency logo.
        PdfPTable table = new PdfPTable(new float[]{ 6, 10, 6 });
        table.setWidthPercentage(100f);

        //logo aplikasi
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.app_logo_round);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The app logo drawable is re-encoded as lossless PNG bytes because iText's
        // Image.getInstance takes encoded image data, not an Android Bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);


        byte[] data = stream.toByteArray();
        Image image2 = null;
        try {
            image2 = Image.getInstance(data);
            image2.scaleAbsolute(70f, 70f);
        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }
        Image gambar = null;
        // The regency logo is stored as Base64 text. Flag 0 is Base64.DEFAULT. It is decoded to a
        // Bitmap and re-encoded as PNG for the same reason as the app logo, then scaled to 70 by
        // 70 points.
        if (sekolah.getKabupaten().getTarget().getLogo() != null) {
            //logo kabupaten
            byte[] decodeByte = Base64.decode(sekolah.getKabupaten().getTarget().getLogo(), 0);
            Bitmap bitmap2 = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.length);
            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream2);
            byte[] data2 = stream2.toByteArray();
            try {
                gambar = Image.getInstance(data2);
                gambar.scaleAbsolute(70f, 70f);
            } catch (BadElementException | IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.wtf("cetakRekap-false", sekolah.getKabupaten().getTarget().getLogo());
            // Without a regency logo, the app logo image fills both the left and the right cell.
            gambar = image2;
        }

        // Each logo cell's fixed 70-point height matches the 70-point scaled image, so the title
        // cell between them is centred against the logos.
        PdfPCell cell = new PdfPCell(image2);
        cell.setFixedHeight(70f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(0);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("FORMULIR JANJI BERSAMA", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(0);
        table.addCell(cell);

        cell = new PdfPCell(gambar);
        cell.setFixedHeight(70f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(0);
        table.addCell(cell);

        Paragraph paragraph = new Paragraph();
        paragraph.add(table);
        return paragraph;
    }

    private void createContentFirstPage(Paragraph body, PdfGenerator generator) {
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 11f, Font.NORMAL);
        // Four columns in ratio 2:4:2:4 take label and value pairs. The eight cells below fill two
        // rows: school and subdistrict on the first, village and regency on the second.
        PdfPTable table = new PdfPTable(new float[]{ 2, 4, 2, 4 });
        table.setWidthPercentage(100f);

        PdfPCell cell = new PdfPCell(new Phrase("Nama Sekolah", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(": " + sekolah.getNama(), font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Nama Kecamatan", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(": " + sekolah.getKecamatan().getTarget().getNama(), font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Nama Desa", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(": " + sekolah.getDesa().getTarget().getNama(), font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Nama Kabupaten", font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);
        cell = new PdfPCell(new Phrase(": " + sekolah.getKabupaten().getTarget().getNama(), font));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(0);
        table.addCell(cell);

        body.add(table);

        generator.addEmptyLine(body, 1);
        //table 2
        Font font2 = new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.NORMAL);
        // Checklist table in ratio 1:3:1:12:2. The header's "Jenis Janji" cell spans the first two
        // columns, so the header row still has five cells.
        PdfPTable table2 = new PdfPTable(new float[]{ 1, 3, 1, 12, 2 });
        GrayColor grayColor = new GrayColor(0.75f);
        table2.setWidthPercentage(100f);
        table2.getDefaultCell().setUseAscender(true);

        cell = new PdfPCell(new Phrase("Jenis Janji", font2));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(2);
        cell.setBackgroundColor(grayColor);
        table2.addCell(cell);

        cell = new PdfPCell(new Phrase("No", font2));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        table2.addCell(cell);

        cell = new PdfPCell(new Phrase("Kategori Janji", font2));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        table2.addCell(cell);

        cell = new PdfPCell(new Phrase("Tandai pilihan di sini", font2));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        table2.addCell(cell);
        // The row number keeps counting across all promise types. Example: types with 3 and 2
        // categories number their rows 1 to 5.
        int no = 1;
        List<JenisJanji> jenis = janjiBersama.getJenisJanjis();

        for (int i = 0; i < jenis.size(); i++) {
            JenisJanji currentJanji = jenis.get(i);
            List<KategoriJanji> kategoris = currentJanji.getKategoriJanjis();
            // The type letter and type name cells span as many rows as the type has categories.
            // Each of those rows then needs only its three remaining cells: number, category name
            // and an empty box to mark.
            int rowspan = kategoris.size();

            // The type code is cast to int and turned into a letter by getCharForNumber, so code 1
            // prints "A" and code 3 prints "C".
            cell = new PdfPCell(new Phrase(getCharForNumber((int) currentJanji.getKode()), font2));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setRowspan(rowspan);
            table2.addCell(cell);

            cell = new PdfPCell(new Phrase(currentJanji.getNama(), font2));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setRowspan(rowspan);
            table2.addCell(cell);

            //kategori janji
            for (int j = 0; j < kategoris.size(); j++) {
                KategoriJanji currentCategory = currentJanji.getKategoriJanjis().get(j);
                cell = new PdfPCell(new Phrase(String.valueOf(no), font2));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table2.addCell(cell);

                cell = new PdfPCell(new Phrase(currentCategory.getNama(), font2));
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table2.addCell(cell);

                // Empty cell left for a hand-drawn mark on the printed form.
                cell = new PdfPCell(new Phrase("", font2));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table2.addCell(cell);
                no++;
            }
        }
        body.add(table2);
    }

    /**
     * Builds the landscape A4 promise-table page and returns the path PdfGenerator writes. The
     * rotated page gives the wide role columns more room.
     */
    private String draftSecondPage() {
        PdfGenerator generator = new PdfGenerator(this);
        generator.setMetaTitle("Draft Janji Bersama");
        generator.setFileCacheName("draft-second-page.pdf");
        Document paperLandscape = new Document(PageSize.A4.rotate());
        generator.setPaper(paperLandscape);
        generator.setTitle(createTitleSecondPage());
        generator.setSingleLineAfterTitle();
        Paragraph body = new Paragraph();

        createContentSecondPage(body, generator);

        generator.setContent(body);
        String draftPath = generator.generate();
        return draftPath;
    }

    private Paragraph createTitleSecondPage() {

        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD);
        Paragraph header = new Paragraph();

        Paragraph para = new Paragraph("JANJI BERSAMA", font);
        para.setAlignment(Element.ALIGN_CENTER);
        header.add(para);

        font = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
        para = new Paragraph("Lingkari nomor dari baris janji yang dipilih!", font);
        para.setAlignment(Element.ALIGN_CENTER);
        header.add(para);

        return header;
    }

    private void createContentSecondPage(Paragraph body, PdfGenerator generator) {
        // cetakDinamis is true unless isGuruMapel equals 1, and it drops the subject-teacher
        // column. cetakTerpilih is true only when isActive equals 2, and it prints only chosen
        // categories and details without blank rows.
        boolean cetakDinamis = (janjiBersama.getIsGuruMapel() == 1) ? false : true;
        boolean cetakTerpilih = (janjiBersama.getIsActive() == 2) ? true : false;

        if (cetakTerpilih) {
            Log.wtf("TESTING-dinamis", "active");
        }

        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD);
        Font font2 = new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.NORMAL);
        // Example: with cetakDinamis the widths are 1:5:5:5, for number, principal, class teacher
        // and community. Otherwise a fifth column of width 5 for the subject teacher is added.
        PdfPTable table = new PdfPTable((cetakDinamis) ? new float[]{1f, 5f, 5f, 5f} : new float[]{
                1f, 5f, 5f, 5f, 5f
        });
        GrayColor grayColor = new GrayColor(0.75f);
        table.setWidthPercentage(100f);
        table.getDefaultCell().setUseAscender(true);

        // Header row one holds the number cell, spanning two rows, and a "Janji" cell over each
        // role column. Header row two, below, names the roles in the same order.
        PdfPCell cell = new PdfPCell(new Phrase("No", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setRowspan(2);
        cell.setBackgroundColor(grayColor);
        table.addCell(cell);

        for (int i = 0; i < ((cetakDinamis) ? 3 : 4); i++) {
            cell = new PdfPCell(new Phrase("Janji", font));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(grayColor);
            cell.setPadding(2f);
            table.addCell(cell);
        }
        
        cell = new PdfPCell(new Phrase("Kepala Sekolah", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        cell.setPadding(2f);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Guru Kelas", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        cell.setPadding(2f);
        table.addCell(cell);

        if (!cetakDinamis) {
            cell = new PdfPCell(new Phrase("Guru Mapel", font));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(grayColor);
            cell.setPadding(2f);
            table.addCell(cell);
        }

        cell = new PdfPCell(new Phrase("Masyarakat", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        cell.setPadding(2f);
        table.addCell(cell);

        // Walks every category of every promise type in stored order. Each printed category gets a
        // title row, then one row per detail, then a blank row for handwriting when cetakTerpilih
        // is off.
        for (int i = 0; i < janjiBersama.getJenisJanjis().size(); i++) {
            List<KategoriJanji> kategoriJanjis = janjiBersama.getJenisJanjis().get(i).getKategoriJanjis();
            for (int j = 0; j < kategoriJanjis.size(); j++) {
                KategoriJanji kategori = kategoriJanjis.get(j);
                Log.wtf("TESTING-dinamispilih", String.valueOf(kategori.getPilih()) + "");
                // In selected mode a category with pilih other than 1 is skipped entirely,
                // together with all its details.
                if (cetakTerpilih && kategori.getPilih() != 1) {
                    Log.wtf("TESTING-dinamis", "tidak dicetak " + kategori.getNama());
                } else {
                    Log.wtf("TESTING-dinamis", kategori.getNama());
                    //header kategori
                    cell = new PdfPCell(new Phrase(kategori.getNomor() + ". " + kategori.getNama(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setColspan(5);
                    cell.setPadding(2f);
                    table.addCell(cell);

                    // After the loop, nomor is the last printed detail's number plus one, or 0
                    // when no detail was printed. The blank row below uses it as its label.
                    Long nomor = 0L;
                    for (int k = 0; k < kategori.getDetilKategoriJanjis().size(); k++) {
                        DetilKategoriJanji detil = kategori.getDetilKategoriJanjis().get(k);
                        // In selected mode, details whose own pilih is not 1 are skipped, even
                        // inside a chosen category.
                        if (cetakTerpilih && detil.getPilih() != 1) {
                            Log.wtf("TESTING-dinamis", "tidak dicetak " + kategori.getNama());
                        } else {
                            //nomor kategori.detil
                            cell = new PdfPCell(new Phrase(kategori.getNomor() + "." + detil.getNomor(), font2));
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            cell.setPadding(2f);
                            table.addCell(cell);

                            //kepala sekolah
                            cell = new PdfPCell(new Phrase(detil.getKepalaSekolah(), font2));
                            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            cell.setPadding(2f);
                            table.addCell(cell);

                            //Guru Kelas
                            cell = new PdfPCell(new Phrase(detil.getGuruKelas(), font2));
                            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            cell.setPadding(2f);
                            table.addCell(cell);

                            if (!cetakDinamis) {
                                //Guru Mapel
                                cell = new PdfPCell(new Phrase(detil.getGuruMapel(), font2));
                                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                cell.setPadding(2f);
                                table.addCell(cell);
                            }

                            //Masyarkat
                            cell = new PdfPCell(new Phrase(detil.getMasyarakat(), font2));
                            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            cell.setPadding(2f);
                            table.addCell(cell);

                            // Example: details numbered 1, 2 and 3 under category 2 leave nomor at
                            // 4, so the extra blank row is labelled 2.4.
                            nomor = detil.getNomor() + 1;
                        }
                    }

                    if (!cetakTerpilih) {
                        //baris kosong tambahan
                        cell = new PdfPCell(new Phrase(kategori.getNomor() + "." + nomor, font2));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                        // Eight line breaks give the blank row's principal cell its height,
                        // leaving space to write a new promise by hand. The other cells are empty
                        // and take the same height.
                        cell = new PdfPCell(new Phrase("\n\n\n\n\n\n\n\n", font2));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                        cell = new PdfPCell(new Phrase("", font2));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                        // The extra empty cell appears only when the subject-teacher column
                        // exists, so the blank row has as many cells as the table has columns.
                        if (!cetakDinamis) {
                            cell = new PdfPCell(new Phrase("", font2));
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            table.addCell(cell);
                        }
                        cell = new PdfPCell(new Phrase("", font2));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }

            }
        }

        body.add(table);
    }

    /**
     * Builds the landscape A4 attendance-schedule page, with signature blocks, and returns the
     * path PdfGenerator writes.
     */
    private String draftThirdPage() {
        PdfGenerator generator = new PdfGenerator(this);
        generator.setMetaTitle("Draft Janji Bersama");
        generator.setFileCacheName("draft-third-page.pdf");
        Document paperLandscape = new Document(PageSize.A4.rotate());
        generator.setPaper(paperLandscape);
        generator.setTitle(createTitleThirdPage());
        generator.setSingleLineAfterTitle();
        Paragraph body = new Paragraph();

        createContentThirdPage(body, generator);

        generator.setContent(body);
        String draftPath = generator.generate();
        return draftPath;
    }
    private Paragraph createTitleThirdPage() {

        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD);
        Paragraph header = new Paragraph();

        Paragraph para = new Paragraph("JADWAL KEHADIRAN GURU DAN KEPALA SEKOLAH DI SEKOLAH", font);
        para.setAlignment(Element.ALIGN_CENTER);
        header.add(para);

        return header;
    }

    private void createContentThirdPage(Paragraph body, PdfGenerator generator) {
        // Computed the same way as on the second page: isActive equal to 2 prints the stored
        // schedule, and any other value prints an empty form.
        boolean cetakTerpilih = (janjiBersama.getIsActive() == 2) ? true : false;

        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD);
        Font font2 = new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.NORMAL);
        // Eight columns: number (1), name (7), then arrival and departure for each of three day
        // groups (3 each).
        PdfPTable table = new PdfPTable(new float[]{1f, 7f, 3f, 3f, 3f, 3f, 3f, 3f});
        GrayColor grayColor = new GrayColor(0.75f);
        table.setWidthPercentage(100f);
        table.getDefaultCell().setUseAscender(true);

        PdfPCell cell = new PdfPCell(new Phrase("No.", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setRowspan(2);
        cell.setBackgroundColor(grayColor);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Nama Kepala Sekolah/Guru", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        cell.setRowspan(2);
        cell.setPadding(2f);
        table.addCell(cell);

        // Each day group spans the two time columns under it. The number and name cells above span
        // two rows, so row two consists only of the six time headings added by the loop below.
        cell = new PdfPCell(new Phrase("Hari Senin-Kamis", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        cell.setPadding(2f);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Hari Jumat ", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        cell.setPadding(2f);
        cell.setColspan(2);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Hari Sabtu ", font));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(grayColor);
        cell.setPadding(2f);
        cell.setColspan(2);
        table.addCell(cell);

        for (int i = 0; i < 3; i++) {
            cell = new PdfPCell(new Phrase("Jam Datang", font));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(grayColor);
            cell.setPadding(2f);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase("Jam Pulang ", font));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setBackgroundColor(grayColor);
            cell.setPadding(2f);
            table.addCell(cell);
        }

        if (cetakTerpilih) {
            //print yang dipilih
            int no = 1;
            for (int i = 0; i < janjiBersama.getJadwalKehadirans().size(); i++) {
                JadwalKehadiran kehadiran = janjiBersama.getJadwalKehadirans().get(i);
                // Only hari 1 starts a table row, adding number, name, arrival and departure. A
                // row is completed by the following hari 5 and hari 6 entries, so the schedule
                // list must hold each person's entries in the order 1, 5, 6 for the cells to land
                // in the right columns. Other hari values add nothing.
                if (kehadiran.getHari() == 1) {
                    //senin-kamis
                    cell = new PdfPCell(new Phrase(no + ".", font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPaddingTop(5f);
                    cell.setPaddingBottom(5f);
                    table.addCell(cell);
                    no++;

                    cell = new PdfPCell(new Phrase(kehadiran.getGuru().getTarget().getNama(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);

                    cell = new PdfPCell(new Phrase(kehadiran.getMasuk(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);

                    cell = new PdfPCell(new Phrase(kehadiran.getKeluar(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);
                } else if (kehadiran.getHari() == 5) {
                    //jumat
                    cell = new PdfPCell(new Phrase(kehadiran.getMasuk(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);

                    cell = new PdfPCell(new Phrase(kehadiran.getKeluar(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);
                } else if (kehadiran.getHari() == 6) {
                    //sabtu
                    cell = new PdfPCell(new Phrase(kehadiran.getMasuk(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);

                    cell = new PdfPCell(new Phrase(kehadiran.getKeluar(), font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);
                }
            }
        } else {
            //print dummy
            for (int i = 1; i <= 12; i++) {
                cell = new PdfPCell(new Phrase(i + ".", font));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setPaddingTop(5f);
                cell.setPaddingBottom(5f);
                table.addCell(cell);

                for (int j = 0; j < 7; j++) {
                    cell = new PdfPCell(new Phrase("", font));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setPadding(2f);
                    table.addCell(cell);
                }
            }
        }

        body.add(table);

        //tanda tangan
        Font font3 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
        // The signature area is a four-column borderless grid nested inside a single borderless
        // cell of a one-column table. The grid has three rows: "approved by" captions, signer
        // roles, and bracketed blank lines placed below seven line breaks. The fourth column holds
        // only blanks.
        PdfPTable table2 = new PdfPTable(1);

        PdfPTable table3 = new PdfPTable(new float[]{5, 5, 5, 5});
        PdfPCell cellTableTtd = new PdfPCell(new Phrase("Disetujui oleh,", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("Disetujui oleh,", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("Disetujui oleh,", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase(" ", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("Kepala Sekolah", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("Pemerintah Desa", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("Perwakilan KPL/Komite Sekolah ", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase(" ", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("\n\n\n\n\n\n\n(                                           )", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("\n\n\n\n\n\n\n(                                           )", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase("\n\n\n\n\n\n\n(                                           )", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cellTableTtd = new PdfPCell(new Phrase(" ", font3));
        cellTableTtd.setHorizontalAlignment(Element.ALIGN_CENTER);
        cellTableTtd.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cellTableTtd.setBorder(Rectangle.NO_BORDER);
        table3.addCell(cellTableTtd);

        cell = new PdfPCell(table3);
        cell.setBorder(0);
        table2.addCell(cell);
        body.add(table2);

    }

    /**
     * Maps 1 to 26 onto the letters A to Z by adding 64 to the code. For example, 2 gives 'B'. Any
     * number outside that range returns null.
     */
    private String getCharForNumber(int i) {
        return i > 0 && i < 27 ? String.valueOf((char)(i + 64)) : null;
    }

    /**
     * Copies the input into the output in chunks of up to 1024 bytes until read returns -1.
     * Neither stream is closed here, so closing is left to the caller.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;

        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0 , read);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only on a completed pick for FILE_SELECT_CODE. A cancelled pick or any other
        // request code is ignored.
        if(requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK)
        {
            // The URI path is used only for its last segment, which becomes the stored file name.
            // The file contents are read through the URI itself.
            String path = data.getData().getPath();
            Uri uri = data.getData();
            File file = new File(path);
            lampiran.put("nama", file.getName());
            lampiran.put("tipe", decodeUtils.getMimeType(uri));
            try {
                // DecodeUtils reads the picked content into bytes, which are Base64-encoded and
                // stored under "data". A read failure lands in the IOException branch and the
                // record is left unsaved.
                blobFile = Base64.encodeToString(decodeUtils.fileToByte(uri), Base64.DEFAULT);
                lampiran.put("data", blobFile);
                // The whole map is serialized to one string and stored as the record's attachment.
                // A non-null result from updateJanjiBersama counts as a successful save.
                String upload = DecodeUtils.getStringFromMap(lampiran);
                janjiBersama.setLampiran(upload);
                if (new JanjiBersamaRepo().updateJanjiBersama(janjiBersama) != null) {
                    new CustomAlert(FormJanjiBersama.this)
                            .setTitle("Sukses")
                            .setMessage("Lampiran berhasil di upload.")
                            .setDrawableImage(R.drawable.ic_lampiran)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Tapping OK makes the download item visible, since the record
                                    // now has an attachment.
                                    downloadAttachment.setVisible(true);
                                }
                            })
                            .build();
                } else {
                    new CustomAlert(FormJanjiBersama.this)
                            .setTitle("Gagal")
                            .setMessage("Lampiran gagal di upload.")
                            .setDrawableImage(R.drawable.ic_lampiran)
                            .setPositiveButton("Ok", "Silahkan di coba kembali")
                            .build();
                }
            } catch (IOException e) {
                // The alert shows the exception message so the user can see why the file could not
                // be read.
                e.printStackTrace();
                new CustomAlert(FormJanjiBersama.this)
                        .setTitle("Gagal")
                        .setMessage("Lampiran gagal di upload,\n terjadi kendala : " + e.getMessage())
                        .setDrawableImage(R.drawable.ic_error)
                        .setPositiveButton("Ok", "Silahkan di coba kembali")
                        .build();
            }
        }
    }

    /**
     * FILE_SELECT_CODE is matched in onActivityResult, and REQUEST_PERMISSIONS_REQUEST_CODE is
     * matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODES_CAMERA = 2;
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 2;
    private static final int FILE_SELECT_CODE = 1;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a user who denied the permission is asked again each time the
        // screen comes back into view. The permission covers the external-storage folder that
        // cetakDraftJanji writes to.
        if (!checkPermissions()) {
            requestPermissionExternalStorage();
        }
    }

    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns true only when WRITE_EXTERNAL_STORAGE is currently granted.
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionExternalStorage() {

        // Android reports that a rationale should be shown after an earlier denial. In that case
        // an explanation dialog comes first, and the request is made only when its OK button is
        // tapped.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (shouldProvideRationale) {
            new CustomAlert(this)
                    .setTitle("Perizinan Penyimpanan")
                    .setMessage(R.string.permission_rationale_storage)
                    .setDrawableImage(R.drawable.ic_storage_black_24dp)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Request permission
                            ActivityCompat.requestPermissions(FormJanjiBersama.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_PERMISSIONS_REQUEST_CODE);
                        }
                    })
                    .build();
        } else {
            // On a first request, or when the system says no rationale is needed, the permission
            // dialog is shown directly.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array, as happens when the request is interrupted, leaves the screen
            // unchanged. Only the first result is checked, because a single permission was
            // requested.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.permission_granted_Storage, Toast.LENGTH_LONG).show();
                } else {
                    new CustomAlert(this)
                            .setTitle("Perizinan Ditolak")
                            .setMessage(R.string.permission_denied_explanation_storage)
                            .setDrawableImage(R.drawable.ic_storage_black_24dp)
                            .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Opens this app's details page in system settings through a
                                    // "package" URI built from the app's package name, so the user
                                    // can grant storage access by hand.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", "id.app.ekiatguru", null);
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .build();
                }
            }
        }
    }

}
