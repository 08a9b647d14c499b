package ru.yandex.searchlib.search;

import android.content.Context;
import android.os.Bundle;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.LaunchActivity;

/**
 * Opens text, voice or image search or the homepage from a given entry point, passing extras
 * through.
 */
public interface SearchUi {

    void openVoiceSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras);

    void openImageSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras);

    void openTextSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras);

    void openHomepage(LaunchActivity activity, AppEntryPoint entryPoint, Bundle extras);

}
