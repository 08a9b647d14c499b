package ru.yandex.searchplugin.smartcamera.attachimage;

/**
 * State of the omnibox attach-image control: AttachImageState$Button, AttachImageState$Error
 * (INSTANCE is the error, INSTANCE_1 the upload in progress) and AttachImageState$Success.
 */
public abstract class AttachImageState {
}
