package com.yandex.payment.divkit.di;

import com.yandex.payment.sdk.ui.view.CvnView$$ExternalSyntheticLambda1;

import kotlin.jvm.functions.Function1;

/**
 * Holds one mutable listener. Assigning a new listener replaces the previous one.
 */
public final class ViewReadySubject {

    /**
     * Listener invoked when a view becomes ready.
     */
    public Function1 readyListener = new CvnView$$ExternalSyntheticLambda1(9);
}
