package com.yandex.android.websearch.util;

/**
 * The alternatives of one brace group and the literal node that follows the group.
 */
public final class BraceExpansionFormat$Ast$Alternatives {
    public final String[] items;
    public final BraceExpansionFormat$Ast$LiteralNode tail;

    public BraceExpansionFormat$Ast$Alternatives(final String[] items, final BraceExpansionFormat$Ast$LiteralNode tail) {
        this.items = items;
        this.tail = tail;
    }
}
