/*
 * Holds what is needed to refresh an account's linkage: an updater for stored linkage, a
 * check-linkage request, a master credentials provider and an environment data mapper. The shown
 * code only stores these and defines no methods.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.data.network.CheckLinkageRequest;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;

public final class LinkageRefresher {
    public final LinkageUpdater linkageUpdater;
    public final CheckLinkageRequest checkLinkageRequest;
    public final MasterCredentialsProvider masterCredentialsProvider;
    public final EnvironmentDataMapper environmentDataMapper;

    /**
     * Each of the four dependencies goes into a public final field that is set only here.
     */
    public LinkageRefresher(LinkageUpdater linkageUpdater, CheckLinkageRequest checkLinkageRequest,
            MasterCredentialsProvider masterCredentialsProvider, EnvironmentDataMapper environmentDataMapper) {
        this.linkageUpdater = linkageUpdater;
        this.checkLinkageRequest = checkLinkageRequest;
        this.masterCredentialsProvider = masterCredentialsProvider;
        this.environmentDataMapper = environmentDataMapper;
    }
}
