/*
 * Immutable holder of a single message string, set once in the constructor.
 */
package com.yandex.quark.contracts;

public final class ModuleError$FailedToInit {
    public final String message;

    public ModuleError$FailedToInit(String message) {
        this.message = message;
    }
}
