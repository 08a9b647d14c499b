/*
 * Supplies the pages of a ViewPager: one view for each tutorial page in the preset, plus a final
 * page that shows the close view. Page views come from the preset's view factory. Each provider is
 * created on first request and cached per page, so a page scrolled away and back reuses its
 * provider. Each instantiated view is both added to the container and returned as the page key,
 * which lets destroyItem and isViewFromObject treat the key as the view itself.
 */
package com.yandex.browser.tutorial.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.tutorial.pages.page.TutorialPage;
import com.yandex.browser.tutorial.pages.page.TutorialPagePreset;

import java.util.LinkedHashMap;

public final class TutorialPagerAdapter extends PagerAdapter {
    public final Context context;
    public final TutorialPagePreset pagePreset;
    public final ViewProvider closePageViewProvider;
    /**
     * Insertion-ordered cache of providers keyed by page. Entries are never removed in this class,
     * so a provider lives as long as the adapter.
     */
    public final LinkedHashMap<TutorialPage, BaseViewProvider> pageViewControllers;

    public TutorialPagerAdapter(final Context context, TutorialPagePreset pagePreset,
                                final ViewProvider closePageViewProvider) {
        this.context = context;
        this.pagePreset = pagePreset;
        this.closePageViewProvider = closePageViewProvider;
        pageViewControllers = new LinkedHashMap<>();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    // One extra page after the tutorial pages holds the close view.
    @Override
    public int getCount() {
        return pagePreset.pages.size() + 1;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Defaults to the close view and is replaced below only when position falls inside the
        // page list. Example: with 3 pages, positions 0 to 2 get page views and position 3 keeps
        // the close view.
        View view = closePageViewProvider.getView();

        if (pagePreset.pages.size() > position) {
            TutorialPage page = pagePreset.pages.get(position);
            BaseViewProvider viewProvider = pageViewControllers.get(page);
            if (viewProvider == null) {
                // The factory result is cast to BaseViewProvider, so a factory returning any other
                // ViewProvider type throws ClassCastException here.
                viewProvider = (BaseViewProvider) pagePreset.viewFactory.invoke(context, page);
                pageViewControllers.put(page, viewProvider);
            }
            view = viewProvider.getView();
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view.equals(o);
    }
}
