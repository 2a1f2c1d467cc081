package com.alsania.base.net;

/**
 * Answer of an HttpClient request, called on the main thread; T is the type the JSON body is read
 * into.
 */
public abstract class JsonCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError();
}
