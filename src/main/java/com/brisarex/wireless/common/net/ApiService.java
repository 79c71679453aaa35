/*
 * Declares the HTTP endpoints as a Retrofit interface. Every method takes the request path as its
 * url argument, which is substituted into the "{url}" template, so the caller picks the path and
 * Retrofit resolves it against its base URL. GET methods send only that path, while POST methods
 * also send a RequestBody the caller has already built. Each method returns an RxJava Observable
 * of a BaseResponse envelope whose type argument names the expected payload, and RetrofitClient
 * creates the implementation and wraps every method.
 */
package com.brisarex.wireless.common.net;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.brisarex.wireless.data.source.remote.resp.BorrowRecord;
import com.brisarex.wireless.data.source.remote.resp.Borrowed;
import com.brisarex.wireless.data.source.remote.resp.Deals;
import com.brisarex.wireless.data.source.remote.resp.Details;
import com.brisarex.wireless.data.source.remote.resp.Free;
import com.brisarex.wireless.data.source.remote.resp.GetIncome;
import com.brisarex.wireless.data.source.remote.resp.GetNewIncome;
import com.brisarex.wireless.data.source.remote.resp.LoginAndRegisterResponse;
import com.brisarex.wireless.data.source.remote.resp.Pay;
import com.brisarex.wireless.data.source.remote.resp.RentIn;
import com.brisarex.wireless.data.source.remote.resp.RentRecord;

import java.util.List;

import okhttp3.RequestBody;

/**
 * url前缀是RetrofitClient里的baseUrl
 * url真实地址是 baseUrl + ApiService中真实地址
 */

public interface ApiService<T> {
    @GET("{url}")
    Observable<BaseResponse<List<RentRecord>>> getRentRecords(@Path("url") String url);

    /**
     * login and register share one response type, which is parsed from the data field of the
     * envelope.
     */
    @POST("{url}")
    Observable<BaseResponse<LoginAndRegisterResponse>> login(@Path("url") String url, @Body RequestBody body);

    @GET("{url}")
    Observable<BaseResponse<Free>> getFree(@Path("url") String url);

    @POST("{url}")
    Observable<BaseResponse<LoginAndRegisterResponse>> register(@Path("url") String url, @Body RequestBody body);

    @GET("{url}")
    Observable<BaseResponse<RentIn>> getRentIn(@Path("url") String url);

    /**
     * Submit endpoints declare a raw BaseResponse, so the converter has no payload type for data
     * and fills it with generic parsed JSON values.
     */
    @POST("{url}")
    Observable<BaseResponse> submitRentIn(@Path("url") String url, @Body RequestBody body);

    @GET("{url}")
    Observable<BaseResponse<List<BorrowRecord>>> getBorrowRecords(@Path("url") String url);

    @POST("{url}")
    Observable<BaseResponse> submitBorrow(@Path("url") String url, @Body RequestBody body);

    @GET("{url}")
    Observable<BaseResponse<Deals>> getDeals(@Path("url") String url);

    @POST("{url}")
    Observable<BaseResponse> submitDeal(@Path("url") String url, @Body RequestBody body);

    @GET("{url}")
    Observable<BaseResponse<Pay>> getPay(@Path("url") String url);

    @POST("{url}")
    Observable<BaseResponse> submitPay(@Path("url") String url, @Body RequestBody body);

    @GET("{url}")
    Observable<BaseResponse<Borrowed>> getBorrowed(@Path("url") String url);

    @GET("{url}")
    Observable<BaseResponse<GetIncome>> getIncome(@Path("url") String url);
  
    @GET("{url}")
    Observable<BaseResponse<GetNewIncome>> getNewIncome(@Path("url") String url);

    @GET("{url}")
    Observable<BaseResponse<Details>> getDetails(@Path("url") String url);
}
