/*
 * Holds one shared text color list whose only state set is empty, so that entry applies in every
 * view state.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera;

import android.content.res.ColorStateList;

import com.yandex.yazeka.R;

public abstract class SmartCameraAttachImageCustomFeatureKt {
    public static final ColorStateList standardTextColor = new ColorStateList(new int[][]{new int[0]}, new int[]{R.color.color_text_and_icon_primary_light});
}
