/*
 * Subclasses DefaultDivImageLoader, passing its provider, string and int arguments straight to the
 * parent constructor and adding no behavior.
 */
package ru.yandex.searchplugin.dialog.impl;

import com.yandex.div.imageloader.DefaultDivImageLoader;

import javax.inject.Provider;

public final class DivImageLoaderImpl extends DefaultDivImageLoader {
    public DivImageLoaderImpl(Provider provider, String str, int i) {
        super(provider, str, i);
    }
}
