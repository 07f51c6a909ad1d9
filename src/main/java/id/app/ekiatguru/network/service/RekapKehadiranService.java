/*
 * Declares Retrofit calls on "rekapkehadiran": one fetches all entries as a Result of
 * RekapKehadiranNetworkModel, and one posts a list of them.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.RekapKehadiranNetworkModel;
import id.app.ekiatguru.network.model.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RekapKehadiranService {
    @GET("rekapkehadiran")
    public Call<Result<RekapKehadiranNetworkModel>> getResultRekapKehadiran();

    /**
     * All entries go in one JSON array body, and the response type is a raw Result.
     */
    @Headers("Content-Type: application/json")
    @POST("rekapkehadiran")
    public Call<Result> postRekapKehadiran(@Body List<RekapKehadiranNetworkModel> resultRekapKehadiran);

}
