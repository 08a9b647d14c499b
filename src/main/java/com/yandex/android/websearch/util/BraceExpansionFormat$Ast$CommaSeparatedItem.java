/*
 * Immutable pair of an item's source text and the literal node at its head, both set once in the
 * constructor.
 */
package com.yandex.android.websearch.util;

public final class BraceExpansionFormat$Ast$CommaSeparatedItem {
    public final BraceExpansionFormat$Ast$LiteralNode headLiteralNode;
    public final String source;

    public BraceExpansionFormat$Ast$CommaSeparatedItem(final String source, final BraceExpansionFormat$Ast$LiteralNode headLiteralNode) {
      this.source = source;
      this.headLiteralNode = headLiteralNode;
    }
  }
