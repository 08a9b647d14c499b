package com.yandex.suggest.richview.view.floating;

/**
 * An adapter whose items may include a floating view holder; the floating layout manager follows
 * its changes.
 */
public interface HasFloatingViewHolder {
}
