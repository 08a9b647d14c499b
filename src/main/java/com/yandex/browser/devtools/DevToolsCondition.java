/*
 * Boolean condition polled by DevToolsDelegate.waitForEvent, where the kind given at construction
 * decides what get() checks. Kind 1 is true once the omnibox query field has focus and the
 * keyboard controller reports the keyboard open. Every other kind, 0 included, is true once the
 * activator has no activation in progress.
 */
package com.yandex.browser.devtools;

import android.view.View;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.Supplier;
import com.yandex.yazeka.R;

public final class DevToolsCondition
    implements Supplier
{

    public DevToolsCondition(DevToolsDelegate devtoolsdelegate, int i) {
        mKind = i;
        mDelegate = devtoolsdelegate;
    }

    @Override
    public final Object get() {
        switch (mKind) {
        default:
            return Boolean.valueOf(!mDelegate.mActivator.isInProgress());

        case 1: // '\001'
            DevToolsDelegate devtoolsdelegate = mDelegate;
            View view = devtoolsdelegate.mActivity.findViewById(R.id.suggest_omnibox_query_edit);
            // The null check covers layouts without the omnibox field, and the keyboard controller
            // is fetched from its provider on every poll.
            return Boolean.valueOf(view != null && view.hasFocus() && ((BrowserKeyboardController)(KeyboardController)devtoolsdelegate.mKeyboardController.get()).isKeyboardOpened());

        case 0: // '\0'
            break;
        }
        return Boolean.valueOf(!mDelegate.mActivator.isInProgress());
    }

    public final int mKind;
    private final DevToolsDelegate mDelegate;
}
