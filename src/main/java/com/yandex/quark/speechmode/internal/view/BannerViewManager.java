/*
 * Holds a banner container ViewGroup and a LayoutInflater taken from that container's own context,
 * for inflating banners into it.
 */
package com.yandex.quark.speechmode.internal.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BannerViewManager {
    public final ViewGroup bannerContainer;
    public final LayoutInflater inflater;

    public BannerViewManager(ViewGroup viewGroup) {
        this.bannerContainer = viewGroup;
        this.inflater = LayoutInflater.from(viewGroup.getContext());
    }
}
