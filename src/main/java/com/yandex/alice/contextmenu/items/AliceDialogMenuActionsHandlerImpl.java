package com.yandex.alice.contextmenu.items;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alice.ActivityModel;
import com.yandex.alice.AliceHost;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.log.AliceDialogLogger;

import ru.yandex.searchplugin.dialog.AliceAppDelegateImpl;

/**
 * What the dialog's context menu items act through: the activity and its model, the app delegate,
 * the dialog host, the dialog logger, the URI handler that opens the menu's pages, and the pages'
 * URLs. The component fills the fields once, when it first builds the handler.
 */
public final class AliceDialogMenuActionsHandlerImpl {
    public FragmentActivity activity;
    public ActivityModel model;
    public AliceAppDelegateImpl appDelegate;
    public AliceHost aliceHost;
    public AliceDialogLogger dialogLogger;
    public TelUriHandler telUriHandler;
    public String helpUrl;
    public String feedbackUrl;
    public String onboardingUrl;
    public String settingsUrl;
    public String subscriptionUrl;

    /** Called once the chat with this id has been left in storage; the body is in no file. */
    public void onLeaveButtonClicked(String text, String chatId) {
        throw new IllegalStateException("body in no file");
    }
}
