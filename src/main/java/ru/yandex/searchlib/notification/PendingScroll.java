package ru.yandex.searchlib.notification;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.delegates.sliding.SlidingDelegate;

/**
 * A scroll to an anchor that SlidingDelegate parks while it has no RecyclerView; the layout
 * manager runs it once a view is attached, and it asks the delegate again with the same arguments.
 */
public final class PendingScroll implements Runnable {
    public final SlidingDelegate delegate;
    public final Anchor anchor;
    public final boolean immediate;
    public final boolean byUser;

    public PendingScroll(SlidingDelegate delegate, Anchor anchor, boolean immediate, boolean byUser) {
        this.delegate = delegate;
        this.anchor = anchor;
        this.immediate = immediate;
        this.byUser = byUser;
    }

    @Override
    public final void run() {
        delegate.smoothScrollToAnchorInternal(anchor, immediate, byUser);
    }
}
