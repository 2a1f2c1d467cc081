/*
 * Sends a translation request through HttpClient: the text and the two languages go as query
 * parameters, and a key goes in the apikey header. The callback passes the outcome to the listener
 * on the main thread. An entity with results counts as success. A null or empty result list, a
 * non-200 status or any error counts as failure.
 */
package com.alsania.translate.module.api;

import com.alsania.base.net.HttpClient;
import com.alsania.base.net.JsonCallback;
import com.alsania.translate.module.textTranslate.TextTranslateEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the translation web service; an answer without results is a failure.
 */
public class TranslateApi {

    private static final String URL = "http://apis.baidu.com/apistore/tranlateservice/translate";

    public interface TranslateResultListener {
        void onTranslateSuccess(TextTranslateEntity entity);

        void onTranslateFail();
    }

    /**
     * The text is sent as given, with no trimming here; from and to are passed through unchanged.
     */
    public static void translate(String text, String from, String to,
                                 final TranslateResultListener listener) {
        Map<String, String> headers = new HashMap<>();
        headers.put("apikey", "YOUR_API_KEY");
        Map<String, String> params = new HashMap<>();
        params.put("query", text);
        params.put("from", from);
        params.put("to", to);
        HttpClient.get(URL, headers, params, new JsonCallback<TextTranslateEntity>() {
            @Override
            public void onSuccess(TextTranslateEntity entity) {
                // The entity itself is not null here, because HttpClient routes a null result to
                // onError.
                if (entity.getResult() == null || entity.getResult().isEmpty()) {
                    listener.onTranslateFail();
                } else {
                    listener.onTranslateSuccess(entity);
                }
            }

            @Override
            public void onError() {
                listener.onTranslateFail();
            }
        });
    }
}
