package ru.yandex.searchplugin.dialog.markwon;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import ru.yandex.searchplugin.YandexApplicationLib;

/**
 * The dialog's image store: the image manager provider, the pending image requests and the
 * prefetched bitmaps (in YandexApplicationLib's three values), cleared when the owner is
 * destroyed. Moved, body unchanged, out of YandexApplicationLib's lifecycle-owner constructor.
 */
public final class AliceStore extends YandexApplicationLib {
    public AliceStore(final LifecycleOwner owner, final Object imageManagerProvider) {
        super(imageManagerProvider, new LinkedHashMap<>(), new LinkedHashMap<>(), 0);
        owner.getLifecycle().addObserver(new AliceStore$1(this, 0));
    }
}
