/*
 * Clears selected parts of cached start-screen data, choosing them by bits of an int mask while
 * the instance's reentrant lock is held. Bit 16 removes the palette keys from preference storage
 * on the calling thread. Bit 2 builds a task and posts it to the worker handler reached through
 * the task executor's target. The lock is released as soon as the post call returns.
 */
package ru.yandex.searchplugin.morda;

import com.facebook.FacebookSdk$$ExternalSyntheticLambda1;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.ReentrantLock;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences;
import ru.yandex.searchplugin.update.AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.utils.MordaHandlers;

public final class MordaCleanupManager {
    public final void cleanData(final int dataFlags) {
        this.mLock.lock();
        try {
            // The bits are tested separately: a mask of 18 (16 | 2) clears the palette and also
            // posts the task, while 16 alone only clears the palette.
            if ((dataFlags & 16) != 0) {
                // Putting null through a preferences editor removes the key; each key gets its own
                // edit and asynchronous apply.
                this.mPreferences.mPreferences.edit().putString("morda_palette", null).apply();
                this.mPreferences.mPreferences.edit().putString("morda_palette_response_id", null).apply();
            }

            if ((dataFlags & 2) != 0) {
                final PushHandler preferencesTask = new PushHandler(this.mPreferences, 25);
                // The null second argument is the result the FutureTask reports once it has run.
                final FutureTask<Object> futureTask =
                        new FutureTask<>(new MordaModule$$ExternalSyntheticLambda1(3, this, preferencesTask), null);

                ((LooperHandler) ((MordaHandlers) this.mTaskExecutor.target).workerHandler).post(futureTask);
            } else {
                new FutureTask<>(new FacebookSdk$$ExternalSyntheticLambda1(21));
            }
        } finally {
            // Unlocking in finally releases the lock even when a preference edit or the post
            // throws.
            this.mLock.unlock();
        }
    }

    public final AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 mTaskExecutor;
    public final MordaStorageOnPreferences mPreferences;
    public final Yatagan$FeedSdkComponent$ProviderImpl mExternalCardWrapperStorage;

    /**
     * Guards cleanData; because the lock is reentrant, a nested call on the same thread does not
     * block itself.
     */
    public final ReentrantLock mLock;

    public MordaCleanupManager(final AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 taskExecutor,
                        final MordaStorageOnPreferences preferences,
                        final Yatagan$FeedSdkComponent$ProviderImpl externalCardWrapperStorage) {
        super();
        this.mLock = new ReentrantLock();
        this.mTaskExecutor = taskExecutor;
        this.mPreferences = preferences;
        this.mExternalCardWrapperStorage = externalCardWrapperStorage;
    }
}
