/*
 * Pairs an ErrorType with a description string. toString renders them as Error{errorType=...,
 * description='...'}, using the type's own string form.
 */
package com.yandex.datasync.wrappedModels;

import com.yandex.datasync.ErrorType;

public final class Error {
    public final ErrorType errorType;
    public final String description;

    public Error(ErrorType errorType, String description) {
        this.errorType = errorType;
        this.description = description;
    }

    @Override
    public String toString() {
        StringBuilder sz = new StringBuilder().append("Error{errorType=").append(this.errorType).append(", description='");
        return sz.append(this.description).append("'}").toString();
    }
}
