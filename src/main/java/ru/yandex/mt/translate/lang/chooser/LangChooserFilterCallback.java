package ru.yandex.mt.translate.lang.chooser;

import androidx.core.util.Consumer;

import java.util.List;

/**
 * Hands the filtered language list to the model (the language chooser's role of the merged
 * CameraUseCaseAdapter$$ExternalSyntheticLambda1, kind 25). The list counts as filtered when the
 * filter dropped some of the source languages, so a list that keeps them all is shown with the
 * all-languages header, as an unfiltered one.
 */
public final class LangChooserFilterCallback implements Consumer<Object> {
    private final LangChooserModelImpl model;
    private final List<LangChooserItem> source;

    public LangChooserFilterCallback(LangChooserModelImpl model, List<LangChooserItem> source) {
        this.model = model;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        List<LangChooserItem> list = (List<LangChooserItem>) result;
        model.onLangsReceived(list, list.size() != source.size());
    }
}
