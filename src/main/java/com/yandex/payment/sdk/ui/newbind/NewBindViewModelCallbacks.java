/*
 * Routes payment and challenge callbacks to one of six receivers. Values 0 to 4 of switching_field
 * select NewBindViewModel, DKBindCardViewModel, DKVerifyCardViewModel, CardInputMediator and
 * ContinuePaymentModel, and any other value selects PreselectNewBindViewModel. Each method
 * switches on that field, casts receiver, and turns the callback into a web view state, a card
 * data request or a call on the receiver's own callbacks. Receiver and field are fixed at
 * construction and must agree, since a mismatch throws ClassCastException at the first cast. Not
 * every receiver reacts to every callback, and cvvRequested does nothing for all of them.
 */
package com.yandex.payment.sdk.ui.newbind;

import android.net.Uri;
import com.yandex.payment.divkit.bind.DKBindCardViewModel;
import com.yandex.payment.divkit.verify.DKVerifyCardViewModel;
import com.yandex.payment.sdk.core.data.PaymentCallbacks;
import com.yandex.payment.sdk.datasource.bind.CardInputMediator;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds$State$Hidden;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds$State$Shown;
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds$State$ShownWithTrustedUrls;
import com.yandex.payment.sdk.ui.CardInput;
import com.yandex.payment.sdk.ui.payment.common.ContinuePaymentModel;
import com.yandex.payment.sdk.ui.preselect.newbind.PreselectNewBindViewModel;
import com.yandex.payment.sdk.ui.preselect.newbind.PreselectNewBindViewModel$WebViewState$Hidden;
import com.yandex.payment.sdk.ui.preselect.newbind.PreselectNewBindViewModel$WebViewState$Shown;
import com.yandex.payment.sdk.ui.view.card.CardInputViewImpl;
import com.yandex.xplat.payment.sdk.Challenge3ds;
import com.yandex.xplat.payment.sdk.MobileChallengeCallback;
import com.yandex.xplat.payment.sdk.MobilePaymentChallenge;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Payment callbacks shared by several screens; switching_field selects the receiver's type.
public final class NewBindViewModelCallbacks implements PaymentCallbacks, MobileChallengeCallback {
    /**
     * Held as Object; each method casts it to the type chosen by switching_field.
     */
    public final Object receiver;
    public final int switching_field;

    /**
     * Nothing here checks that obj matches i; the caller must pair them.
     */
    public NewBindViewModelCallbacks(Object obj, int i) {
        this.switching_field = i;
        this.receiver = obj;
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void cvvRequested() {
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void hide3ds() {
        // Receivers that hold LiveData get the Hidden state. Case 2 uses postValue, which may be
        // called from any thread, while cases 0, 1 and default use setValue, which LiveData
        // requires on the main thread.
        switch (this.switching_field) {
            case 0:
                ((NewBindViewModel) this.receiver).webViewStateInternal.setValue(WebView3ds$State$Hidden.INSTANCE);
                return;
            case 1:
                ((DKBindCardViewModel) this.receiver).webViewStateInternal.setValue(WebView3ds$State$Hidden.INSTANCE);
                return;
            case 2:
                ((DKVerifyCardViewModel) this.receiver).webViewStateInternal.postValue(WebView3ds$State$Hidden.INSTANCE);
                return;
            case 3:
                // The mediator's web view may be null, and then the call is dropped.
                WebView3ds web3dsView = ((CardInputMediator) this.receiver).web3dsView;
                if (web3dsView != null) {
                    web3dsView.setState(WebView3ds$State$Hidden.INSTANCE);
                    return;
                }
                return;
            case 4:
                ((ContinuePaymentModel) this.receiver).continueCallbacks.callbacks.hideWebView();
                return;
            default:
                ((PreselectNewBindViewModel) this.receiver).webViewState.setValue(PreselectNewBindViewModel$WebViewState$Hidden.INSTANCE);
                return;
        }
    }

    @Override // com.yandex.xplat.payment.sdk.MobileChallengeCallback
    public final void hideChallenge(String str) {
        // Only cases 2 and 4 react; cases 0, 1 and 3, and any value outside 0 to 4 (the
        // PreselectNewBindViewModel receiver), return at once.
        switch (this.switching_field) {
            case 0:
            case 1:
            case 3:
            default:
                return;
            case 2:
                ((DKVerifyCardViewModel) this.receiver).webViewStateInternal.postValue(WebView3ds$State$Hidden.INSTANCE);
                return;
            case 4:
                ((ContinuePaymentModel) this.receiver).continueCallbacks.callbacks.hideChallenge();
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void newCardDataRequested() {
        // Only the card-input receivers respond: case 3 and the default ask their card input to
        // provide its data, while cases 0, 1, 2 and 4 ignore the request.
        switch (this.switching_field) {
            case 0:
            case 1:
            case 2:
            case 4:
                return;
            case 3:
                CardInput cardInput = ((CardInputMediator) this.receiver).cardInput;
                if (cardInput != null) {
                    cardInput.provideCardData();
                    return;
                }
                return;
            default:
                // The controller's delegate is cast to CardInputViewImpl before the null check; a
                // null delegate passes the cast, and the request is then dropped.
                CardInputViewImpl delegate = (CardInputViewImpl) ((PreselectNewBindViewModel) this.receiver).bindCardInputController.delegate;
                if (delegate != null) {
                    delegate.provideCardData();
                    return;
                }
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void show3ds(Uri uri) {
        // Cases 0 to 3 build a Shown state that carries no trusted URL list.
        switch (this.switching_field) {
            case 0:
                ((NewBindViewModel) this.receiver).webViewStateInternal.setValue(new WebView3ds$State$Shown(uri));
                return;
            case 1:
                ((DKBindCardViewModel) this.receiver).webViewStateInternal.setValue(new WebView3ds$State$Shown(uri));
                return;
            case 2:
                ((DKVerifyCardViewModel) this.receiver).webViewStateInternal.setValue(new WebView3ds$State$Shown(uri));
                return;
            case 3:
                WebView3ds web3dsView = ((CardInputMediator) this.receiver).web3dsView;
                if (web3dsView != null) {
                    web3dsView.setState(new WebView3ds$State$Shown(uri));
                    return;
                }
                return;
            default:
                // Case 4 and the default reuse the two-argument overload with an empty list. For
                // example, field 4 ends in showWebView(uri.toString(), []), and field 5 sets a
                // PreselectNewBindViewModel Shown state with no trusted URLs.
                show3ds(uri, CollectionsKt.emptyList());
                return;
        }
    }

    @Override // com.yandex.xplat.payment.sdk.MobileChallengeCallback
    public final void showChallenge(MobilePaymentChallenge mobilePaymentChallenge) {
        // Only the verify view model in case 2 reacts; every other value, including 3, 4 and 5,
        // returns without effect.
        switch (this.switching_field) {
            case 0:
            case 1:
            default:
                return;
            case 2:
                // Only Challenge3ds challenges are handled, and other types or a null
                // webChallengeCallback are ignored. Otherwise the callback receives the
                // challenge's redirectUrl.
                Challenge3ds challenge3ds = mobilePaymentChallenge instanceof Challenge3ds ? (Challenge3ds) mobilePaymentChallenge : null;
                if (challenge3ds != null) {
                    Function1 webChallengeCallback = ((DKVerifyCardViewModel) this.receiver).webChallengeCallback;
                    if (webChallengeCallback != null) {
                        webChallengeCallback.invoke(challenge3ds.redirectUrl);
                    }
                }
                return;
        }
    }

    @Override // com.yandex.payment.sdk.core.data.PaymentCallbacks
    public final void show3ds(Uri uri, List trustedUrls) {
        // Cases 0 to 3 keep the Uri inside a ShownWithTrustedUrls state, while case 4 and the
        // default pass it on as a string together with the list.
        switch (this.switching_field) {
            case 0:
                ((NewBindViewModel) this.receiver).webViewStateInternal.setValue(new WebView3ds$State$ShownWithTrustedUrls(uri, trustedUrls));
                return;
            case 1:
                ((DKBindCardViewModel) this.receiver).webViewStateInternal.setValue(new WebView3ds$State$ShownWithTrustedUrls(uri, trustedUrls));
                return;
            case 2:
                ((DKVerifyCardViewModel) this.receiver).webViewStateInternal.postValue(new WebView3ds$State$ShownWithTrustedUrls(uri, trustedUrls));
                return;
            case 3:
                WebView3ds web3dsView = ((CardInputMediator) this.receiver).web3dsView;
                if (web3dsView != null) {
                    web3dsView.setState(new WebView3ds$State$ShownWithTrustedUrls(uri, trustedUrls));
                    return;
                }
                return;
            case 4:
                ((ContinuePaymentModel) this.receiver).continueCallbacks.callbacks.showWebView(uri.toString(), trustedUrls);
                return;
            default:
                ((PreselectNewBindViewModel) this.receiver).webViewState.setValue(new PreselectNewBindViewModel$WebViewState$Shown(uri.toString(), trustedUrls));
                return;
        }
    }
}
