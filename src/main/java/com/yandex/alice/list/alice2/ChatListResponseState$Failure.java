/*
 * Failure state of a chat-list response that holds the causing throwable. Equality and hash code
 * both delegate to that throwable, so two failures match exactly when their throwables are equal
 * under Throwable.equals.
 */
package com.yandex.alice.list.alice2;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class ChatListResponseState$Failure implements ChatListResponseState {
    public final Throwable throwable;

    public ChatListResponseState$Failure(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChatListResponseState$Failure) {
                ChatListResponseState$Failure failure = (ChatListResponseState$Failure) o;
                // A null throwable makes this throw NullPointerException when the objects are not
                // identical, and hashCode throws in the same case.
                if (throwable.equals(failure.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility
                .concatWithThrowable("Failure(throwable=", ")", throwable);
    }
}
