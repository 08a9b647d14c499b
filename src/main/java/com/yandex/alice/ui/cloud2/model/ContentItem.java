package com.yandex.alice.ui.cloud2.model;

/**
 * Model of a content element whose parameters can be cleared.
 */
public interface ContentItem {
    /** Resets the parameters. */
    void reset();
}
