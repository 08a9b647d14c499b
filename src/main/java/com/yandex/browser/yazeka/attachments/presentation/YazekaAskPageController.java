/*
 * Ties the suggest visibility LiveData to one observer for the main activity's lifetime. The
 * constructor stores its dependencies and builds that observer once, passing it this controller
 * and the value 2. onActivityCreate then registers the controller with the callback dispatcher and
 * starts observing, with the activity as lifecycle owner. onActivityDestroy detaches the same
 * observer. Create should run before destroy for the two calls to balance, although LiveData
 * treats removing an observer that was never added as a no-op.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.contextsearch.HostContextMenuTracker$StateObserver;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.yazeka.attachments.data.askpage.YazekaAskPageStateHolder;
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.music.MusicLogger;
import com.yandex.suggest.attachments.OmniboxAttachmentStateProvider;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper;
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;
import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider;

/**
 * Observes suggest visibility while the activity is alive.
 */
public final class YazekaAskPageController implements ActivityCreate, ActivityDestroy {
    /**
     * Each dependency is set once in the constructor and never reassigned; several are held under
     * wider types than the concrete ones injected.
     */
    public final SuggestScreenTypeHelper suggestScreenTypeHelper;
    public final SuggestVisibilityLiveData suggestVisibilityLiveData;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final AppCompatActivity activity;
    public final MusicLogger askPageFactory;
    public final ActiveTabProvider activeTabProvider;
    public final YazekaAskPageStateHolder askPageStateHolder;
    public final OmniboxAttachmentStateProvider attachmentStateProvider;
    public final HostContextMenuTracker$StateObserver suggestVisibilityObserver;
    public final YazekaAttachmentsViewModel attachmentsViewModel;
    public final YazekaNewChatStateHolder newChatStateHolder;

    public YazekaAskPageController(ActivityCallbackDispatcher activityCallbackDispatcher,
                                   YandexBrowserMainActivity activity,
                                   SuggestScreenTypeHelper suggestScreenTypeHelper,
                                   SuggestVisibilityLiveData suggestVisibilityLiveData,
                                   ActiveTabHolder activeTabProvider,
                                   YazekaAskPageStateHolder askPageStateHolder,
                                   YazekaOmniboxAttachmentStateProvider attachmentStateProvider,
                                   YazekaAttachmentsViewModel attachmentsViewModel,
                                   MusicLogger askPageFactory,
                                   YazekaNewChatStateHolder newChatStateHolder) {
        this.askPageFactory = askPageFactory;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activity = activity;
        this.suggestScreenTypeHelper = suggestScreenTypeHelper;
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.activeTabProvider = activeTabProvider;
        this.askPageStateHolder = askPageStateHolder;
        this.attachmentStateProvider = attachmentStateProvider;
        // Built once here so that observe and removeObserver receive the same instance; a new
        // observer created at destroy time would not match and would stay attached.
        this.suggestVisibilityObserver = new HostContextMenuTracker$StateObserver(this, 2);
        this.attachmentsViewModel = attachmentsViewModel;
        this.newChatStateHolder = newChatStateHolder;
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        this.activityCallbackDispatcher.addListener(this);
        // With the activity as owner, LiveData delivers changes only while the activity is at
        // least started, and drops the observer by itself once the activity is destroyed;
        // observing again with the same owner is ignored.
        suggestVisibilityLiveData.observe(activity, suggestVisibilityObserver);
    }

    @Override
    public void onActivityDestroy() {
        // Explicit removal detaches the observer at this callback instead of waiting for the
        // lifecycle to reach destroyed.
        suggestVisibilityLiveData.removeObserver(suggestVisibilityObserver);
    }
}
