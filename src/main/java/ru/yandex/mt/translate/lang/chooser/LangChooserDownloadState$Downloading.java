/*
 * Singleton marker state for a language whose offline package is currently downloading.
 */
package ru.yandex.mt.translate.lang.chooser;

public final class LangChooserDownloadState$Downloading implements LangChooserDownloadState {

    public static final LangChooserDownloadState$Downloading INSTANCE =
            new LangChooserDownloadState$Downloading();

}
