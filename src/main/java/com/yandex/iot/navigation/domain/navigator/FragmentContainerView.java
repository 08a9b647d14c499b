package com.yandex.iot.navigation.domain.navigator;

import android.view.View;

/**
 * The id an iot screen gives the fragment container it lays out (androidx's FragmentContainerView)
 * when the layout names none.
 */
public final class FragmentContainerView {
    /**
     * Generated once, when the class loads, as IotFragmentUi's container id is: unique within the
     * process but not across runs, so never persist it.
     */
    public static final int DEFAULT_ID = View.generateViewId();
}
