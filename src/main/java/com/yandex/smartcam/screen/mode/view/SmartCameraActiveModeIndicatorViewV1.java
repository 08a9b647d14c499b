/*
 * Shows the active-mode marker, switching between a static view and a progress bar from the
 * inflated layout. The constructor inflates the layout, reads the margin attribute and then calls
 * setLoadingVisible(false). That call is the first access to the lazy view lookups, so inflation
 * has to come before it. onMeasure makes the view a square whose side is the given width plus
 * twice that margin.
 */
package com.yandex.smartcam.screen.mode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.yandex.smartcam.screen.R$styleable;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmartCameraActiveModeIndicatorViewV1 extends FrameLayout implements SmartCameraActiveModeIndicator {
    /**
     * Looks up the progress bar with findViewById on first use, without locking.
     */
    public final Lazy<ProgressBar> loadingProgressBar$delegate;
    public final ArrayList loadingObservers = new ArrayList();
    public final Lazy<View> staticIndicator$delegate;
    /**
     * Pixel size read from index 0 of the styleable, or 0 if unset.
     */
    public final int modeIndicatorMargin;

    public SmartCameraActiveModeIndicatorViewV1(Context context) {
        // Mask 2 marks attributeSet as omitted, so it becomes null.
        this(context, null, 2, null);
    }

    public SmartCameraActiveModeIndicatorViewV1(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.staticIndicator$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> findViewById(R.id.smartcamera_active_mode_indicator_static));
        this.loadingProgressBar$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> findViewById(R.id.smartcamera_active_mode_indicator_progress_bar));
        LayoutInflater.from(context).inflate(R.layout.smartcamera_active_mode_indicator, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.SmartCameraActiveModeIndicatorView);
        this.modeIndicatorMargin = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        obtainStyledAttributes.recycle();
        setLoadingVisible(false);
    }

    public SmartCameraActiveModeIndicatorViewV1(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    private final View getStaticIndicator() {
        return (View) this.staticIndicator$delegate.getValue();
    }

    private final ProgressBar getLoadingProgressBar() {
        return (ProgressBar) this.loadingProgressBar$delegate.getValue();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, and the same spec is used for the height. Width 100
        // with margin 8 therefore gives 116 by 116, whatever the height spec was.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((this.modeIndicatorMargin * 2) + size, 1073741824);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    @Override
    public void setInvisible(boolean invisible) {
        // 4 is INVISIBLE, which keeps the layout slot, and 0 is VISIBLE.
        setVisibility(invisible ? 4 : 0);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // 0 is VISIBLE and 8 is GONE, so exactly one of the progress bar and the static view is
        // shown.
        getLoadingProgressBar().setVisibility(visible ? 0 : 8);
        getStaticIndicator().setVisibility(visible ? 8 : 0);
        Iterator it = this.loadingObservers.iterator();
        if (it.hasNext()) {
            throw TLocalIoTSource$$ExternalSyntheticOutline0.m(it);
        }
    }
}
