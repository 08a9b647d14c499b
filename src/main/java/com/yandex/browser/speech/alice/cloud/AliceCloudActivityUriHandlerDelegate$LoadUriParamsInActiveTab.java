/*
 * Load parameters for a URI whose openInActiveTab answer is fixed to true, so a load built from
 * them targets the active tab; the URI goes straight to the base constructor.
 */
package com.yandex.browser.speech.alice.cloud;

import android.net.Uri;

import com.yandex.browser.lib.tab.params.LoadUriParams;

public final class AliceCloudActivityUriHandlerDelegate$LoadUriParamsInActiveTab extends LoadUriParams {
    @Override
    public final boolean openInActiveTab() {
        return true;
    }

    public AliceCloudActivityUriHandlerDelegate$LoadUriParamsInActiveTab(Uri uri) {
        super(uri);
    }
}
