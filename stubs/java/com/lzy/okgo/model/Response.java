// Replacement for OkGo's API used by this app, written for this project from its callers;
// not the original library.
package com.lzy.okgo.model;

/**
 * Outcome of a request as handed to a callback: the converted body on success; on failure a null
 * body and a message() telling the error (HTTP status or exception).
 */
public class Response<T> {

    private final T body;
    private final String message;

    private Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public static <T> Response<T> success(String message, T body) {
        return new Response<>(body, message);
    }

    public static <T> Response<T> error(String message) {
        return new Response<>(null, message);
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
