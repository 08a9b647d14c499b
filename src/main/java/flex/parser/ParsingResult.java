/*
 * Marker interface for parse outcomes, implemented by the success and failure result types.
 */
package flex.parser;

public interface ParsingResult {}
