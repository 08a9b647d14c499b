package ru.yandex.searchplugin.smartcamera.attachoptions.model;

import com.yandex.browser.lib.alice.suggest.AliceAttachmentOptionsUriProvider;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

import ru.yandex.searchplugin.music.MusicDeviceTracker$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.snackbar.YandexSnackbar$$ExternalSyntheticLambda0;

/**
 * Stores the URI provider and intent handler, and builds a single view model for each provider
 * instance.
 */
public final class AttachmentOptionsViewModelProvider {
    public final AliceAttachmentOptionsUriProvider uriProvider;
    public final Yatagan$PilotServiceComponent$ProviderImpl intentHandler;
    public final AttachmentOptionsViewModel viewModel;

    public AttachmentOptionsViewModelProvider(AliceAttachmentOptionsUriProvider uriProvider, Yatagan$PilotServiceComponent$ProviderImpl intentHandler) {
        this.uriProvider = uriProvider;
        this.intentHandler = intentHandler;
        // Both fields are assigned before this line, so the callback that captures this provider
        // already sees them set.
        this.viewModel = new AttachmentOptionsViewModel(new MusicDeviceTracker$$ExternalSyntheticLambda0(16), new MusicDeviceTracker$$ExternalSyntheticLambda0(17), new MusicDeviceTracker$$ExternalSyntheticLambda0(18), new YandexSnackbar$$ExternalSyntheticLambda0(this, 6), new MusicDeviceTracker$$ExternalSyntheticLambda0(19), new MusicDeviceTracker$$ExternalSyntheticLambda0(20));
    }
}
