/*
 * Wraps a raw integer as a PassportEnvironment whose equality and hash code both come from that
 * integer.
 */
package com.yandex.passport.api;

public final class PassportEnvironment$Factory$from$1 implements PassportEnvironment {
    public final int $integer;
    public final int integer;

    public PassportEnvironment$Factory$from$1(int i) {
        this.$integer = i;
        this.integer = i;
    }

    @Override
    public boolean equals(Object obj) {
        PassportEnvironment passportEnvironment;
        if (this == obj) {
            return true;
        }
        // Equality is checked against any PassportEnvironment through getInteger. An instance
        // built from 1 therefore equals any other implementation whose getInteger returns 1, not
        // only objects of this class.
        return (obj instanceof PassportEnvironment) && (passportEnvironment = (PassportEnvironment) obj) != null && this.$integer == passportEnvironment.getInteger();
    }

    @Override
    public int getInteger() {
        return this.integer;
    }

    @Override
    public int hashCode() {
        // Returns the wrapped int unchanged. $integer and integer are both set from the same
        // constructor argument, so hashCode agrees with equals and getInteger.
        return this.$integer;
    }
}
