/*
 * Resolves the passport frontend host name for a DataEnvironment. It maps the environment, asks
 * the URL dispatcher for the frontend URL and returns that URL's host.
 */
package com.yandex.passport.data.network.core;

import com.yandex.passport.common.url.CommonUrl;
import com.yandex.passport.data.models.DataEnvironment;
import com.yandex.passport.internal.network.BackendUrlDispatcherImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;

import kotlin.text.StringsKt;

public final class HostDispatcher {
    public final BackendUrlDispatcherImpl baseBackendUrlDispatcher;

    public HostDispatcher(BackendUrlDispatcherImpl backendUrlDispatcherImpl) {
        this.baseBackendUrlDispatcher = backendUrlDispatcherImpl;
    }

    public final String frontendHost(DataEnvironment dataEnvironment) {
        try {
            BackendUrlDispatcherImpl backendUrlDispatcherImpl = this.baseBackendUrlDispatcher;
            BaseUrlDispatcher baseUrlDispatcher = backendUrlDispatcherImpl.baseUrlDispatcher;
            // Two null arguments are passed after the mapped environment. The cast assumes the
            // dispatcher is a BaseUrlDispatcherImpl; if it is not, the ClassCastException is
            // caught below like any other failure.
            String string = CommonUrl.getHost_impl(((BaseUrlDispatcherImpl) baseUrlDispatcher).frontendPassportUrl__cddKNc(new EnvironmentDataMapper().map(dataEnvironment), null, null));
            // A host that is empty or only whitespace counts as missing and is not returned.
            if (!StringsKt.isBlank(string)) {
                return string;
            }
        } catch (Exception unused) {
        }
        // Falls back to the default host on a blank host or any failure
        return "passport.yandex.ru";
    }
}
