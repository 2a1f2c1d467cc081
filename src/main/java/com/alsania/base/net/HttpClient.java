/*
 * Runs each GET on a new background thread. Query parameters are appended to the URL and headers
 * are set on the connection. A 200 body is parsed with Gson into the type argument that the
 * callback's class gives JsonCallback. The outcome is posted through a main-looper handler, so
 * callbacks run on the main thread: onSuccess with a non-null result, otherwise onError.
 */
package com.alsania.base.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alsania.base.common.util.Logger;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * GETs off the main thread; the JSON answer is read into the callback's type argument, and the
 * callback is called on the main thread, onError on any failure.
 */
public class HttpClient {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> void get(final String url, final Map<String, String> headers,
                               final Map<String, String> params, final JsonCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    // The builder percent-encodes parameters. A null headers or params map throws
                    // inside the try and ends in onError.
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        builder.appendQueryParameter(param.getKey(), param.getValue());
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(builder.toString()).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    // Any status other than 200 leaves result null, which leads to onError; the
                    // body is then not read.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The type comes from the callback's class, as with the anonymous
                        // JsonCallback<TextTranslateEntity> in TranslateApi. If that class's
                        // superclass is not parameterized, the cast throws and the request ends in
                        // onError.
                        result = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"),
                                ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // Every exception, from URL parsing to malformed JSON, is logged and leaves
                    // result null.
                    Logger.log("HttpClient", url + " failed: " + e);
                }
                // Copied to a final local so the posted runnable can capture it.
                final T answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A body that parses to null, such as an empty body, also counts as an
                        // error.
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
}
