/*
 * Immutable value holding a sync flow code, a message type, per-category user data counts and an
 * optional account, with value-based equality, hashing and a readable string form. Fields are set
 * once in the constructor, and equals and hashCode agree because both cover all four fields.
 */
package com.yandex.browser.totalsync;

import com.android.tools.r8.RecordTag;
import com.yandex.auth.browser.api.account.PassportAccountInfo;

import java.util.Objects;

public final class TotalSyncHelper$TotalSyncData extends RecordTag {
    public final int totalSyncFlow;
    public final PassportAccountInfo passportAccount;
    public final int totalSyncMessageType;
    public final TotalSyncHelper$TotalSyncUserData totalSyncUserData;

    /**
     * Parameter order (flow, message type, user data, account) differs from the field declaration
     * order; toString, hashCode and equals all follow the parameter order.
     */
    public TotalSyncHelper$TotalSyncData(int totalSyncFlow, int totalSyncMessageType, TotalSyncHelper$TotalSyncUserData totalSyncUserData, PassportAccountInfo passportAccount) {
        this.totalSyncFlow = totalSyncFlow;
        this.totalSyncMessageType = totalSyncMessageType;
        this.totalSyncUserData = totalSyncUserData;
        this.passportAccount = passportAccount;
    }

    @Override
    public final String toString() {
        Object[] values = {this.totalSyncFlow, this.totalSyncMessageType, this.totalSyncUserData, this.passportAccount};
        // Names are split from one string and must stay aligned index by index with the values
        // array above, so adding a field means updating both.
        String[] names = "totalSyncFlow;totalSyncMessageType;totalSyncUserData;passportAccount".split(";");
        StringBuilder builder = new StringBuilder();
        builder.append(TotalSyncHelper$TotalSyncData.class.getSimpleName());
        builder.append("[");
        // A separator follows every entry but the last, giving e.g. TotalSyncData[totalSyncFlow=1,
        // totalSyncMessageType=2, totalSyncUserData=..., passportAccount=null].
        for (int i = 0; i < names.length; i++) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != names.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }

    @Override
    public final int hashCode() {
        int totalSyncFlow = this.totalSyncFlow;
        int totalSyncMessageType = this.totalSyncMessageType;
        // Folds the fields with multiplier 31 in parameter order; a null passportAccount hashes to
        // 0 through Objects.hashCode, while a null totalSyncUserData would throw here. Example:
        // flow 1, type 2, user data hash 0, null account gives ((1*31+2)*31 + 0)*31 + 0 = 31713.
        return Objects.hashCode(this.passportAccount) + ((this.totalSyncUserData.hashCode() + ((totalSyncFlow * 31) + totalSyncMessageType) * 31) * 31);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TotalSyncHelper$TotalSyncData)) {
            return false;
        }
        TotalSyncHelper$TotalSyncData data = (TotalSyncHelper$TotalSyncData) object;
        // Compares the ints first, then the user data by value, and the account through
        // Objects.equals, so two null accounts count as equal.
        return this.totalSyncFlow == data.totalSyncFlow && this.totalSyncMessageType == data.totalSyncMessageType && this.totalSyncUserData.equals(data.totalSyncUserData) && Objects.equals(this.passportAccount, data.passportAccount);
    }
}
