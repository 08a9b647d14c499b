/*
 * Two UI variants for the screenshot share screen. Each bundles string resource ids for the title,
 * description and search button, plus whether that button is colored.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare;

import com.yandex.yazeka.R;

public enum ScreenshotShareUiConfig {
    GOODS(R.string.smart_camera_screenshot_share_v2_title_text, R.string.smart_camera_screenshot_share_v2_description_text, R.string.screenshot_share_action_search_similar_goods, false),
    /**
     * EDUCATION is the only variant with a colored search button.
     */
    EDUCATION(R.string.smart_camera_screenshot_share_v2_education_title_text_v2, R.string.smart_camera_screenshot_share_v2_education_description_text_v2, R.string.smart_camera_screenshot_share_v2_education_button_text_v2, true);
    
    public final boolean isSearchButtonColored;
    public final int descriptionResId;
    public final int searchButtonResId;
    public final int titleResId;

    /**
     * Arguments follow the order title, description, button, colored. Swapping two ids would show
     * the wrong text with no compile error.
     */
    ScreenshotShareUiConfig(int titleResId, int descriptionResId, int searchButtonResId, boolean isSearchButtonColored) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.searchButtonResId = searchButtonResId;
        this.isSearchButtonColored = isSearchButtonColored;
    }
}
