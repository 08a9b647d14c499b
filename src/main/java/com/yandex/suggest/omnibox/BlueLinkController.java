/*
 * Places the blue link label just to the right of the text typed in the search field. init binds
 * the field and the label and copies the field's text size and typeface into a private Paint, so
 * measured widths match the drawn text. Before init, getFieldTextRight returns 0 and
 * updatePosition returns without moving anything.
 */
package com.yandex.suggest.omnibox;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

public class BlueLinkController {

    public final Paint mMeasurePaint;

    public final Omnibox.InnerOmniboxView mBlueLinkListener;

    @Nullable
    public TextView mBlueLink;
    @Nullable
    public EditText mSearchEdit;

    public boolean mEnabled;
    /**
     * Extra pixels, read from a dimension resource, kept between the end of the typed text and the
     * link.
     */
    public final int mBlueLinkHideGap;

    public BlueLinkController(final Context context, final Omnibox.InnerOmniboxView blueLinkListener) {
        mBlueLinkListener = blueLinkListener;
        mMeasurePaint = new Paint();
        mMeasurePaint.setAntiAlias(true);
        mBlueLinkHideGap = context.getResources().getDimensionPixelOffset(R.dimen.suggest_omnibox_active_blue_link_hide_gap);
    }

    /**
     * Binds the edit field and the link; the measuring paint takes the edit's text size and face.
     */
    public final void init(final EditText searchEdit, final TextView blueLink) {
        mSearchEdit = searchEdit;
        mBlueLink = blueLink;
        mMeasurePaint.setTextSize(searchEdit.getTextSize());
        mMeasurePaint.setTypeface(searchEdit.getTypeface());
    }

    /**
     * Returns the x of the text end within the parent: field left + total left padding + text
     * width + gap, e.g. 40 + 16 + 100 + 8 = 164.
     */
    public final float getFieldTextRight() {
        if (mSearchEdit == null) {
            return 0;
        }

        final String text = mSearchEdit.getText().toString();

        final float textRightPosLocal = mSearchEdit.getTotalPaddingLeft() + mMeasurePaint.measureText(text);
        return mSearchEdit.getLeft() + textRightPosLocal + mBlueLinkHideGap;
    }

    public final void updatePosition() {
        if (mSearchEdit == null || mBlueLink == null) {
            return;
        }

        final String text = mSearchEdit.getText().toString();

        final float textRightGlobal = getFieldTextRight();
        final float estimatedBlueLinkWidth = mMeasurePaint.measureText(text) + mBlueLinkHideGap;
        final float parentWidth = ((ViewGroup) mBlueLink.getParent()).getWidth();

        // Moves the link only when the text end plus the estimated width fits in the parent, e.g.
        // 164 + 108 = 272 ≤ 300; otherwise the previous translation stays.
        if (textRightGlobal + estimatedBlueLinkWidth <= parentWidth) {
            mBlueLink.setTranslationX(textRightGlobal);
        }
    }

}
