/*
 * Declares Retrofit GETs on "sekolah". One returns all records and the other the record whose long
 * id fills the {id} segment, and both wrap SekolahNetworkModel in a Result.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.Result;
import id.app.ekiatguru.network.model.SekolahNetworkModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SekolahService {
    @GET("sekolah")
    public Call<Result<SekolahNetworkModel>> getResultSekolah();

    @GET("sekolah/{id}")
    public Call<Result<SekolahNetworkModel>> getResultSekolahById(@Path("id") long sekolahId);
}
