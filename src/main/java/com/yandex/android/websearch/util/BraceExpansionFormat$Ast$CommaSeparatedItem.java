/*
 * Pairs the source text of one comma-separated item with its head literal node, stored as a
 * Cursor.
 */
package com.yandex.android.websearch.util;

import jason.statham.core.Cursor;

public final class BraceExpansionFormat$Ast$CommaSeparatedItem {
    public final Cursor headLiteralNode;
    public final String source;

    public BraceExpansionFormat$Ast$CommaSeparatedItem(final String source, final Cursor headLiteralNode) {
      this.source = source;
      this.headLiteralNode = headLiteralNode;
    }
  }
