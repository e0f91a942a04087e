package com.zhouyou.http.request;

/**
 * Stand-in for the HTTP library's base request (RxEasyHttp, not served): a URL and one boolean
 * option, a(boolean), which the code sets and nothing here reads.
 */
public class BaseRequest {
    protected final String url;
    protected boolean option;

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest a(boolean option) {
        this.option = option;
        return this;
    }
}
