/*
 * Builds the widget's remote views for one of two cards, chosen by mBuilderKind: a plain "more"
 * card, or a local apps card with two pages of four slots each. For the apps card, buildViews
 * reads the stored current page from the pager's preferences and asks getAppActivityInfo for the
 * app at each absolute position. It fills each slot with a label, an icon and a localapp launch
 * intent. Icons of installed apps are cached as PNG files and served by content URI, and other
 * apps fall back to Yandex app icons. Gaps, and the slot right after the last app, become "add
 * app" slots that open settings, later slots become empty placeholders, and the finished card goes
 * through paginate.
 */
package ru.yandex.searchplugin.widgets.big;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.camera.core.LoggerApp;


import com.yandex.android.websearch.util.IOUtils;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.UnsignedAppKt;

import ru.rustore.sdk.pushclient.credentials.f;
import ru.yandex.searchplugin.assistant.cards.LocalAppsCard;
import ru.yandex.searchplugin.images.ImageUtils;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.big.data.apps.AppActivityInfo;
import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut;
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

public final class MoreSubWidgetBuilder extends AbstractSubWidgetBuilder {
    // 0 builds the "more" card, any other value the local apps card.
    public final int mBuilderKind;

    /**
     * The kind is fixed here, and both buildViews and getWidgetCardType switch on it, so 0 pairs
     * the "more" layout with the "MORE" type and any other value pairs the apps layout with
     * "LOCAL_APPS".
     */
    public MoreSubWidgetBuilder(int i, Context context, Class cardClass) {
        super(context, cardClass);
        this.mBuilderKind = i;
    }

    @Override
    public final RemoteViews buildViews() {
        Context context;
        switch (this.mBuilderKind) {
            case 0:
                // The "more" card is only a layout, with no data or click handlers set here; the
                // redesign flag picks which layout.
                return new RemoteViews(this.mContext.getPackageName(), Features.WIDGET_4X4_NEW.isEnabled() ? R.layout.more_card_layout_redesign : R.layout.more_card_layout);
            default:
                RemoteViews rootView;
                context = this.mContext;
                int currentPage;
                CardPager pager = this.mPager;
                // With no pager attached, the card always shows the first page.
                if (pager == null) {
                    currentPage = 0;
                } else {
                    int pagerId = pager.mMetadataLoadStrategy;
                    BigWidgetPreferences pagerPreferences = (BigWidgetPreferences) pager.mGlyphChecker;
                    // The page is kept per pager under a key such as "bar-current-page-7" for a
                    // pagerId of 7, and reads as 0 when nothing is stored.
                    currentPage = ((SharedPreferences) pagerPreferences.mPreferences).getInt("bar-current-page-" + pagerId, 0);
                    // The card has two pages; bring a stored page that is out of range back into it.
                    if (currentPage >= 2) {
                        // For example, a stored 3 becomes page 1, and the folded value is written
                        // back so the next read needs no correction.
                        currentPage %= 2;
                        pagerPreferences.setBarCurrentPage(pagerId, currentPage);
                    }
                }
                rootView = new RemoteViews(context.getPackageName(), Features.WIDGET_4X4_NEW.isEnabled() ? R.layout.local_apps_card_layout_redesign : R.layout.local_apps_card_layout);
                RemoteViews[] appViews = new RemoteViews[4];
                int lastAppViewIndex = -1;
                // Slots map to absolute positions: page 0 shows positions 0 to 3 and page 1 shows
                // 4 to 7, the same eight positions getAppActivityInfo accepts.
                int firstAppPosition = currentPage * 4;
                for (int viewIndex = 0; viewIndex < 4; viewIndex++) {
                    RemoteViews view;
                    // A null result leaves this slot null, and the loops after this one fill it.
                    AppActivityInfo appActivityInfo = MoreSubWidgetBuilder.getAppActivityInfo(context, firstAppPosition + viewIndex);
                    if (appActivityInfo != null) {
                        AppsManager appsManager = AppsManager.getInstance(context);
                        view = buildNoAppViews();
                        view.setTextViewText(R.id.local_app_label, appsManager.getLabelByAppActivityInfo(appActivityInfo));
                        Context appsContext = appsManager.mContext;
                        String packageName = appActivityInfo.packageName;
                        boolean applicationInstalled = Device.isApplicationInstalled(appsContext, packageName);
                        Uri iconUri = null;
                        if (applicationInstalled) {
                            // The empty activity info gets Uri.EMPTY, which is not null, so the
                            // resource fallback below is skipped for it.
                            if (AppActivityInfo.EMPTY_ACTIVITY_INFO.equals(appActivityInfo)) {
                                iconUri = Uri.EMPTY;
                            } else {
                                f iconStore = f.getInstance(appsContext);
                                Context storeContext = iconStore.a;
                                // The file is named by the activity info's key, so each key has
                                // one cached icon, and an existing file is reused without drawing
                                // the icon again.
                                File iconsDir = new File(storeContext.getFilesDir(), "device_app_icons");
                                String iconKey = appActivityInfo.mKey;
                                // Cache the app icon as a PNG file so the content provider can serve it.
                                if (!new File(iconsDir, iconKey).exists()) {
                                    Drawable appIcon = Device.getAppIcon(appsContext, appActivityInfo);
                                    BitmapDrawable drawable;
                                    if (appIcon == null) {
                                        drawable = null;
                                    } else if (appIcon instanceof BitmapDrawable) {
                                        drawable = (BitmapDrawable) appIcon;
                                    } else {
                                        // Drawables that are not bitmaps are drawn into a bitmap
                                        // first, because only a bitmap can be compressed to PNG.
                                        Bitmap bitmap = ImageUtils.drawableToBitmapForceDraw(appIcon);
                                        drawable = new BitmapDrawable(appsContext.getResources(), bitmap);
                                    }
                                    if (drawable != null) {
                                        Bitmap bitmap = drawable.getBitmap();
                                        FileOutputStream stream = null;
                                        try {
                                            File targetDir = new File(storeContext.getFilesDir(), "device_app_icons");
                                            // The directory is created on demand, since the
                                            // existence check above does not create it.
                                            targetDir.mkdirs();
                                            stream = new FileOutputStream(new File(targetDir, iconKey));
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                        } catch (IOException e) {
                                            // The icon is left uncached.
                                        } finally {
                                            IOUtils.closeSilently(stream);
                                        }
                                    }
                                }
                                iconUri = new Uri.Builder().scheme("content")
                                        .authority(storeContext.getPackageName() + ".AppIconsContentProvider")
                                        .appendEncodedPath("device_app_icons").appendEncodedPath(iconKey).build();
                            }
                        } else {
                            // An app that is not installed can still get an icon URI when it is a
                            // known Yandex app with an available icon, served under a path such as
                            // __app-icon-<type>.
                            AppShortcut yandexApp = appsManager.getYandexAppByPackageName(packageName);
                            if (yandexApp != null && appsManager.hasAppIcon(yandexApp)) {
                                f iconStore = f.getInstance(appsContext);
                                String iconPath = "__app-icon-" + yandexApp.mType;
                                iconUri = new Uri.Builder().scheme("content")
                                        .authority(iconStore.a.getPackageName() + ".AppIconsContentProvider")
                                        .appendEncodedPath(iconPath).build();
                            }
                        }
                        if (iconUri != null) {
                            view.setImageViewUri(R.id.local_app_icon, iconUri);
                        } else {
                            // With no URI, a Yandex app falls back to its bundled icon resource,
                            // and any other app keeps the layout's default image.
                            AppShortcut yandexApp = appsManager.getYandexAppByPackageName(packageName);
                            if (yandexApp != null) {
                                view.setImageViewResource(R.id.local_app_icon, appsManager.getAppIconResId(yandexApp));
                            }
                        }
                        String className = appActivityInfo.className;
                        Uri.Builder uriBuilder = TextUtils.isEmpty(className) ? new Uri.Builder().scheme("localapp").authority(packageName) : new Uri.Builder().scheme("localapp").authority(packageName).appendQueryParameter("className", className);
                        // The slot index within the page, 0 to 3, is passed along with the card
                        // type "LOCAL_APPS" and the source "widget".
                        Intent intent = AbstractSubWidgetBuilder.getIntentForActionUri(context, "LOCAL_APPS", uriBuilder.build(), "widget", viewIndex);
                        view.setOnClickPendingIntent(R.id.local_app_layout, this.mIntentFactory.createPendingIntent(intent));
                        appViews[viewIndex] = view;
                        // Apps need not fill slots in a row, so this records the highest filled
                        // slot, which decides where padding starts.
                        lastAppViewIndex = viewIndex;
                    }
                }
                // Walking down from one past the last app, every null slot gets an "add app" view
                // that opens settings. With apps at slots 0 and 2, slots 3 and 1 get add views;
                // with no apps, only slot 0 does.
                int i = lastAppViewIndex + 1;
                while (i >= 0) {
                    if (i < 4 && appViews[i] == null) {
                        RemoteViews view = buildNoAppViews();
                        view.setImageViewResource(R.id.local_app_icon, Features.WIDGET_4X4_NEW.isEnabled() ? R.drawable.assistant_add_app_redesign : R.drawable.assistant_add_app);
                        view.setTextViewText(R.id.local_app_label, context.getString(R.string.widget_app_add_new));
                        view.setOnClickPendingIntent(R.id.local_app_layout, LoggerApp.getActivity(context, 0, ru.yandex.searchplugin.widgets.big.preferences.BigWidgetSettingsActivity.getSettingsIntent(context, true), 134217728));
                        appViews[i] = view;
                    }
                    i--;
                }
                // Placeholders start two past the last app, right after the single trailing add
                // view. With apps at slots 0 and 1, slot 2 becomes an add view and slot 3 empty;
                // with the last app at slot 3, no placeholder is added.
                lastAppViewIndex += 2;
                for (int emptyIndex = lastAppViewIndex; emptyIndex < 4; emptyIndex++) {
                    appViews[emptyIndex] = new RemoteViews(context.getPackageName(), R.layout.local_app_empty);
                }
                // All four slots hold views by this point, and they are added to the card's
                // container in slot order.
                for (RemoteViews view2 : appViews) {
                    rootView.addView(R.id.local_apps_card_layout, view2);
                }
                // The page count of 2 matches the two pages the stored index is folded into above.
                return paginate(rootView, new LocalAppsCard(), 2, "widget");
        }
    }

    @Override
    public final String getWidgetCardType() {
        switch (this.mBuilderKind) {
            case 0:
                return "MORE";
            default:
                return "LOCAL_APPS";
        }
    }

    public RemoteViews buildNoAppViews() {
        // The redesign flag takes precedence; otherwise the small layout is used when condensing
        // is forced or when the measured size calls for it.
        int layout = Features.WIDGET_4X4_NEW.isEnabled() ? R.layout.local_app_redesign : (this.mForceLayoutCondensed ? true : this.mLayoutCondensedByMeasureSpec) ? R.layout.local_app_small : R.layout.local_app;
        return new RemoteViews(this.mContext.getPackageName(), layout);
    }

    /**
     * Returns the app for an absolute position 0 to 7, or null; position 8 and beyond always give
     * null.
     */
    public static AppActivityInfo getAppActivityInfo(Context context, int i) {
        if (i < 8) {
            BigWidgetPreferences requestService = BigWidgetPreferences.getInstance(context);
            AppsManager appsManager = AppsManager.getInstance(context);
            // A saved choice is stored as a key under "app-package-name-<position>" and decoded
            // with fromKey.
            String savedKey = requestService.mPreferences.getString("app-package-name-" + i, null);
            AppActivityInfo savedApp;
            if (savedKey == null) {
                savedApp = null;
            } else {
                savedApp = AppActivityInfo.fromKey(savedKey);
            }
            // A saved app is returned here only when its package is installed and its
            // ApplicationInfo reports it enabled; a disabled or missing package moves on to the
            // next check.
            if (savedApp != null && Device.isApplicationInstalled(context, savedApp.packageName)) {
                String packageName = savedApp.packageName;
                PackageManager packageManager = context.getPackageManager();
                boolean enabled = false;
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    if (applicationInfo != null) {
                        enabled = applicationInfo.enabled;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Treated as a disabled application.
                }
                if (enabled) {
                    return savedApp;
                }
            }
            if (savedApp != null) {
                String packageName = savedApp.packageName;
                // The app lists are reloaded first so the lookup sees current data, and a saved
                // Yandex app is kept even when it is not installed or not enabled, so its slot can
                // still show a Yandex icon.
                appsManager.reloadAppsIfNeeded();
                if (appsManager.mYandexApps.containsKey(packageName) || appsManager.mBuiltInYandexApps.containsKey(packageName)) {
                    return savedApp;
                }
            }
            // Only the first page, positions 0 to 3, has defaults, so on the second page a saved
            // app that fails both checks leaves the slot empty.
            if (i < 4) {
                String string = requestService.mPreferences.getString("default-app-" + i, null);
                AppActivityInfo appActivityInfo;
                if (string != null) {
                    appActivityInfo = AppActivityInfo.fromKey(string);
                } else {
                    appActivityInfo = null;
                }
                if (appActivityInfo == null) {
                    // When no default is stored, defaults are saved and the key is read once more;
                    // a second miss returns null with no further retry.
                    UnsignedAppKt.saveDefaultAppsToPreferences(context);
                    string = requestService.mPreferences.getString("default-app-" + i, null);
                    return string != null ? AppActivityInfo.fromKey(string) : null;
                }
                return appActivityInfo;
            }
        }
        return null;
    }
}
