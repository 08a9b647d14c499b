/*
 * Binds one omni URL suggest row with its own layout, icons and favicon. bindSuggest first lets
 * the base holder bind, then picks dark or light resources when the dark theme or incognito mode
 * is on. It tints the copy, share and insert buttons with one text color, shows a stub favicon and
 * asks the favicon loader for the site icon. The three injected collaborators are read on each
 * bind, so a theme or incognito change shows up the next time a row is bound.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.omniurl;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import coil.util._Collections;
import coil.util._Lifecycles;

import com.yandex.browser.favicons.FaviconImageLoader;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.omniurl.OmniUrlSuggest;
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider;
import com.yandex.yazeka.R;

public final class YazekaOmniUrlSuggestViewHolder extends SsdkViewHolderProvider.SsdkOmniUrlViewHolder {

    @NonNull
    public final FaviconImageLoader faviconImageLoader;
    @NonNull
    public final DarkTheme darkTheme;
    @NonNull
    public final IncognitoStateHelperImpl incognitoStateHelper;

    public YazekaOmniUrlSuggestViewHolder(@NonNull final FaviconImageLoader faviconImageLoader,
                                          @NonNull final DarkTheme darkTheme,
                                          @NonNull final IncognitoStateHelperImpl incognitoStateHelper) {
        this.faviconImageLoader = faviconImageLoader;
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public void bindSuggest(@Nullable final String query,
                            @NonNull final OmniUrlSuggest suggest,
                            @NonNull final SuggestPosition position) {
        super.bindSuggest(query, suggest, position);
        // The dark primary color is used when either the dark theme or incognito is active; the
        // nullable Integer falls back to the light color on the next line.
        final Integer colorAndIconPrimaryDark =
                darkTheme.isEnabled() || incognitoStateHelper.isIncognito() ?
                        R.color.color_text_and_icon_primary_dark : null;
        final int colorRes = colorAndIconPrimaryDark == null ?
                R.color.color_text_and_icon_primary_light : colorAndIconPrimaryDark;
        final int textColor = ContextCompat.getColor(getRootView().getContext(), colorRes);

        _Collections.setImageDrawableRes(mCopyView, R.drawable.suggest_richview_ic_copy_yazeka_omni_url);
        mCopyView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

        _Collections.setImageDrawableRes(mShareView, R.drawable.suggest_richview_ic_share_yazeka);
        mShareView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

        _Collections.setImageDrawableRes(mInsertView, R.drawable.suggest_richview_ic_insert_yazeka);
        mInsertView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

        // The stub is chosen by the same dark-or-incognito rule as the tint, and that same stub is
        // passed to the loader as the error drawable.
        final ImageView icon = getRootView().findViewById(R.id.suggest_richview_icon);
        _Collections.setImageDrawableRes(icon, !darkTheme.isEnabled() && !incognitoStateHelper.isIncognito() ?
                R.drawable.suggest_richview_ic_fav_icon_stub_yazeka_light :
                R.drawable.suggest_richview_ic_fav_icon_stub_yazeka_dark);

        // The URL is read through mSuggest after super.bindSuggest has run, not from the suggest
        // parameter; the requested size is 32 dp converted to pixels.
        final String url = ((OmniUrlSuggest) mSuggest).mOmniUrl.mUrl;
        final int size = _Lifecycles.dpToPx(32);
        final Integer errorRes = !darkTheme.isEnabled() && !incognitoStateHelper.isIncognito() ?
                R.drawable.suggest_richview_ic_fav_icon_stub_yazeka_light :
                R.drawable.suggest_richview_ic_fav_icon_stub_yazeka_dark;
        faviconImageLoader.load(url, size, false, true, false, errorRes,
                (bitmap, errorDrawable) -> {

                });
    }

    @Override
    public boolean getIsReversed() {
        return false;
    }

    /**
     * Returns true because bindSuggest sets the icon drawable itself.
     */
    @Override
    public boolean isIconBoundByHolder() {
        return true;
    }

    @Override
    public int provideRootLayoutId() {
        return R.layout.suggest_richview_omni_url_yazeka_suggest_item;
    }
}
