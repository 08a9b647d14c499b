/*
 * Mutable builder that gathers query parameters, optional headers and parameter bricks, then hands
 * them to a subclass's build(...) overload. Callers set fields and call param or header in any
 * order. build() applies the clid override last and wraps the seven bricks into one collection.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.HashMap;
import java.util.Set;

public abstract class BaseRequest$Builder {
    /**
     * Parameter names are unique keys, so a second param call with the same name replaces the
     * first value.
     */
    public final HashMap mParams = new HashMap();
    public final ApiKeyBrick mApiKeyBrick;
    public final AppVersionBrick mAppVersionBrick;
    public String mClidOverride;
    public final DeviceInfoBrick mDeviceInfoBrick;
    /**
     * Stays null until the first header call, so a builder with no headers passes null on to
     * build(...).
     */
    public HttpHeaders$Mutable mHeaders;
    public final BaseRequest$LocationParamsConfig mLocationParamsConfig;
    public final Object mExtraData;
    public IdentityBrick mIdentityProvider;
    public InstallUpdateDateBrick mInstallUpdateDateBrick;
    public LocaleBrick mLocaleBrick;
    public WifiAndCellParamBrick mWifiAndCellParamBrick;

    public BaseRequest$Builder(ApiKeyBrick apiKeyBrick, AppVersionBrick appVersionBrick, DeviceInfoBrick deviceInfoBrick, BaseRequest$LocationParamsConfig locationParamsConfig, HashMap extraData) {
        this.mApiKeyBrick = apiKeyBrick;
        this.mAppVersionBrick = appVersionBrick;
        this.mDeviceInfoBrick = deviceInfoBrick;
        this.mLocationParamsConfig = locationParamsConfig;
        this.mExtraData = extraData;
    }

    public final void header(String name, String value) {
        if (this.mHeaders == null) {
            this.mHeaders = new HttpHeaders$Mutable();
        }
        this.mHeaders.add(name, value);
    }

    public final void param(String name, String value) {
        this.mParams.put(name, value);
    }

    public final Request build() {
        // Applied at build time, so the override replaces any clid set earlier through param. It
        // also stays in mParams, so a second build() still carries it.
        if (this.mClidOverride != null) {
            param("clid", this.mClidOverride);
        }
        // The wifi/cell, identity, locale and install/update date bricks go in as whatever those
        // fields hold, which is null if they were never set.
        return build(this.mParams, this.mHeaders, this.mLocationParamsConfig, new CollectionUtils$1(this.mAppVersionBrick, this.mDeviceInfoBrick, this.mApiKeyBrick, this.mWifiAndCellParamBrick, this.mIdentityProvider, this.mLocaleBrick, this.mInstallUpdateDateBrick));
    }

    public abstract Request build(HashMap params, HttpHeaders headers, BaseRequest$LocationParamsConfig locationConfig, CollectionUtils$1 brickCollection);

    public final void headers(HttpHeaders headers) {
        for (String name : (Set<String>) headers.getNames()) {
            // Every value of every name is added as a header of this builder, so names with several
            // values keep all of them.
            headers.get(name).forEach(value -> header(name, value));
        }
    }
}
