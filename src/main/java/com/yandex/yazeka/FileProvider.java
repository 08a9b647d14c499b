/*
 * Declares the app's own subclass of the AndroidX FileProvider, with no added behavior.
 */
package com.yandex.yazeka;

public class FileProvider extends androidx.core.content.FileProvider {
}
