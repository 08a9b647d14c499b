/*
 * Builds a help row whose title comes from a template and whose tap opens a fixed URL through the
 * UrlLoader. The constructor strips the {placeholder} marker from the template and records where
 * it stood, which decides whether the optional drawable goes to the right or the left of the
 * title. Binding sets the title, the optional drawable, the click routing and a fixed help icon.
 * The identifier is the item type passed in.
 */
package com.yandex.browser.protect.items.settingitems;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.yazeka.R;

public final class HelpContextItem extends BaseItem {
    public HelpContextItem(final Context context, final UrlLoader resultController,
                           final String titleTemplate, final String url, final Integer drawableId, final String itemType) {
        super(ContextSettingHolder.class);
        mResultController = resultController;
        mUrl = url;
        mDrawablePadding = context.getResources().getDimensionPixelOffset(R.dimen.bro_page_info_widget_default_margin_half);
        mDrawableId = drawableId;
        // Every occurrence of the marker is removed; for example, "Help {placeholder}" becomes
        // "Help " with its trailing space kept.
        mTitleText = titleTemplate.replace("{placeholder}", "");
        // A value above 0 means the marker appears but not at the start. "Help {placeholder}"
        // gives 5, so the image goes right. "{placeholder} Help" gives 0 and a missing marker
        // gives -1, and both place it on the left.
        mShouldPlaceImageInTitleRight = titleTemplate.indexOf("{placeholder}") > 0;
        mType = itemType;
        // The URL is parsed on each tap, not at construction.
        mListener = v -> mResultController.openUrl(new LoadUriParams(Uri.parse(mUrl)));
    }

    @Override
    public boolean shouldShow(final ProtectFeature features) {
        return true;
    }

    @Override
    public String getIdentifier() {
        return mType;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public void setEnabled(final boolean enabled) {

    }

    @Override
    public void bindHolder(final InflateHolder holder) {
        final ContextSettingHolder h = (ContextSettingHolder) holder;
        h.setTitle(null, mTitleText);
        // Without a drawable id, this item adds no compound drawable to the title.
        if (mDrawableId != null) {
            final Context context = h.itemView.getContext();
            final int width = context.getResources().getDimensionPixelSize(R.dimen.bro_page_info_title_protect_width_text);
            final int height = context.getResources().getDimensionPixelSize(R.dimen.bro_page_info_title_protect_height_text);
            final Drawable d = ContextCompat.getDrawable(context, mDrawableId);
            // Bounds must be set explicitly because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, uses the drawable's existing bounds.
            d.setBounds(0, 0, width, height);
            if (mShouldPlaceImageInTitleRight) {
                h.mTitle.setCompoundDrawables(null, null, d, null);
            } else {
                h.mTitle.setCompoundDrawables(d, null, null, null);
            }
            h.mTitle.setCompoundDrawablePadding(mDrawablePadding);
        }
        h.mOnEnabledItemClickListener = mListener;
        if (mListener == null) {
            h.itemView.setOnClickListener(null);
        } else {
            // Row taps go to the holder's performEnabledItemClick, paired with the listener stored
            // on the holder just above.
            h.itemView.setOnClickListener(v -> h.performEnabledItemClick());
        }
        if (mSingleLine) {
            // A single-line row drops the icon's top padding; mSingleLine must be set before
            // binding to take effect.
            h.mIconTopPadding = 0;
        }
        // The help icon is the same for every instance, whatever type or URL was given.
        h.setIconResource(R.drawable.bro_page_info_help_context_item);
    }

    public final UrlLoader mResultController;
    public final String mUrl;
    public final int mDrawablePadding;
    public final Integer mDrawableId;
    public final String mTitleText;
    public final boolean mShouldPlaceImageInTitleRight;
    public final String mType;
    public boolean mSingleLine;
    public JvmNetwork mHelpClickListener;

    public final View.OnClickListener mListener;
}
