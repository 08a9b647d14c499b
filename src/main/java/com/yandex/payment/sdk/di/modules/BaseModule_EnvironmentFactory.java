/*
 * Supplies values for the payment SDK's dependency injection from one shared
 * ExamplesAdapterDelegate, and the int given to the constructor picks which value get() builds on
 * every call. Most cases read one delegate field, cast it and pass it through
 * UtilsKt.checkNotNullFromProvides before returning it. Other cases wrap delegate fields in new
 * objects. The last case works out whether personal-info fields are visible from the configured
 * mode and the payer.
 */
package com.yandex.payment.sdk.di.modules;

import android.content.Context;

import coil.util._Collections;

import com.yandex.chatlist.UtilsKt;
import com.yandex.payment.sdk.core.PaymentInitFactory;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.payment.sdk.model.data.PersonalInfoConfig;
import com.yandex.payment.sdk.model.data.PersonalInfoVisibility;

import dagger.internal.Factory;

import yads.ExamplesAdapterDelegate;

public final class BaseModule_EnvironmentFactory implements Factory {
    /**
     * Picks the branch taken in get(), so each instance keeps returning the same kind of value.
     * Any number not matched by cases 0 to 9 falls to the default personal-info case.
     */
    public final int $r8$classId;
    public final ExamplesAdapterDelegate module;

    public BaseModule_EnvironmentFactory(ExamplesAdapterDelegate examplesAdapterDelegate, int i) {
        this.$r8$classId = i;
        this.module = examplesAdapterDelegate;
    }

    @Override
    public final Object get() {
        int classId = this.$r8$classId;
        Object source = this.module;
        switch (classId) {
            case 0:
                // Cases 0, 1, 4, 5, 7 and 8 return the field unchanged after the not-null check.
                // Cases 2, 3, 6 and 9 use the fields without that check.
                PaymentSdkEnvironment paymentSdkEnvironment = (PaymentSdkEnvironment) ((ExamplesAdapterDelegate) source).paymentSdkEnvironment;
                UtilsKt.checkNotNullFromProvides(paymentSdkEnvironment);
                return paymentSdkEnvironment;
            case 1:
                AdditionalSettings additionalSettings = (AdditionalSettings) ((ExamplesAdapterDelegate) source).additionalSettings;
                UtilsKt.checkNotNullFromProvides(additionalSettings);
                return additionalSettings;
            case 2:
                return (Context) ((ExamplesAdapterDelegate) source).context;
            case 3:
                // Reads cardValidationConfig from the additional settings and returns whatever
                // _Collections.build makes of it.
                return _Collections.build(((AdditionalSettings) ((ExamplesAdapterDelegate) source).additionalSettings).cardValidationConfig);
            case 4:
                ConsoleLoggingMode consoleLoggingMode = (ConsoleLoggingMode) ((ExamplesAdapterDelegate) source).consoleLoggingMode;
                UtilsKt.checkNotNullFromProvides(consoleLoggingMode);
                return consoleLoggingMode;
            case 5:
                String text = (String) ((ExamplesAdapterDelegate) source).text;
                UtilsKt.checkNotNullFromProvides(text);
                return text;
            case 6:
                return new LibraryBuildConfig((PaymentSdkEnvironment) ((ExamplesAdapterDelegate) source).paymentSdkEnvironment);
            case 7:
                Merchant merchant = (Merchant) ((ExamplesAdapterDelegate) source).merchant;
                UtilsKt.checkNotNullFromProvides(merchant);
                return merchant;
            case 8:
                Payer payer = (Payer) ((ExamplesAdapterDelegate) source).payer;
                UtilsKt.checkNotNullFromProvides(payer);
                return payer;
            case 9:
                ExamplesAdapterDelegate examplesAdapterDelegate = (ExamplesAdapterDelegate) source;
                return new PaymentInitFactory((Context) examplesAdapterDelegate.context, (PaymentSdkEnvironment) examplesAdapterDelegate.paymentSdkEnvironment, (ConsoleLoggingMode) examplesAdapterDelegate.consoleLoggingMode, 1);
            default:
                ExamplesAdapterDelegate delegate = (ExamplesAdapterDelegate) source;
                Payer currentPayer = (Payer) delegate.payer;
                PersonalInfoConfig personalInfoConfig = ((AdditionalSettings) delegate.additionalSettings).personalInfoConfig;
                int mode = personalInfoConfig.mode;
                // Worked cases: mode 1 gives true. Mode 2 gives true only for an unauthorized
                // payer. Mode 3 gives true only when the e-mail is null or empty. Any other mode,
                // including an authorized mode-2 payer, gives false.
                boolean visible = true;
                if (mode != 1 && (mode != 2 || currentPayer.isAuthorized())) {
                    if (mode == 3) {
                        // Shown only when the payer has no e-mail yet
                        String email = currentPayer.getEmail();
                        if (email == null || email.length() == 0) {
                            visible = false;
                        }
                        // Inverting the flag here means a missing e-mail, set false just above,
                        // ends as true, and a present e-mail ends as false.
                        visible = !visible;
                    } else {
                        visible = false;
                    }
                }
                // The full config is returned together with the computed flag.
                return new PersonalInfoVisibility(visible, personalInfoConfig);
        }
    }
}
