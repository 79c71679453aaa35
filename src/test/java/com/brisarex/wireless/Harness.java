/*
 * Provides shared test helpers. start runs a local BackendServer on a free port, and pointAt aims
 * RetrofitClient and WirelessTask at local addresses while resetting the static state that tests
 * change. call makes raw HTTP requests to the server's api/1.0 paths, and register, logIn and
 * offer build on it so a test can set up users, tokens and offers without the UI. waitFor and
 * settle pump the Robolectric main looper until a condition holds or time runs out.
 */
package com.brisarex.wireless;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.alipay.sdk.app.PayTask;
import com.brisarex.wireless.common.net.RetrofitClient;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.hust.WirelessTask;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;

/** Test helper: a fresh server stand-in per test, the app pointed at it, and waiting on the main looper. */
public final class Harness {
    /**
     * One plain client serves every direct call, so these requests skip the app's interceptors and
     * cache.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    public static BackendServer start() throws Exception {
        BackendServer server = new BackendServer();
        // Port 0 takes any free port, so server.url() is read only after start.
        server.start(0);
        pointAt(server.url());
        return server;
    }

    /** Sets the setting that points the app at a server, before a fresh DataRepository is made. */
    public static void pointAt(String url) throws Exception {
        RetrofitClient.baseUrl = url;
        // Clearing the static instance field drops any repository built for an earlier URL.
        Field instance = DataRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Resets count, the borrowing hours and the payment status, so no test inherits another's
        // values.
        DataRepository.count = 0;
        System.clearProperty("backend.hours");
        PayTask.setResultStatus("4000");
        // no test reaches the portal's fixed address: a closed local port unless a test starts the portal stand-in
        WirelessTask.REQUEST_URL = "http://127.0.0.1:1/eportal/InterFace.do?method=login";
        WirelessTask.CHECK_URL = "http://127.0.0.1:1/generate_204";
    }

    /** Calls the stand-in directly, as another client would; answers the raw JSON. */
    public static String call(BackendServer server, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "api/1.0/" + path);
        // The token goes out as the raw Authorization value, with no prefix added.
        if (token != null) request.header("Authorization", token);
        // A null json leaves the request a GET; otherwise it becomes a JSON POST.
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        // The status code is not checked, so error answers come back as their JSON text.
        return HTTP.newCall(request.build()).execute().body().string();
    }

    /** Registers a user on the stand-in and answers its token. */
    public static String register(BackendServer server, String name) throws Exception {
        // The same body goes to create and to login, so every user made here has the password
        // secret1, and a name that already exists still logs in.
        String body = "{\"username\":\"" + name + "\",\"passwd\":\"secret1\",\"confirm_passwd\":\"secret1\"}";
        call(server, "users.create", null, body);
        String answer = call(server, "users.login", null, body);
        // Keeps only the jwt value, so {"jwt":"abc"} yields abc; if no jwt appears, replaceAll
        // matches nothing and returns the whole answer.
        return answer.replaceAll(".*\"jwt\":\"([^\"]+)\".*", "$1");
    }

    /** Stores a token and name as the login screen does and marks the app logged in. */
    public static String logIn(BackendServer server, String name) throws Exception {
        String token = register(server, name);
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "wireless", "Authorization", token);
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "wireless", "User", name);
        // 1 is the value the login screen leaves after a successful login.
        DataRepository.count = 1;
        return token;
    }

    /** Offers an account for a slot from now to the given seconds later, as the named user. */
    public static void offer(BackendServer server, String owner, int seconds) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Registers a fresh owner for the token. The slot starts 60 seconds in the past so it
        // already covers now, and with 6*3600 it ends 21600 seconds ahead.
        call(server, "accounts.rentOut", register(server, owner), "{\"stud_id\":\"U2019\",\"passwd\":\"campus88\","
                + "\"time_slots\":[{\"start_time\":" + (now - 60) + ",\"end_time\":" + (now + seconds) + "}]}");
    }

    /** Runs the main looper for a second, for answers that should not come. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        // The condition is purely time-based, so this always pumps for about one second.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds; the caller asserts. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            // idle runs the tasks posted to the main thread, and the sleep gives background
            // network threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        // A last idle runs anything posted while the condition was being checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
