/*
 * One Dagger factory class builds three kinds of objects from the same two providers, picking by
 * the classId passed to its constructor; each get() call returns a new instance.
 */
package com.yandex.smartcamera.search2.freeze.text;

import androidx.activity.ComponentActivity;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcamera.search2.freeze.search.SearchPreviewViewController;
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class TextEntityHandlerImpl_Factory implements Factory {
    // 0 builds a TextEntityHandlerImpl, 1 a SearchPreviewViewController, otherwise a TextPreviewViewController.
    public final int classId;
    public final Provider activityProvider;
    public final Provider externalBrowserLauncherProvider;

    /**
     * classId is supplied by the caller, so the provider objects passed in must yield the types
     * that the matching branch of get() casts them to.
     */
    public TextEntityHandlerImpl_Factory(Provider activityProvider, Provider externalBrowserLauncherProvider, int classId) {
        this.classId = classId;
        this.activityProvider = activityProvider;
        this.externalBrowserLauncherProvider = externalBrowserLauncherProvider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new TextEntityHandlerImpl((ComponentActivity) this.activityProvider.get(), (SearchAppBrowserLauncher) this.externalBrowserLauncherProvider.get());
            case 1:
                // For classId 1 and above, activityProvider must yield a ThemeProvider and
                // externalBrowserLauncherProvider must yield a FreezePreviewViewHolder; the field
                // names fit only classId 0.
                return new SearchPreviewViewController((ThemeProvider) this.activityProvider.get(), (FreezePreviewViewHolder) this.externalBrowserLauncherProvider.get());
            default:
                // Every classId other than 0 and 1, including negative values, lands here.
                return new TextPreviewViewController((ThemeProvider) this.activityProvider.get(), (FreezePreviewViewHolder) this.externalBrowserLauncherProvider.get());
        }
    }
}
