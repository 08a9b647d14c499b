/*
 * Observer entry for the channel settings controller. PortalPushesTopicsFragment.onResume casts
 * each entry to this type and rebuilds the preferences of its fragment.
 */
package com.yandex.browser.preferences.fragments;

public final class ChannelChangeListener {
    public final PortalPushesTopicsFragment fragment;

    public ChannelChangeListener(PortalPushesTopicsFragment fragment) {
        this.fragment = fragment;
    }
}
