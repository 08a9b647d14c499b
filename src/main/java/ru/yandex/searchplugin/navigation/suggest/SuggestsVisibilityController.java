/*
 * Decides whether the main suggest list inside the suggest view is shown, and applies that by
 * setting the recycler view to gone or visible. It hides the list while the current omnibox mode
 * is voice recording. In the Yazeka app it also hides the list when attachments are present but
 * the count of image files among them is not exactly one, and on a chat screen unless the holder
 * reports a new chat. Three observer fields are bound to this controller, and onActivityDestroy
 * detaches them from their live data sources.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.yandex.android.view.ViewStubWrapper;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.contextsearch.HostContextMenuTracker$StateObserver;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment;
import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenType;
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.suggest.attachments.SsdkOmniboxFileData;
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachment;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState;
import com.yandex.suggest.omnibox.modes.DefaultOmniboxModesState;
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration;
import com.yandex.suggest.omnibox.modes.OmniboxModesState;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper;
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;

public final class SuggestsVisibilityController implements ActivityDestroy {
    public final SuggestScreenTypeHelper suggestScreenTypeHelper;

    public final Optional yazekaNewChatStateHolder;

    public final SuggestVisibilityLiveData suggestVisibilityLiveData;

    public final ViewStubWrapper suggestViewWrapper;

    public final Optional omniboxModesState;

    public final OmniboxAttachmentState omniboxAttachmentState;

    public final SuggestScreenTypeObserver suggestScreenTypeObserver = new SuggestScreenTypeObserver(this);

    /**
     * The two observers share a class and differ only by the int argument: 0 is removed from the
     * current-mode live data and 1 from the attachments live data.
     */
    public final SuggestsVisibilityObserver omniboxModeConfigurationObserver = new SuggestsVisibilityObserver(this, 0);

    public final SuggestsVisibilityObserver omniboxAttachmentsObserver = new SuggestsVisibilityObserver(this, 1);

    public final HostContextMenuTracker$StateObserver suggestVisibilityObserver = new HostContextMenuTracker$StateObserver(this, 6);

    /**
     * The Optional dependencies may be empty, and every use reads their value and handles null.
     */
    public SuggestsVisibilityController(SuggestScreenTypeHelper suggestScreenTypeHelper, Optional yazekaNewChatStateHolder, YandexBrowserMainActivity activity, SuggestVisibilityLiveData suggestVisibilityLiveData, ActivityCallbackDispatcher dispatcher, ViewStubWrapper suggestViewWrapper, Optional omniboxModesState, OmniboxAttachmentState omniboxAttachmentState) {
        this.suggestScreenTypeHelper = suggestScreenTypeHelper;
        this.yazekaNewChatStateHolder = yazekaNewChatStateHolder;
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.suggestViewWrapper = suggestViewWrapper;
        this.omniboxModesState = omniboxModesState;
        this.omniboxAttachmentState = omniboxAttachmentState;
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.suggestVisibilityLiveData.removeObserver(this.suggestVisibilityObserver);
        // Requires the injected attachment state to be the default implementation, since its
        // private live data is read directly.
        DefaultOmniboxAttachmentState defaultOmniboxAttachmentState = (DefaultOmniboxAttachmentState) this.omniboxAttachmentState;
        defaultOmniboxAttachmentState._attachments.removeObserver(this.omniboxAttachmentsObserver);
        DefaultOmniboxModesState defaultOmniboxModesState = (DefaultOmniboxModesState) ((OmniboxModesState) this.omniboxModesState.value);
        // An empty modes Optional or a null current-mode live data means no observer was attached
        // to it, so there is nothing to remove.
        if (defaultOmniboxModesState == null || defaultOmniboxModesState._currentMode == null) {
            return;
        }
        defaultOmniboxModesState._currentMode.removeObserver(this.omniboxModeConfigurationObserver);
    }

    public final void updateSuggestsVisibility() {
        OmniboxModesState modesState = (OmniboxModesState) this.omniboxModesState.value;
        LiveData currentMode;
        OmniboxModeConfiguration configuration;
        boolean isVoiceRecording;
        // Any missing link in the chain (no modes state, no live data, or no current value) counts
        // as not recording. The value is cast to NonSelectableByUser, so the id check relies on
        // the current configuration being that type.
        if (modesState != null && (currentMode = ((DefaultOmniboxModesState) modesState)._currentMode) != null
                && (configuration = (OmniboxModeConfiguration) currentMode.getValue()) != null) {
            isVoiceRecording = ((OmniboxModeConfiguration.NonSelectableByUser) configuration).id.equals("voice_recording");
        } else {
            isVoiceRecording = false;
        }
        boolean visible = !isVoiceRecording;
        if (visible && Config.isYazekaApp()) {
            DefaultOmniboxAttachmentState defaultOmniboxAttachmentState = (DefaultOmniboxAttachmentState) this.omniboxAttachmentState;
            Map attachments = (Map) defaultOmniboxAttachmentState._attachments.getValue();
            if (attachments != null && !attachments.isEmpty()) {
                // With attachments present, suggests stay visible only for exactly one image
                Map currentAttachments = (LinkedHashMap) defaultOmniboxAttachmentState._attachments.getValue();
                // The map is read a second time here, so a null at this point is treated as hiding
                // the list rather than skipping the check.
                if (currentAttachments == null) {
                    visible = false;
                } else {
                    // Only image files are counted; other attachment types are ignored. For
                    // example, one image plus one document gives size 1 and the list stays
                    // visible. Two images, or a single document, gives 2 or 0 and the list is
                    // hidden.
                    LinkedHashMap images = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) currentAttachments.entrySet()) {
                        OmniboxAttachment omniboxAttachment = (OmniboxAttachment) entry.getValue();
                        if ((omniboxAttachment instanceof YazekaSsdkOmniboxAttachment.File) && ((YazekaSsdkOmniboxAttachment.File) omniboxAttachment).getFileType() == SsdkOmniboxFileData.FileType.IMAGE) {
                            images.put(entry.getKey(), entry.getValue());
                        }
                    }
                    if (images.size() != 1) {
                        visible = false;
                    }
                }
            }
        }
        // An empty new-chat Optional counts the same as not a new chat. So a Chat screen type
        // hides the list unless the holder exists and isNewChat is true.
        if (visible && Config.isYazekaApp()) {
            YazekaNewChatStateHolder yazekaNewChatStateHolder = (YazekaNewChatStateHolder) this.yazekaNewChatStateHolder.value;
            if ((yazekaNewChatStateHolder == null || !yazekaNewChatStateHolder.isNewChat)
                    && Reflection.getOrCreateKotlinClass(YazekaSuggestScreenType.Chat.class).isInstance(this.suggestScreenTypeHelper.getCurrent())) {
                visible = false;
            }
        }
        ViewStubWrapper viewStubWrapper = this.suggestViewWrapper;
        // The constants 8 and 0 are View.GONE and View.VISIBLE. A missing recycler view is ignored
        // in both branches.
        if (!visible) {
            View recyclerView = ((SuggestView) viewStubWrapper.getView()).findViewById(R.id.suggest_richview_main_recycler_view);
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
            }
            return;
        }
        View recyclerView = ((SuggestView) viewStubWrapper.getView()).findViewById(R.id.suggest_richview_main_recycler_view);
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
        }
    }
}
