/*
 * Empty type with no members; AttachCameraController only takes an instance as a constructor
 * argument.
 */
package com.yandex.attachments.chooser.camera.delegate;

public final class CameraDelegateFactory {
}
