/*
 * Implements DefaultStateCallback for four kinds of owner, with classId choosing what a received
 * default-state result does: update the stored default flag and popup preferences, call
 * makeDefault, cache the result in the controller and notify the callbacks waiting on it, or
 * resume a suspended coroutine.
 */
package com.yandex.browser.setdefault.popup;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter;
import com.yandex.browser.lib.setdefault.state.DefaultStateCallback;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;

import kotlin.coroutines.SafeContinuation;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

// Several state callbacks share this class; classId selects the behaviour for the given owner.
public final class MultiStateCallback implements DefaultStateCallback {
    public final Object $owner;
    /**
     * 0 expects a ResetStateWatcher, 1 a BaseDefaultSetter, 2 a DefaultStateController and any
     * other value a SafeContinuation; the owner must have the matching type or the cast throws
     * ClassCastException.
     */
    public final int classId;

    public MultiStateCallback(Object obj, int i) {
        this.classId = i;
        this.$owner = obj;
    }

    @Override
    public final void onReceived(DefaultStateResult defaultStateResult) {
        switch (this.classId) {
            case 0:
                ResetStateWatcher resetStateWatcher = (ResetStateWatcher) this.$owner;
                // The flag saved by the last check; false when it has never been stored.
                boolean wasDefault = CommonPreferences.getBoolean("setdefault_is_default", false);
                boolean needToMakeDefault = resetStateWatcher.mDefaultStateChecker.needToMakeDefault(defaultStateResult);
                boolean isDefault = !needToMakeDefault;
                // The browser stopped being default: reset the popup state.
                if (wasDefault && needToMakeDefault) {
                    CommonPreferences.remove("setdefault_popup_status_v2");
                    CommonPreferences.remove("setdefault_launch_counter");
                    CommonPreferences.remove("setdefault_popup_last_close");
                    CommonPreferences.remove("setdefault_popup_close_count");
                }
                // The flag is written only when it changes. Stored true with a result that now
                // needs making default clears the popup keys and then stores false; stored false
                // with a default result only stores true and keeps the popup keys.
                if (wasDefault != isDefault) {
                    CommonPreferences.setBoolean("setdefault_is_default", isDefault);
                    return;
                }
                return;
            case 1:
                ((BaseDefaultSetter) this.$owner).makeDefault();
                return;
            case 2:
                DefaultStateController defaultStateController = (DefaultStateController) this.$owner;
                // The result is cached and the state set to 2 before the waiting callbacks run.
                defaultStateController.mCachedDefaultStateResult = defaultStateResult;
                defaultStateController.mState = 2;
                ObserverList observerList = defaultStateController.mExternalCallbacks;
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) observerList.iterator();
                while (observerListIterator.hasNext()) {
                    ((DefaultStateCallback) observerListIterator.next()).onReceived(defaultStateResult);
                }
                // The list is cleared after notifying, so each waiting callback receives this
                // result exactly once.
                observerList.clear();
                return;
            default:
                ((SafeContinuation) this.$owner).resumeWith(defaultStateResult);
                return;
        }
    }
}
