package com.yandex.browser.report.realtime;

import android.content.Context;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

/**
 * The values a redirect-log reporter reads: uuid, region, user agent, version, Yandex uid and
 * whether message limits are lifted. YazekaRedirLogConfig and ProcessesRedirLogConfig supply them.
 */
public abstract class RedirLogConfig {
    /**
     * The subclasses pass their context here; no reader needs it, so it is not kept.
     */
    public RedirLogConfig(Context context) {
    }

    public abstract String getBrowserUuid();

    public abstract int getRegionId();

    public abstract String getUserAgent();

    public abstract String getYandexUid();

    public abstract boolean isUnlimitedMessageConstraints();

    public String getVersionName() {
        // Reads the version name from the global AppBridges instance.
        return AppBridges.INSTANCE.mBuildConfig.getStaticVersionName();
    }
}
