/*
 * Signals that a parser token could not be finalized, and carries either that token or a ready
 * string. For the token form, getMessage builds the text on each call from the token's Kotlin
 * simple class name and its args.
 */
package melvirix.parser.exception;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Reflection;

import melvirix.parser.token.MelvirixToken;

/**
 * Kind 1 carries a plain string, and kind 0 builds its message on demand from a MelvirixToken.
 */
public final class TokenFinalizationException extends RuntimeException {
    public final int $r8$classId;
    public final Object token;

    public TokenFinalizationException(String token, String message) {
        // The combined text goes to the superclass, but getMessage returns only the stored token
        // string for this kind.
        super(PendingValue$$ExternalSyntheticOutline0.m(message, " : ", token));
        this.$r8$classId = 1;
        this.token = token;
    }

    public TokenFinalizationException(MelvirixToken token) {
        // No message is passed here because getMessage builds it from the token instead.
        super();
        this.$r8$classId = 0;
        this.token = token;
    }

    @Override
    public final String getMessage() {
        switch (this.$r8$classId) {
            case 0:
                MelvirixToken token = (MelvirixToken) this.token;
                StringBuilder message = new StringBuilder();
                message.append("Failed to finalize token " + Reflection.getOrCreateKotlinClass(token.getClass()).getSimpleName() + "\n");
                StringBuilder argsLine = new StringBuilder("Args were: ");
                String[] args = token.args;
                StringBuilder list = new StringBuilder("[");
                // All args but the last are joined with ", ", and the last is appended with the
                // closing bracket; for example, args {"a","b"} give "Args were: [a, b]".
                for (int i = 0; i < args.length - 1; i++) {
                    list.append(args[i]);
                    list.append(", ");
                }
                // With no args no message is built: reading the last argument fails.
                if (args.length != 0) {
                    return message.append(argsLine.append(list.append(args[args.length - 1]).append(']').toString()).toString()).toString();
                }
                throw new NoSuchElementException("Array is empty.");
            default:
                // For kind 1, the raw token string is returned, not the combined message given to
                // the superclass.
                return (String) this.token;
        }
    }
}
