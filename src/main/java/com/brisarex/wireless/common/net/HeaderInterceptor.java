/*
 * OkHttp interceptor that adds every entry of a header map, shared with whoever built it, to each
 * outgoing request before continuing the chain. While DataRepository.count equals 1, it first
 * reloads the stored Authorization value from the "wireless" preferences into that map, so the
 * token also stays in the map for later requests.
 */
package com.brisarex.wireless.common.net;

import com.brisarex.wireless.BaseApplication;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();

        if(DataRepository.count==1){
            String token = SharedPrefsUtil.getString(BaseApplication.getInstance(),"wireless","Authorization");
            headers.put("Authorization",token);
        }

        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // addHeader appends, so a name the request already carries is sent twice rather
                // than replaced.
                request.addHeader(key, headers.get(key)).build();
            }
        }
        return chain.proceed(request.build());
    }
}
