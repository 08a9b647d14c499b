/*
 * Shows the close-tabs confirmation through the dialog held in tabManagerPopupDialog. It wraps the
 * caller's three callbacks, together with fixed positive and negative button strings, into a
 * single TabManagerPopupDialog.ShowParams.
 */
package com.yandex.browser.tabs.tablist;

import androidx.room.RoomDatabase$$ExternalSyntheticLambda5;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.sync.SyncManagerImpl$1;
import com.yandex.browser.tabgroups.base.TabManagerPopupDialog;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda6;
import com.yandex.onboarding.PopupIdentity;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class CloseTabsModernDialogImpl {
    public final Optional tabModel;
    public final TabModelObservableAdapter tabModelObservable;
    public final TabManagerPopupDialog tabManagerPopupDialog;
    public SyncManagerImpl$1 tabObserverForGroupBeingEmpty;

    public CloseTabsModernDialogImpl(TabManagerPopupDialog tabManagerPopupDialog, TabModelObservableAdapter tabModelObservable, Optional tabModel) {
        this.tabManagerPopupDialog = tabManagerPopupDialog;
        this.tabModelObservable = tabModelObservable;
        this.tabModel = tabModel;
    }

    /**
     * descriptionResId may be null, which the resolver uses to leave out the sync note.
     * onClosedAction is paired with the positive button string and onCancelAction with the
     * negative one.
     */
    public final void show(PopupIdentity popupIdentity, int titleResId, Integer descriptionResId, TabGroupId groupId, Function0 onClosedAction, Function0 onCancelAction, Function0 onDismissAction) {
        CameraCaptureFlowDispatcher$context$1 onClosed = new CameraCaptureFlowDispatcher$context$1(0, this, CloseTabsModernDialogImpl.class, "onClosed", "onClosed()V", 0, 21);
        // The dismiss action is wrapped before being passed on. groupId is bound together with
        // this instance into a further callback, so the dialog keeps the group it was opened for.
        TabManagerPopupDialog.ShowParams params = new TabManagerPopupDialog.ShowParams(popupIdentity, titleResId, R.string.bro_tab_list_close_tabs_positive_button, onClosedAction, R.string.bro_tab_list_close_tabs_negative_button, onCancelAction, new RoomDatabase$$ExternalSyntheticLambda5(3, onDismissAction), onClosed, descriptionResId, null, null, new UtilsKt$$ExternalSyntheticLambda6(11, this, groupId), 5632);
        this.tabManagerPopupDialog.show(params);
    }
}
