package org.chromium.chrome.browser.autofill;

import com.google.crypto.tink.subtle.PrfHmacJce;

import org.chromium.base.Promise$$ExternalSyntheticLambda0;

public abstract class PersonalDataManagerFactory {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final PrfHmacJce sProfileMap = new PrfHmacJce(1, new Promise$$ExternalSyntheticLambda0(9));
}
