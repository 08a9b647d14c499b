/*
 * Binds one context-setting row of the page-info balloon: an icon, a title, an optional
 * description that may hold links, and a switch. Toggles of the switch go to the inherited
 * notifyCheckedChanged, which acts only while mSwitchListener is set. setSwitchChecked therefore
 * clears that field around setChecked, so it can change the state without reporting. clearBinding
 * returns every view and listener to its empty default before the holder is reused.
 */
package com.yandex.browser.protect.holders;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.yandex.browser.protect.items.BaseItem$ItemCheckedListener;
import com.yandex.yazeka.R;

public final class ContextSettingHolder extends InflateHolder {

    public final ImageView mIcon;
    public final TextView mTitle;
    public final TextView mDescription;
    public final SwitchCompat mSwitch;
    /**
     * Invoked only through performEnabledItemClick; this class never registers it on itemView.
     */
    public View.OnClickListener mOnEnabledItemClickListener;
    public final int mIconRightPadding;
    public int mIconTopPadding;

    public ContextSettingHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        super(R.layout.bro_page_info_balloon_context_setting, inflater, container);
        mIcon = itemView.findViewById(R.id.bro_page_info_setting_icon);
        mTitle = itemView.findViewById(R.id.bro_page_info_setting_title);
        mDescription = itemView.findViewById(R.id.bro_page_info_setting_description);
        // LinkMovementMethod makes link spans in the description respond to taps.
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());
        mSwitch = itemView.findViewById(R.id.bro_page_info_setting_state_switch);
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> notifyCheckedChanged(isChecked));
        Context context = inflater.getContext();
        Resources resources = context.getResources();
        // Both paddings start from the same dimension. Only the top one can change later, and
        // setIconResource reads both on every call.
        mIconRightPadding = mIconTopPadding = resources.getDimensionPixelSize(
                R.dimen.bro_page_info_default_setting_icon_padding);
    }

    @Override
    public final void clearBinding() {
        //Title
        setTitle(null, null);
        // Removes any drawables set beside the title, along with their gap.
        mTitle.setCompoundDrawables(null, null, null, null);
        mTitle.setCompoundDrawablePadding(0);
        //Description
        setDescription(null, null);
        //Icon
        setIconResource(0);
        //Switch
        mSwitchListener = null;
        setSwitchVisibility(false);
        // Runs after mSwitchListener is nulled, so unchecking here never reports a change.
        setSwitchChecked(false);
        mOnEnabledItemClickListener = null;
        itemView.setOnClickListener(null);
        setSwitchEnabled(true);
    }

    public final void setTitle(@Nullable Integer textAppearance, @Nullable String text) {
        mTitle.setText(text);
        if (textAppearance != null) {
            // A null appearance keeps whatever style the title already has; the text is set even
            // when it is null.
            mTitle.setTextAppearance(textAppearance);
        }
    }

    public final void setDescription(@Nullable CharSequence text, @Nullable Integer textAppearance) {
        // Null and empty text both hide the view and leave its old text and appearance in place.
        // The appearance is applied only when text is shown.
        boolean detailEmpty = TextUtils.isEmpty(text);
        mDescription.setVisibility(detailEmpty ? View.GONE : View.VISIBLE);
        if (!detailEmpty) {
            mDescription.setText(text);
            if (textAppearance != null) {
                mDescription.setTextAppearance(textAppearance);
            }
        }
    }

    public final void setIconResource(@DrawableRes int resource) {
        mIcon.setImageResource(resource);
        // Left and bottom padding are forced to zero each time an icon is set.
        mIcon.setPadding(0, mIconTopPadding, mIconRightPadding, 0);
    }

    public final void setSwitchChecked(boolean checked) {
        BaseItem$ItemCheckedListener onCheckedChangeListener = mSwitchListener;
        // With the field null, the switch callback stops early in notifyCheckedChanged. The
        // previous listener is restored afterwards, so the next user toggle is reported again.
        mSwitchListener = null;
        mSwitch.setChecked(checked);
        mSwitchListener = onCheckedChangeListener;
    }

    public final void setSwitchEnabled(boolean enabled) {
        mSwitch.setEnabled(enabled);
        // Clearing focusable and clickable as well keeps a disabled switch out of focus navigation
        // and touch handling.
        mSwitch.setFocusable(enabled);
        mSwitch.setClickable(enabled);
    }

    /**
     * A disabled row swallows the click; an enabled row without a listener does nothing.
     */
    public final void performEnabledItemClick() {
        if (itemView.isEnabled() && mOnEnabledItemClickListener != null) {
            mOnEnabledItemClickListener.onClick(itemView);
        }
    }

    public final void setSwitchVisibility(boolean enabled) {
        mSwitch.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
