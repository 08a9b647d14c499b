/*
 * Abstract holder of the fixed int values describing one tracker action: the state it leads to,
 * plus icon, title and description.
 */
package com.yandex.browser.ytp.ui;

public abstract class TrackerAction {
    public final int description;
    public final int icon;
    public final int targetState;
    public final int title;

    /**
     * The parameter order differs from the field order, so callers must pass targetState first.
     */
    public TrackerAction(int targetState, int icon, int title, int description) {
        this.targetState = targetState;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }
}
