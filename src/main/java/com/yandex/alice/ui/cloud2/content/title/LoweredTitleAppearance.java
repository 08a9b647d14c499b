/*
 * Works out how much bottom space a lowered title needs and keeps the view holder it was given.
 * The space is the settings height minus the lowered-offset dimension resource, measured in
 * pixels.
 */
package com.yandex.alice.ui.cloud2.content.title;

import android.content.Context;
import android.util.DisplayMetrics;

import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.yazeka.R;

import yads.ChainFetchSettings;

public final class LoweredTitleAppearance {
    public final int bottomSpaceHeight;
    public final AliceCloud2ViewHolder viewHolder;

    public LoweredTitleAppearance(Context context, ChainFetchSettings chainFetchSettings, AliceCloud2ViewHolder dialogInfoProvider) {
        this.viewHolder = dialogInfoProvider;
        DisplayMetrics metrics = SizeKt.metrics;
        // getDimensionPixelSize returns whole pixels, so the subtraction stays in int.
        this.bottomSpaceHeight = chainFetchSettings.height - context.getResources().getDimensionPixelSize(R.dimen.alice_cloud2_title_oknyx_lowered_offset);
    }
}
