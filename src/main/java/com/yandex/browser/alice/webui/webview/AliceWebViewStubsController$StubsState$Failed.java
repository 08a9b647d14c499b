/*
 * Failed stub state: carries whether the failure was a connection error and a reload callback for
 * retrying. Equality and hashing use both fields, so two Failed states match only with the same
 * flag and equal reload objects.
 */
package com.yandex.browser.alice.webui.webview;

import kotlin.jvm.functions.Function0;

public final class AliceWebViewStubsController$StubsState$Failed implements AliceWebViewStubsController$StubsState {
    public final boolean connectionError;
    public final Function0 reload;

    public AliceWebViewStubsController$StubsState$Failed(boolean connectionError, Function0 reload) {
        super();
        this.connectionError = connectionError;
        this.reload = reload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AliceWebViewStubsController$StubsState$Failed)) {
            return false;
        }
        AliceWebViewStubsController$StubsState$Failed that = (AliceWebViewStubsController$StubsState$Failed) other;
        if (this.connectionError == that.connectionError) {
            // Unless the Function0 overrides equals, this compares by identity, so a newly created
            // reload lambda never equals an earlier one.
            if (this.reload.equals(that.reload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // reload must be non-null here and in equals; e.g. connectionError true gives 1231 * 31 =
        // 38161 plus the reload hash.
        return (Boolean.hashCode(this.connectionError) * 31) + this.reload.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(connectionError=" + this.connectionError + ", reload=" + this.reload + ')';
    }
}
