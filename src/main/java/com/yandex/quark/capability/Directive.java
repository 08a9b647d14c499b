/*
 * Value class pairing a directive name with its payload. Equality and hash combine both fields,
 * and payload equality is left to the payload's own equals.
 */
package com.yandex.quark.capability;

public final class Directive {
    public final String name;
    public final DirectivePayload payload;

    public Directive(String name, DirectivePayload payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Directive) && this.name.equals(((Directive) other).name) && this.payload.equals(((Directive) other).payload);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.payload.hashCode();
    }

    @Override
    public final String toString() {
        // The name is printed wrapped, so a name of play gives DirectiveName(rawValue=play).
        return "Directive(name=DirectiveName(rawValue=" + this.name + "), payload=" + this.payload + ")";
    }
}
