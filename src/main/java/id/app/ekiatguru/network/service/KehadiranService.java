/*
 * Declares Retrofit calls for the "kehadiran" endpoints. They read all records or one user's
 * records, and send records either one at a time as form fields or in bulk as a JSON array.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.KehadiranNetworkModel;
import id.app.ekiatguru.network.model.Result;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface KehadiranService {

    @GET("kehadiran")
    public Call<Result<KehadiranNetworkModel>> getAllKehadiran();

    /**
     * userId fills the {userId} path segment, and Retrofit rejects a null value here.
     */
    @GET("kehadiran/{userId}")
    public Call<Result<KehadiranNetworkModel>> getAllKehadiranByUserId(@Path("userId") Long userId);

    @FormUrlEncoded
    @POST("kehadiran")
    public Call<ResponseBody> postKehadiran(@FieldMap HashMap<String, String> kehadiranMap);

    /**
     * Sends the whole list as a single JSON array to the bulkInsert path, so all records go in one
     * request.
     */
    @Headers("Content-Type: application/json")
    @POST("kehadiran/bulkInsert")
    public Call<Result> postKehadiranBulk(@Body List<KehadiranNetworkModel> resultKehadiranBulk);

}
