package com.yandex.alice.shortcut;

import android.content.Context;
import android.os.Bundle;

import com.yandex.alice.icon.AliceAppInfo;

/**
 * A launcher shortcut: its title, icon and id, the extras its intent carries, and what it opens.
 */
public abstract class Shortcut {
    public final Context context;
    public final int titleRes;
    public final int iconRes;
    public final String id;
    public final Bundle extras = new Bundle();

    public Shortcut(Context context, int titleRes, int iconRes, String id) {
        this.context = context;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.id = id;
    }

    public abstract String getExternalProviderPath();

    public abstract int getMinimumSupportedVersionCode(AliceAppInfo aliceAppInfo);

    public abstract String getOpenAction();

    public abstract String getOwnerPackagePrefKey();
}
