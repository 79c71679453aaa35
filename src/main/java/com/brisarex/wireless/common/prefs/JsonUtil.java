/*
 * Serialises any object with a new Gson instance and wraps the JSON in an OkHttp body typed
 * application/json.
 */
package com.brisarex.wireless.common.prefs;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class JsonUtil {

  public static <T> RequestBody toJsonBody(T body) {
    Gson gson = new Gson();
    String content = gson.toJson(body);

    return RequestBody.create(MediaType.parse("application/json"), content);
  }

}
