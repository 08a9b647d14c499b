package com.yandex.browser.ytp.ui;

// Holds back disableProtection and, when the popup finishes,
// asks for confirmation in a separate popup instead.
public class YtpPopups$DisabledProtectionConfirmationClientWrapper extends YtpPopups$ClientWrapper {
        public YtpPopups$DisabledProtectionConfirmationClientWrapper(
                YtpPopups ytpPopups,
                YtpPopups$Client oneShotInvoker
        ) {
            super(oneShotInvoker);
            mPopups = ytpPopups;
        }

        public final YtpPopups mPopups;

        /**
         * mClient, the wrapped client, becomes the popup's client, so confirming bypasses this
         * wrapper's deferring disableProtection.
         */
        public void showDisableProtectionDialog() {
            mPopups.showDisableProtectionPopup(mClient);
        }

        /**
         * Set once the user asked to disable protection.
         */
        public boolean mDisableProtectionCalled = false;

        @Override
        public void disableProtection() {
            // Only records the request; nothing is forwarded here.
            mDisableProtectionCalled = true;
        }

        @Override
        public void finish() {
            // While a request is pending, finish always shows the confirmation popup and never
            // reaches super.finish, since the flag is never reset.
            if (mDisableProtectionCalled) {
                showDisableProtectionDialog();
            } else {
                super.finish();
            }
        }
}
