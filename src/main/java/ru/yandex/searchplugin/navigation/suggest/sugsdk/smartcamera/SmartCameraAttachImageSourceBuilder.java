/*
 * Builds, for each suggest request, a source that switches between the smart-camera suggest source
 * and an empty source, using the shared attach-image predicate. The predicate, controller and UI
 * scope are set once in the constructor and reused by every source it creates.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera;

import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController;

public final class SmartCameraAttachImageSourceBuilder implements IAsyncSuggestsSourceBuilder {
    public final SmartCameraAttachImageController controller;
    public final SmartCameraAttachImagePredicate predicate;
    /**
     * The constructor receives an ActivityCoroutineScope and stores it under its UiScope type.
     */
    public final UiScope uiScope;

    public SmartCameraAttachImageSourceBuilder(SmartCameraAttachImagePredicate predicate, SmartCameraAttachImageController controller, ActivityCoroutineScope uiScope) {
        this.predicate = predicate;
        this.controller = controller;
        this.uiScope = uiScope;
    }

    @Override
    public final IAsyncSuggestsSource create(SuggestProvider suggestProvider, String s, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        // Each call makes a new wrapper and a new smart-camera source. The provider, service
        // string, request statistics and futures manager are ignored, and only the suggest state
        // goes to the wrapper.
        return new PredicateByStateSuggestsSource(new SmartCameraAttachImageSuggestSource(this.controller, this.uiScope), new EmptySuggestsSource(), this.predicate, suggestState);
    }
}
