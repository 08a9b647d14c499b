/*
 * Builds the anti-ad tray icon for the omnibar and the page-info widget icon, each overlaid with a
 * blocked-ad counter badge whose colors follow the page background state, incognito state and
 * theme. getTrayIconDrawable stacks a base drawable and a cached CounterDrawable into a
 * LayerDrawable and reuses it until the base drawable changes. setCounterMode switches between
 * mode 0 (badge hidden), mode 1 (adblocker base icon) and other modes (the icon's own image with a
 * badge). When mode 1 is entered or left, the cached layer is dropped and registered listeners are
 * asked to redraw. updateCounter pushes the current blocked count and visibility into the active
 * badge.
 */
package com.yandex.browser.protect;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableLegacy;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.protect.holders.SimpleWidgetHolder;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.subresource.BlockedAdCountListener;
import com.yandex.browser.tabs.fab.translator.OnThemeUpdateCallback;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import java.util.HashMap;

import javax.inject.Inject;

import org.chromium.base.ObserverList;

public final class AntiAdPromoCounterIconHelperImpl implements AntiAdPromoCounterIconHelper {

    /**
     * Used both as the drawable context and for reading plural strings in the widget description.
     */
    @NonNull public final Activity mActivity;
    @NonNull public final Lazy<BlockedAdCountHolder> mBlockedAdCountHolder;
    @NonNull public final Lazy<BackgroundResourceManager> mBackgroundManager;
    @NonNull public final Lazy<SwitchThemeController> mThemeController;
    @NonNull public final OmnibarLayout mOmnibarLayout;
    @NonNull public final TrayIconDrawableFactory mDrawableFactory;
    @NonNull public final TrayIconCounterDrawableCache mTrayIconCounterDrawableCache;
    @NonNull public final AntiAdCounterProvider mAntiAdCounterProvider;

    /**
     * Listeners told through invalidateIfShown when the tray icon's base drawable is swapped by a
     * mode change.
     */
    @NonNull public final ObserverList<SimpleProtectIcon.InvalidateListener> mListeners = new ObserverList<>();

    /**
     * Adblocker base icon used in mode 1, rebuilt only when the background resource stored in
     * mAdsTrayIconDrawableBgResource changes.
     */
    @Nullable public TrayIconDrawableLegacy mAdsTrayIconDrawable;
    /**
     * Base drawable of the last built layer, compared by equals to decide whether mCurrentDrawable
     * can be returned unchanged.
     */
    @Nullable public Drawable mCurrentBaseDrawable;
    @Nullable public CounterDrawable mCurrentCounterDrawable;
    @Nullable public LayerDrawable mCurrentDrawable;

    /**
     * Starts at 0, so the badge is hidden until setCounterMode picks another mode.
     */
    public int mCurrentMode = 0;
    /**
     * Starts at 0, so the first mode-1 call that resolves a nonzero background resource builds
     * mAdsTrayIconDrawable.
     */
    @DrawableRes public int mAdsTrayIconDrawableBgResource;

    @Inject
    public AntiAdPromoCounterIconHelperImpl(
            @NonNull final BaseBrowserActivity activity,
            @NonNull final Lazy<BackgroundResourceManager> backgroundManager,
            @NonNull final Lazy<BlockedAdCountHolder> blockedAdCountHolder,
            @NonNull final Lazy<SwitchThemeController> themeController,
            @NonNull final OmnibarLayout omnibarLayout,
            @NonNull final AntiAdCounterProvider provider,
            @NonNull final TrayIconDrawableFactory factory) {
        mActivity = activity;
        mBlockedAdCountHolder = blockedAdCountHolder;
        mBackgroundManager = backgroundManager;
        mThemeController = themeController;
        mOmnibarLayout = omnibarLayout;
        mAntiAdCounterProvider = provider;
        // Registers observers holding this helper on the count holder and the theme controller,
        // which forces both lazy dependencies to be created during construction.
        mBlockedAdCountHolder.get().mListeners.addObserver(new BlockedAdCountListener(this, 1));
        mThemeController.get().addOnThemeUpdateListener(new OnThemeUpdateCallback(this, 9));

        mDrawableFactory = factory;
        // The cache keeps the activity and provider, which getTrayIconDrawable later reads to
        // build badges.
        mTrayIconCounterDrawableCache = new TrayIconCounterDrawableCache(activity, provider);
    }

    @Override
    public final void addInvalidateListener(SimpleProtectIcon.InvalidateListener listener) {
        mListeners.addObserver(listener);
    }

    @Override
    @NonNull
    public final Drawable getTrayIconDrawable(final SimpleProtectIcon icon) {
        Drawable baseDrawable;
        // Modes other than 1 refresh and use the icon's own image; mode 1 maps the icon's
        // background state to a background resource for the adblocker icon.
        if (mCurrentMode != 1) {
            icon.updateImage$1();
            baseDrawable = icon.mDrawable;
        } else {
            final int background = icon.getBackgroundState();
            @DrawableRes final int bgResource = mBackgroundManager.get().getBackgroundResource(background);
            if (bgResource == mAdsTrayIconDrawableBgResource) {
                baseDrawable = mAdsTrayIconDrawable;
            } else {
                mAdsTrayIconDrawableBgResource = bgResource;
                mAdsTrayIconDrawable = mDrawableFactory.create(mActivity, R.drawable.bro_custo_omnibox_icon_adblocker, bgResource);
                baseDrawable = mAdsTrayIconDrawable;
            }
        }
        // A null mCurrentDrawable, set by setCounterMode, forces a rebuild even if the base
        // drawable equals the previous one.
        if (mCurrentDrawable == null || !baseDrawable.equals(mCurrentBaseDrawable)) {
            mCurrentBaseDrawable = baseDrawable;

            final int background = icon.getBackgroundState();
            // Background 1 maps to red, 2 to green, 3 to light red and any other value to gray;
            // the same mapping is used for the widget icon.
            @ColorRes final int bgColorRes = background == 1 ? R.color.bro_page_info_red_background
                    : background == 2 ? R.color.bro_page_info_green_background
                    : background == 3 ? R.color.bro_page_info_red_light_background
                    : R.color.bro_page_info_gray_background;

            // Counter drawables are cached by icon, background state and background color.
            final TrayIconCounterDrawableCache$Key key = new TrayIconCounterDrawableCache$Key(icon, background, bgColorRes);
            final HashMap<TrayIconCounterDrawableCache$Key, CounterDrawable> cache = mTrayIconCounterDrawableCache.cache;
            CounterDrawable counterDrawable = (CounterDrawable) cache.get(key);
            // Badges are built once per key and kept in the cache, so the foreground and counter
            // background colors chosen below are fixed for that key.
            if (counterDrawable == null) {
                final AntiAdCounterProvider counterProvider = mTrayIconCounterDrawableCache.counterProvider;
                final Context context = mTrayIconCounterDrawableCache.context;
                final AlertDialogBuilder incognitoProvider = counterProvider.incognitoProvider;
                counterDrawable = new CounterDrawable(context,
                        R.dimen.bro_omnibox_bottom_bar_protect_tray_counter_icon_size,
                        R.dimen.bro_omnibox_bottom_bar_protect_tray_counter_icon_size,
                        R.dimen.bro_omnibox_bottom_bar_protect_tray_counter_icon_border_width, bgColorRes);
                counterDrawable.setShowInCornerParams(
                        R.dimen.bro_omnibox_bottom_bar_protect_tray_counter_icon_overlay_offset,
                        R.dimen.bro_omnibox_bottom_bar_protect_tray_counter_icon_overlay_size);
                // Example: background 1 in incognito gives red text on the default white badge;
                // background 2 in incognito gives the incognito background color as text on the
                // incognito icon color.
                @ColorRes final int fgColorRes = incognitoProvider.isIncognito()
                        ? (background == 1 ? R.color.bro_omnibar_bottom_bar_red_color
                        : R.color.bro_omnibar_bottom_bar_incognito_background)
                        : R.color.bro_omnibar_bottom_bar_white_icon_color;
                final CounterDrawable.State state = counterDrawable.mState;
                final int fgColor = ContextCompat.getColor(state.mContext, fgColorRes);
                counterDrawable.mTextPaint.setColor(fgColor);
                state.mFgColor = fgColor;
                // Outside incognito the badge is green for background 2 and gray otherwise, with
                // white text.
                @ColorRes int counterBgColorRes = R.color.bro_omnibar_bottom_bar_white_icon_color;
                if (incognitoProvider.isIncognito()) {
                    if (background != 1) {
                        counterBgColorRes = R.color.bro_omnibar_bottom_bar_incognito_icon_color;
                    }
                } else {
                    counterBgColorRes = background == 2 ? R.color.bro_omnibar_bottom_bar_green_icon_color
                            : R.color.bro_omnibar_bottom_bar_gray_icon_color;
                }
                final int counterBgColor = state.mContext.getResources().getColor(counterBgColorRes);
                // Invalidates only when the color actually changes, avoiding a redraw when the
                // state already holds it.
                if (state.mBgColor != counterBgColor) {
                    state.mBgColor = counterBgColor;
                    state.invalidate();
                }
                cache.put(key, counterDrawable);
            }
            mCurrentCounterDrawable = counterDrawable;

            // The border color is applied on every rebuild, not just on cache creation, because
            // the theme can change while a cached badge is reused: a dark-foreground theme gets
            // the light tray background as border.
            @ColorRes final int borderColorId = mThemeController.get().mCurrentTheme.mDarkForeground ? R.color.bro_omnibar_tray_light_background : R.color.bro_omnibar_tray_dark_background;
            final CounterDrawable.State counterState = mCurrentCounterDrawable.mState;
            final int borderColor = counterState.mContext.getResources().getColor(borderColorId);
            if (counterState.mBorderColor != borderColor) {
                counterState.mBorderColor = borderColor;
                counterState.invalidate();
            }
            // Syncs count, corner placement and visibility before the badge is wrapped in the new
            // layer.
            updateCounter();

            // The base drawable is the bottom layer and the counter badge is drawn over it.
            mCurrentDrawable = new LayerDrawable(new Drawable[]{baseDrawable, mCurrentCounterDrawable});
        }
        return mCurrentDrawable;
    }

    @Override
    public final boolean hasCounter() {
        // True only when a badge exists, is shown (mode not 0) and holds a count above zero.
        return mCurrentCounterDrawable != null && mCurrentCounterDrawable.mState.mIsShown && mCurrentCounterDrawable.mState.mCount > 0;
    }

    /**
     * Only a switch into or out of mode 1 changes the base drawable; a switch such as 0 to 2 keeps
     * the layer and just shows the badge through updateCounter, and 2 to 0 hides it.
     */
    public final void setCounterMode(final int blockingMode) {
        if (blockingMode == mCurrentMode) {
            return;
        }
        final boolean needInvalidate = blockingMode == 1 || mCurrentMode == 1;
        mCurrentMode = blockingMode;
        if (needInvalidate) {
            // Dropping the layer makes the next getTrayIconDrawable call rebuild it with the new
            // base drawable.
            mCurrentDrawable = null;
            for (SimpleProtectIcon.InvalidateListener listener : mListeners) {
                listener.invalidateIfShown();
            }
        } else {
            updateCounter();
        }
    }

    /**
     * Does nothing before getTrayIconDrawable has built a badge.
     */
    public final void updateCounter() {
        if (mCurrentCounterDrawable != null) {
            mCurrentCounterDrawable.setCount(mBlockedAdCountHolder.get().getCount());
            final CounterDrawable.State state = mCurrentCounterDrawable.mState;
            // Every tray badge is forced into the corner placement set up in getTrayIconDrawable.
            if (!state.mShowInCorner) {
                state.mShowInCorner = true;
                state.invalidate();
            }
            // Mode 0 hides the badge but keeps its count, so hasCounter turns false while the
            // count is retained.
            final boolean shown = mCurrentMode != 0;
            if (state.mIsShown != shown) {
                state.mIsShown = shown;
                state.invalidate();
            }
        }
    }

    @Override
    public final void updateWidgetIconAndDescription(final SimpleWidgetHolder holder, final int backgroundState, final int iconResId, final int descId, final String shareText, final Integer iconId, final ColorFilter colorFilter) {
        final int count = mBlockedAdCountHolder.get().getCount();
        // With the badge hidden or nothing blocked, the plain icon and the caller's description id
        // are used.
        if (mCurrentMode == 0 || count == 0) {
            holder.setIconImpl(iconResId, descId, null, 0, 0, colorFilter);
            holder.setDescription(iconId, shareText);
        } else {
            final int background = backgroundState;
            @ColorRes final int bgColor = background == 1 ? R.color.bro_page_info_red_background
                    : background == 2 ? R.color.bro_page_info_green_background
                    : background == 3 ? R.color.bro_page_info_red_light_background
                    : R.color.bro_page_info_gray_background;
            final AlertDialogBuilder incognitoProvider = (AlertDialogBuilder) mAntiAdCounterProvider.logId;
            // Unlike the tray icon, a new badge is created on every call here and not cached; it
            // uses separate page-info size and border dimensions.
            final CounterDrawable iconWithCounter = new CounterDrawable(mActivity,
                    R.dimen.bro_page_info_counter_icon_size_min,
                    R.dimen.bro_page_info_counter_icon_size_max,
                    R.dimen.bro_omnibox_bottom_bar_page_info_counter_icon_border_width, bgColor);
            @ColorRes final int fgColorRes = incognitoProvider.isIncognito()
                    ? (background == 1 ? R.color.bro_omnibar_bottom_bar_red_color
                    : R.color.bro_omnibar_bottom_bar_incognito_background)
                    : R.color.bro_omnibar_bottom_bar_white_icon_color;
            final CounterDrawable.State state = iconWithCounter.mState;
            final int fgColor = ContextCompat.getColor(state.mContext, fgColorRes);
            iconWithCounter.mTextPaint.setColor(fgColor);
            state.mFgColor = fgColor;
            @ColorRes int counterBgColorRes = R.color.bro_omnibar_bottom_bar_white_icon_color;
            if (incognitoProvider.isIncognito()) {
                if (background != 1) {
                    counterBgColorRes = R.color.bro_omnibar_bottom_bar_incognito_icon_color;
                }
            } else {
                counterBgColorRes = background == 2 ? R.color.bro_omnibar_bottom_bar_green_icon_color
                        : R.color.bro_omnibar_bottom_bar_gray_icon_color;
            }
            final int counterBgColor = state.mContext.getResources().getColor(counterBgColorRes);
            if (state.mBgColor != counterBgColor) {
                state.mBgColor = counterBgColor;
                state.invalidate();
            }
            iconWithCounter.setCount(count);
            // The badge is passed with the maximum page-info size and a top-right offset so it
            // overlays the corner of the icon.
            holder.setIconImpl(iconResId, descId, iconWithCounter, R.dimen.bro_page_info_counter_icon_size_max,
                    R.dimen.bro_omnibox_bottom_bar_page_info_counter_icon_top_right_offset, colorFilter);

            String description = null;
            if (shareText != null) {
                String countText = mActivity.getResources()
                        .getQuantityString(R.plurals.bro_anti_ad_blocked_plural, count, count);
                // Adds a period unless shareText already ends with one, then puts the plural
                // blocked-count text on a new line; for shareText "Secure" and count 3 the result
                // is "Secure.\n" followed by the plural string for 3.
                description = shareText + (shareText.endsWith(".") ? "\n" : ".\n") + countText;
            }
            // The description id is passed as null here, so only the composed text is used; it is
            // null when shareText is null.
            holder.setDescription(null, description);
        }
    }
}
