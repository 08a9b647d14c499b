/*
 * Looks up one view of the error layout on the story view provider, chosen by classId: 0 gives the
 * error container, 1 the title, 2 the info text and any other value the button. As a Function0 it
 * can serve as a lazy initializer, doing the lookup when invoked.
 */
package com.yandex.browser.summarization.internal.ui.content.error;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.stories.story.StoryViewProvider;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class SummarizationErrorViewFinder implements Function0 {
    /** Selects which view this instance looks up. */
    public final int classId;
    /** The provider whose views are looked up. */
    public final StoryViewProvider viewProvider;

    public SummarizationErrorViewFinder(StoryViewProvider viewProvider, int classId) {
        this.classId = classId;
        this.viewProvider = viewProvider;
    }

    @Override
    public final Object invoke() {
        int i = classId;
        BaseViewProvider baseViewProvider = viewProvider;
        switch (i) {
            case 0:
                return (LinearLayout) baseViewProvider.findViewById(R.id.summarization_error);
            case 1:
                return (TextView) baseViewProvider.findViewById(R.id.summarization_error_title);
            case 2:
                return (TextView) baseViewProvider.findViewById(R.id.summarization_error_info);
        }
        // Fall-through for every classId outside 0 to 2; for example, classId 3 and classId 7 both
        // return the button.
        return (TextView) baseViewProvider.findViewById(R.id.summarization_error_button);
    }
}
