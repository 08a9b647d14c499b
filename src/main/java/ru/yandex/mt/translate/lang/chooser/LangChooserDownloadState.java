/*
 * Marker type for download states; callers compare against the singleton implementations.
 */
package ru.yandex.mt.translate.lang.chooser;

public interface LangChooserDownloadState {
}
