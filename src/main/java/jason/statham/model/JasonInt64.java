/*
 * Wraps a long as a node value, equal to another JasonInt64 exactly when the two numbers match.
 */
package jason.statham.model;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class JasonInt64 implements JasonNode {
    public final long content;

    public JasonInt64(long content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JasonInt64)) {
            return false;
        }
        JasonInt64 ji = (JasonInt64) o;
        return this.content == ji.content;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so 5L hashes to 5 and -1L hashes to 0.
        return Long.hashCode(this.content);
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(new StringBuilder("JasonInt64(content="), this.content, ')');
    }
}
