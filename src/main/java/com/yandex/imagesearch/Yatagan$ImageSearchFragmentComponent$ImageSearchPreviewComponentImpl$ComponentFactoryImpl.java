/*
 * Holds the fragment component for the preview subcomponent's factory; the field is null until
 * assigned.
 */
package com.yandex.imagesearch;

import ru.yandex.searchplugin.dialog.AliceLibConfiguration;

public final class Yatagan$ImageSearchFragmentComponent$ImageSearchPreviewComponentImpl$ComponentFactoryImpl {
    public AliceLibConfiguration fImageSearchFragmentComponent;
}
