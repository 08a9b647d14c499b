package com.yandex.attachments.chooser.config;

import com.yandex.attachments.base.config.Selection;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a query selection clause by clause with its arguments. Each clause is joined to the ones
 * before it with AND while useAnd is set, else with OR (moved out of Div2Content's merged form).
 */
public final class SelectionBuilder {
    public boolean useAnd = true;
    private final StringBuilder selection = new StringBuilder();
    private final ArrayList<String> args = new ArrayList<>();

    public void where(String clause, String... selectionArgs) {
        if (selection.length() > 0) {
            selection.append(useAnd ? " AND " : " OR ");
        }
        selection.append('(').append(clause).append(')');
        Collections.addAll(args, selectionArgs);
    }

    /** Null while no clause was added. */
    public Selection build() {
        if (selection.length() == 0) {
            return null;
        }
        return new Selection(selection.toString(), args.toArray(new String[0]));
    }
}
