/*
 * A click listener that holds three untyped references and an int selector, and on each click
 * takes one of two actions chosen by that selector. Selector 0 treats the references as a merge
 * button, a NodeChain that carries a popup factory and a Handler, and a password applier. It
 * configures a dimmed popup, stores it on the NodeChain and posts a runnable built from that
 * NodeChain to its Handler. Any other selector opens the system notification settings for one
 * channel of a portal push topic.
 */
package com.yandex.browser.passman.conflicts;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.passman.unlock.PasswordDialogBodyController;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$BooleanPreferenceChangeListener;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.preferences.fragments.PortalPushesTopicsFragment;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.BasePreference$OnPreferenceClickListener;
import com.yandex.browser.push.portal.PortalPushTopic;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.preferences.fragments.PassmanConflictsFragment$MergeButton;
import com.yandex.yazeka.R;

public final class MergeConflictsController$PreferenceClickListener implements BasePreference$OnPreferenceClickListener {
    public final int classId;
    public final Object first, second, third;
    /**
     * The arguments are stored without checks, and their expected types depend on classId, so a
     * mismatch shows up only as a ClassCastException inside onPreferenceClick.
     */
    public MergeConflictsController$PreferenceClickListener(Object first, Object second, Object third, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public final void onPreferenceClick(BasePreference preference) {
        // Only 0 takes the popup branch; any other value, including a negative one, falls to
        // default.
        switch (classId) {
            // The holder and the applier are set on the NodeChain and its layoutNode controller
            // before the popup is created, so both are already in place when the runnable is
            // posted.
            case 0:
                ((NodeChain)this.second).cachedDiffer = new ActivityHolder((PassmanConflictsFragment$MergeButton) this.first, 27);
                ((PasswordDialogBodyController)((NodeChain)this.second).layoutNode).mMasterPasswordApplier = (MergeRemotePasswordApplier) this.third;
                // This one NodeChain holds the factory, the new popup and the Handler, and is also
                // passed to the inflate and dismiss callbacks.
                NodeChain builtInSearchUrlBuilder4 = (NodeChain)this.second;
                PopupWindow alertView3 = ((PopupWindowFactory)builtInSearchUrlBuilder4.tail).create();
                alertView3.mReinflateOnHeightChanges = false;
                alertView3.mDimBackground = true;
                alertView3.mDimAmount = 0.5f;
                alertView3.mContentLayout = R.layout.bro_password_manager_unlock_dialog_container;
                alertView3.mWidth = -2;
                alertView3.mHeight = -2;
                alertView3.mOnInflaterListener = new JvmNetwork(builtInSearchUrlBuilder4);
                alertView3.mOnDismissListener = new PipVideoOverlayHolderImpl$BooleanPreferenceChangeListener(builtInSearchUrlBuilder4);
                // The popup is stored before the post, so it is set by the time the Handler runs
                // the runnable, which receives only the NodeChain.
                builtInSearchUrlBuilder4.buffer = alertView3;
                ((Handler)builtInSearchUrlBuilder4.head).post(new MergeConflictsController$PreferenceClickListener$ShowDialogRunnable(builtInSearchUrlBuilder4));
            break;
            // The package extra comes from the Context's package name and the channel extra from
            // the topic's mId.
            default:
                ((PortalPushesTopicsFragment) this.first).startActivity(new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ((Context) this.second).getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", ((PortalPushTopic) this.third).mId));
                break;
        }
    }

}
