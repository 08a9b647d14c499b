/*
 * Runs the action for a clicked item in a bookmark's context menu. It compares the item's id with
 * each action item that the fragment's context-menu delegate produces, in a fixed order, and runs
 * the first match. The actions are: edit (a themed bottom sheet when an edit-dialog factory
 * exists, otherwise an edit activity), copy link, open in a background, new or incognito tab, add
 * to or remove from the tableau, share, arm a drag move, and delete a bookmark or folder.
 * Collaborators come from the hosting BookmarksFragment and from fields of its NodeChain delegate,
 * cast in each branch. Some actions log to the "main" reporter, and three show a snackbar when a
 * snackbar helper is present.
 */
package com.yandex.browser.tabgroups.bookmarks;

import J.N;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.node.NodeChain;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtilApp;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.browser.IUrlOpener;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.dashboard.DashboardUtils;
import com.yandex.browser.dashboard.NoOpDashboardApi;
import com.yandex.browser.dashboard.report.DashboardMappingReporter;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.newfavorites.NewFavoritesSnackbars;
import com.yandex.browser.newfavorites.NewFavoritesSnackbars$$ExternalSyntheticLambda0;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.sharing.DefaultAndroidShareDelegate;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.favorites.edit.dialog.EditBookmarkBottomSheetDialog;
import com.yandex.favorites.edit.dialog.EditBookmarkDialogController;
import com.yandex.favorites.edit.dialog.EditBookmarkDialogFactory;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.images.EmptyImageCache;
import com.yandex.pay.base.databinding.YpayViewContactItemBinding;
import com.yandex.report.ReportManager;
import com.yandex.util.Icons;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.app.ChromeActivity;
import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.chrome.browser.share.YandexShareHelper;
import org.chromium.components.browser_ui.share.ShareParams;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * One instance is built each time a menu opens. It holds the bookmark, the tapped row view and the
 * child index. The move action uses the row view to find its view holder, and the delete
 * confirmation receives the child index.
 */
public final class BookmarksFragment$BookmarksContextMenuListener extends EmptyImageCache {
    public final BookmarkNode mBookmark;
    public final Integer mChildIndex;
    /**
     * The move action passes this view to mRecyclerView.getChildViewHolder. RecyclerView rejects a
     * view that is not one of its direct children.
     */
    public final View mClickedView;

    public final BookmarksFragment fragment;

    public BookmarksFragment$BookmarksContextMenuListener(BookmarksFragment fragment, BookmarkNode bookmark, View anchorView, Integer childIndex) {
        super(9);
        this.fragment = fragment;
        this.mBookmark = bookmark;
        this.mClickedView = anchorView;
        this.mChildIndex = childIndex;
    }

    @Override
    public final void onItemClicked(ContextMenuItem item) {
        BookmarksFragment host = this.fragment;
        IUrlOpener urlOpener = host.mUrlOpener;
        ModernLinkLibrary linkLibrary;
        boolean handled = false;
        LoadUriParams params;
        // The delegate's fields hold collaborators of unrelated types. Most branches cast
        // chain.current to a second NodeChain: its layoutNode is the Activity, outerCoordinator
        // the BookmarksReporter, and buffer an Optional snackbar helper.
        NodeChain chain = host.mContextMenuDelegate;
        if (item.mId == ((UserFeedbackPopup$1) chain.head).actionEdit().mId) {
            // The optional edit-dialog factory decides the path: an in-place bottom sheet when
            // present, the separate edit activity otherwise.
            Object controller = ((Optional) chain.buffer).value;
            if (controller != null) {
                EditBookmarkDialogFactory factory = (EditBookmarkDialogFactory) controller;
                Activity ctx = factory.activity;
                int themeId;
                // The dialog is themed from the dark-theme flag here, independent of the
                // activity's current theme.
                if (factory.darkTheme.isEnabled()) {
                    themeId = R.style.PaletteColorsThemeDark;
                } else {
                    themeId = R.style.PaletteColorsThemeLight;
                }
                ContextThemeWrapper wrapped = new ContextThemeWrapper(ctx, themeId);
                // Inflating against a throwaway FrameLayout with attachToRoot false resolves the
                // root's layout params without attaching the view anywhere.
                View inflated = LayoutInflater.from(wrapped).inflate(R.layout.bro_bookmark_edit_view, new FrameLayout(wrapped), false);
                // bookmarkAddressId always holds the id being looked up. When a lookup returns
                // null, the nested ifs stop and the variable still names the absent view for the
                // error report below.
                int bookmarkAddressId = R.id.bookmark_address;
                TextInputLayout addressLayout = (TextInputLayout) Icons.findChildViewById(bookmarkAddressId, inflated);
                if (addressLayout != null) {
                    bookmarkAddressId = R.id.bookmark_name;
                    TextInputLayout nameLayout = (TextInputLayout) Icons.findChildViewById(bookmarkAddressId, inflated);
                    if (nameLayout != null) {
                        bookmarkAddressId = R.id.content;
                        ConstraintLayout contentLayout = (ConstraintLayout) Icons.findChildViewById(bookmarkAddressId, inflated);
                        if (contentLayout != null) {
                            bookmarkAddressId = R.id.edit_bookmark_address;
                            TextInputEditText addressEdit = (TextInputEditText) Icons.findChildViewById(bookmarkAddressId, inflated);
                            if (addressEdit != null) {
                                bookmarkAddressId = R.id.edit_bookmark_name;
                                TextInputEditText nameEdit = (TextInputEditText) Icons.findChildViewById(bookmarkAddressId, inflated);
                                if (nameEdit != null) {
                                    bookmarkAddressId = R.id.header_title;
                                    TextView headerText = (TextView) Icons.findChildViewById(bookmarkAddressId, inflated);
                                    if (headerText != null) {
                                        bookmarkAddressId = R.id.icon_close;
                                        ImageView closeIcon = (ImageView) Icons.findChildViewById(bookmarkAddressId, inflated);
                                        if (closeIcon != null) {
                                            bookmarkAddressId = R.id.save_button;
                                            Button saveBtn = (Button) Icons.findChildViewById(bookmarkAddressId, inflated);
                                            if (saveBtn != null) {
                                                bookmarkAddressId = R.id.scroll_view;
                                                NestedScrollView scrollView = (NestedScrollView) Icons.findChildViewById(bookmarkAddressId, inflated);
                                                if (scrollView != null) {
                                                    bookmarkAddressId = R.id.top_dash;
                                                    ImageView topDash = (ImageView) Icons.findChildViewById(bookmarkAddressId, inflated);
                                                    if (topDash != null) {
                                                        // All ten required views were found. The content
                                                        // layout, header title and scroll view only have to
                                                        // exist. The rest go into the binding, with the root
                                                        // cast to LinearLayout, so a root of any other type
                                                        // throws here.
                                                        YpayViewContactItemBinding binding =
                                                                new YpayViewContactItemBinding(
                                                                        (LinearLayout) inflated,
                                                                        addressLayout,
                                                                        nameLayout,
                                                                        addressEdit,
                                                                        nameEdit,
                                                                        closeIcon,
                                                                        saveBtn,
                                                                        topDash);
                                                        // The data and orientation controllers for the
                                                        // dialog come from the activity component's cached
                                                        // instances, not from this fragment's fields.
                                                        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl impl =
                                                                factory.controllerFactory.this$0;
                                                        BookmarksDataController dataController =
                                                                impl.cacheBookmarksDataController();
                                                        OrientationController orientation =
                                                                impl.cacheOrientationController();
                                                        EditBookmarkDialogController controller2 =
                                                                new EditBookmarkDialogController(
                                                                        this.mBookmark,
                                                                        dataController,
                                                                        orientation);
                                                        new EditBookmarkBottomSheetDialog(
                                                                ctx,
                                                                binding,
                                                                this.mBookmark,
                                                                controller2).show();
                                                        // Marks success so the missing-view report is
                                                        // skipped.
                                                        handled = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!handled) {
                    // Reached only when a findChildViewById returned null. For example, if
                    // save_button is absent, the message carries that resource's full name and no
                    // dialog is shown.
                    String resName = inflated.getResources().getResourceName(bookmarkAddressId);
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(resName));
                }
            } else {
                NodeChain current = (NodeChain) chain.current;
                BookmarksDataController ctrl = (BookmarksDataController) current.innerCoordinator;
                Activity ctx = (Activity) current.layoutNode;
                long id = this.mBookmark.mId;
                String name = this.mBookmark.mName;
                String url = this.mBookmark.mUrl;
                ctrl.getClass();
                Intent intent = BookmarksDataController.getEditBookmarkIntent(ctx, id, name, url);
                // The activity's onActivityResult sees request code 4 when the edit screen
                // returns.
                ctx.startActivityForResult(intent, 4);
            }
        } else if (item.mId == ((UserFeedbackPopup$1) chain.head).actionCopyLink().mId) {
            NodeChain current = (NodeChain) chain.current;
            // The clip's label is the bookmark name and its text is the URL.
            ClipData clip = ClipData.newPlainText(this.mBookmark.mName, this.mBookmark.mUrl);
            Activity ctx = (Activity) current.layoutNode;
            Context appContext;
            // Any exception while reaching the clipboard ends the action with nothing logged and
            // no snackbar.
            try {
                appContext = ctx.getApplicationContext();
                Object clipboard = appContext.getSystemService("clipboard");
                // A null service skips only the copy; the event is still logged and the snackbar
                // still shown.
                if (clipboard != null) {
                    ((ClipboardManager) clipboard).setPrimaryClip(clip);
                }
            } catch (Exception e) {
                return;
            }
            BookmarksReporter reporter = (BookmarksReporter) current.outerCoordinator;
            reporter.getClass();
            ReportManager.getReporter("main").logEvent("bookmark copied");
            // The snackbar helper is optional. Without it the action completes with no visual
            // confirmation.
            Object navigator = ((Optional) current.buffer).value;
            if (navigator != null) {
                NewFavoritesSnackbars snackbars = (NewFavoritesSnackbars) navigator;
                String message = snackbars.activity
                        .getString(R.string.bro_bookmark_link_copied_snackbar_title);
                NewFavoritesSnackbars$$ExternalSyntheticLambda0 action =
                        new NewFavoritesSnackbars$$ExternalSyntheticLambda0(snackbars, 1);
                snackbars.showSnackbar(message, action);
            }
        } else if (item.mId == ((UserFeedbackPopup$1) chain.head).actionOpenInBackgroundTab().mId) {
            NodeChain current = (NodeChain) chain.current;
            // A background open marks the load as from bookmarks and as a new tab. mActivateTab
            // false keeps the current tab in front.
            Uri uri = Uri.parse(this.mBookmark.mUrl);
            params = new LoadUriParams(uri);
            params.setFromBookmarks();
            params.setOpenInNewTab();
            params.mActivateTab = false;
            // urlOpener must be a ModernLinkLibrary, or this cast throws.
            linkLibrary = (ModernLinkLibrary) urlOpener;
            // The result is queued in mBackgroundResults, unlike the new-tab and incognito
            // branches, which call closeAndSendResult.
            linkLibrary.mBackgroundResults.add(
                    new LinkLibrary.Result(params));
            BookmarksReporter reporter = (BookmarksReporter) current.outerCoordinator;
            reporter.getClass();
            ReportManager.getReporter("main").logEvent("bookmark opened in background");
        } else if (item.mId == ((UserFeedbackPopup$1) chain.head).getContextMenuItem(
                R.string.bro_bookmark_context_menu_add_to_tableau,
                R.drawable.bro_favorites_context_menu_add_to_tableau,
                R.style.DefaultTextAppearance,
                R.color.black).mId) {
            // The tableau items have no dedicated accessor. Each is matched by building a menu
            // item from its string, icon, text style and colour, then comparing ids; removal works
            // the same way with its own resources.
            NodeChain current = (NodeChain) chain.current;
            // Maps the bookmark URL for the dashboard, tagging its source as "bookmark" and
            // reporting through the mapping reporter.
            DashboardUtils.getMappedUrl(this.mBookmark.mUrl, "bookmark", (DashboardMappingReporter) current.head);
            NoOpDashboardApi api = (NoOpDashboardApi) current.tail;
            api.getClass();
            boolean incognito =
                    ((IncognitoStateHelperImpl) ((Lazy)
                            current.cachedDiffer).get()).isIncognito();
            // The add confirmation depends only on the snackbar helper being present.
            Object navigator = ((Optional) current.buffer).value;
            if (navigator != null) {
                NewFavoritesSnackbars snackbars = (NewFavoritesSnackbars) navigator;
                String message = snackbars.activity
                        .getString(R.string.bro_bookmark_add_to_tableau_snackbar_title);
                NewFavoritesSnackbars$$ExternalSyntheticLambda0 action =
                        new NewFavoritesSnackbars$$ExternalSyntheticLambda0(snackbars, 2);
                snackbars.showSnackbar(message, action);
            }
        } else if (item.mId == ((UserFeedbackPopup$1) chain.head).getContextMenuItem(
                R.string.bro_bookmark_context_menu_remove_from_tableau,
                R.drawable.bro_favorites_context_menu_remove_from_tableau,
                R.style.DefaultTextAppearance,
                R.color.black).mId) {
            // Removal reads the same dashboard and incognito collaborators as the add branch and
            // differs only in its snackbar text and action variant.
            NodeChain current = (NodeChain) chain.current;
            NoOpDashboardApi api = (NoOpDashboardApi) current.tail;
            boolean incognito =
                    ((IncognitoStateHelperImpl) ((Lazy)
                            current.cachedDiffer).get()).isIncognito();
            api.getClass();
            Object navigator = ((Optional) current.buffer).value;
            if (navigator != null) {
                NewFavoritesSnackbars snackbars = (NewFavoritesSnackbars) navigator;
                String message = snackbars.activity
                        .getString(R.string.bro_bookmark_remove_from_tableau_snackbar_title);
                NewFavoritesSnackbars$$ExternalSyntheticLambda0 action =
                        new NewFavoritesSnackbars$$ExternalSyntheticLambda0(snackbars, 0);
                snackbars.showSnackbar(message, action);
            }
        } else if (item.mId == ((UserFeedbackPopup$1) chain.head).actionShare().mId) {
            NodeChain current = (NodeChain) chain.current;
            Activity ctx = (Activity) current.layoutNode;
            // Sharing needs a WindowAndroid, which is taken from a ChromeActivity. Any other
            // activity reaches DBUtilApp.assertsAreIgnored and nothing is shared or logged.
            if (ctx instanceof ChromeActivity) {
                ChromeActivity chromeActivity = (ChromeActivity) ctx;
                WindowAndroid windowAndroid = chromeActivity.getWindowAndroid();
                DefaultAndroidShareDelegate shareDelegate =
                        (DefaultAndroidShareDelegate) current.current;
                String title = this.mBookmark.mName;
                String url = this.mBookmark.mUrl;
                // A non-empty URL goes through N.M1WDPiaY and the spec of the returned GURL is
                // shared. An empty or null URL is shared as it is.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url)) {
                    url = ((GURL) N.M1WDPiaY(url)).getSpec();
                }
                // Only the window, title and URL are supplied; the other parameters are null or 0.
                ShareParams shareParams = new ShareParams(
                        windowAndroid, title, null, url, null, null, null, null, 0, null);
                shareDelegate.getClass();
                YandexShareHelper.share(shareParams);
                BookmarksReporter reporter = (BookmarksReporter) current.outerCoordinator;
                reporter.getClass();
                ReportManager.getReporter("main").logEvent("bookmark shared");
            } else {
                DBUtilApp.assertsAreIgnored();
            }
        } else if (item.mId == ((UserFeedbackPopup$1) chain.head).actionMove().mId) {
            // Move looks up the holder for the tapped row. A holder that is not a
            // BookmarkViewHolder, or a fragment with no adapter yet, makes the action do nothing.
            View host2 = this.mClickedView;
            RecyclerView rv = host.mRecyclerView;
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(host2);
            View itemView;
            if (holder instanceof BookmarkViewHolder) {
                BookmarkViewHolder bookmarkHolder = (BookmarkViewHolder) holder;
                if (host.mAdapter != null) {
                    // Arms a pending drag. The row becomes selected, loses haptic feedback and
                    // gets a kind-0 touch listener, which starts the drag on its next touch. Until
                    // then cancelDrag (also called from goBack and onHide) undoes this.
                    host.mWaitingForDragView = bookmarkHolder;
                    BookmarksFragment$$ExternalSyntheticLambda0
                            dragListener = new BookmarksFragment$$ExternalSyntheticLambda0(0, host, bookmarkHolder);
                    itemView = bookmarkHolder.itemView;
                    itemView.setHapticFeedbackEnabled(false);
                    itemView.setSelected(true);
                    itemView.setOnTouchListener(dragListener);
                    BookmarksAdapter adapter = host.mAdapter;
                    // The adapter is flagged as dragging, and a different previously selected row
                    // is redrawn. For example, with mSelectedPosition 2 and the dragged row at 5,
                    // notifyItemChanged(2) runs; with both at 5, nothing is redrawn.
                    int dragPosition = host.mWaitingForDragView.getBindingAdapterPosition();
                    adapter.mIsDragInProgress = true;
                    int oldPos = adapter.mSelectedPosition;
                    if (oldPos != dragPosition) {
                        adapter.notifyItemChanged(oldPos);
                    }
                }
            }
        } else if (item.mId == ((UserFeedbackPopup$1) chain.head).actionDelete().mId) {
            // Deleting opens a confirmation dialog whose listener carries this bookmark and its
            // child index. The third argument is false here and true in the folder-delete branch.
            NetworkModule bookmarkUtils = host.mBookmarkUtils;
            Activity ctx = host.mActivity;
            BookmarksFragment$BookmarksContextMenuListener$RemoveButtonClickListener listener =
                    new BookmarksFragment$BookmarksContextMenuListener$RemoveButtonClickListener(
                            this, this.mBookmark, this.mChildIndex);
            bookmarkUtils.getClass();
            BookmarkUtilsImpl.getDeleteBookmarkDialog(ctx, listener, false).show();
        } else {
            ((UserFeedbackPopup$1) chain.head).actionOpenInNewTab();
            if (item.mId == ((UserFeedbackPopup$1) chain.head).actionOpenInNewTab().mId) {
                NodeChain current = (NodeChain) chain.current;
                Uri uri = Uri.parse(this.mBookmark.mUrl);
                // A new-tab open uses the same params as the background branch, minus
                // mActivateTab. It is sent with closeAndSendResult and code 1 instead of being
                // queued.
                params = new LoadUriParams(uri);
                params.setFromBookmarks();
                params.setOpenInNewTab();
                linkLibrary = (ModernLinkLibrary) urlOpener;
                linkLibrary.closeAndSendResult(1, params, null);
                BookmarksReporter reporter = (BookmarksReporter) current.outerCoordinator;
                reporter.getClass();
                ReportManager.getReporter("main").logEvent("bookmark opened in new tab");
            } else if (((UserFeedbackPopup$1) chain.head).actionOpenInIncognitoTab() != null
                    && item.mId == ((UserFeedbackPopup$1) chain.head).actionOpenInIncognitoTab().mId) {
                // Reached only when actionOpenInIncognitoTab returned an item whose id matches;
                // that accessor is null-checked before its id is read. The params match the
                // new-tab branch except for mTabGroupId, which is set to IncognitoTabGroupId.
                NodeChain current = (NodeChain) chain.current;
                Uri uri = Uri.parse(this.mBookmark.mUrl);
                params = new LoadUriParams(uri);
                params.setFromBookmarks();
                params.setOpenInNewTab();
                params.mTabGroupId = IncognitoTabGroupId.INSTANCE;
                linkLibrary = (ModernLinkLibrary) urlOpener;
                linkLibrary.closeAndSendResult(1, params, null);
                BookmarksReporter reporter = (BookmarksReporter) current.outerCoordinator;
                reporter.getClass();
                ReportManager.getReporter("main").logEvent("bookmark opened in incognito");
            } else {
                ((UserFeedbackPopup$1) chain.head).actionFolderDelete();
                // Folder delete uses the same dialog and listener as bookmark delete but passes
                // true. A click that also misses this id falls through with no effect.
                if (item.mId == ((UserFeedbackPopup$1) chain.head).actionFolderDelete().mId) {
                    NetworkModule bookmarkUtils = host.mBookmarkUtils;
                    Activity ctx = host.mActivity;
                    BookmarksFragment$BookmarksContextMenuListener$RemoveButtonClickListener listener =
                            new BookmarksFragment$BookmarksContextMenuListener$RemoveButtonClickListener(
                                    this, this.mBookmark, this.mChildIndex);
                    bookmarkUtils.getClass();
                    BookmarkUtilsImpl.getDeleteBookmarkDialog(ctx, listener, true).show();
                }
            }
        }
    }
}
