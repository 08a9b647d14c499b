/*
 * Lists the two camera backends a ChooserConfig can name, SYSTEM and EYE.
 */
package com.yandex.attachments.chooser.config;

public enum ChooserConfig$CameraBackend {
    SYSTEM,
    EYE;

    ChooserConfig$CameraBackend() {
    }
}
