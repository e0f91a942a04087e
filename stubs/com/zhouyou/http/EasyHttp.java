package com.zhouyou.http;

import com.zhouyou.http.request.GetRequest;

/** Stand-in for the HTTP library's entry point (RxEasyHttp, not served): get(url) makes a GET request. */
public class EasyHttp {
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
