/*
 * Holds one mutable restore action that starts as null and is set and read by callers.
 */
package com.yandex.browser.favorites;

import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda11;

public final class RestoreBookmarkHelper {
    public JniAliceCapability$$ExternalSyntheticLambda11 restoreAction;
}
