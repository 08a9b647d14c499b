/*
 * Handles taps on card suggestion views and formats their labels. Click and long-click read the
 * integer tag of the view and, when the bridge's handle is non-zero, pass it with the bridge to
 * N.MfIbX1XL or N.M$q8zmMD. getFormattedLabel colours a label split at '/' so one side stands out.
 * setLogoViewVisibility chooses between a bitmap, a resource icon and hiding the logo.
 */
package com.yandex.browser.autofill;

import J.N;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.collections.ArraysKt;

import ru.yandex.common.util.Views;

public final class CardSuggestionsContainer implements View.OnClickListener, View.OnLongClickListener {
    public final AutofillDelegate mAutofillDelegate;
    public final Optional mCorpCardHolder;
    public final Optional mCorpCardPopupController;
    /**
     * Read once from the ecom_mobile_split parameter of ECOM_BROWSER, defaulting to false, so
     * later config changes are not seen by this instance.
     */
    public final boolean mIsSplitEnabled;
    public final AutofillKeyboardAccessory mView;

    public CardSuggestionsContainer(AutofillKeyboardAccessory autofillKeyboardAccessory, AutofillDelegate autofillDelegate, Optional optional, Optional optional2, Optional optional3) {
        boolean z;
        z = ConfigCore.getParam_gJ3kvFI(Features.ECOM_BROWSER, "ecom_mobile_split", false);
        this.mIsSplitEnabled = z;
        this.mView = autofillKeyboardAccessory;
        this.mAutofillDelegate = autofillDelegate;
        this.mCorpCardHolder = optional;
        this.mCorpCardPopupController = optional2;
    }

    /**
     * A bitmap takes priority over a resource id. With no bitmap, an id of 0 hides the view as
     * GONE and any other id is used as a drawable. Both non-hidden cases end by making the view
     * VISIBLE, which restores a view hidden earlier.
     */
    public static void setLogoViewVisibility(int i, Bitmap bitmap, ImageView imageView) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (i == 0) {
            imageView.setVisibility(8);
            return;
        } else {
            imageView.setImageResource(i);
        }
        imageView.setVisibility(0);
    }

    public final Spannable getFormattedLabel(AutofillSuggestion autofillSuggestion) {
        boolean z;
        // hasMatchingFieldType is cleared when none of the three types appear, and z picks the
        // highlighted side, true meaning after '/'. If 53 and 54 are both present, 53 wins because
        // it is checked first.
        boolean hasMatchingFieldType = true;
        int[] iArr = autofillSuggestion.mServerFieldTypes;
        String str = autofillSuggestion.mLabel;
        List list = ArraysKt.toList(iArr);
        // Field type 53 highlights the part before '/', types 54 and 55 the part after it.
        if (list.contains(53)) {
            z = false;
        } else if (!list.contains(54) && !list.contains(55)) {
            z = false;
            hasMatchingFieldType = false;
        } else {
            z = true;
        }
        SpannableStringBuilder spannableStringBuilder = null;
        if (hasMatchingFieldType) {
            // Without a '/' the label stays plain even when a field type matched.
            int indexOf = str.indexOf(47);
            if (indexOf != -1) {
                AutofillKeyboardAccessory autofillKeyboardAccessory = this.mView;
                int color = ContextCompat.getColor(autofillKeyboardAccessory.getContext(), R.color.bro_autofill_suggestion_sublabel_color);
                int color2 = ContextCompat.getColor(autofillKeyboardAccessory.getContext(), R.color.bro_autofill_suggestion_redesign_label_color);
                spannableStringBuilder = new SpannableStringBuilder(str);
                // The whole text first gets the sublabel colour, then the chosen side is overlaid
                // with the label colour. For example, "12/25" with type 54 gives indexOf 2, so
                // "25" (2+1 to 5) takes the label colour; with type 53 the span is 0 to 2,
                // covering "12".
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, spannableStringBuilder.length(), 33);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color2), z ? indexOf + 1 : 0, z ? spannableStringBuilder.length() : indexOf, 33);
            }
        }
        if (spannableStringBuilder != null) {
            return spannableStringBuilder;
        }
        return new SpannableString(str);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The keyboard is hidden before the handle check, so it closes even when the tap is then
        // ignored.
        Views.hideAndroidSoftKeyboard(this.mView);
        // The tag must be an Integer set when the view was bound; a missing tag throws on unboxing
        // and another type fails the cast.
        int intValue = ((Integer) view.getTag()).intValue();
        // The delegate is expected to be the bridge; any other AutofillDelegate implementation
        // fails this cast.
        AutofillKeyboardAccessoryViewBridge autofillKeyboardAccessoryViewBridge = (AutofillKeyboardAccessoryViewBridge) this.mAutofillDelegate;
        long j = autofillKeyboardAccessoryViewBridge.mNativeAutofillKeyboardAccessoryView;
        if (j == 0) {
            return;
        }
        N.MfIbX1XL(j, autofillKeyboardAccessoryViewBridge, intValue);
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Returns true even when the handle is 0, so the long press is always consumed and no
        // click follows it.
        int intValue = ((Integer) view.getTag()).intValue();
        AutofillKeyboardAccessoryViewBridge autofillKeyboardAccessoryViewBridge = (AutofillKeyboardAccessoryViewBridge) this.mAutofillDelegate;
        long j = autofillKeyboardAccessoryViewBridge.mNativeAutofillKeyboardAccessoryView;
        if (j != 0) {
            N.M$q8zmMD(j, autofillKeyboardAccessoryViewBridge, intValue);
        }
        return true;
    }
}
