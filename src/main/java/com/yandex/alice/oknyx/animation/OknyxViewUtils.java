/*
 * Wraps a Resources instance so string resources can be parsed into path node arrays. It also acts
 * as an appearance settings category whose title and key come from string resources and which is
 * always visible.
 */
package com.yandex.alice.oknyx.animation;

import android.content.Context;
import android.content.res.Resources;

import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.yazeka.R;

public final class OknyxViewUtils implements CategoryAppearance {
    public final Resources resources;

    public OknyxViewUtils(Context context) {
        this(context.getResources());
    }

    public OknyxViewUtils(Resources resources) {
        this.resources = resources;
    }

    /**
     * The resource is read as a string and handed to the path parser, so resId must name a string
     * resource or getString throws.
     */
    public PathParser$PathDataNode[] getPathDataFromStringRes(int resId) {
        return PathDataNodesKt.createNodesFromPathData(resources.getString(resId));
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.bro_settings_main_category_info);
    }

    @Override
    public int getKeyRes() {
        return R.string.app_category_key_info;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
