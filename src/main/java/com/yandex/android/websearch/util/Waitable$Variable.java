/*
 * A value holder whose changes can be awaited by a listener, with a Cancellable to stop waiting.
 */
package com.yandex.android.websearch.util;

import com.yandex.browser.base.utils.async.Cancellable;

public interface Waitable$Variable {
    Object getValue();

    Cancellable waitForChange(Waitable$Util$$ExternalSyntheticLambda0 listener);
}
