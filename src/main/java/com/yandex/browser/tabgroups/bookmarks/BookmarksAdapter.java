/*
 * RecyclerView adapter base for the bookmark screens, backed by a BookmarksDataProvider that holds
 * parallel lists of group infos and their bookmark item lists. Subclasses fill that provider in
 * update. Each change is reported through the provider's dataChangedObserver, which is wired to
 * notifyDataSetChanged. The provider resolves each flattened position the RecyclerView asks about,
 * and that item's type picks the holder kind built in onCreateViewHolder. mSelectedPosition and
 * mIsDragInProgress together decide which bound row is shown as selected.
 */
package com.yandex.browser.tabgroups.bookmarks;

import NAlice.NAliceApi.MessageFormatter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.favicons.FaviconImageLoader;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.favorites.list.adapter.holders.BindableViewHolder;
import com.yandex.favorites.list.adapter.item.BookmarkNodeWrapper;
import com.yandex.favorites.list.adapter.item.BookmarksListItem;
import com.yandex.favorites.list.adapter.item.GroupInfo;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

import yads.ErrorReporter;

public abstract class BookmarksAdapter extends RecyclerView.Adapter {

	public final BookmarksDataController mDataController;
	public final Context mContext;
	public final QrActivityModule mViewHoldersFactory;
	public final JvmNetwork mOnBookmarkNodeClickListener;
	public final BookmarksFragment$FolderClickListener mOnBookmarkRootFolderClickListener;
	public final BookmarksReporter mBookmarksReporter;
	public final SwitchThemeController mThemeController;
	/**
	 * Created by this adapter and passed to every view holder it creates, so the holders and the
	 * adapter work on the same lists.
	 */
	public final BookmarksDataProvider mBookmarksDataProvider;
	public final DashboardInfoUpdateProviderOld mDashboardInfoUpdateProvider;

	/**
	 * A value of -1 means no row is selected; it is compared with the bound position in
	 * onBindViewHolder.
	 */
	public int mSelectedPosition = -1;
	public boolean mIsDragInProgress;
	/**
	 * Only subclasses assign this; it chooses between full and empty group header holders.
	 */
	public boolean mNeedToShowGroupHeaders;

	public BookmarksAdapter(
			final Context context,
			final BookmarksDataController bookmarksData,
			final QrActivityModule viewHolderFactory,
			final JvmNetwork onBookmarkNodeClickListener,
			final BookmarksFragment$FolderClickListener onBookmarkRootFolderClickListener,
			final SharedPreferences preferences,
			final BookmarksReporter bookmarksReporter,
			final DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider,
			final boolean needToShowGroupHeaders,
			final SwitchThemeController themeController
	) {
		mContext = context;
		mDataController = bookmarksData;
		mViewHoldersFactory = viewHolderFactory;
		mOnBookmarkNodeClickListener = onBookmarkNodeClickListener;
		mOnBookmarkRootFolderClickListener = onBookmarkRootFolderClickListener;
		mBookmarksDataProvider = new BookmarksDataProvider(preferences, needToShowGroupHeaders);
		// Any provider change, such as clearing or adding a group, triggers a full rebind of the
		// list.
		mBookmarksDataProvider.dataChangedObserver = this::notifyDataSetChanged;
		mBookmarksReporter = bookmarksReporter;
		mDashboardInfoUpdateProvider = dashboardInfoUpdateProvider;
		mThemeController = themeController;
	}

	@Override
	public final int getItemViewType(final int position) {
		// The provider maps the flattened position to its item, and that item's type is the view
		// type passed to onCreateViewHolder.
		return mBookmarksDataProvider.getItemOnPosition(position).getType();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		BindableViewHolder bindableViewHolder = (BindableViewHolder)holder;
		// Holders are recycled, so a touch listener set during an earlier bind is removed before
		// rebinding.
		bindableViewHolder.itemView.setOnTouchListener(null);
		// Example: with mSelectedPosition 4, the row at position 4 is highlighted, but not while a
		// drag is running; with -1, no row is highlighted.
		bindableViewHolder.itemView.setSelected(mSelectedPosition == position && !mIsDragInProgress);
		try {
			BookmarksListItem item = mBookmarksDataProvider.getItemOnPosition(position);
			if (item != null) {
				bindableViewHolder.bind(item);
			}
		} catch (ClassCastException e) {
			// An item that fails the cast is skipped, leaving the row with only the reset state
			// applied above.
			e.getMessage();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			final ViewGroup parent,
			final int viewType
	) {
		final BookmarksDataProvider dialogSession = mBookmarksDataProvider;

		final QrActivityModule viewHolderFactory = mViewHoldersFactory;

		switch (viewType) {

			// Group header
			case 1: {
				// Group headers get the full header layout only when the subclass asked for
				// headers; otherwise they use a bare LinearLayout with no content.
				if (mNeedToShowGroupHeaders) {
					LinkLibraryLayoutBookmarkComeback insetsWrapper =
							(LinkLibraryLayoutBookmarkComeback) viewHolderFactory.insetsWrapper;
					View view = LayoutInflater.from((Activity) viewHolderFactory.qrActivity)
							.inflate(R.layout.bro_tabgroup_item_devices_bookmark_comeback, parent, false);
					return new GroupViewHolder$NonEmptyGroupViewHolder(view, dialogSession, insetsWrapper);
				} else {
					Activity activity = (Activity) viewHolderFactory.qrActivity;
					LinearLayout layout = new LinearLayout(activity);
					return new GroupViewHolder$EmptyGroupViewHolder(layout, dialogSession);
				}
			}

			// Bookmark
			case 2: {
				View view = LayoutInflater.from((Activity) viewHolderFactory.qrActivity)
						.inflate(R.layout.bro_bookmark_item_bookmark_comeback, parent, false);
				FaviconImageLoader faviconImageLoader = (FaviconImageLoader) viewHolderFactory.qrData;
				LinkLibraryLayoutBookmarkComeback insetsWrapper =
						(LinkLibraryLayoutBookmarkComeback) viewHolderFactory.insetsWrapper;
				return new BookmarkViewHolder(
						view,
						dialogSession,
						mDataController,
						mOnBookmarkNodeClickListener,
						faviconImageLoader,
						mDashboardInfoUpdateProvider,
						this,
						insetsWrapper,
						mThemeController
				);
			}

			// Root folder
			case 3: {
				LinkLibraryLayoutBookmarkComeback insetsWrapper =
						(LinkLibraryLayoutBookmarkComeback) viewHolderFactory.insetsWrapper;
				View view = LayoutInflater.from((Activity) viewHolderFactory.qrActivity)
						.inflate(R.layout.bro_tabgroup_item_devices_bookmark_comeback, parent, false);
				return new GroupViewHolder$RootFolderViewHolder(
						view,
						dialogSession,
						mOnBookmarkRootFolderClickListener,
						insetsWrapper
				);
			}

			default:
				// An unknown view type is logged with its value, and no holder is returned.
				ErrorReporter.log(
						MessageFormatter.format(
								viewType,
								"Asked for view holder of unknown type "
						)
				);
				return null;
		}
	}

	@Override
	public final int getItemCount() {
		BookmarksDataProvider dialogSession = mBookmarksDataProvider;
		// "preferences" holds one info entry per group
		int groupsCount = ((ArrayList) dialogSession.groups).size();
		// Passing the group count as the end index gives the number of flattened items across all
		// groups.
		return dialogSession.getItemCountBefore(groupsCount);
	}

	public final void addGroup(
			long id,
			String title,
			int icon,
			List<BookmarkNode> bookmarks,
			int folderType
	) {
		GroupInfo groupInfo = new GroupInfo(title, icon, folderType, id);
		BookmarksDataProvider dialogSession = mBookmarksDataProvider;
		// Each node is wrapped, so the provider stores BookmarkNodeWrapper items, which getChild
		// later unwraps.
		List<BookmarkNodeWrapper> wrappers = new ArrayList<>(bookmarks.size());
		for (BookmarkNode node : bookmarks) {
			wrappers.add(new BookmarkNodeWrapper(node));
		}
		// Group infos and their item lists are kept in parallel lists
		((ArrayList) dialogSession.groups).add(groupInfo);
		((ArrayList) dialogSession.children).add(wrappers);
		// Collapsed state is reapplied from preferences after the append, so it covers the new
		// group before listeners are notified.
		dialogSession.initCollapsedGroupsFromPreferences();
		dialogSession.notifyDataChanged();
	}

	public final BookmarkNode getChild(
			int groupPosition,
			int childPosition
	) {
		ArrayList groups = (ArrayList) mBookmarksDataProvider.children;
		BookmarksListItem item;
		// Both indexes are checked against the children lists. Example: for group 0 with three
		// items, childPosition 2 returns the third node.
		if (groupPosition >= 0 && childPosition >= 0 && groupPosition < groups.size()
				&& childPosition < ((List) groups.get(groupPosition)).size()) {
			item = (BookmarksListItem) ((List) groups.get(groupPosition)).get(childPosition);
		} else {
			groups.size();
			((List) groups.get(groupPosition)).size();
			item = null;
		}
		// The cast holds for lists filled by addGroup, which stores wrappers.
		BookmarkNodeWrapper wrapper = (BookmarkNodeWrapper) item;
		if (wrapper == null) {
			return null;
		}
		return wrapper.bookmarkNode;
	}

	/**
	 * Subclasses rebuild the provider's contents here, clearing it first and then adding groups or
	 * root entries.
	 */
	public abstract void update();
}
