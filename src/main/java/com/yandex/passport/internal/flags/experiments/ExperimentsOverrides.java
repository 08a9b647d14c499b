/*
 * Opens the "experiments_overrides" preferences file once, in the constructor, and keeps the
 * handle in a public field.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import android.content.SharedPreferences;

public final class ExperimentsOverrides {

    public final SharedPreferences experimentsOverridesPreferences;

    public ExperimentsOverrides(Context context){
        // Mode 0 is Context.MODE_PRIVATE.
        experimentsOverridesPreferences = context.getSharedPreferences("experiments_overrides", 0);
    }
}
