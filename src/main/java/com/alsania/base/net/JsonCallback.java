package com.alsania.base.net;

/**
 * Answer of an HttpClient request, on the main thread; T is the JSON body's type.
 */
public abstract class JsonCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError();
}
