package com.yandex.alicekit.core.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A scrolling row of tabs, one per page of a pager; a tap on a tab shows its page. */
public class YandexCoreIndicatorTabLayout extends HorizontalScrollView {

    /** Told when a tab is selected, or selected again. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its page's position in the pager. */
    public static final class Tab {
        public final int mPosition;

        public Tab(int position) {
            this.mPosition = position;
        }
    }

    private final LinearLayout strip;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    public YandexCoreIndicatorTabLayout(Context context) {
        this(context, null);
    }

    public YandexCoreIndicatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** Shows the pages of pager as tabs, and follows its adapter's changes. */
    public void setupWithViewPager(ViewPager pager) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(observer);
        }
        viewPager = pager;
        pagerAdapter = pager == null ? null : pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(observer);
        }
        populateFromPagerAdapter();
    }

    /** Builds one tab for each page title of the adapter. */
    public void populateFromPagerAdapter() {
        strip.removeAllViews();
        if (pagerAdapter == null) {
            return;
        }
        int maxWidth = lambdaMaxWidth(this);
        for (int index = 0; index < pagerAdapter.getCount(); index++) {
            TabView tab = new TabView(getContext());
            tab.setText(pagerAdapter.getPageTitle(index));
            tab.setMaxWidth(maxWidth > 0 ? maxWidth : Integer.MAX_VALUE);
            int position = index;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab);
        }
    }

    /** The widest a tab may be: the layout's width inside its padding. */
    public static int lambdaMaxWidth(YandexCoreIndicatorTabLayout layout) {
        return layout.getWidth() - layout.getPaddingLeft() - layout.getPaddingRight();
    }
}
