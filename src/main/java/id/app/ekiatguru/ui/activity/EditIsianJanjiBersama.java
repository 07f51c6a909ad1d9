/*
 * Edits the four commitment texts of one DetilKategoriJanji, whose blanks are filled in through
 * generated inputs. setInit() loads the record by the id from the intent, and counterPreg() turns
 * each blank in each text into a lettered marker such as "({a})" or "{c}". setupEditText() then
 * adds one input per marker and stores its typed value in that section's map under the marker's
 * index. On save, replacer() puts the values in place of the markers, and the record is updated
 * only if every shown text comes out complete. counterPreg(), setupEditText() and replacer() all
 * letter markers a, b, ..., z, aa through next() in the same order, and that shared order ties
 * each input to its marker.
 */
package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.DetilKategoriJanji;
import id.app.ekiatguru.data.repository.DetilKategoriJanjiRepo;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.DateUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditIsianJanjiBersama extends AppCompatActivity {

    private EditText janjiKepalaSekolah, janjiGuruKelas, janjiGuruMapel, janjiMasyarakat;
    private TextView judul, janjiGuruMapelLabel;
    private Button simpan;
    private Toolbar toolbar;
    /**
     * Typed values for each section, keyed by the Integer position of the input (0 for {a}, 1 for
     * {b}, ...). Only the TextWatchers fill them.
     */
    private HashMap kepalaSekolahIsian, guruKelasIsian, guruMapelIsian, masyarakatIsian;
    private LinearLayout layout;
    private DetilKategoriJanjiRepo detilKategoriJanjiRepo;
    private DetilKategoriJanji detilKategoriJanji;

    /**
     * NO also serves as the zero count of markers and as the flag value that hides the
     * subject-teacher field. The last four constants select the section in setupEditText().
     */
    private final int YES = 1, NO = 0,
            KEPALA_SEKOLAH = 0,
            GURU_KELAS = 1,
            GURU_MAPEL = 2,
            MASYARAKAT = 3;
    /**
     * Both are 0 when the intent does not carry them.
     */
    private long idDetilKategoriJanji, idJanjiBersama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_isian_janji_bersama);

        // init() must come first because it reads the ids that setInit() uses. setInit() creates
        // the maps and the record that the listener set in simpan() reads.
        init();
        setInit();
        simpan();
    }

    public void getIncomingIntent(){
        idDetilKategoriJanji = getIntent().getLongExtra("detilKategoriJanjiId", 0);
        idJanjiBersama = getIntent().getLongExtra("janjiBersamaId", 0);
    }

    public void init(){
        judul = findViewById(R.id.editIsianJanjiBersamaJudul);
        janjiKepalaSekolah = findViewById(R.id.editIsianJanjiBersamaJanjiKepalaSekolah);
        janjiGuruKelas = findViewById(R.id.editIsianJanjiBersamaJanjiGuruKelas);
        janjiGuruMapel = findViewById(R.id.editIsianJanjiBersamaJanjiGuruMapel);
        janjiGuruMapelLabel = findViewById(R.id.editIsianJanjiBersamaJanjiGuruMapelLabel);
        janjiMasyarakat = findViewById(R.id.editIsianJanjiBersamaJanjiMasyarakat);
        simpan = findViewById(R.id.editIsianJanjiBersamaSimpan);
        toolbar = findViewById(R.id.editIsianJanjiBersamaToolbar);
        detilKategoriJanjiRepo = new DetilKategoriJanjiRepo();

        getIncomingIntent();
    }

    public void setInit(){
        // New maps on each setup, so no typed value survives from an earlier one.
        kepalaSekolahIsian = new HashMap();
        guruKelasIsian = new HashMap();
        guruMapelIsian = new HashMap();
        masyarakatIsian = new HashMap();

        detilKategoriJanji = detilKategoriJanjiRepo.getDetilKategoriJanji(idDetilKategoriJanji);
        // Walks four relations to reach the flag. A value of NO hides the subject-teacher field
        // and its label, which lets simpan() accept that text as empty.
        if (detilKategoriJanji.getKategoriJanji().getTarget().getJenisJanji().getTarget().getJanjiBersama().getTarget().getIsGuruMapel() == NO){
            janjiGuruMapel.setVisibility(View.GONE);
            janjiGuruMapelLabel.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        judul.setText(detilKategoriJanji.getKategoriJanji().getTarget().getNama());
        // Each text is trimmed before marking. The same trimmed original is shown when no marker
        // is found.
        HashMap kepalaSekolah = counterPreg(detilKategoriJanji.getKepalaSekolah().trim());
        HashMap guruKelas = counterPreg(detilKategoriJanji.getGuruKelas().trim());
        HashMap guruMapel = counterPreg(detilKategoriJanji.getGuruMapel().trim());
        HashMap masyarakat = counterPreg(detilKategoriJanji.getMasyarakat().trim());
        boolean noPregKepalaSekolah, noPregGuruKelas, noPregGuruMapel, noPregMasyarakat;
        // With markers, the field shows the marked text that the inputs refer to. Without markers,
        // the plain text is shown and the section gets no inputs.
        if (Integer.valueOf(Objects.requireNonNull(kepalaSekolah.get("count")).toString()) != NO) {
            janjiKepalaSekolah.setText(Objects.requireNonNull(kepalaSekolah.get("text")).toString());
            noPregKepalaSekolah = false;
        } else {
            janjiKepalaSekolah.setText(detilKategoriJanji.getKepalaSekolah().trim());
            noPregKepalaSekolah = true;
        }
        if (Integer.valueOf(Objects.requireNonNull(guruKelas.get("count")).toString()) != NO){
            janjiGuruKelas.setText(Objects.requireNonNull(guruKelas.get("text")).toString());
            noPregGuruKelas = false;
        } else {
            janjiGuruKelas.setText(detilKategoriJanji.getGuruKelas().trim());
            noPregGuruKelas = true;
        }

        if (Integer.valueOf(Objects.requireNonNull(guruMapel.get("count")).toString()) != NO){
            janjiGuruMapel.setText(Objects.requireNonNull(guruMapel.get("text")).toString());
            noPregGuruMapel = false;
        } else {
            janjiGuruMapel.setText(detilKategoriJanji.getGuruMapel().trim());
            noPregGuruMapel = true;
        }

        if (Integer.valueOf(Objects.requireNonNull(masyarakat.get("count")).toString()) != NO){
            janjiMasyarakat.setText(Objects.requireNonNull(masyarakat.get("text")).toString());
            noPregMasyarakat = false;
        } else {
            janjiMasyarakat.setText(detilKategoriJanji.getMasyarakat().trim());
            noPregMasyarakat= true;
        }

        layout = findViewById(R.id.dynamicIsianJanjiBersama);
        // When no section has a blank there is nothing to fill, so the help text and the save
        // button are hidden.
        if (noPregKepalaSekolah && noPregGuruKelas && noPregGuruMapel && noPregMasyarakat){
            findViewById(R.id.editIsianJanjiBersamaBantuan).setVisibility(View.GONE);
            simpan.setVisibility(View.GONE);
        } else {
            // Sections with a zero count are skipped inside setupEditText(), so only sections that
            // have blanks get a heading.
            setupEditText(kepalaSekolah, KEPALA_SEKOLAH);
            setupEditText(guruKelas, GURU_KELAS);
            setupEditText(guruMapel, GURU_MAPEL);
            setupEditText(masyarakat,MASYARAKAT);

        }
    }

    private void simpan(){
        simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String KS, GK, GM, MS;
                // Each field's current text, marked or plain, is filled from its own map. An
                // incomplete section yields "".
                KS = replacer(janjiKepalaSekolah.getText().toString(), kepalaSekolahIsian);
                GK = replacer(janjiGuruKelas.getText().toString(), guruKelasIsian);
                GM = replacer(janjiGuruMapel.getText().toString(), guruMapelIsian);
                MS = replacer(janjiMasyarakat.getText().toString(), masyarakatIsian);

                detilKategoriJanji.setKepalaSekolah(KS);
                detilKategoriJanji.setGuruKelas(GK);
                detilKategoriJanji.setGuruMapel(GM);
                detilKategoriJanji.setMasyarakat(MS);
                // The record object is changed before the check below, but it is only written to
                // the repository when that check passes.
                detilKategoriJanji.setUpdatedAt(DateUtils.getInstance().dateNow());


                long countKS, countGK, countGM, countMS;
                // A length of 0 means replacer() returned "" or the text was empty.
                countKS = KS.length();
                countGK = GK.length();
                countGM = GM.length();
                countMS = MS.length();
                Integer drawable = R.drawable.ic_janji;
                // Saving needs all shown results to be non-empty; a hidden, empty subject-teacher text
                // may stay empty. Otherwise only the warning is shown and nothing is written.
                if (countKS != 0 && countGK != 0 && (countGM != 0 || janjiGuruMapel.getVisibility() == View.GONE && janjiGuruMapel.getText().length() == 0) && countMS !=0){
                    // A result of 0 from the repository is treated as failure.
                    Long res = detilKategoriJanjiRepo.updateDetilKategoriJanji(detilKategoriJanji);

                    if (res != 0){
                        new CustomAlert(EditIsianJanjiBersama.this)
                                .setTitle("Sukses")
                                .setMessage("Detil Janji Bersama berhasil di perbarui")
                                .setDrawableImage(drawable)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // After a successful update, OK leaves the screen.
                                        onBackPressed();
                                    }
                                })
                                .build();
                    } else {
                        new CustomAlert(EditIsianJanjiBersama.this)
                                .setTitle("Gagal")
                                .setMessage("Detil Janji Bersama tidak dapat di perbarui terjadi kesalahan")
                                .setDrawableImage(drawable)
                                .setPositiveButton("Ok", "Silahkan dicoba kembali...")
                                .build();
                    }
                } else {
                    new CustomAlert(EditIsianJanjiBersama.this)
                            .setTitle("Peringatan")
                            .setMessage("Masih ada yang belum terisi!")
                            .setDrawableImage(drawable)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .build();
                }
            }
        });
    }

    // Mengganti titik-titik isian dengan penanda {a}, {b}, ... dan menghitung jumlahnya.
    // Bagian dalam [ ] menjadi isian teks, sisanya isian angka.
    private HashMap counterPreg(String Regex){

        // Example: "Hadir (...) hari, (5) kali [alasan]" becomes "Hadir ({a}) hari, ({b}) kali
        // {c}" with count 3 and stringContain "{c}". Existing markers such as "({d})" are
        // re-lettered in order, starting again from a.
        StringBuffer text1 = new StringBuffer();
        // First pass: "(...)", "(…)", a number in parentheses and an existing "({x})" marker each
        // become the next "({letter})". The lettering then continues into the second pass.
        Pattern pattern2 = Pattern.compile("\\(\\.\\.\\.\\)|\\(…\\)|\\([0-9]+\\)|\\(\\{[a-z]+\\}\\)");
        String alphabet = "a";
        Matcher matcher2 = pattern2.matcher(Regex);
        int result = 0;
        while (matcher2.find()) {
            matcher2.appendReplacement(text1, "({" + alphabet+"})");
            result+=1;
            alphabet = next(alphabet);
        }
        matcher2.appendTail(text1);

        StringBuffer text2 = new StringBuffer();
        HashMap<String, Object> kunci = new HashMap<>();
        kunci.put("stringContain", "");
        // The second pass runs on the output of the first and turns each [ ] span into a bare
        // "{letter}" marker.
        Pattern pattern3 = Pattern.compile("\\[.*\\]");
        Matcher matcher3 = pattern3.matcher(text1.toString());
        while (matcher3.find()) {
            matcher3.appendReplacement(text2, "{" + alphabet+"}");
            // Every bracket marker is collected, so each of those inputs accepts free text.
            kunci.put("stringContain", kunci.get("stringContain") + "{" + alphabet + "}");
            result+=1;
            alphabet = next(alphabet);
        }
        matcher3.appendTail(text2);
        kunci.put("text", text2.toString());
        // count is the total from both passes. It is stored as an Integer, and callers read it
        // through toString().
        kunci.put("count", result);


        return kunci;
    }

    // Penanda berikutnya: a, b, ..., z, aa, ab, ...
    private String next(String s){
        // Only the last letter is stepped, and a trailing 'z' wraps to 'a' with a carry into the
        // prefix. For example, "az" gives next("a") + 'a' = "ba", and "zz" gives next("z") + 'a' =
        // "aaa". The input must not be empty.
        int length = s.length();
        int last = length - 1;
        char lastChar = s.charAt(last);

        if(lastChar == 'z')
            return length > 1? next(s.substring(0, last)) + 'a' : "aa";

        return s.substring(0, length - 1) + (char) (lastChar + 1);
    }

    // Mengisi penanda dengan isian; menghasilkan "" jika masih ada yang kosong.
    private String replacer(String regex, HashMap kunci){
        String alphabet;
        alphabet = "a";
        // Keys are the Integer positions stored by the TextWatchers, so kunci.get(i) finds them.
        // Example: with 3 markers and values typed only for positions 0 and 1, size is 2, so {c}
        // is never replaced and the marker check below returns "".
        for (int i = 0; i<kunci.size(); i++){
            Object isian = kunci.get(i);
            if (isian == null || isian.toString().equals("")){
                return "";
            } else {
                // Only the inner "{letter}" is replaced, so "({a})" with value 5 becomes "(5)" and
                // the parentheses stay.
                regex = regex.replace("{"+alphabet+"}", isian.toString());
                alphabet = next(alphabet);
            }
        }

        // Any marker still left in the text makes the whole result "".
        if (checkerPreg(regex)!=NO){
            return "";
        } else {
            return regex;
        }

    }

    private int checkerPreg(String regex){
        // Counts every remaining "{letters}" marker.
        Pattern pattern = Pattern.compile("\\{[a-z]+\\}");
        Matcher matcher = pattern.matcher(regex);
        int result = 0;
        while (matcher.find()){
            result+=1;
        }
        return result;
    }

    private void setupEditText(HashMap kunci, int check){
        int count = Integer.valueOf(kunci.get("count").toString());
        // With no blanks, the section gets no heading and no inputs.
        if (count == NO) return;

        TextView judul = new TextView(EditIsianJanjiBersama.this);
        String label = "";
        if (check == KEPALA_SEKOLAH) label = "Kepala Sekolah";
        else if (check == GURU_KELAS) label = "Guru Kelas";
        else if (check == GURU_MAPEL) label = "Guru Mapel";
        else if (check == MASYARAKAT) label = "Masyarakat";

        LinearLayout.LayoutParams linearLayoutParamOut;
        linearLayoutParamOut = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 30 pixels separates the sections.
        linearLayoutParamOut.setMargins(0,30,0,0);
        judul.setText("Janji " +label);
        judul.setTextSize(17);
        judul.setTextColor(getResources().getColor(R.color.colorPrimary));
        judul.setLayoutParams(linearLayoutParamOut);
        layout.addView(judul);

        String alphabet = "a";
        // One row per marker, labelled with the same letter sequence counterPreg() used, so row i
        // matches marker i.
        for (int i = 0; i < Integer.valueOf(kunci.get("count").toString()); i++){
            LinearLayout linearLayout = new LinearLayout(EditIsianJanjiBersama.this);
            linearLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            );
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView textView = new TextView(EditIsianJanjiBersama.this);
            textView.setText(alphabet);
            textView.setTextSize(20);
            textView.setTypeface(null, Typeface.BOLD);
            linearLayout.addView(textView);

            EditText editText = new EditText(EditIsianJanjiBersama.this);
            editText.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            );
            // Only the inputs whose letter is listed in stringContain accept free text, and all
            // others are number-only. With no bracket marker, every input is numeric.
            if (!Objects.requireNonNull(kunci.get("stringContain")).toString().contains("{" + alphabet + "}")){
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            // Effectively final copy of i for the listener. It is the map key that replacer()
            // looks up.
            int finalI = i;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (check == KEPALA_SEKOLAH){
                        kepalaSekolahIsian.put(finalI, s.toString());
                    } else if (check == GURU_KELAS){
                        guruKelasIsian.put(finalI, s.toString());
                    } else if (check == GURU_MAPEL){
                        guruMapelIsian.put(finalI, s.toString());
                    } else if (check == MASYARAKAT){
                        masyarakatIsian.put(finalI, s.toString());
                    }

                }
            });
            linearLayout.addView(editText);
            alphabet = next(alphabet);
            layout.addView(linearLayout);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back first, then returns the result of the framework's up navigation.
        onBackPressed();
        return super.onNavigateUp();
    }

}
