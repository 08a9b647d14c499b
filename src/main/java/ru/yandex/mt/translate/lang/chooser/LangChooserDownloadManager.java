/*
 * Contract for reading and changing a language's offline download state; implementations also host
 * listeners that are told of changes.
 */
package ru.yandex.mt.translate.lang.chooser;

import ru.yandex.mt.core.ListenerHost;

public interface LangChooserDownloadManager extends ListenerHost {

    LangChooserDownloadState getLangDownloadState(String lang);

    void startDownloadLang(String lang);

    void cancelDownloadLang(String lang);

    void uninstallLang(String lang);

}
