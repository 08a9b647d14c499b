package com.yandex.xplat.common;

import com.android.tools.r8.RecordTag;
import com.yandex.xplat.xflags.Variable;

public final class FileSystemError extends YSError {

    public FileSystemError(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Both kinds go through RecordTag.stringValueOf, and the error has no cause.
     */
    public FileSystemError(final int first, final int second) {
        super("Incompatible types " + RecordTag.stringValueOf(first) + " and " + RecordTag.stringValueOf(second), null);
    }

    /**
     * The variable's debug description and the type name appear in double quotes in the message.
     * No cause is attached.
     */
    public FileSystemError(final Variable variable, final int type) {
        super("Failed to cast variable: \"" + variable.getDebugDescription() + "\" to type: \"" + RecordTag.stringValueOf(type) + "\"", null);
    }
}
