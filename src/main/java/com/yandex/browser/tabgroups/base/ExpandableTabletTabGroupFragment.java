/*
 * Adds expandable-list long-press handling to the tablet tab-group page. A flat adapter position
 * is mapped by the subclass to a packed position, then split into row type, group and child, and
 * passed to the shared showMenu flow.
 */
package com.yandex.browser.tabgroups.base;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.yandex.browser.IUrlOpener;
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.yatagan.Optional;

public abstract class ExpandableTabletTabGroupFragment extends AbstractTabletTabGroupFragment implements
        ExpandableListView.OnChildClickListener,
        AdapterView.OnItemLongClickListener {

    public ExpandableTabletTabGroupFragment(Activity activity, IUrlOpener urlOpener,
            PhoneContextMenuBuilderFactory menuBuilderFactory,
            Optional<AccessibilityManagerHelper> accessibilityManagerHelper, DarkTheme darkTheme,
            TabListResourceResolver resourceResolver, int titleResource, int titleId) {
        super(activity, urlOpener, menuBuilderFactory, accessibilityManagerHelper, darkTheme,
                resourceResolver, titleResource, titleId);
    }
    @Override
    public final boolean onItemLongClick(
            AdapterView<?> adapterView, View view, int position, long id) {
        // The subclass converts the adapter's flat position into an ExpandableListView packed
        // position.
        long packedPosition = getExpandableListPosition(position);
        // isEmpty is true for child rows and false for group rows.
        boolean isEmpty = ExpandableListView.getPackedPositionType(packedPosition)
                == ExpandableListView.PACKED_POSITION_TYPE_CHILD;
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        // For a group row, getPackedPositionChild yields -1, and that value is passed on to
        // showMenu.
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);

        showMenu(groupPosition, childPosition, view, isEmpty);
        // Returns true so the long press is consumed whether or not a menu was actually shown.
        return true;
    }

    public abstract long getExpandableListPosition(int position);
}
