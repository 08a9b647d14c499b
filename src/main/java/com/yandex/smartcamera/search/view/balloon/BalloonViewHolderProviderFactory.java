package com.yandex.smartcamera.search.view.balloon;

import android.view.ViewGroup;

/**
 * Builds the balloon view holders' provider for one parent view.
 */
public interface BalloonViewHolderProviderFactory {

    BalloonViewHolderProvider create(ViewGroup parent, BalloonViewHolder$ClickListener clickListener);
}
