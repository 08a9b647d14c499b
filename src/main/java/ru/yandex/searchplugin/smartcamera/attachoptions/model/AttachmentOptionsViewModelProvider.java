/*
 * Builds one attachment-options view model when constructed and keeps it next to the URI provider
 * and the lazily resolved intent handler it was given.
 */
package ru.yandex.searchplugin.smartcamera.attachoptions.model;

import com.yandex.browser.lib.alice.suggest.AliceAttachmentOptionsUriProvider;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;
import ru.yandex.searchplugin.snackbar.YandexSnackbar$$ExternalSyntheticLambda0;

public final class AttachmentOptionsViewModelProvider {
    public final AliceAttachmentOptionsUriProvider uriProvider;
    public final Lazy intentHandler;
    public final AttachmentOptionsViewModel viewModel;

    public AttachmentOptionsViewModelProvider(AliceAttachmentOptionsUriProvider uriProvider, Lazy intentHandler) {
        this.uriProvider = uriProvider;
        this.intentHandler = intentHandler;
        // The view model is built only after both fields are assigned, because one of its
        // arguments is a callback that holds this provider itself.
        this.viewModel = new AttachmentOptionsViewModel(new MusicDeviceTrackerProvider(16), new MusicDeviceTrackerProvider(17), new MusicDeviceTrackerProvider(18), new YandexSnackbar$$ExternalSyntheticLambda0(this, 6), new MusicDeviceTrackerProvider(19), new MusicDeviceTrackerProvider(20));
    }
}
