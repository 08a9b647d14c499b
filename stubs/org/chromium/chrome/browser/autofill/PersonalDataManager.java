// Stand-in for the browser engine's PersonalDataManager (its native library is not available).
package org.chromium.chrome.browser.autofill;

public class PersonalDataManager {
    public static class CreditCard {
    }
    public interface FullCardRequestDelegate {
    }
    public static class TrustCardsRefreshCallback {
    }
}
