/*
 * Opens a fullscreen flow by building a deep link from a command, navigating the settings'
 * NavHostController to it, and then copying the command's arguments into the new destination's
 * SavedStateHandle. Subclasses supply the cancel result and decide how to finish with a result. A
 * shared NavOptions factory supplies slide animations and optional pop-up-to behaviour for
 * commands that bring no options of their own.
 */
package com.yandex.pay.core.navigation.fullscreen;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompatApp;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import androidx.navigation.NavDeepLinkRequest;
import com.yandex.pay.core.navigation.Navigator;
import com.yandex.yazeka.R;

public abstract class FullscreenNavigatorImpl implements Navigator {
    public final FullscreenNavigatorSettings settings;

    /**
     * Declared volatile so that a write from one thread is visible to reads on other threads.
     */
    public volatile FullscreenCommand lastExecutedCommand;

    public FullscreenNavigatorImpl(FullscreenNavigatorSettings settings) {
        this.settings = settings;
    }

    public abstract Parcelable getCancelResult();

    public abstract void finishWithResult(Parcelable result, String dialogArgs);

    public final void navigateToFlow(FullscreenCommand.NavToGraph command) {
        NavHostController navController = settings.getNavController();

        String link = command.getRootLink();
        String argument = command.getArg();
        String navigationDeepLink = argument != null ? link + argument : link;

        NavOptions options = command.getNavOptions();
        // Without command options, base options with a null finish id pop up to -1, non-inclusive.
        NavOptions effectiveOptions = options != null ? options : createBaseNavOptions(null);
        NavDeepLinkRequest navDeepLinkRequest = new NavDeepLinkRequest(Uri.parse(navigationDeepLink), null, null);
        navController.navigate(navDeepLinkRequest, effectiveOptions, null);

        // Read after navigate so the current entry is the destination just pushed, which receives
        // the arguments.
        NavBackStackEntry destinationBackStackEntry = navController.getCurrentBackStackEntry();
        if (destinationBackStackEntry != null) {
            SavedStateHandle savedStateHandle = destinationBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
               BaseBundle bundle = BundleCompatApp.toBundle(command.getArgs());
               for (String key : bundle.keySet()) {
                   // Each key from the command's bundle overwrites any same-named value already in
                   // the handle.
                   savedStateHandle.set(key, bundle.get(key));
               }
            }
        }
    }

    /**
     * Pop-up-to is inclusive only when a finish destination id is given, and that id falls back to
     * -1 otherwise; the last four values are the slide animators.
     */
    public static NavOptions createBaseNavOptions(Integer finishDestinationId) {
        return new NavOptions(
                true,
                false,
                finishDestinationId != null ? finishDestinationId : -1,
                finishDestinationId != null,
                false,
                R.animator.ypay_slide_in_to_left,
                R.animator.ypay_slide_out_to_left,
                R.animator.ypay_slide_in_to_right,
                R.animator.ypay_slide_out_to_right
        );
    }
}
