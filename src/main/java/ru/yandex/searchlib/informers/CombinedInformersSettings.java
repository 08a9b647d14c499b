/*
 * Answers informer queries in one of two modes chosen by the constructor. Mode 0 ORs over a set of
 * settings, and mode 1 defers to the current bar settings of a switchable bar. The no-argument and
 * list constructors build mode 0 over a copy-on-write set. The config-and-bar constructor builds
 * mode 1 and does not keep its config argument. Both queries cast the single untyped field
 * according to the mode.
 */
package ru.yandex.searchlib.informers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.yandex.searchlib.YandexInformersConfig;
import ru.yandex.searchlib.notification.SwitchableBarSettings;

public final class CombinedInformersSettings implements InformersSettings {

    // 0: any of the combined settings, 1: the current bar settings
    public final int mKind;

    /**
     * Holds a CopyOnWriteArraySet in mode 0 and the SwitchableBarSettings in mode 1.
     */
    public final Object mInformersSettingsSet;

    public CombinedInformersSettings(final YandexInformersConfig config,
                                     final SwitchableBarSettings barSettings) {
        mKind = 1;
        mInformersSettingsSet = barSettings;
    }

    public CombinedInformersSettings() {
        mKind = 0;
        // A copy-on-write set lets iteration run over a snapshot; an empty set makes both queries
        // return false.
        mInformersSettingsSet = new CopyOnWriteArraySet<InformersSettings>();
    }

    public CombinedInformersSettings(final List<InformersSettings> informersSettingsList) {
        mKind = 0;
        // Equal entries in the list collapse to one member of the set.
        mInformersSettingsSet = new CopyOnWriteArraySet<>(informersSettingsList);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isInformerEnabled(final String informerId) {
        switch (mKind) {
            case 0:
                // Returns true as soon as any member enables the id.
                for (final InformersSettings settings : (CopyOnWriteArraySet<InformersSettings>) mInformersSettingsSet) {
                    if (settings.isInformerEnabled(informerId)) {
                        return true;
                    }
                }
                return false;
            default:
                // Reads mCurrentBarSettings on each call, so a switch of the bar settings takes
                // effect on the next query.
                return ((SwitchableBarSettings) mInformersSettingsSet).mCurrentBarSettings.isInformerEnabled(informerId);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean showDescriptions() {
        switch (mKind) {
            case 0:
                for (final InformersSettings settings : (CopyOnWriteArraySet<InformersSettings>) mInformersSettingsSet) {
                    if (settings.showDescriptions()) {
                        return true;
                    }
                }
                return false;
            default:
                return ((SwitchableBarSettings) mInformersSettingsSet).mCurrentBarSettings.showDescriptions();
        }
    }

}
