package com.yandex.passport.api;

public final class PassportLogoutResult$FailedWithException implements PassportLogoutResult {
    public final Throwable throwable;

    public PassportLogoutResult$FailedWithException(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Equality and hash follow the wrapped throwable. A null throwable makes both throw
     * NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PassportLogoutResult$FailedWithException) && this.throwable.equals(((PassportLogoutResult$FailedWithException) obj).throwable));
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
