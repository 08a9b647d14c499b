/*
 * A ViewPager whose height follows the current screen's content instead of the given height spec.
 * setAdapter accepts only PreferencesViewPagerAdapter, which lets onMeasure read mCurrentScreen.
 * That screen's view is measured first, then the pager is measured with an exact height of the
 * view's height plus vertical padding.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PreferencesViewPager extends ViewPager {
    public PreferencesViewPager(final Context context) {
        super(context);
    }

    public PreferencesViewPager(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // This cast cannot fail, because setAdapter rejects every other adapter type.
        final PreferencesViewPagerAdapter adapter = (PreferencesViewPagerAdapter) getAdapter();
        if (adapter != null) {
            final Fragment currentScreen = adapter.mCurrentScreen;
            if (currentScreen != null) {
                final View view = currentScreen.getView();
                if (view != null) {
                    final int horizontalPadding =
                        this.getPaddingLeft() + this.getPaddingRight();
                    final int verticalPadding =
                        this.getPaddingTop() + this.getPaddingBottom();
                    // The current page is measured against the pager's own specs minus padding,
                    // using its layout params.
                    view.measure(
                        getChildMeasureSpec(
                            widthMeasureSpec,
                            horizontalPadding,
                            view.getLayoutParams().width
                        ),
                        getChildMeasureSpec(
                            heightMeasureSpec,
                            verticalPadding,
                            view.getLayoutParams().height
                        )
                    );
                    // For example, content measured at 300 px with 8 px top and bottom padding
                    // gives an exact height of 316. If the adapter, screen or view is missing, the
                    // incoming height spec is used unchanged.
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        view.getMeasuredHeight() + verticalPadding,
                        View.MeasureSpec.EXACTLY
                    );
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        if (adapter instanceof PreferencesViewPagerAdapter) {
            super.setAdapter(adapter);
        } else {
            // Rejects null and any other PagerAdapter type.
            throw new IllegalArgumentException(
                "Adapter must be instance of PreferencesViewPagerAdapter"
            );
        }
    }
}
