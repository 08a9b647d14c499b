/*
 * Builds a launcher shortcut icon bitmap in the background and passes it to a callback on the main
 * thread. The constructor copies the icon parameters and derives two pixel thresholds from the
 * launcher icon size. doInBackground compares the source icon against those thresholds to choose
 * one of four builders, and onPostExecute delivers the result, which may be null.
 */
package com.yandex.browser.shortcuts.drawers;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.room.TransactorKtUnresolvedKt;

import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.contacts.task.Result;
import com.yandex.divpro.FailReason;

import org.chromium.components.webapps.WebappsIconUtils;

public final class IconDrawingTask extends AsyncTask<Void, Void, Bitmap> {
    public final TabGridViewHolderFactory mCallback;
    public final Context mContext;
    public final boolean mIsMaskableIcon;
    public final int mLauncherIconDensity;
    public final int mLauncherIconSize;
    public final int mMinimumSizeForCentralPartPx;
    public final int mMinimumSizeForFullIconPx;
    public final Bitmap mSourceIcon;
    public final int mSourceColor;

    public IconDrawingTask(Application application, int launcherIconSize, int launcherIconDensity, ShortcutIconParams iconParams, TabGridViewHolderFactory tabGridViewHolderFactory) {
        this.mContext = application;
        this.mLauncherIconSize = launcherIconSize;
        this.mLauncherIconDensity = launcherIconDensity;
        this.mSourceColor = iconParams.sourceColor;
        this.mSourceIcon = iconParams.icon;
        this.mIsMaskableIcon = iconParams.isMaskable;
        this.mCallback = tabGridViewHolderFactory;
        // Both thresholds are truncated to whole pixels. For a 192 px launcher icon the full-icon
        // minimum is 96 and the central-part minimum is 36 (192 × 0.19 = 36.48).
        this.mMinimumSizeForFullIconPx = (int) (((float) this.mLauncherIconSize) * 0.5f);
        this.mMinimumSizeForCentralPartPx = (int) (((float) this.mLauncherIconSize) * 0.19f);
    }

    @Override
    public final Bitmap doInBackground(Void... params) {
        Context context = this.mContext;
        int launcherIconSize = this.mLauncherIconSize;
        int launcherIconDensity = this.mLauncherIconDensity;
        Bitmap bitmap = null;
        Bitmap sourceIcon = this.mSourceIcon;
        int sourceColor = this.mSourceColor;
        try {
            // The checks run in a fixed order. A missing source icon gets an icon generated from
            // the colour. A maskable icon becomes an adaptive bitmap. Otherwise the smaller side
            // is compared with the thresholds: at least the full minimum is drawn whole, at least
            // the central minimum goes to the central-part builder, and anything smaller falls
            // back to the colour-generated icon.
            bitmap = sourceIcon == null ? Result.createIcon(context, launcherIconSize, launcherIconDensity, sourceColor) : this.mIsMaskableIcon ? WebappsIconUtils.generateAdaptiveIconBitmap(sourceIcon) : ((float) Math.min(sourceIcon.getWidth(), sourceIcon.getHeight())) >= ((float) this.mMinimumSizeForFullIconPx) ? FailReason.createIcon(context, launcherIconSize, sourceIcon) : ((float) Math.min(sourceIcon.getWidth(), sourceIcon.getHeight())) >= ((float) this.mMinimumSizeForCentralPartPx) ? TransactorKtUnresolvedKt.createIcon(context, launcherIconSize, launcherIconDensity, sourceIcon, sourceColor) : Result.createIcon(context, launcherIconSize, launcherIconDensity, sourceColor);
        } catch (OutOfMemoryError e) {
            // The failed assignment leaves bitmap null, so running out of memory yields a null
            // result instead of an exception.
            return bitmap;
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        // The callback must accept null, which reaches it when icon building ran out of memory.
        this.mCallback.run(bitmap);
    }
}
