/*
 * Maps a summarization data type to the string resource used as the share subject. Ordinal 0 gives
 * the info text and ordinal 1 gives the video info text.
 */
package com.yandex.browser.summarization.internal.ui.container;

import com.yandex.browser.summarization.data.model.SummarizationStateModel;
import com.yandex.yazeka.R;

import yads.UnreachableCodeReporter;

public final class SummarizationBottomSheetTextProvider {
    public static int getShareSubjectTextRes(SummarizationStateModel.DataType dataType) {
        int ordinal = dataType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any other ordinal is reported, and 0 is returned in place of a resource id.
                UnreachableCodeReporter.report();
                return 0;
            } else {
                return R.string.summarization_video_info_text;
            }
        }
        return R.string.summarization_info_text;
    }
}
