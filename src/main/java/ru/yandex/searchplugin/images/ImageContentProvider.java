/*
 * Serves read-only file descriptors for images from the image cache, while insert, query, update,
 * delete and getType are stubs that only record component usage. openFile checks that the URI has
 * a path and that the path is safe for the context. It then lazily fetches the image manager from
 * the application component and requires the file to belong to the image cache and to exist. Typed
 * asset requests are routed through the same openFile checks.
 */
package ru.yandex.searchplugin.images;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;
import com.yandex.images.ImageManagerImpl;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.TuplesAppKt;

import ru.yandex.searchplugin.DebugDataConsumerProxy;
import ru.yandex.searchplugin.utils.Device;

public class ImageContentProvider extends ContentProvider {
    public static final int sClinitMarker;
    /**
     * Null until the first openFile whose path passes the safety check; then taken from the
     * application component and reused.
     */
    public ImageManagerImpl mImageManager;

    static {
        sClinitMarker = 0;
    }

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        // Reports zero rows affected; the other stubs likewise return null or 0.
        return 0;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        // Does no setup here; dependencies are resolved on demand in openFile.
        return true;
    }

    @Override // android.content.ContentProvider
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ComponentsUsage.setComponentsUsed();
        Context context = getContext();
        // Background launch status is tracked only when a context, its application context and the
        // start component all exist; none of them is needed to serve the file.
        if (context != null && context.getApplicationContext() != null) {
            Yatagan$MainProcApplicationStartComponent applicationStartComponent = TuplesAppKt.getApplicationStartComponent();
            if (applicationStartComponent != null) {
                applicationStartComponent.cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("CONTENT_PROVIDER_ImageContentProvider");
            }
        }
        DebugDataConsumerProxy.getInstance().log("ImageContentProvider.openFile", uri);
        String path = uri.getPath();
        if (path != null) {
            File file = new File(path);
            // Path safety is checked before the image manager is fetched, so rejected paths never
            // trigger a component lookup and end in the Access denied error below.
            if (Device.isSafePath(context, file)) {
                if (this.mImageManager == null) {
                    // A null context at this point means the manager cannot be obtained, so the
                    // request fails instead of dereferencing null.
                    if (context != null) {
                        TuplesAppKt.getApplicationComponent();
                        getContext();
                        this.mImageManager = ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheImageManager();
                    } else {
                        throw new FileNotFoundException("Application is closed or not initialized");
                    }
                }
                // Only files from the image cache may be served.
                if (!this.mImageManager.mImageCache.isImageCacheFile(file)) {
                    throw new FileNotFoundException("Access denied!");
                }
                if (file.exists()) {
                    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the requested mode
                    // string is ignored and callers only ever get read access.
                    return ParcelFileDescriptor.open(file, 268435456);
                }
                throw new FileNotFoundException("Image file isn't exists!");
            }
            throw new FileNotFoundException("Access denied!");
        }
        throw new FileNotFoundException("Null filename!");
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        return 0;
    }

    @Override // android.content.ContentProvider
    public final AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
        // The MIME filter and options are ignored; the default openAssetFile calls openFile in
        // read mode, so typed requests pass the same checks.
        return super.openAssetFile(uri, "r", signal);
    }

    @Override // android.content.ContentProvider
    public final AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        return super.openAssetFile(uri, "r");
    }
}
