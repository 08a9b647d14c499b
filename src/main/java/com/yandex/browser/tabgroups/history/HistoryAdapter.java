/*
 * Adapts the grouped history held by HistoryDataController to an expandable list. Each group's
 * mType picks a row kind, while children always use the plain item kind. obtainView either reuses
 * a recycled view whose tagged holder has the same type, or inflates a layout from the link
 * library layout and tags it with a new holder. getGroupView and getChildView then look up the
 * node, bind the holder and set its accessibility text. When a node is missing they log an error
 * instead of binding. The holders read this adapter's context, formatter, favicon loader and
 * controllers.
 */
package com.yandex.browser.tabgroups.history;

import com.yandex.browser.report.MainReporter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.favicons.FaviconImageLoader;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupAdapter;
import com.yandex.yazeka.R;

import java.text.DateFormat;

import ru.yandex.chromium.kit.HistoryNode;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Adapter for the history pane.
 */
public final class HistoryAdapter extends AbstractTabletTabGroupAdapter {

    /**
     * Also used by the holders to load strings.
     */
    public final Activity mContext;

    public final LayoutInflater mLayoutInflater;

    public final HistoryDataController mHistoryDataController;

    public final HistoryDeleteController mHistoryDeleteController;

    public final FaviconImageLoader mFaviconImageLoader;

    public final HistoryNavigationController mHistoryNavigationController;

    public final LinkLibraryLayoutBookmarkComeback mLinkLibraryLayout;

    /**
     * Time-of-day format that follows the device's 12- or 24-hour setting; shared by
     * ItemViewHolder and UrlViewHolder.updateTime.
     */
    public final DateFormat mDateFormat;

    /**
     * Prefix for search rows; DomainElementViewHolder appends a space and the engine name.
     */
    public final String mSearchOnString;

    public HistoryAdapter(@NonNull YandexBrowserMainActivity context,
                          @NonNull HistoryDataController historyPresenter,
                          @NonNull HistoryNavigationController historyNavigationController,
                          @NonNull LinkLibraryLayoutBookmarkComeback linkLibraryLayout,
                          @NonNull HistoryDeleteController delegate,
                          @NonNull FaviconImageLoader faviconImageLoader,
                          @NonNull SwitchThemeController switchThemeController) {

        if (Features.TABLET_SPLIT_VIEW_REDESIGN.isEnabled()) {
            Config.isBrowser();
        }

        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mHistoryDataController = historyPresenter;
        mHistoryDeleteController = delegate;
        mHistoryNavigationController = historyNavigationController;
        mSearchOnString = context.getString(R.string.bro_history_search_on);
        mLinkLibraryLayout = linkLibraryLayout;
        mFaviconImageLoader = faviconImageLoader;
        final java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        mDateFormat = timeFormat;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0, so ids are not stable.
        return false;
    }

    @Override
    public int getGroupCount() {
        // Group count is the size of the grouped list, the same list getGroupView indexes.
        return mHistoryDataController.mGroupedHistory.size();
    }

    @Override
    public int getChildrenCount(int groupIndex) {
        // A missing group yields zero children instead of an exception.
        final HistoryDataController$GroupedHistoryNode groupedNode =
                mHistoryDataController.getGroupInternal(groupIndex);
        if (groupedNode != null) {
            return groupedNode.mChildren.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupIndex) {
        return mHistoryDataController.getGroupInternal(groupIndex);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mHistoryDataController.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are all 0, matching hasStableIds.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // -1 marks a position outside of the grouped history
        int itemType;
        // A position past the end of the list gets the -1 marker.
        if (groupPosition < mHistoryDataController.mGroupedHistory.size()) {
            itemType = ((HistoryDataController$GroupedHistoryNode)
                    mHistoryDataController.mGroupedHistory.get(groupPosition)).mType;
        } else {
            itemType = -1;
        }

        // An out-of-range position is logged and drawn as a domain row; with 5 groups, position 5
        // takes this path.
        if (itemType == -1) {
            reportError9581(groupPosition, "HistoryAdapter.getGroupView");
            itemType = 0;
        }

        convertView = obtainView(itemType, convertView, parent);

        // The tag holds the holder set by obtainView.
        final HistoryAdapter$BaseViewHolder holder = (HistoryAdapter$BaseViewHolder) convertView.getTag();

        final HistoryDataController$GroupedHistoryNode node = mHistoryDataController.getGroupInternal(groupPosition);
        // When the node is missing, the view is returned without binding and keeps whatever a
        // recycled view showed.
        if (node == null) {
            reportError9581(groupPosition, "HistoryAdapter.updateGroupView");
        } else {
            final HistoryNode historyNode = node.mHistoryRecord;

            // Selection is cleared so a recycled view does not keep a highlight.
            convertView.setSelected(false);
            holder.updateGroupView(convertView, node, historyNode, isExpanded);
            // Runs after the update, because holders build descriptions from the text just bound.
            holder.setContentDescription(convertView);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // children are always plain history items
        convertView = obtainView(2, convertView, parent);

        // Type 2 guarantees an ItemViewHolder in the tag.
        final HistoryAdapter$BaseViewHolder holder = (HistoryAdapter$BaseViewHolder) convertView.getTag();

        final HistoryDataController$GroupedHistoryNode node = mHistoryDataController.getGroupInternal(groupPosition);
        final HistoryNode child = mHistoryDataController.getChild(groupPosition, childPosition);

        // The error names the child update, and a recycled view stays unbound.
        if (node == null || child == null) {
            reportError9581(groupPosition, "HistoryAdapter.updateChildView");
        } else {
            holder.updateChildView(convertView, node, child);
            holder.setContentDescription(convertView);
            convertView.setSelected(false);
        }

        return convertView;
    }

    public View obtainView(int viewType, View convertView, ViewGroup parent) {
        // A recycled view is reused only when its holder's type matches; otherwise a new row is
        // inflated. Each convertView must carry a holder in its tag, which holds for views made
        // here.
        if (convertView != null && ((HistoryAdapter$BaseViewHolder) convertView.getTag()).mType == viewType) {
            return convertView;
        }

        final HistoryAdapter$BaseViewHolder viewHolder;
        final View itemViewToCreate;

        final LinkLibraryLayoutBookmarkComeback layout = mLinkLibraryLayout;
        // Type codes: 0 domain, 1 date header, 2 item, 3 search link, 4 empty message, 5
        // history-of-searches button. Types 1 and 4 both use DateViewHolder through different
        // constructors.
        switch (viewType) {
            case 0: // domain
                itemViewToCreate = mLayoutInflater.inflate(
                        layout.getHistoryDomainItemLayout(),
                        parent,
                        false);
                viewHolder = new HistoryAdapter$DomainElementViewHolder(this, itemViewToCreate,
                        mHistoryDataController);
                break;
            case 2: // item
                itemViewToCreate = mLayoutInflater.inflate(
                        layout.getHistoryItemLayout(),
                        parent,
                        false);
                viewHolder = new HistoryAdapter$ItemViewHolder(this, itemViewToCreate, mDateFormat);
                break;
            case 1: // date
                itemViewToCreate = mLayoutInflater.inflate(
                        layout.getHistoryDateItemLayout(),
                        parent,
                        false);
                viewHolder = new HistoryAdapter$DateViewHolder(this, itemViewToCreate);
                break;
            case 3: // search link
                itemViewToCreate = mLayoutInflater.inflate(
                        layout.getSearchLinkItemLayout(),
                        parent,
                        false);
                viewHolder = new HistoryAdapter$SearchLinkViewHolder(itemViewToCreate);
                break;
            case 5: // history of searches navigation
                itemViewToCreate = mLayoutInflater.inflate(
                        layout.getHistoryOfSearchesItemLayout(),
                        parent,
                        false);
                viewHolder = new HistoryAdapter$HistoryOfSearchesNavigationViewHolder(itemViewToCreate);
                break;
            case 4: // empty history message
                itemViewToCreate = mLayoutInflater.inflate(
                        layout.getEmptyHistoryMessageItemLayout(),
                        parent,
                        false);
                viewHolder = new HistoryAdapter$DateViewHolder(itemViewToCreate);
                break;
            default:
                // Any other type returns null without inflating a view.
                bl0$$ExternalSyntheticLambda0.m$1("Unsupported HistoryDataController type");
                return null;
        }
        // The tag is how getGroupView, getChildView and later obtainView calls find the holder.
        itemViewToCreate.setTag(viewHolder);
        return itemViewToCreate;
    }

    public static void reportError9581(int groupPosition, String methodName) {
        // Builds a message such as "getHistoryGroup(3) == null in HistoryAdapter.getGroupView",
        // which is logged with a new Throwable that records the caller's stack.
        String message = "getHistoryGroup(" + groupPosition + ") == null";
        message += " in " + methodName;
        MainReporter.logError("ABRO-9581",
                message,
                new Throwable());
    }
}
