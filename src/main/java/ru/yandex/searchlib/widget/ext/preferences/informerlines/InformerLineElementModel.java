/*
 * Describes one informer line in the preferences list: the base model's widget elements and
 * enabled flag, plus the line name array and the delimiter that InformerLinesPreferencesAdapter
 * uses to join element names into the summary.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import java.util.List;

import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseInformerPreferenceElementModel;

public final class InformerLineElementModel extends BaseInformerPreferenceElementModel {

    public final String mSummaryDelimiter;
    public final String[] mLineNames;

    public InformerLineElementModel(List<WidgetElement> element, String[] lineNames,
                             String summaryDelimiter, boolean isEnabled) {
        super(element, isEnabled);
        mLineNames = lineNames;
        mSummaryDelimiter = summaryDelimiter;
    }

}
