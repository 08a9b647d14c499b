/*
 * Groups the references used to show snackbars: the host view group, a snackbar data channel, an
 * insets controller, a lifecycle coroutine scope and the navigation host fragment. It also holds
 * an initially empty map named endlessSnackbars.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.presentation.activity.insets.InsetsController;

import java.util.LinkedHashMap;

public final class SnackbarHolder {
    public final ViewGroup hostViewGroup;
    public final SnackbarDataChannel snackbarDataChannel;
    public final InsetsController insetsController;
    public final LifecycleCoroutineScope lifecycleScope;
    public final NavHostFragment navHostFragment;
    /**
     * Raw LinkedHashMap, so its entries keep insertion order. It starts empty and is the only
     * field the constructor does not supply.
     */
    public final LinkedHashMap endlessSnackbars = new LinkedHashMap();

    public SnackbarHolder(ViewGroup hostViewGroup, LifecycleCoroutineScope lifecycleScope, SnackbarDataChannel snackbarDataChannel, NavHostFragment navHostFragment, InsetsController insetsController) {
        this.hostViewGroup = hostViewGroup;
        this.lifecycleScope = lifecycleScope;
        this.snackbarDataChannel = snackbarDataChannel;
        this.navHostFragment = navHostFragment;
        this.insetsController = insetsController;
    }
}
