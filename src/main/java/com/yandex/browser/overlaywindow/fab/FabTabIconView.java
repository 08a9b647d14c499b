/*
 * A RelativeLayout that inflates the floating tab icon layout into itself and works out where the
 * overlay should first appear. That spot is against the right edge of the display and centred
 * vertically. It is shifted by the container's margins and by the fab_icon_right and fab_icon_top
 * dimensions. The result is passed on as a bounds provider.
 */
package com.yandex.browser.overlaywindow.fab;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.yandex.overlayview.OverlayViewController$Bounds;
import com.yandex.overlayview.OverlayViewController$BoundsProvider;
import com.yandex.yazeka.R;

public class FabTabIconView extends RelativeLayout {
    /**
     * Static route to the private bounds computation for code outside this class.
     */
    public static OverlayViewController$Bounds desiredViewBoundsOf(FabTabIconView fabTabIconView) {
        return fabTabIconView.getDesiredViewBounds();
    }

    public FabTabIconView(Context context) {
        this(context, (AttributeSet) null);
    }

    public FabTabIconView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FabTabIconView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public FabTabIconView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Every constructor chains down to this one, so each instance inflates bro_fab_tab_icon
        // with itself as the parent.
        LayoutInflater.from(context).inflate(R.layout.bro_fab_tab_icon, this);
    }

    private OverlayViewController$Bounds getDesiredViewBounds() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Requires the inflated layout to hold bro_fab_container with RelativeLayout params; the
        // margins are read at call time.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.bro_fab_container).getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int topMargin = layoutParams.topMargin;
        int rightMargin = layoutParams.rightMargin;
        int bottomMargin = layoutParams.bottomMargin;
        float dimension = getResources().getDimension(R.dimen.fab_icon_size);
        float left = ((displayMetrics.widthPixels - dimension) - getResources().getDimension(R.dimen.fab_icon_right)) - leftMargin;
        // Example: width 1080, height 1920, icon 168, right offset 32, top offset 40, all margins
        // 8. That gives left = 1080-168-32-8 = 872, top = (1920-168)/2-8-40 = 828, and the outer
        // rect is 872,828 to 1056,1012.
        float top = (((displayMetrics.heightPixels - dimension) / 2.0f) - topMargin) - getResources().getDimension(R.dimen.fab_icon_top);
        // The second Rect carries the four margins themselves, not screen coordinates.
        return new OverlayViewController$Bounds(new Rect(Math.round(left), Math.round(top), Math.round(left + (leftMargin + rightMargin + dimension)), Math.round(top + (dimension + (topMargin + bottomMargin)))), new Rect(leftMargin, topMargin, rightMargin, bottomMargin));
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService("window");
    }

    public OverlayViewController$BoundsProvider getDesiredViewBoundsProvider() {
        return new FabTabIconView$BoundsProvider(this);
    }
}
