/*
 * Switches the beta-mode welcome flow between its three screens. navigateTo maps its argument to
 * an ordinal and uses it to pick the access-code, join-waitlist or success fragment. It swaps that
 * fragment into the welcome container with fade animations and then reports the new screen.
 * Argument 1 is treated as the root: the back stack is emptied first and that transaction is not
 * stacked, so Back cannot go past it.
 */
package com.yandex.browser.yazeka.beta.mode.presentation;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.yazeka.beta.mode.common.YazekaBetaModeTutorialPreferences;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

import yads.bl0$$ExternalSyntheticLambda0;

public final class YazekaBetaModeNavigator {
    public final FragmentActivity activity;
    /**
     * Receives a screen code after each navigation that reaches the report step.
     */
    public final AlertDialogBuilder changeScreenReporter;
    public final NetworkModule externalLinkOpener;
    public final MordaConfigModule$$ExternalSyntheticLambda3 fragmentContainerIdProvider;
    public final OnFirstScreenFinishListener finishListener;

    public YazekaBetaModeNavigator(YandexBrowserMainActivity activity, NetworkModule externalLinkOpener, MordaConfigModule$$ExternalSyntheticLambda3 fragmentContainerIdProvider, OnFirstScreenFinishListener finishListener, YazekaBetaModeTutorialPreferences preferences, AlertDialogBuilder changeScreenReporter) {
        this.activity = activity;
        this.externalLinkOpener = externalLinkOpener;
        this.fragmentContainerIdProvider = fragmentContainerIdProvider;
        this.finishListener = finishListener;
        this.changeScreenReporter = changeScreenReporter;
    }

    /**
     * Callers pass 1 to return to the root screen, as the success fragment does both on Back and
     * from its button.
     */
    public final void navigateTo(int i) {
        Fragment fragment;
        FragmentActivity fragmentActivity = this.activity;
        // The first screen is the root: clear the back stack before showing it.
        if (i == 1) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // popBackStackImmediate pops synchronously, so the count drops on every pass and the
            // stack is empty before the new fragment is added. The asynchronous popBackStack would
            // leave the count unchanged and keep this loop spinning.
            while (supportFragmentManager.getBackStackEntryCount() > 0) {
                supportFragmentManager.popBackStackImmediate();
            }
        }
        FragmentManager supportFragmentManager2 = fragmentActivity.getSupportFragmentManager();
        // The ordinal chooses the fragment: 0 is access code, 1 is join waitlist and 2 is success.
        // Any other value ends the call before a transaction is started.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i);
        if (ordinal == 0) {
            FragmentFactory fragmentFactory = supportFragmentManager2.getFragmentFactory();
            ClassLoader classLoader = fragmentActivity.getClassLoader();
            // Instantiating through the FragmentFactory lets a custom factory supply constructor
            // arguments, which fragments like the success screen need because they take their
            // dependencies in the constructor.
            fragment = fragmentFactory.instantiate(classLoader, YazekaBetaModeAccessCodeFragment.class.getName());
        } else if (ordinal == 1) {
            FragmentFactory fragmentFactory2 = supportFragmentManager2.getFragmentFactory();
            ClassLoader classLoader2 = fragmentActivity.getClassLoader();
            fragment = fragmentFactory2.instantiate(classLoader2, YazekaBetaModeJoinWaitlistFragment.class.getName());
        } else {
            if (ordinal != 2) {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
            FragmentFactory fragmentFactory3 = supportFragmentManager2.getFragmentFactory();
            ClassLoader classLoader3 = fragmentActivity.getClassLoader();
            fragment = fragmentFactory3.instantiate(classLoader3, YazekaBetaModeSuccessFragment.class.getName());
        }
        FragmentManager supportFragmentManager3 = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager3.beginTransaction();
        // Enter, exit, pop-enter and pop-exit all fade, so going forward and popping back look the
        // same.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        this.fragmentContainerIdProvider.getFragmentContainerId();
        // replace removes whatever fragment is currently in the welcome container before adding
        // the new one.
        transaction.replace(R.id.welcome_screen_container, fragment, null);
        // Only non-root screens are stacked, so Back from them pops to the previous screen. The
        // root, whose stack was just cleared, leaves nothing to pop.
        if (i != 1) {
            transaction.addToBackStack(null);
        }
        // commit schedules the transaction rather than running it at once, so the report below can
        // go out before the new fragment is on screen.
        transaction.commit();
        int reportedScreen;
        // The same ordinal picks the reported code: ordinal 1, for example, shows the
        // join-waitlist fragment and reports 11.
        int ordinal2 = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i);
        if (ordinal2 == 0) {
            reportedScreen = 10;
        } else if (ordinal2 == 1) {
            reportedScreen = 11;
        } else if (ordinal2 != 2) {
            bl0$$ExternalSyntheticLambda0.m();
            return;
        } else {
            reportedScreen = 12;
        }
        this.changeScreenReporter.reportScreenChanging(reportedScreen);
    }
}
