package com.yandex.browser.lib.sync.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates the layout of a sync onboarding screen, without attaching it to the container. */
public interface SyncViewFactory {
    View createView(LayoutInflater inflater, ViewGroup container);
}
