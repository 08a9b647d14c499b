package com.yandex.suggest.richview.view.floating;

/**
 * A suggest view holder whose view can float over the list (the turbo apps carousel).
 */
public interface FloatingViewHolder {
}
