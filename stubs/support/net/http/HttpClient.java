package support.net.http;

import com.zhouyou.http.request.a_2;
import com.zhouyou.http.request.b_2;

/** Stand-in for the HTTP library's entry point (RxEasyHttp, not served): get(url) makes a GET request. */
public class HttpClient {
    public static a_2 get(String url) {
        return new b_2(url);
    }
}
