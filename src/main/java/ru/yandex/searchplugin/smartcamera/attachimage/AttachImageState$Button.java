package ru.yandex.searchplugin.smartcamera.attachimage;

import ru.yandex.mt.java8.Optional;

/**
 * Carries no data; use the shared INSTANCE instead of creating new objects.
 */
public final class AttachImageState$Button extends Optional {

    public static final AttachImageState$Button INSTANCE = new AttachImageState$Button();

}
