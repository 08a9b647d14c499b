/*
 * Models the four outcomes of a logout as a sealed interface, so a switch over it can cover every
 * case. Three outcomes are stateless singletons reached through INSTANCE. Only FailedWithException
 * carries data, the throwable behind the failure.
 */
package com.yandex.passport.api;

public sealed interface PassportLogoutResult permits PassportLogoutResult.LoggedOut, PassportLogoutResult.Cancelled, PassportLogoutResult.Forbidden, PassportLogoutResult.FailedWithException {

    final class LoggedOut implements PassportLogoutResult {
        public static final LoggedOut INSTANCE = new LoggedOut();
    }

    final class Cancelled implements PassportLogoutResult {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    final class Forbidden implements PassportLogoutResult {
        public static final Forbidden INSTANCE = new Forbidden();
    }

    final class FailedWithException implements PassportLogoutResult {
        public final Throwable throwable;

        public FailedWithException(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object obj) {
            // Two failures are equal when their throwables are equal by the throwable's own
            // equals. hashCode delegates to the same throwable, keeping the two methods
            // consistent.
            return this == obj || ((obj instanceof FailedWithException) && this.throwable.equals(((FailedWithException) obj).throwable));
        }

        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return "FailedWithException(throwable=" + this.throwable + ')';
        }
    }
}
