/*
 * Singleton success variant of PollingResult; equals matches any PollingResult$Success instance,
 * and hashCode is a fixed constant so equal instances hash alike.
 */
package com.yandex.payment.divkit.usecases;

public final class PollingResult$Success extends PollingResult {
    public static final PollingResult$Success INSTANCE = new PollingResult$Success();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PollingResult$Success);
    }

    public int hashCode() {
        return -93558060;
    }

    public String toString() {
        return "Success";
    }
}
