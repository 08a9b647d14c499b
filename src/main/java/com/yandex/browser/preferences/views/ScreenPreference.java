/*
 * Preference that groups others: children are appended in order and returned as the live list that
 * onDestroy walks.
 */
package com.yandex.browser.preferences.views;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ScreenPreference extends Preference {

    public final ArrayList mChildren = new ArrayList<>();

    public ScreenPreference(Context context) {
        super(context);
    }

    /**
     * No duplicate check is made, so adding the same preference twice lists it twice.
     */
    public final void add(BasePreference basePreference) {
        this.mChildren.add(basePreference);
    }

    @Override
    public final List getChildren() {
        return this.mChildren;
    }
}
