package com.yandex.clid;

import com.android.installreferrer.api.InstallReferrerClient;
import com.yandex.browser.base.idlehandler.IdleTask;

/**
 * Connects to the install referrer service when the scheduler is idle. Moved out of
 * PassportUidProviderIdleTask (kind 13), body unchanged.
 */
public final class PlayInstallReferrerRequester$ConnectIdleTask extends IdleTask {
    public final PlayInstallReferrerRequester target;

    public PlayInstallReferrerRequester$ConnectIdleTask(PlayInstallReferrerRequester target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PlayInstallReferrerRequester requester = this.target;
        InstallReferrerClient client = InstallReferrerClient.newBuilder(requester.mContext).build();
        try {
            client.startConnection(new PlayInstallReferrerRequester$ReferrerStateListener(requester, client));
        } catch (SecurityException e) {
            // A refused connection to the referrer service is ignored.
        }
    }
}
