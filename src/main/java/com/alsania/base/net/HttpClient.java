package com.alsania.base.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alsania.base.common.util.Logger;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * GET requests off the main thread whose JSON answer is read with Gson into the callback's type
 * argument; the callback is called on the main thread, onError on any failure.
 */
public class HttpClient {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> void get(final String url, final Map<String, String> headers,
                               final Map<String, String> params, final JsonCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = request(url, headers, params, callback);
                } catch (Exception e) {
                    Logger.log("HttpClient", url + " failed: " + e);
                }
                final T answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer == null) {
                            callback.onError();
                        } else {
                            callback.onSuccess(answer);
                        }
                    }
                });
            }
        }).start();
    }

    private static <T> T request(String url, Map<String, String> headers,
                                 Map<String, String> params, JsonCallback<T> callback) throws Exception {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
        try {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("status " + connection.getResponseCode());
            }
            Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(reader, type);
            }
        } finally {
            connection.disconnect();
        }
    }
}
