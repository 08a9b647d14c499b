package ru.yandex.maps.uikit.slidingpanel;

import java.util.List;

/**
 * Interface of sliding panel.
 */
public interface SlidingPanel {
    /**
     * Set anchors of this panel
     * @param anchors anchors of this panel
     */
    void setAnchors(List<Anchor> anchors);

    /**
     * @return Returns a list with all available (setup) by {@link #setAnchors(List)} anchors
     */
    List<Anchor> getAnchors();

    /**
     * @return Returns a current anchor of this panel or null in case of panel was not setup
     * or scrolling by anchors
     */
    Anchor getCurrentAnchor();

    /**
     * Scroll to the given anchor instantly (immediately)
     * @param anchor to scroll to
     */
    void scrollToAnchor(Anchor anchor);

    /**
     * Scroll to the given anchor smoothly like browser smooth scrolling
     * @param anchor to scroll to
     */
    void smoothScrollToAnchor(Anchor anchor);

    /**
     * Add an anchor listener, that called after {@link #scrollToAnchor(Anchor)} or
     * {@link #smoothScrollToAnchor(Anchor)}
     * @param anchorStateListener listener to add
     */
    void addAnchorListener(SlidingPanel$AnchorStateListener anchorStateListener);

    /**
     * Fill the empty space under the given anchor
     * @param fillViewPort anchor to fill under
     */
    void setFillViewPort(Anchor fillViewPort);
}
