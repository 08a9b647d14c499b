/*
 * Builds native ad request configurations for a given ad unit string, and adds the signed-in
 * account's uid as the passportuid parameter when one is known.
 */
package com.yandex.alice.ui.ads;

import com.yandex.alicekit.core.auth.AccountInfo;
import com.yandex.alicekit.core.auth.AccountInfoProvider;
import com.yandex.android.common.logger.Log;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import ru.rustore.sdk.pushclient.app.b;

public final class AdRequestFactory {
    public final AccountInfoProvider accountInfoProvider;

    public AdRequestFactory(AccountInfoProvider accountInfoProvider, b appConfig) {
        this.accountInfoProvider = accountInfoProvider;
    }

    public final NativeAdRequestConfiguration buildRequestConfiguration(String str) {
        // Starts from a mutable copy of an empty map so that parameters can be added.
        HashMap parameters = new HashMap<>(MapsKt.emptyMap());
        AccountInfoProvider accountInfoProvider = this.accountInfoProvider;
        AccountInfo accountInfo = accountInfoProvider.getAccountInfo();
        long uid = -1L;
        // A missing account or a uid of 0 or below adds no parameter; e.g. uid 12345 gives
        // passportuid "12345".
        if ((accountInfo != null ? accountInfo.uid : -1L) > 0L) {
            if (Log.isEnabled()) {
                accountInfoProvider.getAccountInfo();
            }
            // The account is fetched again here. If it is null by now, uid stays -1 and "-1" is
            // sent.
            AccountInfo accountInfo2 = accountInfoProvider.getAccountInfo();
            if (accountInfo2 != null) {
                uid = accountInfo2.uid;
            }
            parameters.put("passportuid", String.valueOf(uid));
        } else if (Log.isEnabled()) {
            accountInfoProvider.getAccountInfo();
        }
        NativeAdRequestConfiguration.Builder builder = new NativeAdRequestConfiguration.Builder(str);
        builder.setParameters(parameters);
        return builder.build();
    }
}
