/*
 * Chooses between two zipped suggest results according to the attach-image controller's state. One
 * whole result is returned and nothing is merged.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions

import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.zip.AsyncZipMixerSource

import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Error`

public final class AttachmentOptionsSuggestSourcesReducer(
 private val attachImageController: SmartCameraAttachImageController
) : Any(), AsyncZipMixerSource.Reducer {
    /**
     * isLoading is not consulted, and which result is picked is decided only when reduce is
     * called.
     */
    public override fun reduce(attachmentOptionSuggestResult: SuggestsSourceResult, librarySuggestResult: SuggestsSourceResult, isLoading: Boolean): SuggestsSourceResult {
        // Falls back to the library suggests once image attaching has failed
        return if (this.attachImageController.currentState != `State$Error`.INSTANCE) attachmentOptionSuggestResult else librarySuggestResult
    }
}
