package com.facebook.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

/**
 * The app's own view and file helpers that its callers reached through the SDK's Utility name.
 */
public final class UtilityApp {
    private UtilityApp() {
    }

    /** The view's laid-out height plus its top and bottom margins (none without margin params). */
    public static int heightWithMargins(View view) {
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            height += margins.topMargin + margins.bottomMargin;
        }
        return height;
    }

    /**
     * The app's external files folder of the given type (an Environment.DIRECTORY_* name); an
     * IOException when external storage is not available.
     */
    public static File getExternalFolder(Context context, String type) throws IOException {
        File folder = context.getExternalFilesDir(type);
        if (folder == null) {
            throw new IOException("External storage is not available for " + type);
        }
        return folder;
    }
}
