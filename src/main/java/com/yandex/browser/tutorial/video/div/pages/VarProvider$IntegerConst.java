/*
 * Wraps a fixed long and returns it as an integer variable under the requested name; the Resources
 * argument is ignored.
 */
package com.yandex.browser.tutorial.video.div.pages;

import android.content.res.Resources;

import com.yandex.div.data.Variable;
import com.yandex.div.data.Variable.IntegerVariable;

public final class VarProvider$IntegerConst implements VarProvider {

    public final long value;

    public VarProvider$IntegerConst(long perfromance) {
        this.value = perfromance;
    }

    @Override
    public Variable get(Resources resources, String name) {
        return new Variable.IntegerVariable(name, this.value);
    }
}
