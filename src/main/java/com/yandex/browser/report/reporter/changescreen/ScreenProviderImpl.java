/*
 * Wraps one ScreenStorage, whose current history node is public, mutable and may be null.
 */
package com.yandex.browser.report.reporter.changescreen;

import androidx.annotation.NonNull;

public final class ScreenProviderImpl {
    @NonNull
    public final ScreenStorage screenStorage;

    public ScreenProviderImpl(@NonNull ScreenStorage screenStorage) {
        this.screenStorage = screenStorage;
    }

}
