/*
 * Builds a Google Pay PaymentsClient for the given context when constructed, choosing the wallet
 * environment from the build config's testing flag, and keeps the context and the client in final
 * fields.
 */
package com.yandex.payment.sdk.core.impl.google;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;

public final class GooglePaymentModel$AvailabilityChecker {
    public final Context context;

    public final PaymentsClient paymentClient;

    public GooglePaymentModel$AvailabilityChecker(Context context, LibraryBuildConfig buildConfig) {
        // Always ends up equal to buildConfig.isGPayTesting(); the branch only copies that result.
        boolean isGPayTesting;
        Wallet.WalletOptions.Builder builder = new Wallet.WalletOptions.Builder();
        if (buildConfig.isGPayTesting()) {
            isGPayTesting = true;
        } else {
            isGPayTesting = false;
        }
        // 3 is the Google Pay test environment, 1 is production
        builder.setEnvironment(isGPayTesting ? 3 : 1);
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(context, builder.build());
        this.context = context;
        this.paymentClient = paymentsClient;
    }
}
