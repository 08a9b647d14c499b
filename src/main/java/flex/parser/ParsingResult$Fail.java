/*
 * Failed parsing outcome that holds the decoder error and the throwable passed with it.
 */
package flex.parser;

public final class ParsingResult$Fail implements ParsingResult {
    public final DecoderError error;
    public final Throwable cause;

    public ParsingResult$Fail(DecoderError error, Throwable th) {
        this.error = error;
        this.cause = th;
    }
}
