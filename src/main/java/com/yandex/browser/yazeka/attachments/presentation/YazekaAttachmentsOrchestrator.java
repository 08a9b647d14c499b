/*
 * Ties Yazeka attachment handling to the main browser activity's lifecycle. The constructor only
 * stores its collaborators and builds two observer objects bound to this instance. Nothing is
 * observed until onActivityCreate registers the orchestrator with the callback dispatcher and
 * starts watching suggest visibility for the activity. On destroy, when isInitialized is set, it
 * reaches through the lazily provided attachment state to the attachments LiveData, detaches the
 * attachments observer, then clears the flag. That flag is the shared state that decides whether
 * teardown has anything to undo.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.contextsearch.HostContextMenuTracker$StateObserver;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.yazeka.attachments.data.YazekaUploadedAttachmentsStateHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.suggest.SsdkOmniboxActionStyleUpdater;
import com.yandex.suggest.attachments.OmniboxAttachmentStateProvider;
import com.yandex.suggest.attachments.SsdkOmniboxTemporaryAttachmentFilesCleaner;
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;
import ru.yandex.searchplugin.morda.SearchAppSsdkOmniboxActionStyleUpdater;
import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider;

public final class YazekaAttachmentsOrchestrator implements ActivityCreate, ActivityDestroy {
    public final YazekaAttachmentsViewModel attachmentsViewModel;
    public final YazekaUploadedAttachmentsStateHolder uploadedAttachmentsStateHolder;
    public final SuggestVisibilityLiveData suggestVisibilityLiveData;
    public final SsdkOmniboxActionStyleUpdater ssdkOmniboxActionStyleUpdater;
    /**
     * Resolved only in onActivityDestroy and only while isInitialized is true, so teardown does
     * not resolve the provider when there is nothing to detach.
     */
    public final Lazy attachmentStateProvider;
    public final YazekaAskPageController yazekaAskPageController;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final HostContextMenuTracker$StateObserver suggestVisibilityObserver;
    /**
     * Kept as one instance for the object's lifetime, because removeObserver only detaches the
     * exact observer object that was registered.
     */
    public final ForwardingLiveData$$ExternalSyntheticLambda0 attachmentsObserver;
    public final AppCompatActivity activity;
    public final SsdkOmniboxTemporaryAttachmentFilesCleaner temporaryAttachmentFilesCleaner;
    public final Lazy yazekaOmniboxAttachmentsCustomFeature;

    /**
     * Gates teardown in onActivityDestroy. While it is false, destroying the activity touches
     * neither the attachment provider nor its LiveData.
     */
    public boolean isInitialized;

    public YazekaAttachmentsOrchestrator(YandexBrowserMainActivity activity,
                                         ActivityCallbackDispatcher activityCallbackDispatcher,
                                         SuggestVisibilityLiveData suggestVisibilityLiveData,
                                         Lazy attachmentStateProvider,
                                         SearchAppSsdkOmniboxActionStyleUpdater ssdkOmniboxActionStyleUpdater,
                                         YazekaAttachmentsViewModel attachmentsViewModel,
                                         YazekaUploadedAttachmentsStateHolder uploadedAttachmentsStateHolder,
                                         YazekaAskPageController yazekaAskPageController,
                                         SsdkOmniboxTemporaryAttachmentFilesCleaner temporaryAttachmentFilesCleaner,
                                         Lazy yazekaOmniboxAttachmentsCustomFeature) {
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.attachmentStateProvider = attachmentStateProvider;
        this.ssdkOmniboxActionStyleUpdater = ssdkOmniboxActionStyleUpdater;
        this.attachmentsViewModel = attachmentsViewModel;
        this.uploadedAttachmentsStateHolder = uploadedAttachmentsStateHolder;
        this.yazekaAskPageController = yazekaAskPageController;
        this.temporaryAttachmentFilesCleaner = temporaryAttachmentFilesCleaner;
        this.yazekaOmniboxAttachmentsCustomFeature = yazekaOmniboxAttachmentsCustomFeature;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.attachmentsObserver = new ForwardingLiveData$$ExternalSyntheticLambda0(this, 29);
        this.suggestVisibilityObserver = new HostContextMenuTracker$StateObserver(this, 3);
        this.activity = activity;
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        // Registers this object with the activity callback dispatcher before it starts observing
        // suggest visibility.
        this.activityCallbackDispatcher.addListener(this);
        // The activity is the LifecycleOwner, so LiveData drops this observer by itself when the
        // activity is destroyed. That is why onActivityDestroy removes only the attachments
        // observer by hand.
        suggestVisibilityLiveData.observe(activity, suggestVisibilityObserver);
    }

    @Override
    public void onActivityDestroy() {
        if (isInitialized) {
            // The casts assume the provider is the Yazeka implementation and its state is the
            // default one. Any other type fails here with ClassCastException before anything is
            // detached.
            LiveData attachmentsInSsdkCore = ((DefaultOmniboxAttachmentState) ((YazekaOmniboxAttachmentStateProvider) (OmniboxAttachmentStateProvider) attachmentStateProvider.get())
                    .getAttachmentState())._attachments;

            // The attachments LiveData may be absent. With null there is nothing to detach, and
            // only the flag is reset.
            if (attachmentsInSsdkCore != null) {
                attachmentsInSsdkCore.removeObserver(attachmentsObserver);
            }

            // Clearing the flag makes a repeated destroy call a no-op.
            isInitialized = false;
        }
    }
}
