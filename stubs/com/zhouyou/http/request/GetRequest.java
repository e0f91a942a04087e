package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the HTTP library's GET request (RxEasyHttp, not served): execute(callback) runs the GET
 * on a background thread and hands the body, or the error, to the callback on the main thread.
 */
public class GetRequest extends BaseRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public GetRequest(String url) {
        super(url);
    }

    /**
     * Nothing is returned here, so a request can't be cancelled, unlike RxEasyHttp, whose execute
     * returns a Disposable for that.
     */
    public <T> void execute(SimpleCallBack<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String body = get();
                main.post(() -> callback.onSuccess(callback.convert(body)));
            } catch (ApiException e) {
                main.post(() -> callback.onError(e));
            }
        });
    }

    private String get() throws ApiException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ApiException(status, "HTTP " + status + " " + url, null);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new ApiException(-1, e.toString(), e);
        }
    }
}
