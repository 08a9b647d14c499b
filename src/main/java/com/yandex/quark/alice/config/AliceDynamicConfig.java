/*
 * Immutable holder of one response-mode setting with value semantics: two configs are equal, and
 * hash alike, exactly when their response modes are equal.
 */
package com.yandex.quark.alice.config;

public final class AliceDynamicConfig {
    public final ResponseMode$ByRequest responseMode;

    public AliceDynamicConfig(
        ResponseMode$ByRequest responseModeByRequest
    ) {
        this.responseMode = responseModeByRequest;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AliceDynamicConfig) {
                AliceDynamicConfig other = (AliceDynamicConfig) o;
                // Both equals and hashCode dereference responseMode, so a config built with null
                // throws NullPointerException here, while toString just prints null.
                if (this.responseMode.equals(other.responseMode)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.responseMode.hashCode();
    }

    @Override
    public final String toString() {
        return "AliceDynamicConfig(" + "responseMode=" + this.responseMode + ")";
    }
}
