/*
 * Image loader set up with a fixed group name and settings, holding the provider that supplies the
 * image manager.
 */
package ru.yandex.searchplugin.dialog;

import flex.engine.ui.scaffold.ScaffoldUpdate;

import ru.yandex.common.util.NullableProvider;

public final class AliceImageLoader extends ScaffoldUpdate {

    /**
     * Kept as a field as well as passed to the superclass.
     */
    public final NullableProvider imageManagerProvider;

    public AliceImageLoader(NullableProvider imageManagerProvider) {
        super(imageManagerProvider, "alice_image_group", true, 11);
        this.imageManagerProvider = imageManagerProvider;
    }
}
