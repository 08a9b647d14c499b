/*
 * Pairs a bank's descriptive data with an optional logo and gives both classes value equality and
 * hashing over every field. Two instances built from the same values therefore compare equal and
 * land in the same hash bucket. BankData's toString wraps the member id, launcher scheme, package
 * name and web URL in single-String value classes before printing them.
 */
package com.yandex.pay.base.core.models.banks

import com.yandex.pay.base.core.models.cards.BankLogoItem

/**
 * Equality of this class depends on BankData.equals and on BankLogoItem's own equals.
 */
public class AvailablePaymentsBank(
    public val data: BankData,
    public val bankLogo: BankLogoItem?,
) {

    /**
     * Holds nine bank fields, four of them nullable, and all nine take part in equals, hashCode
     * and toString.
     */
    public class BankData(
        public val memberId: String,
        public val isTokenSubscribeSupported: Boolean,
        public val memberName: String,
        public val memberNameRus: String,
        public val issuerBank: String,
        public val launcherScheme: String?,
        public val bankPackageName: String?,
        public val launcherWebClientUrl: String?,
        public val isWebClientActive: Boolean?
    ) {
        /**
         * Fields are compared in declaration order and the method returns false at the first
         * difference. Nullable fields use Kotlin ==, so two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is BankData) {
                return false
            }

            if (memberId != other.memberId) {
                return false
            }
            if (isTokenSubscribeSupported != other.isTokenSubscribeSupported) {
                return false
            }
            if (memberName != other.memberName) {
                return false
            }
            if (memberNameRus != other.memberNameRus) {
                return false
            }
            if (issuerBank != other.issuerBank) {
                return false
            }
            if (launcherScheme != other.launcherScheme) {
                return false
            }
            if (bankPackageName != other.bankPackageName) {
                return false
            }
            if (launcherWebClientUrl != other.launcherWebClientUrl) {
                return false
            }
            if (isWebClientActive != other.isWebClientActive) {
                return false
            }

            return true
        }

        /**
         * Mixes the same nine fields as equals with a multiplier of 31, keeping equal objects
         * equal in hash. A null field adds 0, and Int overflow simply wraps. For example, memberId
         * hash h and isTokenSubscribeSupported true give 31*h + 1231 after the second step.
         */
        override fun hashCode(): Int {
            var result = memberId.hashCode()
            result = 31 * result + isTokenSubscribeSupported.hashCode()
            result = 31 * result + memberName.hashCode()
            result = 31 * result + memberNameRus.hashCode()
            result = 31 * result + issuerBank.hashCode()
            result = 31 * result + (launcherScheme?.hashCode() ?: 0)
            result = 31 * result + (bankPackageName?.hashCode() ?: 0)
            result = 31 * result + (launcherWebClientUrl?.hashCode() ?: 0)
            result = 31 * result + (isWebClientActive?.hashCode() ?: 0)
            return result
        }

        /**
         * Each value class prints through its generated toString. For example, memberId "abc"
         * appears as memberId=MemberId(id=abc).
         */
        override fun toString(): String {
            val id = MemberId(memberId).toString()
            // A null field skips wrapping and prints the literal text null.
            val scheme = launcherScheme?.let { LauncherScheme(it).toString() } ?: "null"
            val packageName = bankPackageName?.let { PackageName(it).toString() } ?: "null"
            val webUrl = launcherWebClientUrl?.let { LauncherWebUrl(it).toString() } ?: "null"

            return "BankData(memberId=$id, " +
                "isTokenSubscribeSupported=$isTokenSubscribeSupported, " +
                "memberName=$memberName, " +
                "memberNameRus=$memberNameRus, " +
                "issuerBank=$issuerBank, " +
                "launcherScheme=$scheme, " +
                "bankPackageName=$packageName, " +
                "launcherWebClientUrl=$webUrl, " +
                "isWebClientActive=$isWebClientActive)"
        }
    }

    /**
     * Wraps one String in a typed value; here it shapes how the member id is printed.
     */
    @JvmInline
    public value class MemberId(public val id: String)

    @JvmInline
    public value class LauncherScheme(public val scheme: String)

    @JvmInline
    public value class PackageName(public val value: String)

    @JvmInline
    public value class LauncherWebUrl(public val id: String)

    /**
     * Two banks are equal only when both their data and their logo match; two null logos count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AvailablePaymentsBank) {
            return false
        }

        if (data != other.data) {
            return false
        }
        if (bankLogo != other.bankLogo) {
            return false
        }

        return true
    }

    /**
     * A null logo adds 0. For example, a data hash of 5 with no logo gives 31*5 = 155.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (bankLogo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AvailablePaymentsBank(data=$data, bankLogo=$bankLogo)"
}
