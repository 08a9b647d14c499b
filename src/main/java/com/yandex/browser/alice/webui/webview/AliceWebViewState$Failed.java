/*
 * Represents a failed web view load: whether it was a connection error, plus a reload function.
 * Equality and hashing compare both values.
 */
package com.yandex.browser.alice.webui.webview;

import kotlin.jvm.functions.Function0;

public final class AliceWebViewState$Failed implements AliceWebViewState {

    public final boolean connectionError;
    public final Function0 reload;

    public AliceWebViewState$Failed(boolean connectionError,
                                    Function0 reload) {
        this.connectionError = connectionError;
        this.reload = reload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // reload is dereferenced, so a null reload on this side throws NullPointerException.
        return obj instanceof AliceWebViewState$Failed
                && connectionError == ((AliceWebViewState$Failed) obj).connectionError
                && reload.equals(((AliceWebViewState$Failed) obj).reload);
    }

    @Override
    public final int hashCode() {
        // For connectionError true, this is 31 × 1231 + reload.hashCode(), consistent with equals.
        return 31 * Boolean.hashCode(connectionError) + reload.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(connectionError=" + connectionError + ", reload=" + reload + ")";
    }
}
