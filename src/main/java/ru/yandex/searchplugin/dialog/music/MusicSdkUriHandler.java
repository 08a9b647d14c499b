/*
 * URI handler that declines every URI: handleUri returns false for both classId values. The
 * StubMusicManager constructor argument is not stored and only selects classId 0.
 */
package ru.yandex.searchplugin.dialog.music;

import android.net.Uri;

import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.alicekit.core.interfaces.UriOpenParams;
import com.yandex.music.StubMusicManager;

public final class MusicSdkUriHandler implements UriHandler {

    public final int classId;

    public MusicSdkUriHandler(final StubMusicManager stubMusicManager) {
        classId = 0;
    }

    public MusicSdkUriHandler() {
        classId = 1;
    }

    @Override
    public boolean handleUri(final Uri uri, final UriOpenParams debugSettings) {
        switch (classId) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
