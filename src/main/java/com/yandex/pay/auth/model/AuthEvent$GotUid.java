/*
 * Carries one Long uid as an AuthEvent value, with equality, hash and text all derived from that
 * single field.
 */
package com.yandex.pay.auth.model;

public final class AuthEvent$GotUid implements AuthEvent {

    public final Long uid;

    public AuthEvent$GotUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object o) {
        // A null uid makes equals and hashCode throw NullPointerException, except when equals is
        // called with the same object.
        if (this != o) {
            return (o instanceof AuthEvent$GotUid)
                && this.uid.equals(((AuthEvent$GotUid) o).uid);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uid.hashCode();
    }

    @Override
    public final String toString() {
        return "GotUid(uid=" + this.uid + ")";
    }
}
