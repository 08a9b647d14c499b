/*
 * Lists the one-off effects the code-challenge screen can emit. StopPayment carries a flag and
 * compares by it, while ClearCodeInput has no data and offers a shared instance.
 */
package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public interface CodeChallengeSideEffect {

    /**
     * Two StopPayment objects are equal exactly when their isGlobalPaymentFlow flags match.
     * hashCode uses the same flag, so equal objects hash alike.
     */
    public final class StopPayment implements CodeChallengeSideEffect {
        public final boolean isGlobalPaymentFlow;

        public StopPayment(boolean isGlobalPaymentFlow) {
            this.isGlobalPaymentFlow = isGlobalPaymentFlow;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StopPayment)) {
                return false;
            }
            StopPayment other = (StopPayment) o;
            return isGlobalPaymentFlow == other.isGlobalPaymentFlow;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(isGlobalPaymentFlow);
        }

        @Override
        public final String toString() {
            return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("StopPayment(isGlobalPaymentFlow=", ")", isGlobalPaymentFlow);
        }
    }

    /**
     * Any two ClearCodeInput objects compare equal and share a fixed hash code, so INSTANCE and a
     * freshly constructed object are interchangeable in comparisons.
     */
    public final class ClearCodeInput implements CodeChallengeSideEffect {
        public static final ClearCodeInput INSTANCE = new ClearCodeInput();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ClearCodeInput)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 200334146;
        }

        @Override
        public final String toString() {
            return "ClearCodeInput";
        }
    }
}
