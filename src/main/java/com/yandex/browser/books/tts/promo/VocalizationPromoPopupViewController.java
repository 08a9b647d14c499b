/*
 * Keeps what the vocalization promo popup needs: the hosting activity, the book delegates and the
 * show conditions, and builds the popup view lazily.
 */
package com.yandex.browser.books.tts.promo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.browser.books.reader.BookReaderFragment$VocalizationPromoConditions;

import kotlin.LazyKt;

import com.yandex.browser.books.lib.BooksDelegates;

public final class VocalizationPromoPopupViewController {

    public final FragmentActivity context;

    public final BooksDelegates bookDelegate;

    public final BookReaderFragment$VocalizationPromoConditions conditions;

    /**
     * Typed Object but holds the Lazy set in the constructor; the view is made on its first read.
     */
    public final Object view$delegate;

    public VocalizationPromoPopupViewController(FragmentActivity context, BooksDelegates bookDelegate, BookReaderFragment$VocalizationPromoConditions conditions, LiveData liveData, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.bookDelegate = bookDelegate;
        this.conditions = conditions;
        // NONE skips locking, so the first read must come from a single thread. The factory gets
        // this controller, the LiveData and the LifecycleOwner, which the controller does not keep
        // in fields.
        this.view$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new VocalizationPromoPopupViewController$ViewFactory(this, liveData, lifecycleOwner));
    }
}
