/*
 * Declares one Retrofit GET on "jenisflg". Nothing is requested until the returned Call is
 * executed or enqueued.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.JenisFlgNetworkModel;
import id.app.ekiatguru.network.model.Result;

import retrofit2.Call;
import retrofit2.http.GET;

public interface JenisFlgService {
    @GET("jenisflg")
    public Call<Result<JenisFlgNetworkModel>> getResultJenisFlg();
}
