/*
 * Combines the main and additional results of a zip-mixing source according to the smart-camera
 * controller's state. Without a success state, the additional result passes through untouched.
 * With a success state, a non-empty main result wins. Otherwise the additional result is returned
 * with each suggest that is not a word suggest replaced by a hidden wrapper. The isFirstReply flag
 * plays no part.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.zip.AsyncZipMixerSource;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.HiddenSuggest;
import com.yandex.suggest.model.SuggestHelper;

import java.util.Collections;

import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController;
import ru.yandex.searchplugin.smartcamera.attachimage.State$Success;

public final class SmartCameraAttachImageSourcesReducer implements AsyncZipMixerSource.Reducer {
    public final SmartCameraAttachImageController controller;

    public SmartCameraAttachImageSourcesReducer(SmartCameraAttachImageController controller) {
        this.controller = controller;
    }

    @Override
    public final SuggestsSourceResult reduce(SuggestsSourceResult mainResult, SuggestsSourceResult additionalResult, boolean isFirstReply) {
        // The container is taken before the state check because the hiding loop edits this same
        // container. The result holding it is then returned.
        SuggestsContainer additionalSuggestsContainer = additionalResult.mSuggestsContainer;
        if (this.controller.getCurrentState() instanceof State$Success) {
            if (!mainResult.mSuggestsContainer.mSuggests.isEmpty()) {
                return mainResult;
            }
            // With an attached image only word suggests stay visible
            int i = 0;
            // i follows each suggest's index in the container so that replaceSuggest targets the
            // matching slot. For example, word, url, word becomes word, hidden(url), word, and the
            // list length stays the same.
            for (Object o : Collections.unmodifiableList(additionalSuggestsContainer.mSuggests)) {
                BaseSuggest suggest = (BaseSuggest) o;
                if (!SuggestHelper.isWordSuggest(suggest)) {
                    additionalSuggestsContainer.replaceSuggest(i, new HiddenSuggest(suggest));
                }
                i++;
            }
        }
        return additionalResult;
    }
}
