/*
 * Binds a divider row whose header is either a logo image or a text title, with only one of them
 * meant to show at a time. mLogoVisibility remembers the last requested logo state, so setTitle
 * can restore it when it hides the title.
 */
package com.yandex.browser.protect.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

public final class DividerHolder extends InflateHolder {

    public final ImageView mTitleLogo;
    public final TextView mTitle;

    /**
     * Last value passed to setLogoVisibility; read back by setTitle.
     */
    public boolean mLogoVisibility;

    public DividerHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        super(R.layout.bro_page_info_balloon_divider, inflater, container);
        mTitleLogo = itemView.findViewById(R.id.bro_page_info_widget_title_logo);
        mTitle = itemView.findViewById(R.id.bro_page_info_divider_title);
    }

    /**
     * The logo is hidden first, so the restore step inside setTitle sees false.
     */
    @Override
    public final void clearBinding() {
        //Title logo
        setLogoVisibility(false);
        //Title
        setTitle(null);
    }

    public final void setLogoVisibility(boolean visibility) {
        // Showing the logo also hides the title, but hiding the logo leaves the title's visibility
        // untouched.
        if (visibility) {
            mTitleLogo.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.GONE);
        } else {
            mTitleLogo.setVisibility(View.GONE);
        }
        mLogoVisibility = visibility;
    }

    public final void setTitle(@Nullable String title) {
        boolean titleEmpty = TextUtils.isEmpty(null);
        if (titleEmpty) {
            mTitle.setVisibility(View.GONE);
            setLogoVisibility(mLogoVisibility);
        } else {
            mTitleLogo.setVisibility(View.GONE);
            mTitle.setText(null);
            mTitle.setVisibility(View.VISIBLE);
        }
    }
}
