/*
 * LinearLayout that, only during its own measure pass, reports its children in an order where the
 * child with id bro_custo_menu comes last, so the other children are measured before it. The
 * reordered list exists only for the duration of onMeasure; at any other time getChildAt returns
 * children in their real order.
 */
package com.yandex.browser.menu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.yandex.yazeka.R;

import java.util.ArrayList;

public class MenuRootLayout extends LinearLayout {
    /**
     * Filled at the start of onMeasure and cleared at its end; an empty list tells getChildAt to
     * use the real order.
     */
    public final ArrayList mInMeasureChilds = new ArrayList();

    public MenuRootLayout(Context context) {
        super(context);
    }

    public MenuRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // While measuring, children are returned in the reordered list.
    @Override
    public final View getChildAt(int index) {
        View child = super.getChildAt(index);
        if (mInMeasureChilds.isEmpty()) {
            return child;
        }
        // Any getChildAt call made inside super.onMeasure receives the reordered child, so the
        // same index can name a different view than it does outside measuring.
        return (View) mInMeasureChilds.get(index);
    }

    // Measures the menu view last so the other children are measured first.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int i;
        int count = super.getChildCount();
        mInMeasureChilds.ensureCapacity(count);
        View footer21Layout = null;
        for (i = 0; i < count; i++) {
            View child = super.getChildAt(i);
            // With children A, menu and B, the list becomes A, B, menu.
            if (child.getId() != R.id.bro_custo_menu) {
                mInMeasureChilds.add(child);
            } else {
                footer21Layout = child;
            }
        }
        if (footer21Layout != null) {
            mInMeasureChilds.add(footer21Layout);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clearing the list makes every later getChildAt call see the real order again.
        mInMeasureChilds.clear();
    }
}
