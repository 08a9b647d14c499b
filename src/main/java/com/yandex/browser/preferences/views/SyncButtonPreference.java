/*
 * Builds the row view for a sync button preference in one of two layouts, chosen by the variant
 * number given at construction. Variant 0 inflates the sync layout and passes it to setupView. Any
 * other variant inflates a generic text button and wires it by hand from the view model, turning
 * bold title spans into colored ones.
 */
package com.yandex.browser.preferences.views;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.preferences.viewmodels.PreferenceViewModel;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

public final class SyncButtonPreference extends ButtonPreference {

    /**
     * Only 0 selects the sync layout; every other value, including negatives, falls to the text
     * button layout.
     */
    public final int mVariant;

    public SyncButtonPreference(Activity activity, int i) {
        super(activity, 0);
        this.mVariant = i;
    }

    @Override // com.yandex.browser.preferences.views.ButtonPreference, com.yandex.browser.preferences.views.Preference
    public View getView(ViewGroup container) {
        PreferenceViewModel preferenceViewModel = mViewModel;
        switch (this.mVariant) {
            case 0:
                View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.bro_sync_settings_button, container, false);
                setupView(inflate);
                return inflate;
            default:
                View inflate2 = LayoutInflater.from(container.getContext()).inflate(R.layout.bro_settings_text_button, container, false);
                TextView textView = (TextView) inflate2.findViewById(R.id.setting_btn);
                int color = ContextCompat.getColor(inflate2.getContext(), R.color.bro_preference_text_button_span_color);
                // The builder copies the title's text and spans, so the span edits below leave the
                // view model's title untouched.
                CharSequence title = preferenceViewModel.mTitle;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
                // getSpans returns a fresh array, so removing spans inside the loop is safe; for a
                // bold span over 3..7, a color span is set on 3..7 with the same flags.
                for (StyleSpan styleSpan : (StyleSpan[]) spannableStringBuilder.getSpans(0, title.length(), StyleSpan.class)) {
                    if (styleSpan.getStyle() == 1) {
                        int spanStart = spannableStringBuilder.getSpanStart(styleSpan);
                        int spanEnd = spannableStringBuilder.getSpanEnd(styleSpan);
                        int spanFlags = spannableStringBuilder.getSpanFlags(styleSpan);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, spanFlags);
                        spannableStringBuilder.removeSpan(styleSpan);
                    }
                }
                textView.setText(spannableStringBuilder);
                // Held weakly so this preference does not keep the inflated view alive.
                mWeakButton = new WeakReference<>(inflate2);
                inflate2.setEnabled(preferenceViewModel.isEnabled());
                // 8 and 0 are View.GONE and View.VISIBLE, so a hidden preference takes no space.
                inflate2.setVisibility(!preferenceViewModel.mIsVisible ? 8 : 0);
                inflate2.setOnClickListener(new ButtonPreference$ClickListener(this));
                inflate2.setContentDescription(preferenceViewModel.mTitleDescr);
                return inflate2;
        }
    }
}
