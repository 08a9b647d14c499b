package com.yandex.alice.ui.cloud2.div;

/**
 * Provides ability to collapse content.
 */
public interface CollapsingView {
    /**
     * Collapses the view until only its minimum content remains visible.
     */
    void showMinimumContent();
}
