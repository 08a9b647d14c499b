/*
 * Handler with two modes chosen by the constructor and stored in classId; the two Object fields
 * hold different types per mode and are cast in handleMessage. Mode 0 loads list icons on a
 * background looper. It checks the shared cache first, then the installed package's icon, then a
 * downloaded icon file in the files directory or a bundled resource for a known app. Found icons
 * are cached, and every result, even null, is posted to the UI thread with the holder reference
 * and key. Mode 1 resumes a coroutine continuation with the message passed through a
 * MessageMapper.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.pdf.adapter.PdfPageCacheApp;

import com.yandex.android.websearch.util.IOUtils;
import com.yandex.div.DivBaseBlock;
import com.yandex.passport.internal.provider.communication.MessageMapper;
import com.yandex.pay.base.api.YPay;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import kotlinx.coroutines.CancellableContinuationImpl;

import ru.rustore.sdk.pushclient.credentials.f;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.big.data.apps.AppActivityInfo;
import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut;
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager;

import yads.ft1$$ExternalSyntheticLambda0;

public final class AppIconsListPreferenceFragment$IconsHandler extends Handler {
    // 0: loads list icons, 1: resumes a continuation with the mapped message
    public final int classId;
    /**
     * The icon cache in mode 0, the continuation in mode 1.
     */
    public final Object mIconsCache;
    public final  Object mAppsManager;

    public AppIconsListPreferenceFragment$IconsHandler(Looper looper, PdfPageCacheApp iconsCache, AppsManager appsManager) {
        super(looper);
        classId = 0;
        mIconsCache = iconsCache;
        mAppsManager = appsManager;
    }

    /**
     * Mode 1 requires the block's mBlockId to be a MessageMapper, because handleMessage casts it
     * to one.
     */
    public AppIconsListPreferenceFragment$IconsHandler(CancellableContinuationImpl continuation, DivBaseBlock divBaseBlock, Looper looper) {
        super(looper);
        classId = 1;
        mIconsCache = continuation;
        mAppsManager = divBaseBlock;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (classId) {
            case 0:
                PdfPageCacheApp iconsCache = (PdfPageCacheApp) mIconsCache;
                WeakReference refThis = (WeakReference) message.obj;
                AppIconsListPreferenceFragment$ViewHolder viewHolder = (AppIconsListPreferenceFragment$ViewHolder) refThis.get();
                // If the row holder was already collected, nothing is loaded or posted.
                if (viewHolder != null) {
                    // Read at handling time, not when the message was sent, so a holder recycled
                    // in the meantime loads its current key.
                    String key = viewHolder.appActivityInfoKey;
                    Drawable drawable;
                    // Checked again because an earlier message for the same key may have filled
                    // the cache after getView missed it.
                    if ((drawable = (Drawable) iconsCache.cachedPageMap.get(key)) == null) {
                        AppsManager appsManager = (AppsManager) mAppsManager;
                        AppActivityInfo info = AppActivityInfo.fromKey(key);
                        String packageName = info.packageName;
                        Context context = appsManager.mContext;
                        // The empty activity info yields a null drawable, which is posted but not
                        // cached.
                        if (!AppActivityInfo.EMPTY_ACTIVITY_INFO.equals(info)) {
                            // An installed app uses its own icon; only for an app that isn't
                            // installed does the code fall back to the manager's known-app list.
                            if (Device.isApplicationInstalled(context, packageName)) {
                                drawable = Device.getAppIcon(context, info);
                            } else {
                                AppShortcut app =
                                        appsManager.getYandexAppByPackageName(packageName);
                                if (app != null) {
                                    // The file read here has the same name as the one AppsLoader$1
                                    // writes: "__app-icon-" combined with the app type.
                                    if (appsManager.hasAppIcon(app)) {
                                        // Downloaded icon stored in the app's files dir
                                        f iconStore = f.getInstance(context);
                                        String type = app.mType;
                                        Context filesContext = iconStore.a;
                                        String name = PendingValue$$ExternalSyntheticOutline0.m("__app-icon-", type);
                                        FileInputStream fis = null;
                                        try {
                                            File filesDir = filesContext.getFilesDir();
                                            File file = new File(
                                                    filesDir,
                                                    name);
                                            // Canonical paths are compared so a type that resolves
                                            // outside the files directory is skipped and leaves
                                            // the drawable null.
                                            if (isInsideDir(filesDir, file)) {
                                                fis = new FileInputStream(file);
                                                // If the file can't be decoded, decodeStream returns
                                                // null and the BitmapDrawable wraps no bitmap.
                                                drawable = new BitmapDrawable(
                                                        filesContext.getResources(),
                                                        BitmapFactory.decodeStream(fis));
                                            }
                                        } catch (IOException | OutOfMemoryError ignore) {
                                        } finally {
                                            // Runs on every path, including when the stream was
                                            // never opened and fis is still null.
                                            IOUtils.closeSilently(fis);
                                        }
                                    } else {
                                        int appIconResId = appsManager.getAppIconResId(app);
                                        Bitmap bitmap = null;
                                        try {
                                            // On OutOfMemoryError the bitmap stays null, and the
                                            // drawable below is still built around it.
                                            bitmap = BitmapFactory.decodeResource(context.getResources(), appIconResId);
                                        } catch (OutOfMemoryError e) {
                                        }
                                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                                    }
                                } else {
                                    drawable = null;
                                }
                            }
                        } else {
                            drawable = null;
                        }
                        // Null results are not cached, so a later getView for the same key sends
                        // another load.
                        if (drawable != null) {
                            iconsCache.cachedPageMap.put(key, drawable);
                        }
                    }
                    // Hands the weak reference, key and drawable to the UI thread, since views may
                    // only be touched there.
                    YPay.postOnUiThread(new ft1$$ExternalSyntheticLambda0(refThis, key, drawable, 8));
                }
                break;
            default:
                ((CancellableContinuationImpl)mIconsCache).resumeWith(((MessageMapper)((DivBaseBlock)mAppsManager).mBlockId).map(message));
                break;
            }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator stops a sibling with a shared prefix from matching, e.g.
        // /data/files2/x does not start with "/data/files/".
        return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
    }
}
