package ru.yandex.maps.uikit.slidingpanel;

/**
 * A listener can receive the same anchor several times in a row when scrolling is requested again.
 */
public interface SlidingPanel$AnchorStateListener {
    /**
     * This method will be called after smooth scrolling or instantaneous scrolling
     * to the given anchor. Also, it will be called in case, if anchor is already reached
     * and another call for {@link SlidingPanel#scrollToAnchor(Anchor)} or
     * {@link SlidingPanel#smoothScrollToAnchor(Anchor)} will be done
     * @param anchor reached anchor
     */
    void onAnchorReached(Anchor anchor);
}
