/*
 * Holds color resource ids; insetsColorResId is nullable and stays null until a caller assigns it,
 * while the other two are fixed.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.R;

public final class DefaultSlothThemeResource {
    public Integer insetsColorResId;
    public final int fancyProgressBarColorResId = R.color.passport_roundabout_text_primary;
    public final int zeroPageBackgroundColorResId = R.color.passport_roundabout_background;
}
