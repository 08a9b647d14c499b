/*
 * Attaches media observers to a tab's WebContents when its web contents component is created. The
 * constructor only stores the WebContents. onComponentCreate then looks up a MediaSessionImpl
 * through N.Mtun$qW8. If one is returned it gets a MediaSessionStatusObserver and an
 * AudioOutputObserver; otherwise a MediaSessionStatusFallbackObserver works from the WebContents
 * itself.
 */
package com.yandex.browser.tabs.components.webcontents;

import J.N;

import android.app.Activity;

import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.media.AudioOutputObserver;
import com.yandex.browser.media.MediaPlayerEventReporter;
import com.yandex.browser.media.MediaPlayerEventTabHelper;
import com.yandex.browser.media.MediaSessionStatusFallbackObserver;
import com.yandex.browser.media.MediaSessionStatusObserver;

import org.chromium.content.browser.MediaSessionImpl;
import org.chromium.content_public.browser.WebContents;

public final class TabMediaBootstrapper implements WebContentsComponentCreate {

    public final WebContents webContents;

    public TabMediaBootstrapper(Activity activity, WebContents webContents) {
        this.webContents = webContents;
    }

    @Override
    public final void onComponentCreate() {
        WebContents contents = webContents;
        if (contents != null) {
            MediaSessionImpl impl = (MediaSessionImpl) N.Mtun$qW8(contents);
            if (impl != null) {
                new MediaSessionStatusObserver(impl);
            } else {
                new MediaSessionStatusFallbackObserver(contents);
            }
        }
        if (contents != null) {
            MediaSessionImpl impl = (MediaSessionImpl) N.Mtun$qW8(contents);
            if (impl != null) {
                new AudioOutputObserver(impl);
            }
        }
        // A null factory only looks up a helper already stored on the contents, so a tab without
        // one gets no MediaPlayerEventReporter.
        MediaPlayerEventTabHelper helper = (MediaPlayerEventTabHelper) contents.getOrSetUserData(MediaPlayerEventTabHelper.class, null);
        if (helper == null) {
            return;
        }
        MediaPlayerEventReporter reporter = new MediaPlayerEventReporter();
        helper.mObservers.addObserver(reporter);
    }
}
