/*
 * Creates ConfigRequest instances. The constructor gives the base builder the shared parameter
 * bricks and a BlockParser. It also decides once, through a feature flag, whether install and
 * update date query parameters are attached. Each build call then joins the stored collaborators
 * with that call's map, headers, location config and options in a new ConfigRequest.
 */
package ru.yandex.searchplugin.settings.config;

import com.yandex.android.stats.RequestStatsManager;
import com.yandex.android.websearch.net.BaseRequest$Builder;
import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.InstallUpdateDateBrick;
import com.yandex.android.websearch.net.Request;
import com.yandex.android.websearch.util.CollectionUtils$1;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

import java.util.HashMap;

import ru.yandex.common.clid.ClidManagerWrapper;
import ru.yandex.json.BlockParser;
import ru.yandex.searchplugin.RequestParamBuildersImpl;

public final class ConfigRequest$Builder extends BaseRequest$Builder {
    public final RedirLogReporterWrapper mRedirLogReporter;
    /**
     * Passed to each request still unresolved; the request resolves it when adding parameters and
     * choosing its base URI.
     */
    public final Lazy mStartupManagerProvider;
    public final RequestParamBuildersImpl mRequestParamBuilders;
    public final RequestStatsManager mRequestStatsManager;
    public final ClidManagerWrapper mClidManagerWrapper;
    public final Lazy mAppRuntimeInfoProvider;
    public final DefaultNetworkStateProvider mNetworkStateProvider;

    public ConfigRequest$Builder(
            Lazy startupManagerProvider,
            RequestParamBuildersImpl requestParamBuilders,
            RequestStatsManager requestStatsManager,
            RedirLogReporterWrapper redirLogReporter,
            DefaultNetworkStateProvider networkStateProvider,
            ClidManagerWrapper clidManagerWrapper,
            Lazy appRuntimeInfoProvider) {
        // The api key, app version and device info bricks come from the RequestParamBuildersImpl
        // instance, so their values come from the same source as any other builder that uses that
        // instance.
        super(requestParamBuilders.apiKeyBrick,
                requestParamBuilders.appVersionBrick,
                requestParamBuilders.deviceInfoBrick,
                new BlockParser(requestParamBuilders, 22), null);
        InstallUpdateDateBrick installUpdateDateBrick = requestParamBuilders.installUpdateDateBrick;

        NightMode feature = Features.MORDA_CONFIG_REQUESTS_UNIFICATION;
        // The flag defaults to false. Unless the MORDA_CONFIG_REQUESTS_UNIFICATION feature sets
        // config_install_update_date_query_params to true, the brick becomes null and those
        // parameters are left out.
        installUpdateDateBrick = (ConfigCore.getParam_gJ3kvFI(feature, "config_install_update_date_query_params", false)
                ? installUpdateDateBrick : null);

        // The inherited field can only be set once super has returned, so it ends up holding
        // either the brick or null from the check above.
        mInstallUpdateDateBrick = installUpdateDateBrick;
        this.mNetworkStateProvider = networkStateProvider;
        this.mRedirLogReporter = redirLogReporter;
        this.mStartupManagerProvider = startupManagerProvider;
        this.mRequestStatsManager = requestStatsManager;
        this.mRequestParamBuilders = requestParamBuilders;
        this.mClidManagerWrapper = clidManagerWrapper;
        this.mAppRuntimeInfoProvider = appRuntimeInfoProvider;
    }

    @Override
    public final Request build(
            HashMap map,
            HttpHeaders headers,
            BaseRequest$LocationParamsConfig config,
            CollectionUtils$1 options) {
        RedirLogReporterWrapper redirLogReporter = this.mRedirLogReporter;
        DefaultNetworkStateProvider networkStateProvider = this.mNetworkStateProvider;
        // Every call builds a fresh ConfigRequest, so each request gets its own random id and its
        // own remembered URI.
        return new ConfigRequest(this.mStartupManagerProvider, map, headers, config, options, this.mRequestStatsManager, redirLogReporter, networkStateProvider);
    }
}
