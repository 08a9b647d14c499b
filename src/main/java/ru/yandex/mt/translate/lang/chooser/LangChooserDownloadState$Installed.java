/*
 * Singleton marker state for a language whose offline package is installed.
 */
package ru.yandex.mt.translate.lang.chooser;

public final class LangChooserDownloadState$Installed implements LangChooserDownloadState {

    public static final LangChooserDownloadState$Installed INSTANCE = new LangChooserDownloadState$Installed();

}
