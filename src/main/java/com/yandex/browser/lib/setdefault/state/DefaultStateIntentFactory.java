/*
 * Builds an ACTION_VIEW intent for a web address so the system's choice of handler shows which app
 * is the default browser. The address is the protocol from UrlProviderImpl plus a host built from
 * the country's domain, with a type query taken from the application id. Extras mark the intent as
 * a set-default check. The applicationInfoProvider argument is not stored.
 */
package com.yandex.browser.lib.setdefault.state;

import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.setdefault.state.UrlProviderImpl;

/**
 * Makes Intent-object to check what application is default
 */
public final class DefaultStateIntentFactory {

    public final UrlProviderImpl mUrlProvider;

    public DefaultStateIntentFactory(final UrlProviderImpl urlProvider,
                                     zzfApp applicationInfoProvider) {
        mUrlProvider = urlProvider;
    }

    /**
     * @param protocol protocol passed to {@link UrlProviderImpl#appendProtocol}
     * @param forceReinstall whether to add the browsable category
     * @return Intent to check default browser setting
     */
    public Intent makeBrowserIntent(int protocol, boolean forceReinstall) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        zzfApp.getApplicationInfo();
        String applicationId = SearchAppApplicationInfo.applicationId;

        String url;
        // The string tested is empty, so url is always null here and the country-based address
        // below is always used.
        if (TextUtils.isEmpty("")) {
            url = null;
        } else {
            url = UrlProviderImpl.appendProtocol(protocol, "");
        }
        if (url == null) {
            String getMethodUrl = UrlProviderImpl.appendProtocol(
                    protocol,
                    "browser." + UrlUtils.getYandexTldForCountry(ConfigCore.getCountryCode())
                            + ".example/default/android");
            url = getMethodUrl;
        }
        try {
            if (applicationId.startsWith("com.yandex.browser.")) {
                // The prefix checked above is 19 characters long, so this keeps only the part
                // after it: an id of com.yandex.browser.beta adds ?type=beta.
                String type = applicationId.substring(19);
                url += "?type=" + type;
            }
        } catch (IndexOutOfBoundsException ignored) {
        }

        intent.setData(Uri.parse(url));
        // Despite its name, the flag only decides whether the browsable category is added.
        if (forceReinstall) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        }

        zzfApp.getApplicationInfo();
        String packagePrefix = SearchAppApplicationInfo.applicationId;

        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packagePrefix);
        intent.putExtra("com.yandex.browser.setdefault", true);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
