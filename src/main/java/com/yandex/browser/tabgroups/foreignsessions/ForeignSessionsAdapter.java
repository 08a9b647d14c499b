/*
 * Adapts the foreign-sessions data held by ForeignSessionsDataController to an expandable list,
 * with one group per device session and one child row per tab of that session. Group rows show a
 * device label, a device icon and an expand triangle, and they carry an accessibility action that
 * expands or collapses the group. Child rows show the tab title and a shortened URL, and they
 * start a dashboard fetch that delivers the favicon into the row's icon. Every count and item is
 * read live from the controller's two parallel lists, so the adapter holds no copy of the data.
 */
package com.yandex.browser.tabgroups.foreignsessions;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.ProvidedValue;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.yandex.browser.tabgroups.TabListTheme;
import com.evraro.cookies.PropertyKt;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupAdapter;
import com.yandex.feedback.dialog.attachments.holders.ImageViewHolder$setupActionAccessibility$1;
import com.yandex.yazeka.R;

import java.net.MalformedURLException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper;
import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper$ForeignSessionTab;
import org.chromium.url.GURL;

public final class ForeignSessionsAdapter extends AbstractTabletTabGroupAdapter {
    public final Context mContext;
    public final LayoutInflater mLayoutInflater;
    /**
     * The adapter reads this controller's mSessionsList, mSessionTabs and mDevicesCounter on every
     * call, so what it shows always matches the last fillDataFromProvider run.
     */
    public final ForeignSessionsDataController mDataController;
    public final LinkLibraryLayoutBookmarkComeback mLinkLibraryLayout;
    public final int mExpandedDrawable;
    public final int mCollapsedDrawable;

    public ForeignSessionsAdapter(Context context, LinkLibraryLayoutBookmarkComeback linkLibraryLayout,
                    ForeignSessionsDataController dataController) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLinkLibraryLayout = linkLibraryLayout;
        mExpandedDrawable = R.drawable.bro_arrow_right;
        mCollapsedDrawable = R.drawable.bro_arrow_right;
        mDataController = dataController;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are derived from positions, not from sessions or tabs, so the same id can name a
        // different item after the lists are refilled.
        return false;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return (ForeignSessionHelper.ForeignSession) mDataController.mSessionsList.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return mDataController.mSessionsList.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Group index i in mSessionTabs must belong to the same session as index i in
        // mSessionsList; fillDataFromProvider adds to both lists together to keep this true.
        return ((List) mDataController.mSessionTabs.get(groupPosition)).size();
    }

    @Override
    public final ForeignSessionHelper$ForeignSessionTab getChild(int groupPosition, int childPosition) {
        return (ForeignSessionHelper$ForeignSessionTab) ((List) mDataController.mSessionTabs.get(groupPosition)).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The id is the child's flat index across all groups, which keeps ids distinct between
        // groups: with groups of 3 and 2 tabs, child 1 of group 1 gets 3 + 1 = 4.
        long elementsBefore = 0;
        for (int i = 0; i < groupPosition; i++)
            elementsBefore += ((List) mDataController.mSessionTabs.get(i)).size();
        return elementsBefore + childPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ForeignSessionsAdapter$GroupViewHolder holder;
        View root = convertView;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is stored in the tag; recycled rows reuse that holder.
        if (root == null) {
            root = mLayoutInflater.inflate(R.layout.bro_tabgroup_item_devices_bookmark_comeback, null);
            holder = new ForeignSessionsAdapter$GroupViewHolder(root);
            root.setTag(holder);
        } else {
            holder = (ForeignSessionsAdapter$GroupViewHolder) root.getTag();
        }
        ForeignSessionHelper.ForeignSession session =
                (ForeignSessionHelper.ForeignSession) mDataController.mSessionsList.get(groupPosition);
        TextView title = holder.mTitle;
        ImageView icon = holder.mIcon;
        ImageView triangle = holder.mTriangle;
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            Context context = title.getContext();
            int textColor = ContextCompat.getColor(context, R.color.text_color);
            title.setTextColor(textColor);
            triangle.setColorFilter(textColor);
        }
        TabListTheme.setTabListThemeColor(icon);
        // The session name is appended only when several devices of the same kind exist
        String deviceName;
        // Device types 1 to 4 share the PC label, 6 the phone label and 7 the tablet label; with
        // two desktop sessions named Work and Home, each row shows the bro_pc string followed by "
        // (Work)" or " (Home)".
        switch (session.deviceType) {
            case 1:
            case 2:
            case 3:
            case 4:
                deviceName = mContext.getString(R.string.bro_pc)
                        + (mDataController.mDevicesCounter.mDesktops > 1 ? addSessionName(session) : "");
                break;
            case 6:
                deviceName = mContext.getString(R.string.bro_phone)
                        + (mDataController.mDevicesCounter.mPhones > 1 ? addSessionName(session) : "");
                break;
            case 7:
                deviceName = mContext.getString(R.string.bro_tablet)
                        + (mDataController.mDevicesCounter.mTablets > 1 ? addSessionName(session) : "");
                break;
            default:
                // Any other type, including 5, falls back to the session's own name with no device
                // label.
                deviceName = session.name;
        }
        title.setText(deviceName);
        // The tag records the expand state as a string on the title view, so that state can be
        // read from the view without the adapter.
        title.setTag(isExpanded ? "foreign_triangle_icon_expanded" : "foreign_triangle_icon_collapsed");
        // The accessibility action needs the list so it can expand or collapse this group, so it
        // is set only when the parent is an ExpandableListView.
        if (parent instanceof ExpandableListView) {
            ExpandableListView expandableList = (ExpandableListView) parent;
            Function0<Boolean> onOpenInteraction = () -> expandableList.expandGroup(groupPosition);
            // An expanded group is given a collapse action and a collapsed group an expand action,
            // so the action always toggles the current state.
            Function0<Boolean> onToggleInteraction = isExpanded
                    ? () -> expandableList.collapseGroup(groupPosition) : onOpenInteraction;
            AccessibilityDelegateCompat accessibilityDelegateButtonClassName = AccessibilityUtils.accessibilityDelegateButtonClassName;
            ViewCompat.setAccessibilityDelegate(
                    root, new ImageViewHolder$setupActionAccessibility$1(isExpanded, onToggleInteraction)
            );
        }
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(title, false);
        int iconResId;
        // Only types 6 and 7 get their own icons; every other type, including unknown ones, gets
        // the desktop icon.
        switch (session.deviceType) {
            case 6:
                iconResId = R.drawable.bro_bookmarks_root_mobile;
                break;
            case 7:
                iconResId = R.drawable.bro_bookmark_item_devices_tablet;
                break;
            default:
                iconResId = R.drawable.bro_bookmarks_root_desktop;
        }
        icon.setImageResource(iconResId);
        triangle.setImageResource(isExpanded ? mExpandedDrawable : mCollapsedDrawable);
        return root;
    }

    /**
     * A session named Work gives " (Work)", with a leading space so it can be appended straight
     * after the device label.
     */
    public static String addSessionName(ForeignSessionHelper.ForeignSession session) {
        return " (" + session.name + ")";
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ForeignSessionsAdapter$ViewHolder holder;
        View root = convertView;
        if (root == null) {
            // The holder is built on, and tagged to, the inner bro_foreign_sessions_item_root
            // view, and that inner view is returned; a recycled convertView is therefore the same
            // inner view with its tag.
            root = mLayoutInflater.inflate(R.layout.bro_foreign_sessions_item_material, null);
            root = root.findViewById(R.id.bro_foreign_sessions_item_root);
            holder = new ForeignSessionsAdapter$ViewHolder(root);
            root.setTag(holder);
        } else {
            holder = (ForeignSessionsAdapter$ViewHolder) root.getTag();
        }
        ForeignSessionHelper$ForeignSessionTab foreignTab = getChild(groupPosition, childPosition);
        TextView title = holder.mTitle;
        TextView url = holder.mUrl;
        final String titleTxt = foreignTab.title;
        final GURL gurl = foreignTab.url;
        title.setText(titleTxt);
        // The displayed URL is the spec with IDN host names decoded and the scheme, www and
        // trailing slash removed; the raw spec is still what the favicon fetch uses.
        url.setText(UrlUtils.removeHttpHttpsWwwTrailingSlash(PropertyKt.decodeIDN(gurl.getSpec())));
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            Context context = title.getContext();
            int textColor = ContextCompat.getColor(context, R.color.text_color);
            int urlTextColor = ContextCompat.getColor(context, R.color.bro_bookmark_material_url_text_color_redesign);
            title.setTextColor(textColor);
            url.setTextColor(urlTextColor);
        }
        final String spec = gurl.getSpec();
        // A holder whose row has been recycled may still hold a receiver from an earlier URL. A
        // receiver for a different URL is marked explicitNull and dropped. One for the same URL is
        // also dropped if it is already marked explicitNull or isDynamic. Otherwise it is kept,
        // and no new fetch is started.
        ProvidedValue currentReceiver = holder.mReceiver;
        if (currentReceiver != null) {
            if (!spec.equals(((Uri) currentReceiver.providedValue).toString())) {
                currentReceiver.explicitNull = true;
                holder.mReceiver = null;
            } else if (currentReceiver.explicitNull || currentReceiver.isDynamic) {
                holder.mReceiver = null;
            }
        }
        if (holder.mReceiver == null) {
            // The new receiver is bound to this row's icon view and to the tab's URI, and its
            // canOverride is set to false before any fetch starts.
            holder.mReceiver = new ProvidedValue<>(mContext, holder.mIcon, Uri.parse(spec));
            holder.mReceiver.canOverride = false;
            final ProvidedValue receiver = holder.mReceiver;
            DashboardUrl dashboardUrl;
            try {
                // createForUrl throws MalformedURLException without declaring it
                if (false) {
                    throw (MalformedURLException) null;
                }
                dashboardUrl = DashboardUrl.createForUrl(spec);
            } catch (MalformedURLException e) {
                // When the spec cannot form a DashboardUrl, the receiver is handed a null favicon
                // and the row is returned without any fetch.
                receiver.onFaviconReceived(null, null);
                root.setSelected(false);
                return root;
            }
            // The request asks for the URL's favicon and favicon color, and the BarrierHolder
            // passes the result back to this row's receiver.
            SplitInstallReporter reporter = (SplitInstallReporter) InsideView2.create().mFragmentTag;
            reporter.addUrl(dashboardUrl, UrlSourceType.GENERAL_URL);
            reporter.addFavIcon();
            reporter.addFavIconColor();
            ((DashboardServiceOld) mDataController.permissionManager)
                    .fetchDashboardInfo((DashboardInfoRequestImpl) reporter.reporter,
                    new BarrierHolder(17, receiver, dashboardUrl));
        }
        // Rows are always returned unselected, so a recycled row never keeps the selection of an
        // earlier tab.
        root.setSelected(false);
        return root;
    }
}
