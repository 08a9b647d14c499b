/*
 * Holds what one Google Pay payment needs: the activity, the payment data, the allowed card
 * networks, and a PaymentsClient tied to the activity. The build config decides whether that
 * client uses the test or the production wallet environment. A static block fills two shared code
 * lists once per class load. Failures go through onFailure, which hands the error to the pending
 * completion callback and then clears it.
 */
package com.yandex.payment.sdk.core.impl.google;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks;
import com.yandex.payment.sdk.core.data.GooglePayData;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.core.utils.Result;
import com.yandex.payment.sdk.ui.BaseActivity;
import com.yandex.xplat.payment.sdk.ExternalConvertibleError;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class GooglePaymentModel {

    /**
     * Payment method codes, filled once in the static block; the list is static and mutable, so
     * every instance sees any change to it.
     */
    public static final ArrayList<Integer> supportedPaymentMethods;

    /**
     * Google Play status codes grouped as unavailable, set once in the static block and shared by
     * all instances.
     */
    public static final ArrayList<Integer> unavailableGooglePlayStatuses;

    /**
     * Callback for the payment in progress; null means nothing is pending, and onFailure clears it
     * after reporting.
     */
    public Result<?, ? super ExternalConvertibleError> paymentProcessCompletion;

    public final BaseActivity activity;

    public final GooglePayData googlePayData;

    public final GooglePayAllowedCardNetworks gpayAllowedCardNetworks;

    public final PaymentsClient paymentClient;

    static {
        CollectionsKt.listOf(new String[]{"VISA", "MASTERCARD"});
        supportedPaymentMethods = CollectionsKt.arrayListOf(new Integer[]{1, 2});
        CollectionsKt.arrayListOf(new Integer[]{1000, 5, 4});
        unavailableGooglePlayStatuses = CollectionsKt.arrayListOf(new Integer[]{1, 3, 9});
    }

    public GooglePaymentModel(BaseActivity activity,
                              GooglePayData googlePayData,
                              LibraryBuildConfig buildConfig,
                              GooglePayAllowedCardNetworks gPayAllowedCardNetworks) {
        this.activity = activity;
        this.googlePayData = googlePayData;
        this.gpayAllowedCardNetworks = gPayAllowedCardNetworks;
        Wallet.WalletOptions.Builder builder = new Wallet.WalletOptions.Builder();
        boolean isGPayTesting = buildConfig.isGPayTesting();
        // 3 is the Google Pay test environment, 1 is production
        builder.setEnvironment(isGPayTesting ? 3 : 1);
        // The client is built once here, so each model stays with the environment picked above for
        // its whole life.
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(activity, builder.build());
        this.paymentClient = paymentsClient;
    }

    public final void onFailure(ExternalConvertibleError error) {
        Result<?, ? super ExternalConvertibleError> completion = this.paymentProcessCompletion;
        if (completion != null) {
            completion.onFailure(error);
        }
        // Because of this clearing, a second onFailure does nothing until a new completion is
        // assigned, and with no completion the error is simply dropped.
        this.paymentProcessCompletion = null;
    }
}
