/*
 * Both calls use the "rekapkehadiransekolah" path: a GET that returns a Result of
 * RkSekolahNetworkModel, and a POST that sends a list of them as JSON.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.Result;
import id.app.ekiatguru.network.model.RkSekolahNetworkModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RkSekolahService {
    @GET("rekapkehadiransekolah")
    public Call<Result<RkSekolahNetworkModel>> getResultRekapKehadiranSekolah();

    /**
     * The list is sent as one JSON array body, and the reply is read as a raw Result.
     */
    @Headers("Content-Type: application/json")
    @POST("rekapkehadiransekolah")
    public Call<Result> postRekapKehadiranSekolah(@Body List<RkSekolahNetworkModel> resultRekapKehadiranSekolah);

}
