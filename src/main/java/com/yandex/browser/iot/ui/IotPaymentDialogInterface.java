/*
 * Builds a QR-scan activity-result launcher and a payment factory for the production payment
 * environment while it is being constructed. The result of the scan comes back through a callback
 * that holds this instance. The replaceable callback field starts out as a default function.
 */
package com.yandex.browser.iot.ui;

import android.content.Context;

import androidx.activity.result.ActivityResultCallerLauncher;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.iot.IotFragmentVisibilityImpl$$ExternalSyntheticLambda0;
import com.yandex.iot.qr.presentation.ScanQrContract;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;

import kotlin.jvm.functions.Function1;

import yads.bl0$$ExternalSyntheticLambda0;

public final class IotPaymentDialogInterface {
    public final IotPaymentDialogInterface$PaymentFactory paymentFactory;
    public final ActivityResultCallerLauncher resultLauncher;
    /**
     * Starts as a default function and may be reassigned later, so it is not final.
     */
    public Function1 callback = new IotFragmentVisibilityImpl$$ExternalSyntheticLambda0(3);

    public IotPaymentDialogInterface(YandexBrowserMainActivity activity) {
        // AndroidX requires result launchers to be registered before the activity is started.
        // Constructing this object later than that makes this call throw IllegalStateException.
        this.resultLauncher = (ActivityResultCallerLauncher) activity.registerForActivityResult(new ScanQrContract(9), new SlothSlab$$ExternalSyntheticLambda7(this, 6));
        Context context = activity.getApplicationContext().getApplicationContext();
        if (context != null) {
            this.paymentFactory = new IotPaymentDialogInterface$PaymentFactory(context, PaymentSdkEnvironment.PRODUCTION);
        } else {
            // When there is no context, construction fails. The helper gets the message, and if it
            // returns, the throw null below raises a NullPointerException, so paymentFactory is
            // never left unset.
            bl0$$ExternalSyntheticLambda0.m$1("Provide application context");
            throw null;
        }
    }
}
