package ru.yandex.searchlib;

import ru.yandex.searchplugin.settings.PreferencesChangesLogger$DefaultValueGetter;

/**
 * Reads one of the bar's settings for the preferences changes logger, chosen by $r8$classId.
 */
public final class BarSettingsValueGetter implements PreferencesChangesLogger$DefaultValueGetter {
    public final int $r8$classId;

    public BarSettingsValueGetter(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object getValue() {
       // Ids 9 to 12 read the weather, bar-enabled, traffic and currency settings. Any other id
       // falls through to the secure lockscreen check. The result is a boxed Boolean.
       return switch (this.$r8$classId) {
            case 9 -> SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.isInformerEnabled("weather");
            case 10 -> SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.isEnabled();
            case 11 -> SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.isInformerEnabled("traffic");
            case 12 -> SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.isInformerEnabled("currency");
            default -> SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.isSecureLockscreenBarEnabled();
        };
    }
}
