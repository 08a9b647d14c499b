/*
 * Holds the AliceLibConfiguration that UiStateFactory reads for every state it builds.
 */
package com.yandex.imagesearch;

import ru.yandex.searchplugin.dialog.AliceLibConfiguration;

public final class Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl {
    public AliceLibConfiguration fImageSearchFragmentComponent;
}
