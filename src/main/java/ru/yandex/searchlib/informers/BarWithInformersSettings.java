/*
 * Restricts informer settings to the ids a bar can show: the main informer ids plus "trend". An id
 * outside that set is disabled whatever the wrapped settings say. "trend" is decided by the trend
 * settings and every other allowed id by the wrapped informer settings, which alone decide
 * descriptions.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.informers.main.MainInformers;

public final class BarWithInformersSettings implements InformersSettings {

    public static final HashSet<String> BAR_INFORMER_IDS;

    static {
        Set<String> mainInformersIds = MainInformers.INFORMER_IDS;
        // Sized for the main ids plus room for the extra entry.
        BAR_INFORMER_IDS = new HashSet<>(mainInformersIds.size() + 2);
        BAR_INFORMER_IDS.addAll(mainInformersIds);
        BAR_INFORMER_IDS.add("trend");
    }

    public final InformersSettings mInformersSettings;
    public final TrendSettings mBarTrendSettings;

    public BarWithInformersSettings(@NonNull InformersSettings informersSettings,
                                    @NonNull TrendSettings barTrendSettings) {
        mInformersSettings = informersSettings;
        mBarTrendSettings = barTrendSettings;
    }

    @Override
    public boolean isInformerEnabled(final String informerId) {
        // Example: "trend" returns the trend flag, while an unknown id returns false without
        // consulting either delegate.
        return BAR_INFORMER_IDS.contains(informerId) &&
                ("trend".equals(informerId) ?
                        mBarTrendSettings.isTrendEnabled() : mInformersSettings.isInformerEnabled(informerId));
    }

    @Override
    public boolean showDescriptions() {
        return mInformersSettings.showDescriptions();
    }
}
