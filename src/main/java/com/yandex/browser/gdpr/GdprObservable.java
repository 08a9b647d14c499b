/*
 * Contract for registering dismiss callbacks and asking whether GDPR terms are accepted.
 */
package com.yandex.browser.gdpr;

import kotlin.jvm.functions.Function0;

public interface GdprObservable {
    void addDismissListener(Function0 function0);

    boolean isAccepted();

    void removeDismissListener(Function0 function0);
}
