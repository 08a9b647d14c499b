/*
 * Wires up a stories pager. It takes the pager view from the provider, attaches a
 * PageChangedDispatcher that forwards page selections, and installs the page transformer. The
 * three listener fields start as null and are public and mutable, so callers set them after
 * construction.
 */
package com.yandex.divpro.stories.pager;

import com.yandex.divpro.DismissSource;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StoriesPagerViewController {
    public final StoriesPagerAdapter pagerAdapter;
    public final StoriesPagerView viewPager;
    public final StoriesPagerScroller scroller;

    public Function1 storyClosedListener;

    /**
     * The dispatcher calls this with the selected page index on each page change; while it is
     * null, selections are ignored.
     */
    public Function1 newStoryOpenedListener;

    public Function1<? super DismissSource, Unit> finishListener;

    public StoriesPagerViewController(StoriesPagerViewProvider viewProvider,
                                     StoriesPagerAdapter pagerAdapter,
                                     StoriesPagerTransformer pageTransformer,
                                     StoriesPagerScroller scroller) {

        this.pagerAdapter = pagerAdapter;
        this.scroller = scroller;

        // The cast relies on the provider's doCreate building a StoriesPagerView; any other view
        // type would throw ClassCastException.
        viewPager = (StoriesPagerView) viewProvider.getView();
        viewPager.addOnPageChangeListener(new StoriesPagerViewController$PageChangedDispatcher(this, viewPager));
        // Passing false keeps the normal drawing order, so pages are drawn in index order while
        // the transformer runs.
        viewPager.setPageTransformer(false, pageTransformer);
    }
}
