package ru.yandex.searchplugin.navigation.suggest.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.yazeka.R;

import coil.util._Collections;

/**
 * The keyboard overlay's incognito mode switcher: the switcher container, its icon and its
 * label, found in the overlay's root. The label shows only when showText is set.
 */
public final class IncognitoModeSwitcher implements KeyboardOverlayButton {
    public final View mSwitcher;
    public final ImageView mIcon;
    public final TextView mText;

    public IncognitoModeSwitcher(View root, boolean showText) {
        mSwitcher = root.findViewById(R.id.kb_incognito_mode_switcher);
        mIcon = root.findViewById(R.id.kb_incognito_mode_switcher_icon);
        mText = root.findViewById(R.id.kb_incognito_mode_switcher_text);
        mText.setVisibility(showText ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDrawable(int drawableResId) {
        _Collections.setImageDrawableRes(mIcon, drawableResId);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mSwitcher.setOnClickListener(AsmOnClick.wrapClickListener(onClickListener));
    }

    /** The icon and the label take the tint; a null background clears the container's. */
    @Override
    public void setTheme(int tintColorResId, Integer backgroundResId) {
        _Collections.setImageTintColorRes(mIcon, tintColorResId);
        _Collections.setTextColorRes(mText, tintColorResId);
        if (backgroundResId != null) {
            mSwitcher.setBackgroundResource(backgroundResId);
        } else {
            mSwitcher.setBackground(null);
        }
    }

    @Override
    public void setVisibility() {
        mSwitcher.setVisibility(View.GONE);
    }
}
