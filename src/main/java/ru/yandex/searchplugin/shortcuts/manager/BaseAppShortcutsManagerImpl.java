/*
 * Pins a launcher shortcut for an AppShortcutInfo by choosing a title from the device language
 * with an English fallback, building a VIEW intent to MainActivity that carries the deep link, and
 * picking an icon. The icon comes from a resource id, from a cached image scaled to the subclass's
 * maximum size, or from the app launcher icon. Subclasses supply the icon size, the added-state
 * lookup and the locale hook. The pin request registers a broadcast that reports the shortcut id
 * back to the app's own package.
 */
package ru.yandex.searchplugin.shortcuts.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.Size;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.yandex.android.log.LogsProvider;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.images.CachedBitmap;
import com.yandex.images.ImageCache;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.ImagesLogger;
import com.yandex.images.NetImage;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.MainActivity;
import ru.yandex.searchplugin.shortcuts.entity.AppShortcutInfo;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class BaseAppShortcutsManagerImpl {
    /**
     * Used both to build the intents and icons and as the target of the pin request.
     */
    public final Context context;
    /**
     * Its image cache is looked up by shortcut id when the shortcut has no icon resource.
     */
    public final ImageManagerImpl imageManager;
    public final AppShortcutLanguageProvider appShortcutLanguageProvider;
    public final LogsProvider logsProvider;

    /**
     * Gives the target width and height that a cached bitmap is scaled to before it becomes the
     * icon.
     */
    public abstract Size getIconMaxSizePx();

    public abstract boolean isShortcutAdded(String str);

    public abstract void notifyLocaleChanged();

    public BaseAppShortcutsManagerImpl(Context context, ImageManagerImpl imageManager, AppShortcutLanguageProvider appShortcutLanguageProvider, LogsProvider logsProvider) {
        this.context = context;
        this.imageManager = imageManager;
        this.appShortcutLanguageProvider = appShortcutLanguageProvider;
        this.logsProvider = logsProvider;
    }

    public void addShortcut(AppShortcutInfo shortcutInfo) {
        String lang = ImagesLogger.getCurrentDeviceLocale(this.appShortcutLanguageProvider.context).getLanguage();
        // With a device language of "ru", a "ru" title is used if present, otherwise "en"; if
        // neither key exists the method returns without doing anything.
        if (shortcutInfo.titles.containsKey(lang) || shortcutInfo.titles.containsKey("en")) {
            String fallbackLanguage = "en";
            if (!shortcutInfo.titles.containsKey(lang)) {
                lang = fallbackLanguage;
            }
            Context ctx = this.context;
            Context applicationContext = ctx.getApplicationContext();
            LibBroStatics.getEntryActivityClass();
            Intent[] shortcutIntents = new Intent[]{
                    new Intent(applicationContext, MainActivity.class).setAction("android.intent.action.VIEW").setData(Uri.parse(shortcutInfo.deepLink))
            };
            CharSequence label = (CharSequence) shortcutInfo.titles.get(lang);
            IconCompat icon;
            // A non-zero resource id wins, and the image cache is then not touched at all.
            if (shortcutInfo.iconResId != 0) {
                icon = IconCompat.createWithResource(ctx, shortcutInfo.iconResId);
            } else {
                // The cached image is scaled to the icon size and then evicted from the cache
                ImageCache imageCache = this.imageManager.mImageCache;
                CachedBitmap cachedBitmap = imageCache.getImageBitmap(shortcutInfo.id, false);
                Bitmap iconBitmap = null;
                if (cachedBitmap != null) {
                    Bitmap cached = cachedBitmap.mBitmap;
                    if (cached != null) {
                        Size iconMaxSize = getIconMaxSizePx();
                        int width = iconMaxSize.getWidth();
                        int height = iconMaxSize.getHeight();
                        try {
                            // An OutOfMemoryError leaves iconBitmap null, and the unscaled cached
                            // bitmap is used instead further down.
                            iconBitmap = Bitmap.createScaledBitmap(cached, width, height, true);
                        } catch (OutOfMemoryError e) {
                        }
                        // The source is recycled only when scaling produced a different bitmap
                        // object, so a failed scale or a result that is the source itself keeps
                        // the bitmap usable.
                        if (iconBitmap != null && !iconBitmap.equals(cached) && !cached.isRecycled()) {
                            try {
                                cached.recycle();
                            } catch (Exception e) {
                            }
                        }
                        String imageKey = shortcutInfo.id;
                        // For a web URL id, the key passed to removeImage is the filename NetImage
                        // derives from it, or the raw id if that filename is null.
                        if (Patterns.WEB_URL.matcher(imageKey).matches()) {
                            String filename = new NetImage(imageKey).createFilename();
                            if (filename != null) {
                                imageKey = filename;
                            }
                        }
                        imageCache.removeImage(imageKey);
                        if (iconBitmap == null) {
                            iconBitmap = cached;
                        }
                    }
                }
                if (iconBitmap != null) {
                    icon = IconCompat.createWithBitmap(iconBitmap);
                } else {
                    // Reached when there is no resource id and the cache held no usable bitmap.
                    icon = IconCompat.createWithResource(ctx, R.mipmap.ic_launcher);
                }
            }
            // An empty title string stops the request here, after the cache entry may already have
            // been removed.
            if (TextUtils.isEmpty(label)) {
                bl0$$ExternalSyntheticLambda0.m$1("Shortcut must have a non-empty label");
                return;
            }
            Intent[] intents = shortcutIntents;
            if (intents == null || intents.length == 0) {
                bl0$$ExternalSyntheticLambda0.m$1("Shortcut must have an intent");
                return;
            }
            // The shortcut id is the AppShortcutInfo id, and the same text serves as short and
            // long label.
            ShortcutInfoCompat shortcutInfoCompat = new ShortcutInfoCompat.Builder(ctx, shortcutInfo.id)
                    .setShortLabel(label).setLongLabel(label).setIntents(intents).setIcon(icon).build();
            // The callback broadcast is limited to this package; with request code 0 and
            // FLAG_UPDATE_CURRENT, a later request updates the extras of the same PendingIntent,
            // so it carries the latest shortcut id.
            ShortcutManagerCompat.requestPinShortcut(ctx, shortcutInfoCompat, PendingIntent.getBroadcast(ctx, 0, ShortcutManagerCompat.createShortcutResultIntent(ctx, shortcutInfoCompat).setPackage(ctx.getPackageName()).setAction(ctx.getPackageName() + ".ACTION_SHORTCUT_ADDED").putExtra("EXTRA_APP_SHORTCUT_ID", shortcutInfoCompat.getId()), PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
        }
    }
}
