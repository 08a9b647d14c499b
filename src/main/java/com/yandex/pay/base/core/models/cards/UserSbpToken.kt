/*
 * Describes a saved SBP token as a payment method alongside cards, with hand-written value
 * equality over its six properties. It nests a wrapper for its id and a bank name given in two
 * languages. equals and hashCode cover the same properties, and BankName's own equality lets
 * tokens with separately built names still compare equal.
 */
package com.yandex.pay.base.core.models.cards

public class UserSbpToken(
    public val id: Id,
    public val name: String,
    public val memberId: String,
    public val bankName: BankName,
    public val issuerBank: String,
    public val bankLogo: BankLogo?
) : UserPaymentMethod {

    /**
     * An SBP token never counts as a Plus card, whatever its bank.
     */
    public override fun isPlusCard(): Boolean {
        return false
    }

    /**
     * As a JvmInline value class, one id equals another exactly when the wrapped strings are
     * equal.
     */
    @JvmInline
    public value class Id(public val value: String)

    public class BankName(
        public val en: String,
        public val ru: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BankName) return false

            if (en != other.en) return false
            if (ru != other.ru) return false

            return true
        }

        /**
         * For example, en "a" and ru "b" give 31 * 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = en.hashCode()
            result = 31 * result + ru.hashCode()
            return result
        }

        override fun toString(): String =
            "BankName(en=$en, ru=$ru)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSbpToken) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (memberId != other.memberId) return false
        if (bankName != other.bankName) return false
        if (issuerBank != other.issuerBank) return false
        if (bankLogo != other.bankLogo) return false

        return true
    }

    /**
     * Combines the same six properties as equals, with a null bankLogo adding 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + issuerBank.hashCode()
        result = 31 * result + (bankLogo?.hashCode() ?: 0)
        return result
    }

    // The member id is printed in its wrapped form.
    override fun toString(): String =
        "UserSbpToken(" +
            "id=$id, " +
            "name=$name, " +
            "memberId=MemberId(memberId=$memberId), " +
            "bankName=$bankName, " +
            "issuerBank=$issuerBank, " +
            "bankLogo=$bankLogo" +
            ")"
}
