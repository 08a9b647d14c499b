/*
 * Stores a resource id and resolves it only when get is called, so the value follows the Resources
 * passed in at that time. Kind 0 yields a color variable from getColor; any other kind yields a
 * string variable from getString.
 */
package com.yandex.browser.tutorial.video.div.pages;

import android.content.res.Resources;

import com.yandex.div.data.Variable;
import com.yandex.div.data.Variable.ColorVariable;
import com.yandex.div.data.Variable.StringVariable;

public final class VarProvider$ColorResource implements VarProvider {

    public final int resId;
    // 0: color resource, otherwise: string resource.
    public final int kind;

    public VarProvider$ColorResource(int resId, int kind) {
        this.kind = kind;
        this.resId = resId;
    }

    @Override
    public Variable get(Resources resources, String name) {
        switch (this.kind) {
            case 0:
                return new Variable.ColorVariable(name, resources.getColor(this.resId));
            default:
                return new Variable.StringVariable(name, resources.getString(this.resId));
        }
    }
}
