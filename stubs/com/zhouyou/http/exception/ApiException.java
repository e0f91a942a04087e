package com.zhouyou.http.exception;

/** Stand-in for the HTTP library's error (RxEasyHttp, not served): an HTTP status or I/O failure. */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
