/*
 * Declares Retrofit calls on the "guru" endpoints: GETs that return a Result of GuruNetworkModel,
 * either for all records or for a school id placed in the path.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.GuruNetworkModel;
import id.app.ekiatguru.network.model.Result;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GuruService {
    @GET("guru")
    public Call<Result<GuruNetworkModel>> getResultGuru();

    @GET("guru/sekolah/{id}")
    public Call<Result<GuruNetworkModel>> getResultGuruBySekolahId(@Path("id") long sekolahId);

    /**
     * Each map entry becomes one form field posted to "guru", and the reply comes back as an
     * unparsed ResponseBody.
     */
    @FormUrlEncoded
    @POST("guru")
    public Call<ResponseBody> postKehadiran(@FieldMap HashMap<String, String> kehadiranMap);
}
