package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Stand-in for the HTTP library's callback (RxEasyHttp, not served): the body comes as a String,
 * the type every caller asks for.
 */
public abstract class SimpleCallBack<T> {
    public abstract void onError(ApiException e);

    public abstract void onSuccess(T response);

    @SuppressWarnings("unchecked")
    public T convert(String body) {
        // No parsing, unlike RxEasyHttp, so T must be String.
        return (T) body;
    }
}
