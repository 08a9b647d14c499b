/*
 * Dispatches a preference click to one of six actions chosen by mType, casting mRouter to the type
 * that action needs. Types 0 and 1 open region sync or font settings, and 3 opens downloads
 * showing all categories. Type 4 asks the optional shortcut controller to create a shortcut
 * manually, and any other value sets the assistant as default. Type 2 resolves the download
 * directory dialog controller and hands it a callback fed by the shared download storage. That
 * storage either posts its cached directory list or queues the callback behind a single background
 * retrieval task.
 */
package com.yandex.browser.preferences.behavior.common;

import com.yandex.alice.assistant.AssistantWizard;
import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.download.manager.data.category.DownloadCategory;
import com.yandex.browser.download.manager.preferences.DefaultDownloadDirectoryDialogController;
import com.yandex.browser.downloader.DownloadsActivityStarter;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.shortcut.PassmanShortcutController;
import com.yandex.browser.preferences.navigation.FontSizePreferenceRouter;
import com.yandex.browser.preferences.navigation.RegionPreferenceRouter;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import io.noties.markwon.LinkResolverDefApp;

import java.util.ArrayList;

import org.chromium.base.Callback$$ExternalSyntheticLambda0;
import org.chromium.base.task.AsyncTask;
import org.chromium.base.task.PostTask;
import org.chromium.chrome.browser.download.DownloadDirectoryProvider$LazyHolder;
import org.chromium.components.signin.ConnectionRetry$1;

import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl;

import yads.DownloadStorage;

public final class RegionPreferenceController implements PreferenceController {

    // Selects which action a click performs; mRouter holds the matching target object.
    public final int mType;
    /**
     * Must match mType: RegionPreferenceRouter, FontSizePreferenceRouter, a Lazy of the dialog
     * controller, DownloadsActivityStarter, an Optional of PassmanShortcutController, or
     * AliceSettingsBridgeImpl. Any other pairing makes the cast throw.
     */
    public final Object mRouter;

    public RegionPreferenceController(Object router, int type) {
        mType = type;
        mRouter = router;
    }

    @Override
    public void onClick() {
        switch (mType) {
            case 0:
                ((RegionPreferenceRouter) mRouter).openRegionSyncSettings();
                return;
            case 1:
                ((FontSizePreferenceRouter) mRouter).openFontSettings();
                return;
            case 2: {
                DefaultDownloadDirectoryDialogController controller =
                        (DefaultDownloadDirectoryDialogController) ((Lazy) mRouter).get();
                DownloadStorage sInstance = DownloadDirectoryProvider$LazyHolder.sInstance;
                OfflinePageGCTask$$ExternalSyntheticLambda1 callback =
                        new OfflinePageGCTask$$ExternalSyntheticLambda1(controller, 5);
                // The cached list is used only when it is ready and no refresh is pending; either
                // missing condition sends the callback to the pending queue.
                if (!sInstance.mNeedsRefresh && sInstance.mDirectoriesReady) {
                    // Directories are already known: deliver them right away.
                    ArrayList directories = (ArrayList) sInstance.mDirectories;
                    // The list is posted as a task rather than passed to the callback directly, so
                    // the callback also runs later in this branch.
                    PostTask.postTask(new Callback$$ExternalSyntheticLambda0(0, callback, directories), 7);
                } else {
                    // Queue the callback and start loading the directories if not already running.
                    ((ArrayList) sInstance.mPendingCallbacks).add(callback);
                    // Checking for an existing task keeps repeated clicks from starting a second
                    // load; later callbacks just join the same pending list.
                    if (sInstance.mRetrieveTask == null) {
                        AsyncTask task = new ConnectionRetry$1(sInstance, new LinkResolverDefApp(29));
                        sInstance.mRetrieveTask = task;
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
                return;
            }
            case 3:
                ((DownloadsActivityStarter) mRouter).startActivity(DownloadCategory.ALL);
                return;
            case 4:
                ((PassmanShortcutController) ((Optional) mRouter).get()).requestCreateShortcutManually();
                return;
            default:
                ((AliceSettingsBridgeImpl) mRouter).assistantWizard.setAsDefaultAssistant(AssistantWizard.SetAssistantSource.DEFAULT);
                return;
        }
    }
}
