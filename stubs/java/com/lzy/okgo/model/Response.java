// Replacement for OkGo's API used by this app, written for this project from its callers;
// not the original library.
package com.lzy.okgo.model;

/**
 * Outcome of a request as handed to a callback: the converted body on success; on failure a null
 * body and a message() telling the error (HTTP status or exception).
 */
public class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    private Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public static <T> Response<T> success(int code, String message, T body) {
        return new Response<>(body, code, message, null);
    }

    public static <T> Response<T> error(int code, String message, Throwable exception) {
        return new Response<>(null, code, message, exception);
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or 0 when no answer came. */
    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
