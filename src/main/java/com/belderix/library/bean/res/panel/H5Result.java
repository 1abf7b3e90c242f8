/*
 * Immutable result of a panel load: both fields are set once in the constructor, and message may
 * be null.
 */
package com.belderix.library.bean.res.panel;

/**
 * H5面板加载结果
 */
public class H5Result {

    private final boolean success;

    private final String message;

    public H5Result(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
