/*
 * Shows the about screen with the installed app version and a toolbar whose up arrow acts as back.
 * On API 19 and above, the window is also drawn under a translucent navigation bar.
 */
package id.app.ekiatguru.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.app.ekiatguru.R;

public class TentangKami extends AppCompatActivity {
    private TextView versi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window flags are added before setContentView: FLAG_LAYOUT_NO_LIMITS lets the layout
        // extend past the screen decor, and FLAG_TRANSLUCENT_NAVIGATION makes the navigation bar
        // see-through.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_tentang_kami);
        Toolbar toolbar = findViewById(R.id.toolbar);
        versi = findViewById(R.id.versionCode);
        // The fixed label stays only if the package info cannot be read.
        versi.setText("v1.3.7");
        try {
            // versionName is read from this app's own installed package and shown prefixed with v.
            versi.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // getSupportActionBar returns this toolbar only after it is set as the action bar, so the
        // up-arrow settings must come after this call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Same as back; returning true marks the up navigation handled.
        onBackPressed();
        return true;
    }
}
