package com.yandex.smartcamera.crop;

/**
 * The callback for the main component providing data about the crop view
 */
public interface CropViewCallback {}
