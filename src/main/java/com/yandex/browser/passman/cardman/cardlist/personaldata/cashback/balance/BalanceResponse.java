/*
 * Immutable cashback balance with three float amounts, decoded from the balance API's structured
 * response. The constructor takes a field mask from the serializer and throws when any of the
 * three fields is missing. Equality, hashing and text form cover all three amounts in the same
 * order.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BalanceResponse {
    @NotNull
    public static final BalanceResponse$Companion Companion = new BalanceResponse$Companion();
    public final float available;
    public final float pending;
    public final float withdrawn;

    /**
     * The last argument is the serializer's seen-field mask; all three low bits must be set, so
     * mask 7 passes and mask 5 (pending absent) throws.
     */
    public BalanceResponse(float available, float pending, float withdrawn, int i) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, BalanceResponse$$serializer.INSTANCE.getDescriptor());
            // Never reached because the helper throws; the throw keeps the compiler from treating
            // the fields as unassigned.
            throw null;
        }
        this.available = available;
        this.pending = pending;
        this.withdrawn = withdrawn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceResponse)) {
            return false;
        }
        BalanceResponse balanceResponse = (BalanceResponse) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(this.available, balanceResponse.available) != 0 || Float.compare(this.pending, balanceResponse.pending) != 0) {
            return false;
        }
        return Float.compare(this.withdrawn, balanceResponse.withdrawn) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses Float.hashCode on each amount with a multiplier of 31, so equal objects under
        // Float.compare hash alike.
        int m = PendingValue$$ExternalSyntheticOutline0.m(Float.hashCode(this.available) * 31, this.pending, 31);
        return Float.hashCode(this.withdrawn) + m;
    }

    @Override
    public final String toString() {
        float available = this.available;
        float pending = this.pending;
        // Produces text such as BalanceResponse(available=1.0, pending=2.0, withdrawn=3.0).
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(ZoomStateImpl$$ExternalSyntheticOutline0.m("BalanceResponse(available=", available, ", pending=", pending, ", withdrawn="), this.withdrawn, ")");
    }
}
