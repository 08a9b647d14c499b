package com.yandex.experiments.filter.grammar.terminal.parser;

import androidx.annotation.NonNull;

import com.yandex.experiments.filter.grammar.terminal.TerminalExpression;

/**
 * Terminal expressions parser contract
 */
public abstract class TerminalParser {

    /**
     * parse relation and parameter into terminal expression
     */
    @NonNull
    public abstract TerminalExpression parseTerminal(@NonNull String parameter, @NonNull String relation, @NonNull String value);

    /**
     * The entries of a list constant such as "[a, b]" or "a, b", each trimmed.
     */
    @NonNull
    public static String[] parseArray(@NonNull String value) {
        String trimmed = value.trim();
        if (trimmed.startsWith("[") && trimmed.endsWith("]") && trimmed.length() >= 2) {
            trimmed = trimmed.substring(1, trimmed.length() - 1);
        }
        if (trimmed.startsWith("(") && trimmed.endsWith(")") && trimmed.length() >= 2) {
            trimmed = trimmed.substring(1, trimmed.length() - 1);
        }
        String[] entries = trimmed.split(",", -1);
        for (int i = 0; i < entries.length; i++) {
            entries[i] = entries[i].trim();
        }
        return entries;
    }

    /**
     * Called for a relation the parser has no expression for: it never returns normally.
     */
    public void parseRelation(@NonNull String relation, @NonNull String value) {
        throw new IllegalArgumentException("Relation `" + relation + "` isn't supported for `" + value + "`");
    }
}
