/*
 * Holds the context and a set of brick objects used to build request parameters, as public final
 * fields assigned once in the constructor. The constructor also reads the EXTENDED_MORDA_LOCATION
 * feature to fix gonnaUseGpautoManager. Only when that flag is true does it call the supplied
 * provider for a GpautoManagerLocationBrick.
 */
package ru.yandex.searchplugin;

import android.content.Context;

import com.yandex.android.websearch.net.ApiKeyBrick;
import com.yandex.android.websearch.net.AppVersionBrick;
import com.yandex.android.websearch.net.DeviceInfoBrick;
import com.yandex.android.websearch.net.GpautoManagerLocationBrick;
import com.yandex.android.websearch.net.IdentityBrick;
import com.yandex.android.websearch.net.InstallUpdateDateBrick;
import com.yandex.android.websearch.net.LocaleBrick;
import com.yandex.android.websearch.net.WifiAndCellParamBrick;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;

public final class RequestParamBuildersImpl {
    public final Context context;
    public final ApiKeyBrick apiKeyBrick;
    public final AppVersionBrick appVersionBrick;
    public final DeviceInfoBrick deviceInfoBrick;
    public final WifiAndCellParamBrick wifiAndCellParamBrick;
    public final IdentityBrick identityBrick;
    public final LocaleBrick localeBrick;
    public final InstallUpdateDateBrick installUpdateDateBrick;
    /**
     * True only when the feature is enabled and its "use_gpauto_manager" parameter is true. It
     * never changes after construction.
     */
    public final boolean gonnaUseGpautoManager;

    public RequestParamBuildersImpl(
        Context context,
        ApiKeyBrick apiKeyBrick,
        AppVersionBrick appVersionBrick,
        DeviceInfoBrick deviceInfoBrick,
        WifiAndCellParamBrick wifiAndCellParamBrick,
        IdentityBrick identityBrick,
        LocaleBrick localeBrick,
        InstallUpdateDateBrick installUpdateDateBrick,
        Lazy gpautoManagerProvider
    ) {
        this.context = context;
        this.apiKeyBrick = apiKeyBrick;
        this.appVersionBrick = appVersionBrick;
        this.deviceInfoBrick = deviceInfoBrick;
        this.wifiAndCellParamBrick = wifiAndCellParamBrick;
        this.identityBrick = identityBrick;
        this.localeBrick = localeBrick;
        this.installUpdateDateBrick = installUpdateDateBrick;

        Feature feature =
            Features.EXTENDED_MORDA_LOCATION;
        // The && short-circuits, so the "use_gpauto_manager" parameter is never read while the
        // feature is disabled.
        gonnaUseGpautoManager = feature.isEnabled()
            && feature.getBooleanParam("use_gpauto_manager");
        // Dropping the provider reference when the flag is off means the provider's get below is
        // never called, so no GpautoManagerLocationBrick is requested in that case.
        if (!gonnaUseGpautoManager) {
            gpautoManagerProvider = null;
        }
        if (gpautoManagerProvider != null) {
            GpautoManagerLocationBrick brick = (GpautoManagerLocationBrick) gpautoManagerProvider.get();
        }
    }
}
