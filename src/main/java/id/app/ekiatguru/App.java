package id.app.ekiatguru;

import android.app.Application;

import id.app.ekiatguru.data.factory.ObjectBox;

/**
 * The application class the manifest names. It opens the ObjectBox store before the first
 * activity starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ObjectBox.init(this);
    }
}
