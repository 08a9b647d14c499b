/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package com.yandex.smartcam

public class FileProvider : androidx.core.content.FileProvider()
