/*
 * Sets up the master-password creation screen and lets other code listen for confirmation events.
 * The constructor builds a text watcher and a button listener that both point back at this
 * controller. It also registers fragment lifecycle callbacks before any fragment exists. On a
 * fresh start, onActivityCreate puts a CreationFragment into the screen's container and rewrites a
 * recorded "cancel" result. Listeners join and leave through the Observable methods, which store
 * them in an ObserverList as ConfirmationObserver instances.
 */
package com.yandex.browser.passman.passwordcreator;


import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.pdf.find.FindInFileTextWatcher;


import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;


public final class CreationController implements ActivityCreate, Observable {
    /**
     * Holds the listeners passed to addObserver; the cast there means only ConfirmationObserver
     * instances can be stored.
     */
    public final ObserverList mCreationListeners;
    /**
     * Not final and not set in the constructor, so it stays null until something assigns it.
     */
    public CreationViewController mCreationViewController;
    public final FindInFileTextWatcher mPasswordWatcher;
    public final CreationController$ButtonClickListener mButtonClickListener;
    public final MasterPasswordCreatorActivity mContext;
    public final BrowserKeyboardController mKeyboardController;
    public final FragmentManager mFragmentManager;
    public final MainRoot$3 mPasswordValidator;
    public final CreationStateKeeper mStateKeeper;

    public CreationController(MasterPasswordCreatorActivity masterPasswordCreatorActivity, FragmentManager fragmentManager, MainRoot$3 passwordValidator, BrowserKeyboardController browserKeyboardController, CreationStateKeeper statusLine) {
        ObserverList observerList = new ObserverList();
        this.mCreationListeners = observerList;
        this.mPasswordWatcher = new FindInFileTextWatcher(this, 7);
        this.mButtonClickListener = new CreationController$ButtonClickListener(this);
        this.mContext = masterPasswordCreatorActivity;
        this.mKeyboardController = browserKeyboardController;
        this.mFragmentManager = fragmentManager;
        this.mPasswordValidator = passwordValidator;
        this.mStateKeeper = statusLine;
        // The false flag means the callbacks fire only for fragments this manager owns directly,
        // not for their nested child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(new FirstScreenCallbacks(this, 5), false);
    }

    @Override
    public final void addObserver(Object observer) {
        // The cast throws ClassCastException for any other observer type, so callers must pass a
        // ConfirmationObserver.
        this.mCreationListeners.addObserver((ConfirmationObserver) observer);
    }

    /**
     * Looks strings up through the activity's resources, so the result follows the activity's
     * current configuration, such as its locale.
     */
    public final String getString(int i) {
        return this.mContext.getResources().getString(i);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // A null bundle means a fresh start; after recreation the FragmentManager restores the
        // fragment itself, and adding it again would create a duplicate.
        if (bundle == null) {
            FragmentManager fragmentManager = this.mFragmentManager;
            FragmentTransaction record = fragmentManager.beginTransaction();
            int i = MasterPasswordCreatorActivity.sInitialized;
            // Replace clears whatever the container already holds, and the tag lets the fragment
            // be found later with findFragmentByTag.
            record.replace(R.id.master_password_creator_fragment, new CreationFragment(), "master_password_creation_fragment");
            // This does not throw if the state has already been saved, but in that case the
            // transaction can be lost when the activity is restored.
            record.commitAllowingStateLoss();
            CreationStateKeeper statusLine = this.mStateKeeper;
            // For example, a recorded "cancel" becomes "cancel in create page", and any other
            // value is left as it is; calling equals on the literal also copes with a null
            // mString.
            if ("cancel".equals(statusLine.mString)) {
                statusLine.mString = "cancel in create page";
            }
        }
    }

    @Override
    public final void removeObserver(Object observer) {
        this.mCreationListeners.removeObserver((ConfirmationObserver) observer);
    }
}
