/*
 * Error type built from a message and optional cause; the two other constructors compose messages
 * about variable type mismatches, naming each type through Variable.typeName.
 */
package com.yandex.xplat.common;

import com.yandex.xplat.xflags.Variable;

public final class FileSystemError extends YSError {

    public FileSystemError(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Both kinds are named by Variable.typeName, and the error has no cause.
     */
    public FileSystemError(final int first, final int second) {
        super("Incompatible types " + Variable.typeName(first) + " and " + Variable.typeName(second), null);
    }

    /**
     * Quotes both the variable's debug description and the requested type's name in the message;
     * no cause is attached.
     */
    public FileSystemError(final Variable variable, final int type) {
        super("Failed to cast variable: \"" + variable.getDebugDescription() + "\" to type: \"" + Variable.typeName(type) + "\"", null);
    }
}
