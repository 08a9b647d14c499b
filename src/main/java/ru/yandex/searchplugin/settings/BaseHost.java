package ru.yandex.searchplugin.settings;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * The servers the app talks to. The startup config names the host of each by its key; until it
 * does, the default host serves. The path is appended to the host.
 */
public enum BaseHost {
    HOST_HOME(""),
    HOST_HOME_TOPICS("portal/api/topics"),
    HOST_CONFIG("portal/mobilesearch/config"),
    HOST_REGION("portal/api/region"),
    HOST_WIDGET_URL("portal/api/widget"),
    HOST_UNIPROXY(""),
    HOST_DIALOG_FEEDBACK("support/feedback"),
    HOST_IMAGE_DOWNLOAD("images/download"),
    HOST_IMAGE_SEARCH("images/search"),
    HOST_ATTACHMENTS_STICKERS_PACK("stickers"),
    HOST_TRANSLATE_DEV_URL("translate"),
    HOST_SSDK_SUGGESTS("suggest"),
    HOST_YAZEKA_SUGGESTS("suggest");

    private static final String DEFAULT_HOST = "https://yandex.ru";

    /** The name the startup config gives this host under. */
    @NonNull
    public final String key;
    @NonNull
    private final String mPath;

    BaseHost(@NonNull final String path) {
        key = name().substring("HOST_".length()).toLowerCase(Locale.US);
        mPath = path;
    }

    @NonNull
    public String getPath() {
        return mPath;
    }

    @NonNull
    public String getDefaultHost() {
        return DEFAULT_HOST;
    }

    /** A host that no config may change; none is fixed. */
    @Nullable
    public Uri getForcedUri() {
        return null;
    }
}
