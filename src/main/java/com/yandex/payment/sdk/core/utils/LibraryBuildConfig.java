package com.yandex.payment.sdk.core.utils;

import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.xplat.payment.sdk.IntegrationProfile;

/**
 * Build settings of the payment kit: the environment, and the integration profile that the
 * backend hands over once it is known. The NSPK backend URL can be pointed elsewhere with the
 * system property "paymentsdk.nspk.url".
 */
public final class LibraryBuildConfig {

    public final PaymentSdkEnvironment environment;

    public IntegrationProfile integrationProfile;

    public LibraryBuildConfig(PaymentSdkEnvironment environment) {
        this.environment = environment;
    }

    /** Google Pay runs in its test environment only for the testing backend. */
    public boolean isGPayTesting() {
        return environment == PaymentSdkEnvironment.TESTING;
    }

    public String getNspkBackendUrl() {
        String url = System.getProperty("paymentsdk.nspk.url");
        if (url != null) {
            return url;
        }
        return environment == PaymentSdkEnvironment.TESTING
                ? "https://nspk-test.pay.example/" : "https://nspk.pay.example/";
    }
}
