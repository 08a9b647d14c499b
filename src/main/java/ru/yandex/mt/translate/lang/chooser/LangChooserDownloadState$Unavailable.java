/*
 * Singleton marker state for a language that cannot be downloaded for offline use.
 */
package ru.yandex.mt.translate.lang.chooser;

public final class LangChooserDownloadState$Unavailable implements LangChooserDownloadState {

    public static final LangChooserDownloadState$Unavailable INSTANCE =
            new LangChooserDownloadState$Unavailable();

}
