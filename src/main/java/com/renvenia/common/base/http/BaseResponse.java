/*
 * Generic envelope for an API answer, with the content typed per request; LivesPresenter and
 * SearchActivity read it through the getters.
 */
package com.renvenia.common.base.http;

/**
 * The server's answer: status "SUCCESS" with the content, or another status with a message.
 */
public class BaseResponse<T> {
    public String status;
    public String message;
    public T content;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
