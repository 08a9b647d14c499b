package com.yandex.browser.inside.view;

import com.yandex.messenger.websdk.api.SupportInfoProvider;
import com.yandex.qrscanner.zxing.QrUrlData;

/**
 * The host's support-information provider that MessengerWebSdkWrapper hands to the messenger web
 * SDK (kind 13, built from the messenger settings). The SDK reads no member of it.
 */
public final class InsideViewSupportInfoProvider implements SupportInfoProvider {
    public final QrUrlData settings;
    public final int classId;

    public InsideViewSupportInfoProvider(QrUrlData settings, int classId) {
        this.settings = settings;
        this.classId = classId;
    }
}
