/*
 * Immutable value pairing a bank's name with a scheme string; equality and hashing use both
 * fields, so two instances with the same name and scheme are interchangeable as map keys or set
 * members.
 */
package com.yandex.payment.sdk.ui.common;

public final class BankData {
    public final String name;
    public final String scheme;

    public BankData(String name, String scheme) {
        this.name = name;
        this.scheme = scheme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BankData)) {
                return false;
            }
            BankData bankData = (BankData) other;
            // Neither field may be null, since equals and hashCode call methods on both.
            if (!this.name.equals(bankData.name) || !this.scheme.equals(bankData.scheme)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.scheme.hashCode();
    }

    @Override
    public final String toString() {
        String name = this.name;
        String scheme = this.scheme;
        return "BankData(name=" + name + ", scheme=" + scheme + ")";
    }
}
