package ru.yandex.searchlib.search;

import android.content.Context;
import android.os.Bundle;

import ru.yandex.common.clid.AppEntryPoint;

/**
 * Opens voice or image search from a given entry point, passing extras through.
 */
public interface SearchUi {

    void openVoiceSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras);

    void openImageSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras);

}
