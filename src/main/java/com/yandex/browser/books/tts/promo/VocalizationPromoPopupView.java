/*
 * Holds what the vocalization promo popup is built from: the hosting activity, the books
 * delegates, a theme LiveData and a lifecycle owner. All four are fixed at construction, and
 * nothing else is done with them here.
 */
package com.yandex.browser.books.tts.promo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.browser.books.lib.BooksDelegates;

public final class VocalizationPromoPopupView {
    public final FragmentActivity context;
    public final BooksDelegates bookDelegate;
    public final LiveData theme;
    public final LifecycleOwner lifecycleOwner;

    public VocalizationPromoPopupView(FragmentActivity context, BooksDelegates bookDelegate, LiveData theme, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.bookDelegate = bookDelegate;
        this.theme = theme;
        this.lifecycleOwner = lifecycleOwner;
    }
}
