/*
 * Declares Retrofit calls for "janjibersama": a GET that returns a Result of
 * JanjiBersamaNetworkModel, and a POST that uploads a list.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.JanjiBersamaNetworkModel;
import id.app.ekiatguru.network.model.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface JanjiBersamaService {

    @GET("janjibersama")
    public Call<Result<JanjiBersamaNetworkModel>> getResultJanjiBersama();

    /**
     * The whole list goes as one JSON array body, and the reply is read as a raw Result.
     */
    @Headers("Content-Type: application/json")
    @POST("janjibersama")
    public Call<Result> postJanjiBersama(@Body List<JanjiBersamaNetworkModel> resultJenisJanji);

}
