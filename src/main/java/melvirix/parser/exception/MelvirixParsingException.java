package melvirix.parser.exception;

/**
 * A token could not be made or finalized while an expression was parsed; state holds the tokens,
 * the name being read, the expression and the position at that point.
 */
public final class MelvirixParsingException extends RuntimeException {
    public final ParserState state;

    public MelvirixParsingException(Throwable cause, ParserState state) {
        super("Failed to parse \"" + state.expr + "\" at position " + state.position, cause);
        this.state = state;
    }
}
