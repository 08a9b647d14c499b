/*
 * Base adapter for tablet tab-group expandable lists, which reports every child row as selectable
 * and leaves the data and row views to subclasses.
 */
package com.yandex.browser.tabgroups.base;

import android.widget.BaseExpandableListAdapter;

import com.yandex.browser.config.Config;

public abstract class AbstractTabletTabGroupAdapter extends BaseExpandableListAdapter {

    public AbstractTabletTabGroupAdapter() {
        Config.isBrowser();
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
