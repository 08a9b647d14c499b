package ru.yandex.mt.translate.lang.chooser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Joins the language chooser's view (main) and its model (default_); the model is created here
 * and registers with the download manager until it is destroyed.
 */
public final class LangChooserPresenterImpl {
    public final LangChooserViewAbs main;
    public final LangChooserModelImpl default_;

    public LangChooserPresenterImpl(@NonNull LangChooserViewAbs view,
                                    @NonNull LangChooserValidator validator,
                                    @NonNull LangChooserRepository repository,
                                    @NonNull LangChooserDownloadManager downloadManager,
                                    @Nullable LangChooserItemFilter langFilter) {
        this.main = view;
        this.default_ = new LangChooserModelImpl(this, validator, repository, downloadManager, langFilter);
    }
}
