/*
 * Supplies fixed configuration values for the redirect-log reporter: unlimited message
 * constraints, an empty browser UUID and user agent, a null uid and a region of -1. Both branches
 * of each of these switches return the same value. Only the version name depends on `classId`.
 */
package com.yandex.browser.crashreporthandlers;

import android.content.Context;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.browser.report.realtime.RedirLogConfig;

public final class ProcessesRedirLogConfig extends RedirLogConfig {

    /**
     * This value changes behaviour only in `getVersionName`.
     */
    public final int classId;

    public ProcessesRedirLogConfig(Context context, int i) {
        super(context);
        this.classId = i;
    }

    @Override
    public final boolean isUnlimitedMessageConstraints() {
        switch (classId) {
            case 0: return true;
            default: return true;
        }
    }

    @Override
    public final String getBrowserUuid() {
        switch (classId) {
            case 0: return "";
            default: return "";
        }
    }

    @Override
    public final String getYandexUid() {
        switch (classId) {
            case 0: return null;
            default: return null;
        }
    }

    @Override
    public final int getRegionId() {
        switch (classId) {
            case 0: return -1;
            default: return -1;
        }
    }

    @Override
    public final String getUserAgent() {
        switch (classId) {
            case 0: return "";
            default: return "";
        }
    }

    @Override
    public String getVersionName() {
        switch (classId) {
            // When `classId` is 1, the static version name is taken from the build config bridge;
            // any other value falls back to the base class.
            case 1: return AppBridges.INSTANCE.mBuildConfig.getStaticVersionName();
            default: return super.getVersionName();
        }
    }
}
