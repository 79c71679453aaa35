/*
 * Converts any throwable from a request stream into an ApiException holding a numeric code and a
 * message. The first matching branch wins, in this order: HTTP status errors, envelope errors
 * raised as ServerException, parse errors, connection failures, SSL handshake failures, timeouts,
 * and finally anything else as unknown. Client-side codes are in the 1000s, while a
 * ServerException keeps the code the server sent.
 */
package com.brisarex.wireless.common.net;

import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import com.brisarex.wireless.BaseApplication;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ErrorHandler {
    public static ApiException toApiException(Throwable e) {
        ApiException exception;

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Every HTTP error starts as 1003 with no message, and only 400, 401, 403 and 404
            // override both, so a 500 response leaves code 1003 and a null message.
            exception = new ApiException(e, 1003);

            switch (httpException.code()) {
                case 400:
                    //请求错误
                    exception.code = 400;
                    exception.message = "BadRequest";
                    break;
                case 401:
                    exception.code = 401;
                    exception.message = "未授权";
                    break;
                case 403:
                    exception.code = 403;
                    exception.message = "Forbidden";
                    break;
                case 404:
                    exception.code = 404;
                    exception.message = "NotFound";
                    break;
            }
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            exception = new ApiException(e, serverException.code);
            // The text is looked up in ErrorMessages by code, so a status missing from that table,
            // such as 4016, gives a null message.
            exception.message = ErrorMessages.messages.get(serverException.code);
            // Through RetrofitClient this runs after observeOn(mainThread), which is the Looper
            // thread a Toast needs.
            Toast.makeText(BaseApplication.getInstance(),exception.message,Toast.LENGTH_LONG).show();
            Log.i("TAG", "handleException: "+exception.code+"  "+exception.message);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            exception = new ApiException(e, 1001);
            exception.message = "解析错误";
        } else if (e instanceof ConnectException) {
            exception = new ApiException(e, 1002);
            exception.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            exception = new ApiException(e, 1005);
            exception.message = "证书验证失败";
        } else if (e instanceof ConnectTimeoutException) {
            exception = new ApiException(e, 1006);
            exception.message = "连接超时";
        } else if (e instanceof SocketTimeoutException) {
            exception = new ApiException(e, 1006);
            exception.message = "连接超时";
        } else {
            exception = new ApiException(e, 1000);
            exception.message = "未知错误";
        }

        return exception;
    }

    public static class ApiException extends Exception {
        public int code;
        public String message;

        /**
         * Exception(cause) makes getMessage return the cause's text, whereas the public message
         * field is separate and is what the branches above set.
         */
        public ApiException(Throwable cause, int code) {
            super(cause);
            this.code = code;
        }
    }

    /**
     * 约定异常
     */
    public static class ServerException extends RuntimeException {
        /**
         * Holds the envelope status that toApiException looks up; the message passed in stays in
         * this field and never becomes Throwable's own message.
         */
        public int code;
        public String message;
    
        public ServerException(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
