/*
 * Describes one onboarding story: the asset path of its Div JSON, a title variable name and a
 * title string resource id.
 */
package com.yandex.smartcamera.onboarding.div;

public final class DivStoryOnboarding {
    public final String path;
    public final int titleResId;
    public final String titleVarName;

    public DivStoryOnboarding(String path, String titleVarName, int titleResId) {
        this.path = path;
        this.titleVarName = titleVarName;
        this.titleResId = titleResId;
    }
}
