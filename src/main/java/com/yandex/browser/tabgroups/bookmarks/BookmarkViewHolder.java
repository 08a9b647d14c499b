/*
 * Binds a BookmarkNodeWrapper to a bookmark list row. Folders (types 2 and 4) get a folder icon, a
 * themed tint and a hidden URL line. Other nodes get a title, a decoded URL, a content description
 * and a favicon loaded asynchronously. Clicks go to BookmarkViewHolder$ClickListener, and long
 * clicks turn the adapter position into group and child indices to open the fragment's menu. Each
 * bind also points the dashboard subscriber at the node's URL, so updates reach the
 * DashboardUpdateListener while the row is attached.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.tabgroups.TabListTheme;
import com.evraro.cookies.PropertyKt;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.favicons.FaviconImageLoader;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.tabs.tablist.DashboardUpdateListener;
import com.yandex.browser.utils.Disposable;
import com.yandex.favorites.list.adapter.holders.BindableViewHolder;
import com.yandex.favorites.list.adapter.item.BookmarkNodeWrapper;
import com.yandex.yazeka.R;

import java.net.MalformedURLException;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.ui.UiUtils;

public final class BookmarkViewHolder extends BindableViewHolder {
    /**
     * This is the handle of the pending favicon load. It is disposed before a new load starts, so
     * a recycled row does not receive the icon of its previous node.
     */
    public Disposable mFaviconTask;
    /**
     * This holds the node from the last bind that had a valid position. When the position is
     * NO_POSITION, it keeps the earlier node, and the dashboard step at the end of bind uses that
     * node.
     */
    public BookmarkNode mNode;
    public final BookmarksDataProvider mDataProvider;
    public final FaviconImageLoader mFaviconImageLoader;
    public final ImageView mIcon;
    public final JvmNetwork mBookmarkClickListener;
    public final BookmarksAdapter mBookmarksAdapter;
    public final LinkLibraryLayoutBookmarkComeback mLinkLibraryLayout;
    public final BookmarkViewHolder$DashboardInfoUpdateSubscriber mDashboardInfoUpdateSubscriber;
    public final TextView mTitle;
    public final TextView mUrl;
    public final View mDivider;

    public BookmarkViewHolder(View itemView,
                               BookmarksDataProvider dataProvider,
                               BookmarksDataController bookmarksDataController,
                               JvmNetwork bookmarkClickListener,
                               FaviconImageLoader faviconImageLoader,
                               DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider,
                               BookmarksAdapter bookmarksAdapter,
                               LinkLibraryLayoutBookmarkComeback linkLibraryLayout,
                               SwitchThemeController switchThemeController) {
        super(itemView);
        mFaviconImageLoader = faviconImageLoader;
        // The subscriber registers itself for this itemView's attach and detach events in its own
        // constructor, so no further wiring is needed here.
        mDashboardInfoUpdateSubscriber
                = new BookmarkViewHolder$DashboardInfoUpdateSubscriber(dashboardInfoUpdateProvider,
                itemView,
                new DashboardUpdateListener(this, 2));
        mIcon = itemView.findViewById(R.id.site_icon);
        mTitle = itemView.findViewById(R.id.bookmark_title);
        mDivider = itemView.findViewById(R.id.bro_bookmark_list_divider);
        mUrl = itemView.findViewById(R.id.bookmark_url);
        ViewGroup root = itemView.findViewById(R.id.bro_bookmarks_item_root);

        mDataProvider = dataProvider;
        mBookmarkClickListener = bookmarkClickListener;
        mBookmarksAdapter = bookmarksAdapter;
        mLinkLibraryLayout = linkLibraryLayout;

        itemView.setBackground(itemView.getContext().getDrawable(R.drawable.bro_bookmark_item_selector));

        if (Features.TABLET_SPLIT_VIEW_REDESIGN.isEnabled()) {
            Config.isBrowser();
        }
    }

    @Override
    public final void bind(Object model) {
        BookmarkNodeWrapper wrapper = (BookmarkNodeWrapper) model;
        // The icon is cleared first, so a recycled row never shows the old icon while the new one
        // loads, or when the position check below fails.
        mIcon.setImageDrawable(null);
        BookmarkNode bookmarkNode = wrapper.bookmarkNode;
        View boomarkItemView = this.itemView;
        // Texts, icon and mNode are only refreshed when the holder has a position. The click
        // listeners and the subscription below are set either way.
        if(getBindingAdapterPosition()!= RecyclerView.NO_POSITION) {
            this.mNode = bookmarkNode;

            int mNodeType = this.mNode.mType;
            String mNodeName = this.mNode.mName;
            // Types 2 and 4 are folders.
            if (mNodeType == 2 || mNodeType == 4) {
                boomarkItemView.setContentDescription(mNodeName);
                this.mLinkLibraryLayout.getClass();
                mIcon.setImageResource(R.drawable.bro_bookmarks_root_folder);
                mTitle.setText(mNodeName);
                mUrl.setVisibility(View.GONE);
                boomarkItemView.setSelected(false);
                // Folders are tinted by the tab list theme. The branch below clears the color
                // filter under the light theme feature, so a tint left from an earlier folder bind
                // does not color a favicon.
                TabListTheme.setTabListThemeColor(mIcon);
            } else {
                if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                    mIcon.clearColorFilter();
                }
                String nodeUrl = this.mNode.mUrl;
                // The description is the name alone when the URL is null. Otherwise it is the
                // name, a space, then the host and the path from UrlUtils.getHostWithPath appended
                // with no separator.
                StringBuilder contentDescriptionBuilder = new StringBuilder(mNodeName);
                if (nodeUrl != null) {
                    Pair<String, String> hostWithPath = UrlUtils.getHostWithPath(nodeUrl);
                    contentDescriptionBuilder.append(" ");
                    contentDescriptionBuilder.append((String) hostWithPath.first);
                    contentDescriptionBuilder.append((String) hostWithPath.second);
                }
                boomarkItemView.setContentDescription(contentDescriptionBuilder.toString());
                mUrl.setVisibility(View.VISIBLE);
                mTitle.setText(mNodeName);
                // The displayed URL is IDN-decoded, then stripped of scheme, www and trailing
                // slash. It is wrapped as left-to-right, so it keeps its order inside
                // right-to-left layouts.
                String pageTitleDecoded = UrlUtils.removeHttpHttpsWwwTrailingSlash(PropertyKt.decodeIDN(nodeUrl));
                mUrl.setText(BidiFormatter.getInstance().unicodeWrap(pageTitleDecoded, TextDirectionHeuristics.LTR, true));

                if (mFaviconTask != null) {
                    mFaviconTask.dispose();
                }
                // The icon is requested at 23dp, converted to pixels for the icon's context.
                mFaviconTask = mFaviconImageLoader.load(
                        this.mNode.mUrl,
                        UiUtils.dpToPx(mIcon.getContext(), 23),
                        mIcon,
                        false,
                        true);
            }
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                mTitle.setTextColor(ContextCompat.getColor(boomarkItemView.getContext(), R.color.text_color));
                mUrl.setTextColor(ContextCompat.getColor(boomarkItemView.getContext(), R.color.bro_bookmark_material_url_text_color_redesign));
            }
        }
        // The listeners are set again on each bind. They read the binding position when the event
        // fires, not at bind time, so they follow items that have moved.
        boomarkItemView.setOnClickListener(new BookmarkViewHolder$ClickListener(this));
        boomarkItemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                BookmarksFragment bookmarksFragment;
                BookmarksDataProvider dialogSession = BookmarkViewHolder.this.mDataProvider;
                int adapterPos = BookmarkViewHolder.this.getBindingAdapterPosition();
                // A value of -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound
                // to an item.
                if (adapterPos != -1) {
                    JvmNetwork bookmarkClickListener = BookmarkViewHolder.this.mBookmarkClickListener;
                    // The data provider maps the flat adapter position to a group index and a
                    // child index in the grouped bookmark data.
                    int groupPos = dialogSession.getGroupIndex(adapterPos);
                    int childPos = dialogSession.getChildIndex(adapterPos);
                    bookmarksFragment = (BookmarksFragment) bookmarkClickListener.httpUrlConnectionTweaker;
                    // The menu opens only when the fragment's adapter exists and has a child at
                    // those indices. The indices are then stored in the fragment and any drag is
                    // cancelled first. The long click is consumed in every case.
                    if (!(bookmarksFragment.mAdapter == null || bookmarksFragment.mAdapter.getChild(groupPos, childPos) == null)) {
                        bookmarksFragment.mCurrentIndexBookmarkGroup = groupPos;
                        bookmarksFragment.mCurrentIndexBookmarkPos = childPos;
                        bookmarksFragment.cancelDrag();
                        bookmarksFragment.showMenu(groupPos, childPos, view, true);
                    }
                }
                return true;
            }
        });
        // The subscription is only touched for nodes with a non-empty URL. For folders or empty
        // URLs, the previous subscription stays as it was.
        if (!(this.mNode == null || TextUtils.isEmpty(this.mNode.mUrl))) {
            String nodeUrl = this.mNode.mUrl;
            DashboardUrl dashboardUrl = null;
            try {
                // When createForUrl throws, dashboardUrl stays null. Storing null below drops the
                // subscription target for this row.
                dashboardUrl = DashboardUrl.createForUrl(nodeUrl);
            } catch (MalformedURLException e) {
                // Not a dashboard URL; the subscription is cleared below.
            }
            BookmarkViewHolder bookmarkViewHolder = BookmarkViewHolder.this;
            BookmarkViewHolder$DashboardInfoUpdateSubscriber dashboardInfoUpdateSubscriber = bookmarkViewHolder.mDashboardInfoUpdateSubscriber;

            boolean viewAttached = dashboardInfoUpdateSubscriber.mViewAttached;
            DashboardUpdateListener updateListener = dashboardInfoUpdateSubscriber.mUpdateListener;
            DashboardInfoUpdateProviderOld dashboardInfoUpdateProviderOld = dashboardInfoUpdateSubscriber.mDashboardInfoUpdateProvider;
            // When attached, the old URL is unsubscribed and the new one subscribed right away,
            // even if both are equal. When detached, only the URL is stored, and
            // onViewAttachedToWindow subscribes it later.
            if (viewAttached) {
                DashboardUrl currentDashboardUrl = dashboardInfoUpdateSubscriber.mDashboardUrl;
                if (currentDashboardUrl != null) {
                    dashboardInfoUpdateProviderOld.unsubscribe(currentDashboardUrl, updateListener);
                }
                dashboardInfoUpdateSubscriber.mDashboardUrl = dashboardUrl;
                if (dashboardUrl != null) {
                    dashboardInfoUpdateProviderOld.subscribe(dashboardUrl, updateListener);
                }
            } else {
                dashboardInfoUpdateSubscriber.mDashboardUrl = dashboardUrl;
            }
        }
    }
}
