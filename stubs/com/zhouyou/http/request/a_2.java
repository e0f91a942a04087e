package com.zhouyou.http.request;

/**
 * Stand-in for the HTTP library's base request (RxEasyHttp, not served), under the name the code
 * casts to: a URL and one boolean option, a(boolean), which the code sets and nothing here reads.
 */
public class a_2 {
    protected final String url;
    protected boolean option;

    public a_2(String url) {
        this.url = url;
    }

    public a_2 a(boolean option) {
        this.option = option;
        return this;
    }
}
