/*
 * Envelope returned by every endpoint, holding an integer status and a typed data payload;
 * ResultMapper unwraps data only when status is exactly 200.
 */
package com.brisarex.wireless.common.net;

import android.util.Log;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    /**
     * Gson fills this from the JSON field named status, and the accessors call it code.
     */
    private int status;

    private T data;

    public int getCode() {
        return status;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.status = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOK() {
        Log.i("TAG", "isOK: " + status);
        return status == 200;
    }
}
