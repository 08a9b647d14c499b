/*
 * Supplies the suggest library with the omnibox attachment state by resolving the lazily held
 * morda view controller provider on each call and walking down to the standalone suggest view
 * controller's provider. Nothing is cached in this class.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.yatagan.Lazy;
import com.yandex.suggest.attachments.OmniboxAttachmentStateProvider;
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;

public final class YazekaOmniboxAttachmentStateProvider implements OmniboxAttachmentStateProvider {
    public final Lazy mordaViewControllerProvider;

    public YazekaOmniboxAttachmentStateProvider(Lazy mordaViewControllerProvider) {
        this.mordaViewControllerProvider = mordaViewControllerProvider;
    }

    @Override
    public final OmniboxAttachmentState getAttachmentState() {
        // Two casts are made: the lazy value to StandaloneMordaViewControllerProvider and the
        // missingCardReporter field to StandaloneSuggestViewControllerProvider, so a value of
        // another type throws ClassCastException here.
        return ((StandaloneSuggestViewControllerProvider) ((StandaloneMordaViewControllerProvider) mordaViewControllerProvider.get()).getMordaViewController().getStandaloneSuggestViewController().missingCardReporter).get().getOmniboxAttachmentState();
    }
}
