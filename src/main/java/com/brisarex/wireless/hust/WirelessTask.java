/*
 * Runs the two network calls behind the campus login: a connectivity probe and the portal login
 * post. Each builds an OkHttp request inside Observable.create, runs it on the RxJava io scheduler
 * and delivers the body to a consumer on the Android main thread, so callbacks may touch the UI.
 * ping classifies the probe reply and, on the portal page, passes the extracted query string to
 * IConnet.onPingFail. authorize sends that string with the credentials and maps the JSON reply to
 * IAuthorize.
 */
package com.brisarex.wireless.hust;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WirelessTask {

    private Context mContext;
    // settings: the portal's login address and the connectivity check's
    public static String REQUEST_URL
            = "http://192.168.50.3:8080/eportal/InterFace.do?method=login";
    /**
     * The probe endpoint answers with an empty body when the internet is open; a captive portal
     * returns its own page instead.
     */
    public static String CHECK_URL = "http://g.cn/generate_204";

    public WirelessTask(Context context) {
        this.mContext = context;
    }


    /**
     * @return a client that checks every certificate and host name
     */
    private static OkHttpClient getOkHttpClient() {
        // A fresh client is built on every call; no client instance is kept between requests.
        return new OkHttpClient();
    }

    /**
     * Auto authorize the host
     *
     * @param queryString queryString
     * @param userId      studentid
     * @param pass        password
     * @param callback    callback
     */
    public void authorize(final String queryString, final String userId, final String pass, final IAuthorize callback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Stays empty when the request throws, so the consumer still receives a value and
                // reports failure instead of never answering.
                String html = "";

                // 不需要 SSL 校验的 client
                OkHttpClient client = new OkHttpClient();

                // Six form fields are sent; service, operatorPwd and validcode are always empty.
                FormBody formBody = new FormBody.Builder()
                        .add("userId", userId)
                        .add("password", pass)
                        .add("service", "")
                        .add("queryString", queryString)
                        .add("operatorPwd", "")
                        .add("validcode", "")
                        .build();
                Request request = new Request.Builder()
                        .url(REQUEST_URL)
                        .header("Content_Type", "application/x-www-form-urlencoded")
                        .post(formBody)
                        .build();
                Log.i("TAG", "subscribe: " + request.toString());
                try {
                    html = client.newCall(request).execute().body().string();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.onNext(html);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Gson gson = new Gson();
                WirelessResult result = gson.fromJson(s, WirelessResult.class);
                // an empty response (request failed) counts as a failure
                if (result == null || "fail".equals(result.getResult())) {
                    callback.onFail();
                } else {
                    callback.onSuccess();
                }
            }
        });
    }


    /**
     * Outcome of a login post, delivered on the main thread: onFail for an empty reply or a result
     * of "fail", onSuccess for any other parsed reply.
     */
    public interface IAuthorize {

        void onFail();

        void onSuccess();
    }


    /**
     * check the connection.
     * if connected, notify the callback;
     * else if need auto authorize, pass the query string for authorizing
     *
     * @param connect network checker
     */
    public void ping(final IConnet connect) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                String html = "";

                // 校验证书的 client
                OkHttpClient client = WirelessTask.getOkHttpClient();


                Request request = new Request.Builder()
                        .url(CHECK_URL)
                        .build();
                Log.i("TAG", "subscribe: " + request.toString());
                try {
                    html = client.newCall(request).execute().body().string();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // a failed check is no working network
                    e.onError(e1);
                    return;
                }
                e.onNext(html);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Log.i("TAG", "accept: " + s);
                // An empty body means the probe passed straight through, so no login is needed.
                if (s.equals("")) {
                    Toast.makeText(mContext, "当前有可用网络", Toast.LENGTH_SHORT).show();
                    connect.onPingSuccess();
                } else if (s.contains("eportal")) {
                    Toast.makeText(mContext, "认证中....", Toast.LENGTH_LONG).show();
                    // do the auth
                    // get the query string
                    String regEx;
                    Pattern p;
                    Matcher m;
                    String queryString = "";
                    // Lazily captures everything after the first question mark that follows href=,
                    // up to the next single quote; for href='x?a=1&b=2' the query string is
                    // a=1&b=2.
                    regEx = "href=.*?\\?(.*?)'";
                    p = Pattern.compile(regEx);
                    m = p.matcher(s);
                    // If nothing matches, onPingFail is not called and the flow stops after the
                    // toast.
                    if (m.find()) {
                        queryString = m.group(1);
                        connect.onPingFail(queryString);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(mContext, "请检查网络状态", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Outcome of a probe, delivered on the main thread; onPingFail carries the query string that
     * authorize needs.
     */
    public interface IConnet {

        /**
         * do what if connected
         */
        void onPingSuccess();

        /**
         * pass query string
         *
         * @param queryString query string
         */
        void onPingFail(String queryString);
    }

}
