// Stand-in for the browser engine's PersonalDataManager (its native library is not available).
package org.chromium.chrome.browser.autofill;

public class PersonalDataManager {
    public PersonalDataManager() {
    }

    public PersonalDataManager(org.chromium.chrome.browser.profiles.Profile p0) {
    }

    /** The data observers; the engine that would notify them is not available. */
    public final java.util.List<Object> mDataObservers = new java.util.ArrayList<>();

    public long mPersonalDataManagerAndroid;

    public org.chromium.components.autofill.AutofillProfile[] getProfilesWithLabels(String[] profileLabels, String[] profileGUIDs) {
        org.chromium.components.autofill.AutofillProfile[] profiles = new org.chromium.components.autofill.AutofillProfile[profileGUIDs.length];
        for (int i = 0; i < profileGUIDs.length; i++) {
            profiles[i] = new org.chromium.components.autofill.AutofillProfile(profileGUIDs[i], profileLabels[i]);
        }
        return profiles;
    }

    public static class CreditCard {
        public String mGUID;
        public String mOrigin;
        public boolean mIsLocal;
        public String mName;
        public String mNumber;
        public String mNetworkAndLastFourDigits;
        public String mObfuscatedLastFourDigits;
        public String mMonth;
        public String mYear;
        public String mBankName;
        public String mTitle;
        public String mSecretComment;
        public String mPinCode;
        public int mType;
        public String mBasicCardIssuerNetwork;
        public int mIssuerIconDrawableId;
        public String mBillingAddressId;
        public String mServerId;
        public boolean mHasDuplicateSavedToTrust;

        public CreditCard() {
        }
        public CreditCard(String guid, String origin, boolean isLocal, String name, String number, String networkAndLastFourDigits, String month, String year, String bankName, String title, String secretComment, String pinCode, int type, String basicCardIssuerNetwork, int issuerIconDrawableId, String billingAddressId, String serverId) {
            mGUID = guid;
            mOrigin = origin;
            mIsLocal = isLocal;
            mName = name;
            mNumber = number;
            mNetworkAndLastFourDigits = networkAndLastFourDigits;
            mMonth = month;
            mYear = year;
            mBankName = bankName;
            mTitle = title;
            mSecretComment = secretComment;
            mPinCode = pinCode;
            mType = type;
            mBasicCardIssuerNetwork = basicCardIssuerNetwork;
            mIssuerIconDrawableId = issuerIconDrawableId;
            mBillingAddressId = billingAddressId;
            mServerId = serverId;
        }
    }

    public interface FullCardRequestDelegate {
    }

    /** Told whether a card was saved to the trusted cards. */
    public interface SaveCardToTrustDelegate {
        void onSavedCardToTrust(boolean success);
    }

    /** Told when the trusted cards have been refreshed. */
    public interface TrustCardsRefreshCallback {
        void onTrustCardsRefreshed();
    }
}
