/*
 * Supplies fixed resource ids for the attachment UI theme: corner radius, base, text and edit-text
 * colors, single and multi checkbox backgrounds for chooser and viewer, and navigation bar colors
 * and styling. Every getter returns a constant and reads no state.
 */
package com.yandex.attachments.common;

import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.yazeka.R;

public class SearchappAttachmentsUiConfiguration extends UiConfiguration {

    @Override
    public final int getCornersSize() {
        return R.dimen.attach_searchapp_base_corner_radius;
    }

    @Override public final int getBaseColor() {
        return R.color.attach_searchapp_bg;
    }

    @Override
    public final int getBaseTextColor() {
        return R.color.attach_searchapp_text_color;
    }

    @Override
    public final int getEditTextColor() {
        return R.color.attach_searchapp_edit_text_color;
    }

    @Override
    public final int getCheckboxSingleBg() {
        return R.drawable.attach_searchapp_checkbox_single_bg;
    }

    @Override
    public final int getCheckboxViewerSingleBg() {
        return R.drawable.viewer_searchapp_checkbox_single_bg;
    }

    @Override
    public final int getCheckboxMultiBg() {
        return R.drawable.attach_searchapp_checkbox_multi_bg;
    }

    @Override
    public final int getCheckboxViewerMultiBg() {
        return R.drawable.viewer_searchapp_checkbox_multi_bg;
    }

    /**
     * The chooser and the gallery use separate navigation bar colors, with the gallery using the
     * dark variant below.
     */
    @Override
    public final Integer getNavigationBarColor() {
        return R.color.attachment_nav_bar_color;
    }

    @Override
    public final Integer getGalleryNavigationBarColor() {
        return R.color.attachment_nav_bar_color_dark;
    }

    /**
     * Light navigation bar styling is on for the main attachment screens.
     */
    @Override
    public final Boolean isLightNavigationBar() {
        return true;
    }

    /**
     * Off for the gallery, which matches the dark navigation bar color returned for it.
     */
    @Override
    public final Boolean isGalleryLightNavigationBar() {
        return false;
    }
}
