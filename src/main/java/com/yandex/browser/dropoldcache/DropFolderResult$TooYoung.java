/*
 * Result carrying a single minAge value. Two TooYoung results are equal exactly when their minAge
 * values match, and the hash is that int itself, so TooYoung(30) hashes to 30.
 */
package com.yandex.browser.dropoldcache;

import com.yandex.pay.base.api.YPay;

final public class DropFolderResult$TooYoung extends YPay {
    public final int minAge;

    public DropFolderResult$TooYoung(int minAge) {
        this.minAge = minAge;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DropFolderResult$TooYoung) && this.minAge == ((DropFolderResult$TooYoung) obj).minAge;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.minAge);
    }

    public final String toString() {
        return "TooYoung(minAge=" + this.minAge + ")";
    }
}
