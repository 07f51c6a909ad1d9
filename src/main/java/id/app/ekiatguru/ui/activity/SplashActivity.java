/*
 * Opens the Login screen at launch and finishes itself at once, so pressing back from Login does
 * not return here.
 */
package id.app.ekiatguru.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Login.class));
        finish();
    }
}
