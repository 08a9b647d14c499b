/*
 * An icon view built on FallbackIconView that adds a history icon. The icon is looked up once
 * after inflation, and its visibility can then be switched.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yandex.suggest.utils.ViewUtils;
import com.yandex.yazeka.R;

public class TurboIconView extends FallbackIconView {
    public ImageView mHistoryIcon;

    public TurboIconView(final Context context) {
        super(context);
    }

    public TurboIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TurboIconView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the lookup happens here; mHistoryIcon stays null
        // before this runs.
        mHistoryIcon = (ImageView) ViewUtils.findViewById(R.id.suggest_richview_icon_turbo_history, this);
    }

    /**
     * Relies on onFinishInflate having run first, since that is the only place mHistoryIcon is
     * assigned.
     */
    public void setHistoryIconVisibility(boolean visible) {
        ViewUtils.changeVisibility(mHistoryIcon, visible);
    }
}
