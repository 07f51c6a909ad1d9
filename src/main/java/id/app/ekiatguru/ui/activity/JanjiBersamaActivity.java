/*
 * Shows the Janji Bersama records in a RecyclerView and offers a floating button for creating a
 * new one. The adapter is built in onCreate and again in every onResume, each time with a fresh
 * JanjiBersamaRepo and the placeholder TextView, so returning from the create screen rebuilds the
 * list. The button opens JanjiBersamaCreate only when a template record exists. Otherwise it
 * starts a PopulateData run for Janji Bersama and shows an alert whose OK button leaves this
 * screen. Scrolling down hides the button and scrolling up shows it.
 */
package id.app.ekiatguru.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.app.ekiatguru.R;
import id.app.ekiatguru.data.model.JanjiBersama;
import id.app.ekiatguru.data.repository.JanjiBersamaRepo;
import id.app.ekiatguru.ui.adapter.AdapterJanjiBersama;
import id.app.ekiatguru.utils.CustomAlert;
import id.app.ekiatguru.utils.PopulateData;

public class JanjiBersamaActivity extends AppCompatActivity {

    private final String TAG = JanjiBersamaActivity.class.getSimpleName();
    private FloatingActionButton floatingActionButton;
    private RecyclerView rvView;
    private TextView placeholder_janji_bersama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_janji_bersama);

        floatingActionButton = findViewById(R.id.janjiBersamaFAB);
        rvView = findViewById(R.id.janjiBersamaRecyclerView);
        placeholder_janji_bersama = findViewById(R.id.placeholder_janji_bersama);
        Toolbar toolbar = findViewById(R.id.janjiBersamaToolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran on the
        // line above, so these calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initiateAdapter();

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The template is looked up on each tap rather than cached, so a template stored
                // after the screen opened is found on the next tap.
                JanjiBersama janjiBersamaTemplate = new JanjiBersamaRepo().getTemplateJanjiBersama();
                if(janjiBersamaTemplate != null) {
                    startActivity(new Intent(JanjiBersamaActivity.this, JanjiBersamaCreate.class));
                } else {
                    // 9: force populate data of Janji Bersama
                    new PopulateData(JanjiBersamaActivity.this, PopulateData.JANJI_BERSAMA);

                    // The alert appears while the populate run is started, and its OK button calls
                    // onBackPressed, which closes this screen.
                    new CustomAlert(JanjiBersamaActivity.this)
                            .setTitle("Informasi")
                            .setMessage("Janji Bersama template tidak tersedia, silahkan lakukan sinkronisai Janji Bersama terlebih dahulu.")
                            .setDrawableImage(R.drawable.ic_janji)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed();
                                }
                            })
                            .build();
                }
            }
        });

        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the list moved toward later items. Zero or negative dy shows
                // the button again.
                if(dy > 0) {
                    floatingActionButton.hide();
                } else {
                    floatingActionButton.show();
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first launch, so the adapter is built twice then.
        initiateAdapter();
    }

    /**
     * Each call creates a new adapter and layout manager and replaces the previous ones on the
     * RecyclerView.
     */
    private void initiateAdapter() {
        AdapterJanjiBersama adapterJanjiBersama = new AdapterJanjiBersama(this, new JanjiBersamaRepo(), placeholder_janji_bersama);
        rvView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvView.setAdapter(adapterJanjiBersama);
    }
}
