/*
 * Serves read-only file descriptors for icon files kept under the files directory obtained through
 * f, and answers every other content operation with an empty result. openFile resolves the URI's
 * encoded path inside that directory, checks the resulting file against several access rules, and
 * opens it read-only. The typed asset-file overrides hand off to the base openAssetFile, which
 * reaches openFile.
 */
package ru.yandex.searchplugin.widgets.big.data.apps;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.TuplesAppKt;

import ru.rustore.sdk.pushclient.credentials.f;
import ru.yandex.searchplugin.utils.Device;

public class AppIconsContentProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        // Returns true with no setup, so all work happens in the calls that follow.
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
        ComponentsUsage.setComponentsUsed();

        final Context context = getContext();
        // Records a background launch under a fixed label, only when both a context and the
        // application start component exist; without them the file is still served.
        if (context != null) {
            final Yatagan$MainProcApplicationStartComponent applicationStartComponent =
                    TuplesAppKt.getApplicationStartComponent();
            if (applicationStartComponent != null) {
                applicationStartComponent.cacheAppPerformanceStatsManagerImpl()
                        .trackBackgroundLaunchStatus("CONTENT_PROVIDER_AppIconsContentProvider");
            }
        }
        final String path = uri.getEncodedPath();
        final File baseDir = f.getInstance(getContext()).a.getFilesDir();
        // The path is taken relative to the files directory, e.g. "/device_app_icons/a.png" gives
        // name "a.png" and parent "device_app_icons".
        final File file = new File(baseDir, path);
        final String name = file.getName();
        final String parent = file.getParentFile().getName();
        // Lists top-level entries of the files directory whose name equals the parent's name or
        // the file name; the example above matches the "device_app_icons" entry, while for
        // "/__app-icon-1" the parent is the files directory itself, so the match must come from
        // the file name.
        final String[] files = baseDir.list((dir, s) -> s.equals(parent) || s.equals(name));


        // Exactly one entry of the files directory must match the parent directory or the file name
        final boolean isValidFiles = (files != null && files.length == 1);
        final boolean isAppIcon = name.startsWith("__app-icon-");
        final boolean isProviderDeviceAppIcons = parent.equals("device_app_icons");

        // Access needs Device.isSafePath to pass, exactly one listed match, and either the
        // "__app-icon-" name prefix or a parent named "device_app_icons"; any failure throws
        // FileNotFoundException.
        if (!Device.isSafePath(context, file) || !isValidFiles || !(isAppIcon || isProviderDeviceAppIcons)) {
            throw new FileNotFoundException("Access denied!");
        }

        // A file that passes every check but does not exist is reported with a separate message.
        if (!file.exists()) {
            throw new FileNotFoundException("Icon file isn't exists!");
        }

        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final int delete(final Uri uri, final String s, final String[] strings) {
        ComponentsUsage.setComponentsUsed();
        // Deletes nothing and reports zero rows; getType, insert, query and update likewise return
        // null or zero.
        return 0;
    }

    @Override
    public final String getType(@NonNull final Uri uri) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override
    public final Uri insert(@NonNull final Uri uri, final ContentValues contentValues) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override
    public final Cursor query(@NonNull final Uri uri,
                        final String[] strings,
                        final String s,
                        final String[] strings1,
                        final String s1) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override
    public final int update(@NonNull final Uri uri,
                            final ContentValues contentValues,
                            final String s,
                            final String[] strings) {
        ComponentsUsage.setComponentsUsed();
        return 0;
    }

    @Override
    public final AssetFileDescriptor openTypedAssetFile (final Uri uri, final String mimeTypeFilter, final Bundle opts)
            throws FileNotFoundException {
        // The MIME filter and options are not used; the base openAssetFile reaches openFile with
        // mode "r".
        return super.openAssetFile (uri, "r");
    }

    @Override
    public final AssetFileDescriptor openTypedAssetFile(final Uri uri, final String mimeTypeFilter, final Bundle opts, final CancellationSignal signal)
            throws FileNotFoundException {
        // Same as the overload above, passing the cancellation signal through.
        return super.openAssetFile (uri, "r", signal);
    }

}
