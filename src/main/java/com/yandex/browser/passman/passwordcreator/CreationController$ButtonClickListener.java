package com.yandex.browser.passman.passwordcreator;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * The create button's action: hands the typed password to every creation listener. Moved, body
 * unchanged, out of com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (onClick).
 */
public final class CreationController$ButtonClickListener {
    public final Object this$0;

    public CreationController$ButtonClickListener(Object obj) {
        this.this$0 = obj;
    }

    /**
     * Does nothing while the creation view controller is null. Otherwise every listener gets the
     * same password text read once.
     */
    public final void onClick() {
        CreationController creationController = (CreationController) this.this$0;
        CreationViewController dateFormatter = creationController.mCreationViewController;
        if (dateFormatter != null) {
            String password = ((EditText) dateFormatter.mShortDateFormat).getText().toString();
            Iterator it = creationController.mCreationListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator listenerIterator = (ObserverList$ObserverListIterator) it;
                if (!listenerIterator.hasNext()) {
                    return;
                }
                ConfirmationController confirmationController = ((CreationListener) listenerIterator.next()).confirmationController;
                confirmationController.mPassword = password;
                FragmentManager fragmentManager = confirmationController.mFragmentManager;
                // Each listener commits its own transaction, so two listeners would push two
                // confirmation fragments.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.master_password_creator_fragment, new ConfirmationFragment(), "master_password_confirmation_fragment");
                // Adding to the back stack lets Back return to the creation page.
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                CreationStateKeeper statusLine = confirmationController.mStateKeeper;
                if (!"cancel in create page".equals(statusLine.mString)) {
                    "cancel in confirm page".equals(statusLine.mString);
                }
                // The state ends as "cancel in confirm page" whatever it held before.
                statusLine.mString = "cancel in confirm page";
            }
        }
    }
}
