/*
 * Builds the OkHttp and Retrofit stack and exposes one wrapper per ApiService endpoint. create
 * stores the context statically and runs the constructor, which sets up a disk cache, logging,
 * HeaderInterceptor and ContextInterceptor with 20-second timeouts, then Retrofit with Gson and
 * RxJava2 adapters. initService must run before any wrapper is called. Each wrapper composes the
 * scheduler transformer and then the response transformer: the request runs on the io scheduler,
 * results arrive on the main thread, non-200 envelopes become ServerException, and every upstream
 * error becomes an ApiException before it reaches the observer.
 */
package com.brisarex.wireless.common.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Fallback when create gets a null or empty url; Retrofit requires a base URL ending in "/",
     * which also governs how endpoint paths resolve against it.
     */
    public static String baseUrl = "https://api.example/";

    /**
     * Static, so every construction replaces the shared client and Retrofit, and createService on
     * any instance builds from the most recent one.
     */
    private static Retrofit retrofit;
    private static OkHttpClient client;
    private ApiService apiService;

    /**
     * One stateless transformer instance shared by all wrappers.
     */
    private static ResponseTransformer transformer = new ResponseTransformer();

    //用于设置缓存
    private File cacheDir = null;
    /**
     * Both cache fields start null on each new instance, so every construction makes a fresh Cache
     * over the same directory.
     */
    private Cache cache = null;

    /**
     * The constructor reads this for the cache directory, so create must have received a non-null
     * context at least once before.
     */
    public static Context appContext;

    private RetrofitClient(Context context, String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            url = baseUrl;
        }

        if (cacheDir == null) {
            //默认cacheDir  /data/data/<application package>/cache/cache
            cacheDir = new File(appContext.getCacheDir(), "cache");
        }

        try {
            // 设置缓存路径及大小,默认为10M
            if (cache == null) {
                // 10 * 1024 * 1024 = 10,485,760 bytes. If this throws, the error is logged and the
                // client is built with a null cache, which OkHttp treats as no caching.
                cache = new Cache(cacheDir, 10 * 1024 * 1024);
            }
        } catch (Exception e) {
            Log.e("RetrofitClient", e.getMessage());
        }

        // 设置日志拦截器，只记录请求行和响应状态，不输出请求头和请求体
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Added as a network interceptor, it sees requests after the application interceptors have
        // added their headers, and it does not run for responses served from the cache.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // 初始化Okhttp
        client = new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)//添加一个拦截器
                .cache(cache)
                .addInterceptor(new HeaderInterceptor(headers))
                .addInterceptor(new ContextInterceptor(context))
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();

        // 创建Retrofit
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    /**
     * 静态函数
     * 创建RetrofitClient实例
     */
    public static RetrofitClient create(Context context, String url, Map<String, String> headers) {
        // A null context keeps the previously stored one.
        if (context != null) {
            appContext = context;
        }

        return new RetrofitClient(context, url, headers);
    }

    public RetrofitClient initService() {
        // Must run before any wrapper method, since each one calls apiService; returning this
        // allows chaining after create.
        apiService = createService(ApiService.class);
        return this;
    }

    /**
     * 创建ApiService
     */
    public <T> T createService(Class<T> serviceClass) {
        if (serviceClass == null)
            throw new RuntimeException("Api service is null");
        else
            return retrofit.create(serviceClass);
    }

    /**
     * 根据服务器返回值对
     * - 错误返回返回统一的错误处理
     * - 正常返回剥离data 在给观察者
     */
    public static class ResultMapper<T> implements Function<BaseResponse<T>, T> {
        @Override
        public T apply(BaseResponse<T> t) throws Exception {
            // Any status other than 200 becomes a ServerException carrying that status; for
            // example, 4012 is later mapped by toApiException to its ErrorMessages text.
            if (!t.isOK())
                throw new ErrorHandler.ServerException(t.getCode(), "错误");

            // RxJava 2 does not accept null items, so a missing data field makes map fail with
            // NullPointerException, which ErrorMapper then reports as code 1000.
            return t.getData();
        }
    }

    /**
     * 统一错误处理
     * 把异常转换为ApiException,再发给观察者
     */
    public static class ErrorMapper<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            // Replaces the failure with a single ApiException error, so observers never receive
            // the raw throwable from upstream.
            return Observable.error(ErrorHandler.toApiException(throwable));
        }
    }

    private static class ResponseTransformer<T> implements ObservableTransformer {
        @Override
        public ObservableSource apply(Observable upstream) {
            // Raw types let one instance serve every payload type.
            return upstream.map(new ResultMapper()).onErrorResumeNext(new ErrorMapper());
        }
    }

    /**
     * Every wrapper applies this before transformer, so the request runs on the io scheduler while
     * unwrapping and error conversion happen on the main thread.
     */
    ObservableTransformer schedulerTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Each wrapper follows this pattern; the Observable is cold, so nothing is sent until
     * subscription, and every subscription issues a new request.
     */
    public Observable getRentRecords(String url) {
        return apiService.getRentRecords(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable login(String url, RequestBody body) {
        return apiService.login(url,body)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getFree(String url) {
        return apiService.getFree(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable register(String url, RequestBody body) {
        return apiService.register(url,body)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getRentIn(String url) {
        return apiService.getRentIn(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable submitRentIn(String url, RequestBody body) {
        return apiService.submitRentIn(url,body)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getBorrowRecords(String url) {
        return apiService.getBorrowRecords(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable submitBorrow(String url, RequestBody body) {
        return apiService.submitBorrow(url,body)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getDeals(String url) {
        return apiService.getDeals(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable<BaseResponse> submitDeal(String url, RequestBody body) {
        return apiService.submitDeal(url,body)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getPay(String url) {
        return apiService.getPay(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable submitPay(String url,RequestBody body) {
        return apiService.submitPay(url,body)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getBorrowed(String url) {
        return apiService.getBorrowed(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getIncome(String url) {
        return apiService.getIncome(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }
  
    public Observable getNewIncome(String url) {
        return apiService.getNewIncome(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }

    public Observable getDetails(String url) {
        return apiService.getDetails(url)
                .compose(schedulerTransformer)
                .compose(transformer);
    }
}
