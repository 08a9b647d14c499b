/*
 * Receives a cookie lookup result and stores the cookie string on the given DialogInfoProvider.
 * The $r8$classId passed to the constructor picks the field: 0 writes infoUpdatedCallbacks, and
 * any other value writes dialogUpdateObserver. A failed lookup does nothing for either value.
 */
package com.yandex.browser.lib.alice;

import com.yandex.alice.DialogInfoProvider;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper$GetCookieCallback;

public final class AliceCookieCallback implements CookieHelper$GetCookieCallback {
    public final int $r8$classId;
    public final DialogInfoProvider owner;

    @Override
    public void onFail() {
        // Failure is ignored for every classId, so the owner's field keeps whatever value it had
        // before.
        switch (this.$r8$classId) {
            case 0:
            default:
                return;
        }
    }

    public AliceCookieCallback(DialogInfoProvider dialogInfoProvider, int classId) {
        this.$r8$classId = classId;
        this.owner = dialogInfoProvider;
    }

    private void onFailFirst() {
    }

    private void onFailSecond() {
    }

    @Override
    public void onSuccess(String cookie) {
        switch (this.$r8$classId) {
            case 0:
                this.owner.infoUpdatedCallbacks = cookie;
                return;
            default:
                this.owner.dialogUpdateObserver = cookie;
                return;
        }
    }
}
