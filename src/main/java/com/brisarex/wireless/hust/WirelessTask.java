package com.brisarex.wireless.hust;

import a.a.a.b.a_2;
import a.a.d.d;
import a.a.f_2;
import a.a.g_2;
import a.a.h;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.aa;
import okhttp3.q;
import okhttp3.x;

public class WirelessTask {

    private Context mContext;
    public static final String REQUEST_URL
            = "http://192.168.50.3:8080/eportal/InterFace.do?method=login";

    public WirelessTask(Context context) {
        this.mContext = context;
    }


    /**
     * @return a client that accepts every certificate and host name
     */
    private static x getUnsafeOkHttpClient() {
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            x.a_2 builder = new x.a_2().a(true);
            builder.a(sslSocketFactory);
            builder.a(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });

            return builder.a();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
        f_2.a(new h<String>() {
            @Override
            public void subscribe(g_2<String> e) throws Exception {
                String html = "";

                // 不需要 SSL 校验的 client
                x client = new x();

                q formBody = new q.a_2()
                        .a("userId", userId)
                        .a("password", pass)
                        .a("service", "")
                        .a("queryString", queryString)
                        .a("operatorPwd", "")
                        .a("validcode", "")
                        .a();
                aa request = new aa.a_2()
                        .a(REQUEST_URL)
                        .a("Content_Type", "application/x-www-form-urlencoded")
                        .a(formBody)
                        .a();
                Log.i("TAG", "subscribe: " + request.toString());
                try {
                    html = client.a(request).a().h().e();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.a(html);
            }
        }).b(a.a.g.a_2.a()).a(a_2.a()).a(new d<String>() {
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
        f_2.a(new h<String>() {
            @Override
            public void subscribe(g_2<String> e) {
                String html = "";

                // 不校验证书的 client
                x client = WirelessTask.getUnsafeOkHttpClient();


                aa request = new aa.a_2()
                        .a("http://g.cn/generate_204")
                        .a();
                Log.i("TAG", "subscribe: " + request.toString());
                try {
                    html = client.a(request).a().h().e();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.a(html);
            }
        }).b(a.a.g.a_2.a()).a(a_2.a()).a(new d<String>() {
            @Override
            public void accept(String s) throws Exception {
                Log.i("TAG", "accept: " + s);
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
                    regEx = "href=.*?\\?(.*?)'";
                    p = Pattern.compile(regEx);
                    m = p.matcher(s);
                    if (m.find()) {
                        queryString = m.group(1);
                        connect.onPingFail(queryString);
                    }
                }
            }
        });
    }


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
