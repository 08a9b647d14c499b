/*
 * Failure result that wraps its cause and uses it for equality and hash. With the identity equals
 * that Throwable inherits from Object, two Errors match only when they wrap the same instance.
 */
package com.yandex.browser.dropoldcache;

import com.yandex.pay.base.api.YPay;

final public class DropFolderResult$Error extends YPay {
    public final Throwable cause;

    public DropFolderResult$Error(Throwable cause) {
        this.cause = cause;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DropFolderResult$Error) && this.cause.equals(((DropFolderResult$Error) obj).cause);
        }
        return true;
    }

    public final int hashCode() {
        return this.cause.hashCode();
    }

    public final String toString() {
        return "Error(cause=" + this.cause + ")";
    }
}
