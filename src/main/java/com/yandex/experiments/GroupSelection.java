package com.yandex.experiments;

/**
 * Study.getSelectedGroup's output: the chosen group name or null, and the slot used.
 */
public final class GroupSelection {
    public String mString;
    public int mStatusCode;
}
