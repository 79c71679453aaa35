package com.brisarex.wireless.common.prefs;

import com.google.gson.Gson;

import okhttp3.ab;
import okhttp3.v;

public class JsonUtil {

  public static <T> ab toJsonBody(T body) {
    Gson gson = new Gson();
    String content = gson.toJson(body);

    return ab.a(v.a("application/json"), content);
  }

}
