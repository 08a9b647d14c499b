/*
 * Successful parsing outcome that carries the decoded value as an untyped object.
 */
package flex.parser;

public final class ParsingResult$Success implements ParsingResult {
    public final Object result;

    public ParsingResult$Success(Object obj) {
        this.result = obj;
    }
}
