/*
 * Base for onboarding suggests: each reports type 1009 and passes BaseSuggest a 0.0 score, a fixed
 * source name and local log data built from the second string.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

public abstract class OnboardingSuggest extends BaseSuggest {
    public OnboardingSuggest(String str, String str2) {
        super(str, 0.0d, "CONTEXT_SUGGESTS_WRAPPER", str2, new DataForLog("Onboarding", str2, "local"), 0);
    }

    @Override
    public final int getType() {
        return 1009;
    }
}
