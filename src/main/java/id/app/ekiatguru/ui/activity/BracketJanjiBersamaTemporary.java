/*
 * Shows a RecyclerView list for one janjiBersama record, picked by the id and title passed in the
 * launching Intent. onCreate reads those extras first and then builds the adapter from a new
 * JenisJanjiRepo and that id. Last it sets the title text and a toolbar whose up arrow acts like
 * back.
 */
package id.app.ekiatguru.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.repository.JenisJanjiRepo;
import id.app.ekiatguru.ui.adapter.AdapterBracketJanjiBersamaTemporary;

public class BracketJanjiBersamaTemporary extends AppCompatActivity {

    private RecyclerView rvView;

    /**
     * Taken from the Intent extra "janjiBersamaId", and set to 1 when the extra is missing.
     */
    private long janjiBersamaId;
    private String janjiBersama;

    private TextView judul;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bracket_janji_bersama_temporary);

        rvView = findViewById(R.id.bracketJanjiBersamaTemporaryRecyclerView);

        // This must run before initiateExpander, because the adapter is built with janjiBersamaId,
        // which would still be 0 if the extras were not read yet.
        getIncomingIntent();
        initiateExpander();

        Toolbar toolbar = findViewById(R.id.bracketJanjiBersamaTemporaryToolbar);
        judul = findViewById(R.id.bracketJanjiBersamaTemporaryJudul);
        judul.setText(janjiBersama);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after the setSupportActionBar call above,
        // so these calls must stay below it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow runs the same back handling, and returning true reports the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    private void initiateExpander() {
        AdapterBracketJanjiBersamaTemporary adapter = new AdapterBracketJanjiBersamaTemporary(
                getApplicationContext(), new JenisJanjiRepo(), janjiBersamaId
        );
        rvView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvView.setAdapter(adapter);
    }

    private void getIncomingIntent() {
        janjiBersamaId = getIntent().getLongExtra("janjiBersamaId", 1);
        janjiBersama = getIntent().getStringExtra("janjiBersama");

    }
}
