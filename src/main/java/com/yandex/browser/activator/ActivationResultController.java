/*
 * Ends an activation without a result or with load parameters by building a DeactivationResult for
 * the Activator. Parameters are wrapped by the current ActivationInfo's action flags, and an
 * active TabManager flow is ended before a result is sent. Without a result, the activity may be
 * finished instead.
 */
package com.yandex.browser.activator;

import android.app.Activity;

import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.speech.SpeechControllerParamsProvider;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.utils.LoadUriUtils$1;

public final class ActivationResultController {
    public final Activator mActivator;
    public final TabManager mTabManager;

    public final SearchTabArgs mNoTabsFinisher;

    public ActivationResultController(Activator activator, TabManager tabManager, SearchTabArgs noTabsFinisher) {
        this.mActivator = activator;
        this.mTabManager = tabManager;
        this.mNoTabsFinisher = noTabsFinisher;
    }

    public final void closeWithoutResult(int i) {
        boolean z = false;
        boolean z2 = i == 16;
        // Code 16 always deactivates; any other code finishes the activity when the tab count is
        // zero.
        if (z2 || ((TabCountProvider) this.mNoTabsFinisher.mQuery).getTabCount() != 0) {
            ActivationInfo info = this.mActivator.provideActivationInfo();
            // The DeactivationResult flag is false only for code 1 with action 32 set: code 1 with
            // actions 32 gives false, code 2 gives true.
            if (!(i == 1) || !info.isActionEnabled(32)) {
                z = true;
            }
            // For code 16 a flow is started and mIsOpenedFromNtp set, unless a flow is already
            // active.
            if (z2) {
                TabManager tabManager = this.mTabManager;
                if (!tabManager.isFlowStateActive()) {
                    tabManager.startFlow(false);
                    tabManager.mIsOpenedFromNtp = true;
                }
            }
            this.mActivator.requestDeactivation(new DeactivationResult(i, z, null));
            return;
        }
        // No tabs left to return to, so close the whole activity.
        ((Activity) this.mNoTabsFinisher.mTarget).finish();
    }

    public final LoadUriParamsProvider applyParamsFromActivation(LoadUriParamsProvider loadUriParamsProvider) {
        ActivationInfo info = this.mActivator.provideActivationInfo();
        TabGroupId tabGroupId = info.mTabGroupId;
        // Flag 32 wins over flags 1 and 2, giving wrapper mode 0, 1 or 2; the third branch is
        // reached only when neither 1 nor 2 is set, so one wrapper always applies.
        if (info.isActionEnabled(32)) {
            loadUriParamsProvider = new LoadUriUtils$1(loadUriParamsProvider, tabGroupId, 0);
        } else if (info.isActionEnabled(1) || info.isActionEnabled(2)) {
            loadUriParamsProvider = new LoadUriUtils$1(loadUriParamsProvider, tabGroupId, 1);
        } else if (info.isCurrentTab()) {
            loadUriParamsProvider = new LoadUriUtils$1(loadUriParamsProvider, tabGroupId, 2);
        }
        // Present folder info wraps the result as the outermost provider.
        ActivationFolderInfo folderInfo = info.mFolderInfo;
        if (folderInfo != null) {
            return new SpeechControllerParamsProvider(1, loadUriParamsProvider, folderInfo);
        }
        return loadUriParamsProvider;
    }

    public final void closeWithResult(LoadUriParamsProvider loadUriParamsProvider, int i) {
        DeactivationResult result = new DeactivationResult(i, true, applyParamsFromActivation(loadUriParamsProvider));
        TabManager tabManager = this.mTabManager;
        if (tabManager.isFlowStateActive()) {
            tabManager.endFlow(false);
        }
        this.mActivator.requestDeactivation(result);
    }

    public final void closeWithResult(LoadUriParams loadUriParams, int i) {
        // Raw LoadUriParams are adapted into a provider, then handled like the overload above.
        DeactivationResult result = new DeactivationResult(i, true, applyParamsFromActivation(new SpeechControllerParamsProvider(3, loadUriParams, loadUriParams)));
        TabManager tabManager = this.mTabManager;
        if (tabManager.isFlowStateActive()) {
            tabManager.endFlow(false);
        }
        this.mActivator.requestDeactivation(result);
    }
}
