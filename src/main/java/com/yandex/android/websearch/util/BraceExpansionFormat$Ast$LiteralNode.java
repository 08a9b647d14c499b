package com.yandex.android.websearch.util;

/**
 * A literal run of the source text, from start to end, and the brace group that follows it (null
 * for the last run of an item).
 */
public final class BraceExpansionFormat$Ast$LiteralNode {
    public final int start;
    public final int end;
    public final BraceExpansionFormat$Ast$Alternatives alternatives;

    public BraceExpansionFormat$Ast$LiteralNode(final int start, final int end, final BraceExpansionFormat$Ast$Alternatives alternatives) {
        this.start = start;
        this.end = end;
        this.alternatives = alternatives;
    }
}
