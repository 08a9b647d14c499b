/*
 * Holds one activity callback holder given at construction and exposes it as a public final field;
 * it registers nothing itself.
 */
package com.yandex.browser.assertionui;

import yads.ActivityCallbackHolder;

public final class AssertionUiLifecycleCallbacks {
    public final ActivityCallbackHolder activityCallbackHolder;

    public AssertionUiLifecycleCallbacks(ActivityCallbackHolder activityCallbackHolder) {
        this.activityCallbackHolder = activityCallbackHolder;
    }
}
