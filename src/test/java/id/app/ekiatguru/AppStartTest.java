package id.app.ekiatguru;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import id.app.ekiatguru.ui.activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the device does: the manifest's launcher activity, with the Application class
 * the manifest names, following every screen it opens, and prints what the last screen shows.
 * The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherOpensLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity shown = null;
        while (intent != null) {
            shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            intent = shadowOf(shown).getNextStartedActivity();
            // Screens of the app are opened by class; other intents (the permission request) are the device's.
            while (intent != null && intent.getComponent() == null) intent = shadowOf(shown).getNextStartedActivity();
            if (intent != null) name = intent.getComponent().getClassName();
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(shown.getWindow().getDecorView(), texts);
        System.out.println("Screen " + shown.getClass().getSimpleName() + " shows: " + String.join(" | ", texts));

        assertEquals(Login.class, shown.getClass());
        assertTrue(texts.containsAll(List.of("v1.3.7", "Pilih Sekolah", "NIK / Email", "Password", "Masuk")));
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
