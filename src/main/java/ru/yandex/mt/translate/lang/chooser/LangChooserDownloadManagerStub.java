/*
 * Do-nothing download manager shared through INSTANCE: every language reads as unavailable, and
 * start, cancel and uninstall requests are ignored, so its state never changes.
 */
package ru.yandex.mt.translate.lang.chooser;

import ru.yandex.mt.core.BaseListenerHost;

public final class LangChooserDownloadManagerStub
        extends BaseListenerHost
        implements LangChooserDownloadManager {

    public static final LangChooserDownloadManagerStub INSTANCE = new LangChooserDownloadManagerStub();


    @Override
    public LangChooserDownloadState getLangDownloadState(String lang) {
        return LangChooserDownloadState$Unavailable.INSTANCE;
    }

    @Override
    public void startDownloadLang(String lang) { }

    @Override
    public void cancelDownloadLang(String lang) { }

    @Override
    public void uninstallLang(String lang) { }

}
