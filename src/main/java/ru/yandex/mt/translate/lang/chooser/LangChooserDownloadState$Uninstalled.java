/*
 * Singleton marker state for a language that is available offline but not installed.
 */
package ru.yandex.mt.translate.lang.chooser;

public final class LangChooserDownloadState$Uninstalled implements LangChooserDownloadState {

    public static final LangChooserDownloadState$Uninstalled INSTANCE =
            new LangChooserDownloadState$Uninstalled();

}
