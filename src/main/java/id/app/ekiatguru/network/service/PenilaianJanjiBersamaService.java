/*
 * Declares Retrofit calls for "penilaianjanjibersama": a GET that returns a Result of
 * PenilaianJanjiBersamaNetworkModel, and a POST that uploads a list of them as JSON.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.PenilaianJanjiBersamaNetworkModel;
import id.app.ekiatguru.network.model.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PenilaianJanjiBersamaService {
    @GET("penilaianjanjibersama")
    public Call<Result<PenilaianJanjiBersamaNetworkModel>> getResultPenilaianJanjiBersama();

    /**
     * The Content-Type header marks the list body as JSON, and the reply is parsed as a raw
     * Result.
     */
    @Headers("Content-Type: application/json")
    @POST("penilaianjanjibersama")
    public Call<Result> postPenilaianJanjiBersama(@Body List<PenilaianJanjiBersamaNetworkModel> penilaianJanjiList);
}
