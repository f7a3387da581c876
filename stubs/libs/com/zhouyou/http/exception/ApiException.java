// Stand-in for RxEasyHttp (com.zhouyou.http): a server refusal (its code and msg) or a network fault.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
