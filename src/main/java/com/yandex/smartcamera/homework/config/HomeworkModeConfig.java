/*
 * Homework mode configuration that passes the builder and a fixed 7 to the n53 base and keeps a UI
 * config and two boolean flags.
 */
package com.yandex.smartcamera.homework.config;

import com.galraro.slab.SlabHooks;
import com.yandex.smartcamera.text.config.UiConfig;

import ru.yandex.mt.translate.dialog.mode.DialogItem$Builder;

import yads.n53;

public final class HomeworkModeConfig extends n53 {

    public final UiConfig uiConfig;

    public final boolean carriageSelection;

    public final boolean modeV2Enabled;

    public HomeworkModeConfig(DialogItem$Builder dialogItem$Builder, UiConfig uiConfig, boolean carriageSelection, boolean modeV2Enabled) {
        super(dialogItem$Builder, 7);
        this.uiConfig = uiConfig;
        this.carriageSelection = carriageSelection;
        this.modeV2Enabled = modeV2Enabled;
    }

    /**
     * Returns the stored UiConfig through the SlabHooks return type, which compiles only because
     * UiConfig is a SlabHooks subtype.
     */
    @Override
    public final SlabHooks getUiConfig() {
        return this.uiConfig;
    }
}
