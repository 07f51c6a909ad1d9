/*
 * Declares Retrofit GETs on "user". One returns every record and the other those under
 * "user/sekolah/{id}", with the given long in the path, and both return a Result of
 * UserNetworkModel.
 */
package id.app.ekiatguru.network.service;

import id.app.ekiatguru.network.model.Result;
import id.app.ekiatguru.network.model.UserNetworkModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserService {
    @GET("user")
    public Call<Result<UserNetworkModel>> getResultUser();
    @GET("user/sekolah/{id}")
    public Call<Result<UserNetworkModel>> getResultUserBySekolahId(@Path("id") long sekolahId);

}
