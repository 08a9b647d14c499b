/*
 * Scroll view that wraps the menu container. When the items do not fit, it trims its measured
 * height to a fixed part plus a whole-and-a-half number of item heights. After each layout with a
 * non-zero size it scrolls to the container's highlighted child. It also paints a fade shadow over
 * the top and bottom of the visible area, using the rect and paint held by mFadeDrawer, which is
 * built from a resource colour and rebuilt with the theme colour by setTheme.
 */
package com.yandex.browser.menu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.yazeka.R;

import melvirix.render.Measures;

public class MenuScrollView extends ScrollView {
    public final Context mContext;
    public final MenuContainerLayout mMenuContainerLayout;
    public TabSyncNewTabInfo mFadeDrawer;


    public MenuScrollView(Context context) {
        this(context, null);
    }

    public MenuScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Uses the default shadow colour from resources until setTheme replaces the drawer.
        mFadeDrawer = new TabSyncNewTabInfo(mContext, ContextCompat.getColor(mContext, R.color.bro_menu_fade_shadow));
        LayoutInflater.from(context).inflate(R.layout.bro_menu_scroll_view, this, true);
        mMenuContainerLayout = (MenuContainerLayout) findViewById(R.id.bro_custo_menu_inner);
    }

    // Draws the fade shadow at the top, then mirrored at the bottom.
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        // Translating by scrollY keeps the shadow at the top of the visible area instead of the
        // top of the content.
        canvas.translate(0.0f, (float) getScrollY());
        TabSyncNewTabInfo tabSyncNewTabInfo = mFadeDrawer;
        // The drawer's syncId holds the Rect and its state holds the Paint; only the right edge is
        // set here, to span the canvas width, so the other edges come from the drawer.
        Rect rect = (Rect) tabSyncNewTabInfo.syncId;
        rect.right = canvas.getWidth();
        canvas.drawRect(rect, (Paint) tabSyncNewTabInfo.state);
        // Flipping vertically around the canvas centre draws the same rect again at the bottom
        // edge.
        canvas.scale(1.0f, -1.0f, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
        tabSyncNewTabInfo = mFadeDrawer;
        rect = (Rect) tabSyncNewTabInfo.syncId;
        rect.right = canvas.getWidth();
        canvas.drawRect(rect, (Paint) tabSyncNewTabInfo.state);
        canvas.restore();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scrolling is skipped while the view has zero width or height.
        if (b - t > 0 && r - l > 0) {
            int initialScrollPosition = mMenuContainerLayout.getInitialScrollPosition();
            if (initialScrollPosition != -1) {
                smoothScrollTo(0, initialScrollPosition);
            }
        }
    }

    // Shrinks the height so that the last visible item is cut off near its middle.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuContainerLayout menuContainerLayout = mMenuContainerLayout;
        // Created on the first measure and stored on the container, so later measures reuse it.
        if (menuContainerLayout.mMeasuredHeightPredictor == null) {
            menuContainerLayout.mMeasuredHeightPredictor = new Measures(menuContainerLayout.getContext(), 16);
        }
        int childCount;
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int childCount2 = menuContainerLayout.mInnerContainer.getChildCount();
        // The separator is a child of the inner list, but it is not counted as an item.
        if (menuContainerLayout.mHasSeparator) {
            childCount = childCount2 - 1;
        } else {
            childCount = childCount2;
        }
        Measures measures = menuContainerLayout.mMeasuredHeightPredictor;
        // measures.height is treated as fixed space and measures.width as the height of one item,
        // so max is the space left for items, never below 0.
        int max = Math.max(0, size - measures.height);
        int i = measures.width;
        // This runs only when the items would not fit. With size 450, a fixed part of 20 and an
        // item height of 100, max is 430 and f is 4.3. The fraction 0.3 is below 0.4, so f2
        // becomes 3.5, and size drops by 430 minus 350 to 370. A fraction of 0.4 or more gives the
        // whole number plus 0.5 instead.
        if (max < childCount * i) {
            float f = ((float) max) / ((float) i);
            float mod = f % 1.0f;
            float f2 = (float) ((int) f);
            if (mod < 0.4f) {
                f2 -= 0.5f;
            } else {
                f2 += 0.5f;
            }
            // Keeps f2 from going negative when less than 0.4 of an item fits, so the result never
            // drops below the fixed part.
            f2 = Math.max(0.0f, f2);
            size -= max - ((int) (((float) i) * f2));
        }
        // The original spec's mode is kept; only the size changes.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Replaces the whole drawer rather than just its paint; nothing is invalidated here, so the
     * new colour appears on the next draw.
     */
    public void setTheme(MenuThemeController menuThemeController) {
        mFadeDrawer = new TabSyncNewTabInfo(mContext, menuThemeController.mCurrentTheme.getShadowFadeColor());
    }
}
