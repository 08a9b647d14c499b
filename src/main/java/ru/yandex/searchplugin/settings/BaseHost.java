package ru.yandex.searchplugin.settings;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The servers the app talks to. The startup config names the host of each by its key; until it
 * does, the default host serves. The config's host is used as it is.
 */
public enum BaseHost {
    HOST_HOME,
    HOST_HOME_TOPICS,
    HOST_CONFIG,
    HOST_REGION,
    HOST_WIDGET_URL,
    HOST_UNIPROXY,
    HOST_DIALOG_FEEDBACK,
    HOST_IMAGE_DOWNLOAD,
    HOST_IMAGE_SEARCH,
    HOST_ATTACHMENTS_STICKERS_PACK,
    HOST_TRANSLATE_DEV_URL,
    HOST_SSDK_SUGGESTS,
    HOST_YAZEKA_SUGGESTS;

    /** The search domain under the default top-level domain "ru" (SuggestConfiguration's). */
    private static final String DEFAULT_HOST = "https://yandex.ru";

    /** The name the startup config gives this host under. */
    @NonNull
    public final String key;

    /**
     * The custom-host preference is read under this key and written under the constant's name,
     * so both are the same.
     */
    BaseHost() {
        key = name();
    }

    /** The config's host is the full url: nothing is appended. */
    @NonNull
    public String getPath() {
        return "";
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
