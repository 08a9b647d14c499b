/*
 * One class serves two context menu entries, feedback and onboarding, chosen by classId. Icon,
 * title, visibility and click handling each switch on that value. Both click paths log a dialog
 * stage through the actions handler and then open an address, either through the startup manager
 * and an external browser or through the handler's TelUriHandler.
 */
package com.yandex.alice.contextmenu.items;

import android.net.Uri;

import com.yandex.alice.AliceHost;
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.android.utils.UriUtils;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.AliceAppDelegateImpl;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.searchplugin.utils.Device;


public final class FeedbackItem implements Alice2ContextMenuTextItem {

    // 0 selects the feedback item, any other value the onboarding item.
    public final int classId;
    public final AliceHost dialogIdProvider;
    public final AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler;

    public FeedbackItem(AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandler, AliceHost aliceHost, int classId) {
        this.classId = classId;
        this.aliceMenuActionsHandler = aliceMenuActionsHandler;
        this.dialogIdProvider = aliceHost;
    }

    @Override
    public Integer getIcon() {
        switch (this.classId) {
            case 0:
                return Integer.valueOf(R.drawable.ic_cm_feedback);
            default:
                return Integer.valueOf(R.drawable.ic_cm_onboarding);
        }
    }

    @Override
    public int getTitle() {
        switch (this.classId) {
            case 0:
                return R.string.alice_2_context_menu_feedback_item;
            default:
                return R.string.alice_2_context_menu_onboarding_item;
        }
    }

    @Override
    public boolean isVisible() {
        switch (this.classId) {
            case 0:
                // Feedback is shown unless the host reports a skill id.
                return !this.dialogIdProvider.isSkillId();
            default:
                AliceHost dialogIdProviderVar = this.dialogIdProvider;
                // Onboarding is shown when the host reports isAliceId or isDedicated; either one
                // is enough.
                return dialogIdProviderVar.isAliceId() || dialogIdProviderVar.isDedicated();
        }
    }

    @Override
    public void onMenuItemClick(MenuItemInfoHolder menuItemInfoHolder) {
        switch (this.classId) {
            case 0:
                AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandlerVar = this.aliceMenuActionsHandler;
                ((AliceDialogLogger) aliceMenuActionsHandlerVar.dialogLogger).log(DialogStage.OPTIONS_FEEDBACK);
                // For an isAliceId host, the form address comes from the startup manager and is
                // opened externally; other hosts use the fixed feedbackUrl through TelUriHandler
                // instead.
                if (((AliceHost) aliceMenuActionsHandlerVar.aliceHost).isAliceId()) {
                    AliceAppDelegateImpl aliceAppDelegateImpl = (AliceAppDelegateImpl) aliceMenuActionsHandlerVar.appDelegate;
                    BroAliceActivity broAliceActivity = (BroAliceActivity) aliceMenuActionsHandlerVar.activity;
                    Uri uriInternal = ((StartupManagerImpl) aliceAppDelegateImpl.mStartupManager.get()).getUriInternal(BaseHost.HOST_DIALOG_FEEDBACK, null);
                    // An empty startup address falls back to the built-in support form address,
                    // whose own query already sets the form id, theme, media type and language.
                    Uri.Builder uriBuild = Uri.parse(UriUtils.isEmpty(uriInternal) ? "https://support.example/form/?id=5746&iframe=1&theme=support&media-type=mobile&lang=ru" : uriInternal.toString()).buildUpon();
                    // Basic device parameters tied to the startup uuid are appended first, then
                    // form-dialog=yes, so the final address carries both on top of any query it
                    // already had.
                    Device.addBasicQueryParamsUsingStartupUuid(broAliceActivity, uriBuild);
                    uriBuild.appendQueryParameter("form-dialog", "yes");
                    Device.openLinkExternal(broAliceActivity, uriBuild.toString());
                    return;
                } else {
                    // The handler's fields are held loosely typed and cast here, so a value of
                    // another type fails at this cast.
                    String feedbackUrl = (String) aliceMenuActionsHandlerVar.feedbackUrl;
                    ((TelUriHandler) aliceMenuActionsHandlerVar.telUriHandler).handleUri(Uri.parse(feedbackUrl), null);
                    return;
                }
            default:
                AliceDialogMenuActionsHandlerImpl aliceMenuActionsHandlerVar2 = this.aliceMenuActionsHandler;
                ((AliceDialogLogger) aliceMenuActionsHandlerVar2.dialogLogger).log(DialogStage.OPTIONS_ONBOARDING);
                // Onboarding always goes through TelUriHandler with onboardingUrl, whatever the
                // host type.
                String onboardingUrl = (String) aliceMenuActionsHandlerVar2.onboardingUrl;
                ((TelUriHandler) aliceMenuActionsHandlerVar2.telUriHandler).handleUri(Uri.parse(onboardingUrl), null);
                return;
        }
    }
}
