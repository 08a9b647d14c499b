/*
 * Provides the shared base for tablet tab-group pages: it lazily builds a root view, switches
 * between a subclass-supplied content view and an empty view, recolors both for the current theme,
 * and assembles context menus. Subclasses supply the views, the data refresh and the menu contents
 * through the abstract methods. The listener callbacks forward to update() and updateFavicons().
 * Theme observation starts only on the first getView() call, and onDestroy() removes the observer
 * again. The empty view is inflated from a stub once and afterwards only shown or hidden.
 */
package com.yandex.browser.tabgroups.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.IUrlOpener;
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabgroups.bookmarks.FolderBookmarksFragment;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkTheme$Observer;
import com.yandex.browser.ui.popup.menu.PhoneContextMenu;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.ui.popup.menu.base.ContextMenuController;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;
import com.yandex.browser.ui.popup.menu.PhoneContextMenu$Builder;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu$ContextMenuListener;

public abstract class AbstractTabletTabGroupFragment implements ITabletTabGroupDataListener {

    public final Activity mActivity;
    public final IUrlOpener mUrlOpener;
    public final PhoneContextMenuBuilderFactory mContextMenuBuilderFactory;
    public final int mTitleId;
    public final Optional<AccessibilityManagerHelper> mAccessibilityManagerHelper;
    public final DarkTheme mDarkTheme;
    public final TabListResourceResolver mResourceResolver;
    /**
     * Kept in a field so the same instance reaches both addObserver in getView() and
     * removeObserver in onDestroy(); a fresh lambda would not match the registered one.
     */
    public final DarkTheme$Observer mThemeObserver =
            () -> updateTheme();

    /**
     * Replaced on every showMenu call, so it holds only the most recently created menu.
     */
    public AbstractContextMenu mContextMenu;

    /**
     * mRootView stays null until the first getView(); the two empty views below stay null until
     * the first showEmptyView().
     */
    public View mRootView;
    public View mEmptyView;
    public View mEmptyDisabledSyncView;

    /**
     * Only stores its arguments; no view is created until getView() is called.
     */
    public AbstractTabletTabGroupFragment(Activity activity, IUrlOpener urlOpener,
            PhoneContextMenuBuilderFactory menuBuilderFactory,
            Optional<AccessibilityManagerHelper> accessibilityManagerHelper, DarkTheme darkTheme,
            TabListResourceResolver resourceResolver, int titleResource, int titleId) {
        mUrlOpener = urlOpener;
        mActivity = activity;
        mContextMenuBuilderFactory = menuBuilderFactory;
        mAccessibilityManagerHelper = accessibilityManagerHelper;
        mDarkTheme = darkTheme;
        mResourceResolver = resourceResolver;
        mTitleId = titleId;
    }

    /**
     * Final, so subclasses react to data changes by implementing update() and updateFavicons()
     * rather than overriding these callbacks.
     */
    @Override
    public final void notifyTabGroupDataUpdated() {
        update();
    }

    @Override
    public final void notifyTabGroupFaviconUpdated() {
        updateFavicons();
    }

    /**
     * Builds the root view on the first call and returns the cached instance afterwards. The
     * observer is registered only on that first call and only with the flag enabled, and
     * updateTheme runs at once so the new view starts with the current colors.
     */
    public final View getView() {
        if (mRootView == null) {
            mRootView = createRootView(LayoutInflater.from(mActivity));
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                mDarkTheme.addObserver(mThemeObserver);
                updateTheme();
            }
        }
        return mRootView;
    }

    public boolean goBack() {
        return false;
    }

    /**
     * Removes the observer unconditionally, even when getView() never ran or the flag kept it from
     * being registered.
     */
    public void onDestroy() {
        mDarkTheme.removeObserver(mThemeObserver);
    }

    public String getTitle() {
        return mActivity.getString(mTitleId);
    }

    /**
     * Tolerates a null root view, so it may run before getView(); the empty-view colors are
     * delegated to updateEmptyViewTheme, which does its own null check.
     */
    public void updateTheme() {
        if (mRootView != null) {
            mRootView.setBackgroundColor(ContextCompat.getColor(mRootView.getContext(),
                    R.color.bro_history_phone_window_background_tm_redesign));
        }
        updateEmptyViewTheme();
    }

    /**
     * Every page counts as a content root except FolderBookmarksFragment instances, including any
     * subclass of it.
     */
    public boolean isContentRoot() {
        return !(this instanceof FolderBookmarksFragment);
    }

    public abstract View getContentView();
    public abstract View createRootView(LayoutInflater layoutInflater);
    public abstract void update();
    public abstract void updateFavicons();
    public abstract void logOpened();
    public abstract ViewStub createEmptyViewStub(View contentView);
    public abstract AbstractContextMenu$ContextMenuListener getContextMenuListener(
            int groupPosition, int childPosition, View view, boolean isEmpty);
    public abstract void addMenuItems(PhoneContextMenu$Builder contextMenuBuilder,
            boolean isEmpty, int groupPosition, int childPosition);
    public abstract boolean shouldShowMenu(int groupPosition, int childPosition, boolean isEmpty);
    public abstract void onShow();
    public abstract void onHide();

    /**
     * Reads the display info and controller straight from the factory's fields, so each call
     * returns a fresh builder.
     */
    public PhoneContextMenu$Builder createMenuBuilder() {
        DisplayInfo displayInfo = mContextMenuBuilderFactory.mDisplayInfo;
        ContextMenuController contextMenuController =
                mContextMenuBuilderFactory.mContextMenuController;
        return new PhoneContextMenu$Builder(mActivity, displayInfo, contextMenuController, 0);
    }

    /**
     * Hides the content and the promo first, then shows the empty view, inflating it on first use.
     */
    public final void showEmptyScreen() {
        getContentView().setVisibility(View.GONE);
        hidePromoView();
        showEmptyView();
    }

    public void showContentScreen() {
        // mEmptyView is still null if the empty screen was never shown.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        hidePromoView();
        getContentView().setVisibility(View.VISIBLE);
    }

    /**
     * The first call gets the stub from the subclass, passing the root view (getView() creates it
     * if needed), inflates it, finds the sync layout and applies theme colors. Later calls only
     * make the existing view visible again.
     */
    public void showEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = createEmptyViewStub(getView()).inflate();
            mEmptyDisabledSyncView =
                    mEmptyView.findViewById(R.id.bro_tab_group_empty_sync_layout);
            updateEmptyViewTheme();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing here; both screen switches call it, so an override can hide a promo view
     * whenever the content or empty screen is shown.
     */
    public void hidePromoView() {

    }

    /**
     * Returns early when the subclass declines. Otherwise it builds a new menu, lets the subclass
     * add items and supply the listener, keeps the menu in mContextMenu, announces the opening for
     * accessibility and then shows it.
     */
    public void showMenu(int groupPosition, int childPosition, View clickedView, boolean isEmpty) {
        if (!shouldShowMenu(groupPosition, childPosition, isEmpty)) {
            return;
        }

        PhoneContextMenu$Builder menuBuilder = createMenuBuilder();
        addMenuItems(menuBuilder, isEmpty, groupPosition, childPosition);
        menuBuilder.mListener = getContextMenuListener(groupPosition, childPosition,
                clickedView, isEmpty);
        mContextMenu = menuBuilder.create();
        // The Optional is read through its value field; null means no accessibility helper was
        // provided, and the announcement is skipped.
        Object accessibilityManagerHelper = mAccessibilityManagerHelper.value;
        if (accessibilityManagerHelper != null) {
            ((AccessibilityManagerHelper) accessibilityManagerHelper).sendMessage(
                    clickedView.getContext().getString(R.string.descr_open_context_menu));
        }
        mContextMenu.show();
    }

    public void updateEmptyViewTheme() {
        // Runs only when an empty view exists and the light-theme flag is not disabled. Each child
        // is looked up and null-checked because a given empty layout need not contain all of them.
        if (mEmptyView != null && !Features.LIGHT_THEME_IN_TAB_MANAGER.isDisabled()) {
            Context context = mEmptyView.getContext();
            int textColor = ContextCompat.getColor(context,
                    mResourceResolver.getMainTextColor(false));
            // Despite its name, backgroundColor holds the secondary text color chosen by
            // isLightTheme. It is used as the text color of the two message views below, while the
            // title and sync button use the main text color.
            int backgroundColor = ContextCompat.getColor(context, mResourceResolver.isLightTheme()
                    ? R.color.color_text_and_icon_secondary_light
                    : R.color.color_text_and_icon_secondary_dark);
            final TextView emptyMsgTitle =
                    mEmptyView.findViewById(R.id.bro_tab_group_empty_title_msg);
            if (emptyMsgTitle != null) {
                emptyMsgTitle.setTextColor(textColor);
            }
            final TextView emptyMsg =
                    mEmptyView.findViewById(R.id.bro_tab_group_empty_msg);
            if (emptyMsg != null) {
                emptyMsg.setTextColor(backgroundColor);
            }
            final TextView emptyMsgSync =
                    mEmptyView.findViewById(R.id.bro_tab_group_empty_msg_sync);
            if (emptyMsgSync != null) {
                emptyMsgSync.setTextColor(backgroundColor);
            }

            final Button emptyButtonSync =
                    mEmptyView.findViewById(R.id.bro_tab_group_empty_button_sync);
            if (emptyButtonSync != null) {
                emptyButtonSync.setBackground(context.getDrawable(
                        mResourceResolver.getButtonBackground(false)));
                emptyButtonSync.setTextColor(textColor);
            }
        }
    }

}
