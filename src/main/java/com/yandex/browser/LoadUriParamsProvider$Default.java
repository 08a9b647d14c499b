/*
 * One class with two behaviours, chosen by the id passed in. With id 0 it wraps fixed parameters:
 * getLoadUriParams returns them, and getFakeLoadUriParams returns null. With any other id it wraps
 * another provider and returns that provider's parameters after setting their tab group to the
 * incognito group. This changes the returned object itself.
 */
package com.yandex.browser;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;

public final class LoadUriParamsProvider$Default implements LoadUriParamsProvider {
    /**
     * 0 selects the fixed-parameters behaviour; any other value needs mParams to be a
     * LoadUriParamsProvider.
     */
    public final int classId;
    public final Object mParams;

    public LoadUriParamsProvider$Default(Object obj, int i) {
        this.classId = i;
        this.mParams = obj;
    }

    @Override
    public final LoadUriParams getFakeLoadUriParams() {
        switch (this.classId) {
            case 0:
                return null;
            default:
                LoadUriParams fakeLoadUriParams = ((LoadUriParamsProvider) this.mParams).getFakeLoadUriParams();
                // A null fake result is returned as is, with no tab group set.
                if (fakeLoadUriParams == null) {
                    return null;
                }
                fakeLoadUriParams.mTabGroupId = IncognitoTabGroupId.INSTANCE;
                return fakeLoadUriParams;
        }
    }

    @Override
    public final LoadUriParams getLoadUriParams() {
        switch (this.classId) {
            case 0:
                return (LoadUriParams) this.mParams;
            default:
                LoadUriParams loadUriParams = ((LoadUriParamsProvider) this.mParams).getLoadUriParams();
                loadUriParams.mTabGroupId = IncognitoTabGroupId.INSTANCE;
                return loadUriParams;
        }
    }
}
