package id.app.ekiatguru.network;

import android.os.Handler;
import android.os.Looper;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance {

    public static final String URL = "http://kiatguru.kemdikbud.go.id/kiatguru/";
    public static final String BASE_URL_API = URL + "api/";

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        // The system property ekiatguru.url, read on each call, points runs and tests at the stand-in server on this machine.
        String baseUrlApi = System.getProperty("ekiatguru.url", URL) + "api/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrlApi)) {
            final Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();

            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrlApi)
                    .client(client)
                    // Callbacks on the main thread, as Retrofit does on a device, also where the host is a plain JVM.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
