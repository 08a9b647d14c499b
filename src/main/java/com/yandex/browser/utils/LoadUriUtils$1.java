/*
 * Decorates another LoadUriParamsProvider. Each getLoadUriParams call takes the wrapped provider's
 * params, adjusts them by class id, and fills in the tab group only when the params have none. Id
 * 0 also marks a new tab that finishes on close, id 1 marks a new tab inserted at the end, and any
 * other id changes only the group. Fake params are passed through without changes.
 */
package com.yandex.browser.utils;

import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;

public final class LoadUriUtils$1 implements LoadUriParamsProvider {
    public final int $r8$classId;
    public final LoadUriParamsProvider val$provider;
    public final TabGroupId val$tabGroupId;

    public LoadUriUtils$1(LoadUriParamsProvider loadUriParamsProvider, TabGroupId tabGroupId, int classId) {
        super();
        this.$r8$classId = classId;
        this.val$provider = loadUriParamsProvider;
        this.val$tabGroupId = tabGroupId;
    }

    // The class id selects how the wrapped params are adjusted before use.
    @Override
    public final LoadUriParams getLoadUriParams() {
        switch (this.$r8$classId) {
            case 0:
                {
                    // The params object from the wrapped provider is modified in place and
                    // returned as the same reference.
                    LoadUriParams params = this.val$provider.getLoadUriParams();
                    params.setOpenInNewTab();
                    params.mFinishOnClose = true;
                    // A group already set by the wrapped provider wins: params with group A and
                    // val$tabGroupId B keep A.
                    if (params.mTabGroupId == null) {
                        params.mTabGroupId = this.val$tabGroupId;
                    }
                    return params;
                }
            case 1:
                {
                    LoadUriParams params = this.val$provider.getLoadUriParams();
                    params.setOpenInNewTab();
                    params.mInsertEnd = true;
                    if (params.mTabGroupId == null) {
                        params.mTabGroupId = this.val$tabGroupId;
                    }
                    return params;
                }
            default:
                {
                    LoadUriParams params = this.val$provider.getLoadUriParams();
                    if (params.mTabGroupId == null) {
                        params.mTabGroupId = this.val$tabGroupId;
                    }
                    return params;
                }
        }
    }

    @Override
    public final LoadUriParams getFakeLoadUriParams() {
        // Fake params are forwarded without the adjustments made in getLoadUriParams, whatever the
        // class id.
        switch (this.$r8$classId) {
            case 0:
                return this.val$provider.getFakeLoadUriParams();
            case 1:
                return this.val$provider.getFakeLoadUriParams();
            default:
                return this.val$provider.getFakeLoadUriParams();
        }
    }
}
