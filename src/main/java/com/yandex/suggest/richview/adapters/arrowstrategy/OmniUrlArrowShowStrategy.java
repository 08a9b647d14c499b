package com.yandex.suggest.richview.adapters.arrowstrategy;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.omniurl.OmniUrlSuggest;

/**
 * Shows the arrow for insertable suggests and also for any OmniUrlSuggest, even one that is not
 * marked insertable.
 */
public class OmniUrlArrowShowStrategy extends ArrowShowForInsertableStrategy {

    @Override
    public final boolean isArrowShown(@NonNull String queryText, @NonNull BaseSuggest suggest) {
        return suggest.mInsertable || suggest instanceof OmniUrlSuggest;
    }

}
