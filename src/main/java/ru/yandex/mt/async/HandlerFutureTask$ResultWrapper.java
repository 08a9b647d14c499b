/*
 * Holds a task's result as the payload of the what=1 Message that HandlerFutureTask posts.
 */
package ru.yandex.mt.async;

public final class HandlerFutureTask$ResultWrapper {
    public final Object result;

    public HandlerFutureTask$ResultWrapper(Object obj) {
        this.result = obj;
    }
}
