/*
 * Error variant of AttachImageState with no data; INSTANCE and INSTANCE_1 are distinct objects,
 * told apart only by identity.
 */
package ru.yandex.searchplugin.smartcamera.attachimage;


public final class AttachImageState$Error extends AttachImageState {

    public static final AttachImageState$Error INSTANCE = new AttachImageState$Error();
    public static final AttachImageState$Error INSTANCE_1 = new AttachImageState$Error();

}
