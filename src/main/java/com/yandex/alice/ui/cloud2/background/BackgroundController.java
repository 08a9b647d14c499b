package com.yandex.alice.ui.cloud2.background;

import android.content.Context;
import android.view.View;

import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.experiments.CoralAliceDecoration;
import com.yandex.alice.ui.cloud2.AliceCloud2Behavior;
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alicekit.core.experiments.ExperimentConfig;

/**
 * The cloud's sheet background: the drawable (palette) drawn behind the sheet, in the coral
 * decoration the experiments choose. The cloud controller hooks BackgroundController$setUp$1 to the
 * behavior, which moves the drawable's progress with the sheet; hasBorder tells that callback that
 * the sheet was hidden (state 5) since it was last expanded.
 */
public final class BackgroundController {
    public final AliceCloud2Behavior behavior;
    public final AliceCloud2BackgroundDrawable palette;
    public boolean hasBorder;

    public BackgroundController(Context context, AliceCloud2Behavior behavior, ExperimentConfig experimentConfig,
            AliceCloud2ViewHolder viewHolder) {
        this.behavior = behavior;
        this.palette = new AliceCloud2BackgroundDrawable(context,
                (CoralAliceDecoration) experimentConfig.getEnumValue(AliceFlags.CORAL));
        ((View) viewHolder.backgroundDispatcher).setBackground(palette);
    }
}
