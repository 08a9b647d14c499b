// Stand-in for the browser engine's PersonalDataManager (its native library is not available).
package org.chromium.chrome.browser.autofill;

public class PersonalDataManager {
    public PersonalDataManager() {
    }

    public PersonalDataManager(org.chromium.chrome.browser.profiles.Profile p0) {
    }

    public Object mDataObservers;

    public long mPersonalDataManagerAndroid;

    public static class CreditCard {
        public CreditCard() {
        }
        public CreditCard(String p0, String p1, boolean p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, int p12, String p13, int p14, String p15, String p16) {
        }
    }

    public interface FullCardRequestDelegate {
    }

    public static class SaveCardToTrustDelegate {
    }
}
