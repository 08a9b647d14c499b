/*
 * Keeps the morda component provider and, as the last step of construction, installs itself as the
 * attribution repository's change listener, replacing any listener already in that field.
 */
package com.yandex.browser.attribution;

import ru.yandex.searchplugin.morda.MordaComponentProvider;
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider;

public final class AttributionMordaDataInvalidator {
    public final MordaComponentProvider mordaComponentProvider;

    public AttributionMordaDataInvalidator(AttributionDataRepository attributionDataRepository, YandexSearchMordaComponentProvider yandexSearchMordaComponentProvider) {
        this.mordaComponentProvider = yandexSearchMordaComponentProvider;
        attributionDataRepository.attributionDataChangedListener = this;
    }
}
