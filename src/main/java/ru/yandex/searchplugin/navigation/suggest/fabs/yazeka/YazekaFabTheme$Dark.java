/*
 * Maps a variant id to the background drawable and icon color resources of a yazeka button. Three
 * shared instances cover ids 0 to 2, and both getters switch on the same id.
 */
package ru.yandex.searchplugin.navigation.suggest.fabs.yazeka;

import com.yandex.yazeka.R;

public final class YazekaFabTheme$Dark {
    /**
     * INSTANCE and INSTANCE_1 get identical dark resources from both getters.
     */
    public static final YazekaFabTheme$Dark INSTANCE = new YazekaFabTheme$Dark(0);
    public static final YazekaFabTheme$Dark INSTANCE_1 = new YazekaFabTheme$Dark(1);
    /**
     * Despite the class name, id 2, like any id other than 0 or 1, gets the light background and
     * light icon color.
     */
    public static final YazekaFabTheme$Dark INSTANCE_2 = new YazekaFabTheme$Dark(2);
    // Selects which theme variant the getters return.
    public final int classId;

    public YazekaFabTheme$Dark(int i) {
        this.classId = i;
    }

    public final int getBackButtonBackgroundDrawableRes() {
        switch (this.classId) {
            case 0:
                return R.drawable.suggest_yazeka_button_background_dark;
            case 1:
                return R.drawable.suggest_yazeka_button_background_dark;
            default:
                return R.drawable.suggest_yazeka_button_background;
        }
    }

    public final int getIconColorRes() {
        switch (this.classId) {
            case 0:
                return R.color.color_text_and_icon_primary_dark;
            case 1:
                return R.color.color_text_and_icon_primary_dark;
            default:
                return R.color.color_text_and_icon_primary_light;
        }
    }
}
