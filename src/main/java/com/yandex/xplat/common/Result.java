/*
 * Holds either a value or a YSError. When an error is given, boxedValue stays null. Otherwise the
 * value is boxed, even when it is null.
 */
package com.yandex.xplat.common;


public final class Result {
    public final Box boxedValue;
    public final YSError error;

    public Result(Object obj, YSError error) {
        // Boxing lets a null success value be told apart from an error: isValue depends only on
        // error, not on the boxed content.
        this.boxedValue = error == null ? new Box(obj) : null;
        this.error = error;
    }

    public final Object getValue() {
        TypeSupport.nullthrows(this.boxedValue);
        return this.boxedValue.value;
    }

    public final boolean isError() {
        return this.error != null;
    }

    public final boolean isValue() {
        return !isError();
    }

    public final Object tryGetValue() throws YSError {
        // Unlike getValue, this throws the stored error itself when the Result is an error.
        if (isError()) {
            TypeSupport.nullthrows(this.error);
            throw this.error;
        }
        return getValue();
    }
}
