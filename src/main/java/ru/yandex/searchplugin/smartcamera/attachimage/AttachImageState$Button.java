/*
 * AttachImageState variant with no data, used through its single shared INSTANCE.
 */
package ru.yandex.searchplugin.smartcamera.attachimage;


public final class AttachImageState$Button extends AttachImageState {

    public static final AttachImageState$Button INSTANCE = new AttachImageState$Button();

}
