/*
 * Creates an attachment-options suggest source for each suggest request, guarded by a predicate.
 * The builder keeps the image-attach controller, UI scope, resources and predicate it is given
 * once. Each create call builds a new AttachmentOptionsSuggestSource from the first three. It
 * pairs that source with an EmptySuggestsSource as the alternative and hands both, with the
 * predicate and the request's SuggestState, to a PredicateByStateSuggestsSource.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions;

import android.content.res.Resources;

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

public final class AttachmentOptionsSuggestSourceBuilder implements IAsyncSuggestsSourceBuilder {
    public final SmartCameraAttachImageController attachImageController;
    public final AttachmentOptionsSuggestPredicate predicate;
    /**
     * The constructor assigns it from an ActivityCoroutineScope, so that type must be a UiScope.
     */
    public final UiScope uiScope;
    public final Resources resources;

    public AttachmentOptionsSuggestSourceBuilder(AttachmentOptionsSuggestPredicate predicate,
                                                 SmartCameraAttachImageController attachImageController,
                                                 ActivityCoroutineScope uiScope,
                                                 Resources resources) {
        this.predicate = predicate;
        this.attachImageController = attachImageController;
        this.uiScope = uiScope;
        this.resources = resources;
    }

    @Override
    public IAsyncSuggestsSource create(SuggestProvider provider,
                                       String query,
                                       SuggestState suggestState,
                                       RequestStatManager statManager,
                                       FuturesManager futuresManager) {
        // The source is rebuilt on every call, while the controller, scope and resources are
        // shared by all the sources this builder creates.
        AttachmentOptionsSuggestSource internalSource = new AttachmentOptionsSuggestSource(this.attachImageController, this.uiScope, this.resources);
        // Alternative source passed next to the real one, so the wrapper has an empty source to
        // use in its place.
        EmptySuggestsSource backupSource = new EmptySuggestsSource();
        return new PredicateByStateSuggestsSource(internalSource, backupSource, this.predicate, suggestState);
    }
}
