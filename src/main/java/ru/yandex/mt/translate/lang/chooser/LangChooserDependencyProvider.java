/*
 * Supplies the language chooser's settings and collaborators; only the download manager has a
 * default, the shared stub that reports every language unavailable and ignores requests.
 */
package ru.yandex.mt.translate.lang.chooser;

public interface LangChooserDependencyProvider {

    String provideTitle();

    boolean provideLeftSelected();

    String provideLeftLang();

    String provideRightLang();

    boolean provideShowFlags();

    LangChooserValidator provideLangValidator();

    LangChooserItemFilter provideLangFilter();

    LangChooserRepository provideLangsRepository();

    default LangChooserDownloadManager provideDownloadManager() {
        return LangChooserDownloadManagerStub.INSTANCE;
    }

    int provideThemeId();

}
