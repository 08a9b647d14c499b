/*
 * Merges the div data source's result with another source's result into one container, and
 * publishes whether the other result holds history suggests. The SectionsFeature flag sets the
 * order. When it is disabled, the div data container is the base and the other groups follow it.
 * When it is enabled, the other groups come first and the div data container is added at the end.
 * Each reduce call also writes a boolean has_history variable into the div variable controller,
 * where div expressions can read it.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;

import com.yandex.browser.config.SectionsFeature;
import com.yandex.div.core.Div2Context;
import com.yandex.div.data.Variable;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.zip.AsyncZipMixerSource;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.SuggestHelper;

import java.util.Collections;
import java.util.List;

public final class DivDataSuggestSourceReducer implements AsyncZipMixerSource.Reducer {
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck variableController;
    @NonNull
    public final SectionsFeature reverseDivSuggestFeature;

    public DivDataSuggestSourceReducer(
            @NonNull Yatagan$FeedSdkComponent$DoubleCheck variableController,
            @NonNull SectionsFeature reverseDivSuggestFeature) {
        this.variableController = variableController;
        this.reverseDivSuggestFeature = reverseDivSuggestFeature;
    }

    @NonNull
    @Override
    public SuggestsSourceResult reduce(@NonNull SuggestsSourceResult sourceResultDivData,
                                       @NonNull SuggestsSourceResult sourceResultOther,
                                       final boolean areSuggestsVisible) {
        SuggestsContainer suggestContainerDivData = sourceResultDivData.mSuggestsContainer;
        SuggestsContainer suggestContainerOther = sourceResultOther.mSuggestsContainer;

        SuggestsContainer suggestContainer;
        // When enabled, the base is an empty container carrying the other source's type. When
        // disabled, it is the div data container itself, which keeps its own source type.
        if (reverseDivSuggestFeature.isEnabled()) {
            suggestContainer = SuggestsContainer.createEmptyContainer(suggestContainerOther.mSourceType);
        } else {
            suggestContainer = suggestContainerDivData;
        }
        SuggestsContainer.Builder builder = new SuggestsContainer.Builder(suggestContainer);

        int groupsCount = suggestContainerOther.mGroups.size();
        // Each group is copied with its own params and suggests, so group boundaries survive the
        // merge.
        for (int i = 0; i < groupsCount; i++) {
            SuggestsContainer.Group group = suggestContainerOther.getGroup(i);
            List<BaseSuggest> suggestsInGroup = suggestContainerOther.getSuggestsInGroup(i);
            SuggestsContainer.Group.GroupBuilder groupBuilder = builder.startGroupWithParams(group);
            groupBuilder.addSuggests(suggestsInGroup);
            groupBuilder.endGroup();
        }
        if (reverseDivSuggestFeature.isEnabled()) {
            builder.addContainer(suggestContainerDivData);
        }

        boolean hasHistory = false;

        // Only the other source's suggests are scanned. The scan stops at the first history
        // suggest, so a single one sets the flag to true.
        List<BaseSuggest> suggestsOther = Collections.unmodifiableList(suggestContainerOther.mSuggests);
        for (BaseSuggest baseSuggest : suggestsOther) {
            if (SuggestHelper.isHistorySrc(baseSuggest.mServerSrc)) {
                hasHistory = true;
                break;
            }
        }
        // The controller is fetched on every reduce call. Its div2Context supplies the Div2Context
        // whose variable controller receives the value.
        DivDataSuggestVariableController controller = (DivDataSuggestVariableController) variableController.get();

        // putOrUpdate replaces any earlier value, so the variable reflects the latest reduce.
        // areSuggestsVisible plays no part in it.
        Variable.BooleanVariable variable = new Variable.BooleanVariable("has_history", hasHistory);
        ((Div2Context) controller.div2Context.get()).div2Component.mDivVariableController.putOrUpdate(variable);

        SuggestsContainer mergedContainer = builder.build();
        return new SuggestsSourceResult(mergedContainer, null);
    }
}
