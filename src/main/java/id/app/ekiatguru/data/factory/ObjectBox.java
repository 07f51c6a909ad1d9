package id.app.ekiatguru.data.factory;

import android.content.Context;

import id.app.ekiatguru.data.model.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Holds the one ObjectBox store of the app. App.onCreate opens it before any screen runs, and
 * every repository takes its boxes from get().
 */
public class ObjectBox {
    private static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context).build();
    }

    public static BoxStore get() {
        return boxStore;
    }
}
