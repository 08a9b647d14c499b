/*
 * Implements the payment callbacks in two modes chosen by classId at construction. In mode 0, each
 * 3DS and challenge event is wrapped in an AdditionalPaymentAction and passed to a Result's
 * onSuccess, and a CVV request runs a stored no-argument function. In any other mode, 3DS events
 * update a view model's preselect web-view state, and a new-card-data request asks a card input to
 * provide its data. Events that a mode does not handle return without effect.
 */
package com.yandex.payment.sdk.model;

import android.net.Uri;

import com.yandex.payment.divkit.bind.DKBindCardViewModel;
import com.yandex.payment.sdk.core.data.AdditionalPaymentAction;

import com.yandex.payment.sdk.core.data.PaymentCallbacks;
import com.yandex.payment.sdk.core.utils.Result;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds$State$Hidden;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds$State$Shown;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds$State$ShownWithTrustedUrls;
import com.yandex.payment.sdk.ui.CardInput;
import com.yandex.xplat.payment.sdk.MobilePaymentChallenge;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DefaultPaymentCallbacks implements PaymentCallbacks {

    // 0: reports actions to a Result completion; otherwise drives the preselect state of a DKBindCardViewModel
    public final int classId;

    /**
     * This is a Result in mode 0 and a DKBindCardViewModel otherwise; every method casts it
     * without checking, so the wrong type throws ClassCastException on first use.
     */
    public final Object completion;

    /**
     * This must be a Function0 in mode 0 and a CardInput in other modes; it is cast unchecked the
     * same way as completion.
     */
    public final Object cvnCallback;

    public DefaultPaymentCallbacks(int i, Object obj, Object obj2) {
        this.classId = i;
        this.completion = obj;
        this.cvnCallback = obj2;
    }

    private final void cvvRequestedPreselect() {
    }

    private final void hideChallengePreselect(String str) {
    }

    private final void showChallengePreselect(MobilePaymentChallenge mobilePaymentChallenge) {
    }

    private final void newCardDataRequestedDefault() {
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void cvvRequested() {
        switch (this.classId) {
            case 0:
                ((Function0) this.cvnCallback).invoke();
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void hide3ds() {
        switch (this.classId) {
            case 0:
                ((Result) this.completion).onSuccess(AdditionalPaymentAction.HIDE_3DS.INSTANCE);
                return;
            default:
                ((DKBindCardViewModel) this.completion).preselectWebViewState.setValue(WebView3ds$State$Hidden.INSTANCE);
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void hideChallenge(String str) {
        switch (this.classId) {
            case 0:
                ((Result) this.completion).onSuccess(new AdditionalPaymentAction.HIDE_CHALLENGE(str));
                return;
            default:
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void newCardDataRequested() {
        switch (this.classId) {
            case 0:
                // Mode 0 leaves the switch and returns; only the other mode forwards the request.
                break;
            default:
                ((CardInput) this.cvnCallback).provideCardData();
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void show3ds(Uri uri) {
        switch (this.classId) {
            case 0:
                // Mode 0 delegates to the list overload with an empty trusted-URL list, so both
                // overloads report SHOW_3DS_TRUSTED_URLS.
                show3ds(uri, CollectionsKt.emptyList());
                return;
            default:
                ((DKBindCardViewModel) this.completion).preselectWebViewState.setValue(new WebView3ds$State$Shown(uri));
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void show3ds(Uri uri, List list) {
        switch (this.classId) {
            case 0:
                ((Result) this.completion).onSuccess(new AdditionalPaymentAction.SHOW_3DS_TRUSTED_URLS(uri.toString(), list));
                return;
            default:
                ((DKBindCardViewModel) this.completion).preselectWebViewState.setValue(new WebView3ds$State$ShownWithTrustedUrls(uri, list));
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void showChallenge(MobilePaymentChallenge mobilePaymentChallenge) {
        switch (this.classId) {
            case 0:
                ((Result) this.completion).onSuccess(new AdditionalPaymentAction.SHOW_CHALLENGE(mobilePaymentChallenge));
                return;
            default:
                return;
        }
    }
}
