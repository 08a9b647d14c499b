/*
 * Tells onImageUri whether an image came from the gallery picker or the camera.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui;

public enum AttachImageSource {
    GALLERY,
    CAMERA
}
