/*
 * Unchecked exception wrapping a DecoderError, taking its message and cause from the error's
 * fields.
 */
package flex.parser;

public final class FlexParserException extends IllegalArgumentException {
    public final DecoderError error;

    public FlexParserException(DecoderError error) {
        super((String) error.message, (Throwable) error.cause);
        this.error = error;
    }
}
