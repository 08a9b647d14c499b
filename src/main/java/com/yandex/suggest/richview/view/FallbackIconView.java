package com.yandex.suggest.richview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.suggest.utils.ViewUtils;

/**
 * An icon with a text that stands in its place while the image is missing. Subclasses and
 * holders pick which of the two shows through switchVisibility.
 */
public class FallbackIconView extends FrameLayout {
    public final ImageView mIcon;
    public final TextView mSubstitutionView;

    public FallbackIconView(final Context context) {
        this(context, null);
    }

    public FallbackIconView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FallbackIconView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIcon = new ImageView(context);
        mSubstitutionView = new TextView(context);
        mSubstitutionView.setGravity(Gravity.CENTER);
        addView(mIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSubstitutionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSubstitutionText(final String text) {
        mSubstitutionView.setText(text);
    }

    public void switchVisibility(final boolean iconVisible, final boolean substitutionVisible) {
        ViewUtils.changeVisibility(mIcon, iconVisible);
        ViewUtils.changeVisibility(mSubstitutionView, substitutionVisible);
    }
}
