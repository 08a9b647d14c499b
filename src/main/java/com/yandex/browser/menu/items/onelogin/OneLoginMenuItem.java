/*
 * A menu entry that shows either a sign-in prompt or the current account's names and avatar. The
 * constructor wires a view provider whose clicks go to the item's listener, and adds
 * onDisplayInfoUpdated to the delegate's observers so account changes redraw the entry. updateItem
 * restores cached display info from the provider and applies it through the same method.
 * onDisplayInfoUpdated sets visibility, text, avatar and theme colours on the views held in
 * mViewsHolder, and records the stat string that getStatString reports.
 */
package com.yandex.browser.menu.items.onelogin;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.items.MenuItem$Listener;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.browser.portal.auth.api.PortalDisplayInfo;
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl;
import com.yandex.yazeka.R;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class OneLoginMenuItem implements MenuItem {

    public final Activity mActivity;
    public final MenuThemeController mThemeController;
    public final PortalDisplayInfoProviderImpl mDisplayInfoProvider;
    public final OneLoginItemController mController;
    public final OneLoginMenuItemDelegate mOneLoginMenuItemDelegate;
    public final MenuItemViewProvider mViewProvider;
    /**
     * Read once when the item is built, so a flag change afterwards does not alter this instance's
     * layout choice.
     */
    public final boolean mIsYellowWidget = Features.YELLOW_SIGNING_MENU.isEnabled();

    public MenuItem$Listener mListener;
    public MtUiFontHelper mViewsHolder;
    public String mStatString;

    public OneLoginMenuItem(BaseBrowserActivity activity, MenuThemeController themeController,
                            PortalDisplayInfoProviderImpl displayInfoProvider, OneLoginItemController controller,
                            OneLoginMenuItemDelegate oneLoginMenuItemDelegate) {
        MenuItemViewProvider menuItemViewProvider = new MenuItemViewProvider(activity, 0);
        mActivity = activity;
        mThemeController = themeController;
        mDisplayInfoProvider = displayInfoProvider;
        mController = controller;
        mOneLoginMenuItemDelegate = oneLoginMenuItemDelegate;
        mViewProvider = menuItemViewProvider;
        // Clicks are forwarded only once setListener has supplied a listener; any click before
        // that is dropped.
        menuItemViewProvider.addListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(this);
            }
        });
        // The method reference captures this item, so each update the delegate publishes
        // re-renders this entry.
        mOneLoginMenuItemDelegate.observers.add(this::onDisplayInfoUpdated);
    }

    @Override
    public final int getHighlightMode() {
        return 0;
    }

    @Override
    public final boolean shouldBeShown() {
        return mController.shouldBeShown();
    }

    @Override
    public final View getView() {
        return mViewProvider.getView();
    }

    @Override
    public final boolean shouldHideMenu() {
        return true;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String getStatString() {
        // Until onDisplayInfoUpdated has run with views present, mStatString is still null, so the
        // signed-out value "sign in" is reported.
        return mStatString == null ? "sign in" : mStatString;
    }

    @Override
    public final String getHighlightStatId() {
        return "false";
    }

    @Override
    public final void setListener(MenuItem$Listener listener) {
        mListener = listener;
    }

    @Override
    public final void updateItem() {
        // The cache is restored first so that mDisplayInfo holds any cached account before
        // rendering; a null value renders the signed-out state.
        mDisplayInfoProvider.restoreFromCacheIfNeeded();
        onDisplayInfoUpdated(mDisplayInfoProvider.mDisplayInfo);
    }

    public final void onDisplayInfoUpdated(PortalDisplayInfo displayInfo) {
        // Without the view holder nothing can be drawn, so updates are ignored; a later updateItem
        // call applies whatever display info is current then.
        if (mViewsHolder == null) {
            return;
        }
        TextView default_sign_in = (TextView) mViewsHolder.regularTypeface$delegate;
        TextView yellow_widget = (TextView) mViewsHolder.tengwarTypeface$delegate;
        TextView name = (TextView) mViewsHolder.yandexSansCondMediumTypeface$delegate;
        TextView username = (TextView) mViewsHolder.boldTypeface$delegate;
        ImageView avatar = (ImageView) mViewsHolder.transcriptionTypeface$delegate;
        // Null display info is the signed-out case: the yellow flag picks which of the two sign-in
        // texts is visible, and the other is set to GONE.
        if (displayInfo == null) {
            if (mIsYellowWidget) {
                yellow_widget.setVisibility(View.VISIBLE);
                default_sign_in.setVisibility(View.GONE);
            } else {
                default_sign_in.setVisibility(View.VISIBLE);
                yellow_widget.setVisibility(View.GONE);
            }
            username.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            // With the yellow widget the avatar is hidden; otherwise it shows the placeholder from
            // the delegate's theme controller.
            if (mIsYellowWidget) {
                avatar.setVisibility(View.GONE);
            } else {
                avatar.setImageResource(
                        mOneLoginMenuItemDelegate.themeController.mCurrentTheme.getOneLoginPlaceholder());
            }
            avatar.setContentDescription(mActivity.getString(R.string.bro_one_login_widget_default_avatar_content_desc));
            mStatString = "sign in";
        } else {
            // Signed in: both prompts are hidden, the secondary display name goes into username,
            // the primary into name, and the primary name also serves as the avatar's content
            // description.
            String displayName = displayInfo.getPrimaryDisplayName();
            default_sign_in.setVisibility(View.GONE);
            yellow_widget.setVisibility(View.GONE);
            username.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            username.setText(displayInfo.getSecondaryDisplayName());
            name.setText(displayName);
            avatar.setVisibility(View.VISIBLE);
            avatar.setImageDrawable(displayInfo.getAvatar());
            avatar.setContentDescription(displayName);
            mStatString = "login tap";
        }
        // Colours and background are applied after either branch, so each call also picks up the
        // theme that mThemeController currently holds.
        int textColor = mThemeController.mCurrentTheme.getTextColor();
        int secondaryTextColor = mThemeController.mCurrentTheme.getSecondaryTextColor();
        default_sign_in.setTextColor(textColor);
        username.setTextColor(secondaryTextColor);
        name.setTextColor(textColor);
        ((View) mViewsHolder.appContext)
                .setBackgroundResource(mThemeController.mCurrentTheme.getMenuItemBackgroundResId());
    }

    @Override
    public final String getExtensionId() {
        return null;
    }

}
