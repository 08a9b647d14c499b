/*
 * Static helpers for widget and splash code: query parameters, permission and network checks,
 * device description JSON, bitmap conversion, MD5 file names, int array subtraction, value scaling
 * and orientation and prefs housekeeping. getWallpaperForBackground is the largest path. It checks
 * the storage permission through checkPermission and rasterizes the current or built-in wallpaper
 * with drawableToBitmap. It then crops the part that lies behind a view. collectDeviceParamsJson
 * reaches getCustomUiVersion, which relies on isXiaomiDevice and its cached result in
 * sIsXiaomiDevice.
 */
package ru.yandex.searchlib.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.yandex.yazeka.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.SearchLibInternalCommon;

import yads.Preconditions;

public abstract class Uris {
    /**
     * Compared with the lowercased Build.DEVICE; Xiaomi devices with these codenames are not
     * reported as Xiaomi.
     */
    public static final String[] XIAOMI_EXCLUDE_MODELS = {"tissot_sprout", "jasmine_sprout", "daisy_sprout", "laurel_sprout"};
    public static final Object AVAILABLE_PERMISSIONS_LOCK = null;
    /**
     * Null until the first isXiaomiDevice call, then holds the result for the life of the process;
     * concurrent first calls may each compute it, and they get the same value.
     */
    public static Boolean sIsXiaomiDevice;

    /**
     * A null or empty map leaves the builder unchanged; keys and values are cast to String, so
     * other types throw ClassCastException, and entries are appended in the map's iteration order.
     */
    public static void addParameters(Uri.Builder uriBuilder, Map map) {
        if (map != null && !map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                uriBuilder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    /**
     * The package name is passed only when the calling pid is this process, so a cross-process
     * binder caller is checked without it. The result is true only for PERMISSION_GRANTED (0), and
     * any runtime exception is logged and counted as denied.
     */
    public static boolean checkPermission(Context context, String str) {
        try {
            int checkPermission;
            String packageName = null;
            if (Binder.getCallingPid() == android.os.Process.myPid()) {
                packageName = context.getPackageName();
            }
            checkPermission = PermissionChecker.checkPermission(context, str, Binder.getCallingPid(), Binder.getCallingUid(), packageName);
            return checkPermission == 0;
        } catch (RuntimeException e) {
            SearchLibInternalCommon.logException();
            return false;
        }
    }

    /**
     * A JSONException skips the remaining keys and the partial object is still returned; org.json
     * drops a key whose value is null, so custom_os is absent on devices where getCustomUiVersion
     * returns null.
     */
    public static String collectDeviceParamsJson(Context context) {
        JSONObject jSONObject = new JSONObject();
        Resources resources = context.getResources();
        try {
            jSONObject.put("fontScale", resources.getConfiguration().fontScale);
            jSONObject.put("density", resources.getDisplayMetrics().density);
            jSONObject.put("densityDpi", resources.getDisplayMetrics().densityDpi);
            jSONObject.put("custom_os", getCustomUiVersion());
        } catch (JSONException unused) {
        }
        return jSONObject.toString();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so both sides are clamped; a ColorDrawable becomes a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 hex characters (16 digest bytes, two characters
     * each). If MD5 is unavailable it falls back to the String hash in hex, which is much shorter
     * and collides more easily.
     */
    public static String generateFileName(final String url) {
        String md5string = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(url.getBytes(Charset.forName("UTF-8")));
            byte[] bytes = digest.digest();
            if (bytes != null) {
                // Hex-encode the digest
                char[] hexChars = new char[bytes.length * 2];
                for (int i = 0; i < bytes.length; i++) {
                    // Masking with 0xff makes the byte unsigned before it is split into nibbles,
                    // high nibble first, e.g. byte -1 becomes 255 and yields HEXES[15] twice.
                    int b = bytes[i] & 0xff;
                    hexChars[i * 2] = HashUtils.HEXES[b >>> 4];
                    hexChars[i * 2 + 1] = HashUtils.HEXES[b & 0xf];
                }
                md5string = new String(hexChars);
            }
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        }
        return md5string != null ? md5string : String.format("%02X", url.hashCode());
    }

    /**
     * Returns the first array itself when either array is null or empty. Otherwise duplicates are
     * dropped and first-occurrence order is kept, e.g. [3,1,3,2] minus [1] gives [3,2], and
     * removing every element gives an empty array.
     */
    public static int[] subtractArray(int[] iArr, int[] iArr2) {
        if (isEmpty(iArr) || isEmpty(iArr2)) {
            return iArr;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(iArr.length);
        for (int value : iArr) {
            linkedHashSet.add(value);
        }
        for (int value : iArr2) {
            linkedHashSet.remove(value);
        }
        Integer[] numArr = (Integer[]) linkedHashSet.toArray(new Integer[linkedHashSet.size()]);
        if (numArr == null) {
            return null;
        }
        if (numArr.length == 0) {
            return new int[0];
        }
        int length = numArr.length;
        int[] iArr3 = new int[length];
        for (int i = 0; i < length; i++) {
            iArr3[i] = numArr[i].intValue();
        }
        return iArr3;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(int[] iArr) {
        return iArr == null || iArr.length == 0;
    }

    public static boolean isXiaomiDevice() {
        if (sIsXiaomiDevice == null) {
            // Computed once; a Xiaomi manufacturer counts only when the device codename is not in
            // XIAOMI_EXCLUDE_MODELS.
            sIsXiaomiDevice = Build.MANUFACTURER.equalsIgnoreCase("xiaomi") && !Arrays.asList(XIAOMI_EXCLUDE_MODELS).contains(Build.DEVICE.toLowerCase());
        }
        return sIsXiaomiDevice;
    }

    public static void nonNullView(View view) {
        if (view == null) {
            Preconditions.failNull();
        }
    }

    public static void preventLandscapeOnPhones(AppCompatActivity appCompatActivity) {
        // The resource flag decides whether to lock; when it is false the activity's requested
        // orientation is left as it was.
        if (appCompatActivity.getResources().getBoolean(R.bool.searchlib_lock_phone_in_portrait_orientation)) {
            appCompatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void safeDeletePrefsFile(Context context, String name) {
        File sharedPrefsFile = null;
        try {
            // Shared preferences live in a sibling of the files directory, so the path climbs out
            // of it, e.g. name "a" resolves to files/../shared_prefs/a.xml.
            sharedPrefsFile = new File(context.getFilesDir(), "../shared_prefs/" + name + ".xml");
        } catch (Throwable th) {
            SearchLibInternalCommon.logException();
        }
        // A missing file is ignored silently; only a failed delete of an existing file is logged.
        if (sharedPrefsFile != null && sharedPrefsFile.exists() && !sharedPrefsFile.delete()) {
            new IOException("Failed to delete shared prefs file ".concat(name));
            SearchLibInternalCommon.logException();
        }
    }

    public static void saveSearchLibExtras(Intent intent, Bundle bundle) {
        // Copies only the widget type extra, as a String; a null bundle or a missing key leaves
        // the intent untouched.
        if (bundle != null && bundle.containsKey("searchlib_widget_type")) {
            intent.putExtra("searchlib_widget_type", bundle.getString("searchlib_widget_type"));
        }
    }

    /**
     * Maps i linearly from the range [i2, i3] to [i4, i5] and truncates toward zero. Both ranges
     * must be ordered, or IllegalArgumentException is thrown. For example, i=5 with [0,10] to
     * [100,200] gives 5*(100/10)+100 = 150. Input outside the range is not clamped, so i=20 gives
     * 300.
     */
    public static int scaleValue(int i, int i2, int i3, int i4, int i5) {
        throwExceptionOnWrongRange(i2, i3, "Wrong non scaled range");
        throwExceptionOnWrongRange(i4, i5, "Wrong scaled range");
        // Returning the upper target bound when the source range is a single point (i2 == i3)
        // avoids dividing by zero; i equal to i3 gives the same value the formula would.
        if (i3 == i || i3 == i2) {
            return i5;
        }
        double d = i2;
        double d2 = i4;
        return (int) ((i - d) * ((i5 - d2) / (i3 - d)) + d2);
    }

    public static void throwExceptionOnWrongRange(int i, int i2, String str) {
        if (i > i2) {
            // Produces messages such as "Wrong scaled range (5 > 3)".
            throw new IllegalArgumentException(String.format(Locale.US, "%s (%s > %d)", str, String.valueOf(i), Integer.valueOf(i2)));
        }
    }

    // getAbsSearchapps moved to ru.yandex.common.clid.AbsSearchapps (its callers ClidManager and SharedCallbackHolder).

    public static String getCompatibleBarStyle(String str) {
        // Below API 31 the yellow_bordered style is replaced by squared; any other value, null
        // included, is returned unchanged.
        return ("yellow_bordered".equals(str) && Build.VERSION.SDK_INT < 31) ? "squared" : str;
    }

    public static String getCustomUiVersion() {
        String str;
        boolean xiaomiDevice = isXiaomiDevice();
        boolean isHuawei = Build.MANUFACTURER.equalsIgnoreCase("huawei");
        boolean isMeizu = Build.MANUFACTURER.equalsIgnoreCase("meizu");
        // Only Xiaomi, Huawei and Meizu devices are queried; Xiaomi wins if several checks match,
        // then Huawei, with Meizu reading the display id.
        if (!xiaomiDevice && !isHuawei && !isMeizu) {
            return null;
        }
        if (xiaomiDevice) {
            str = "ro.miui.ui.version.name";
        } else {
            str = isHuawei ? "ro.build.version.emui" : "ro.build.display.id";
        }
        try {
            // Runs the getprop shell command and returns the first line of its output; readLine
            // gives null when there is no output, and an IOException also yields null.
            Process exec = Runtime.getRuntime().exec("getprop " + str);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            String readLine = bufferedReader.readLine();
            exec.destroy();
            bufferedReader.close();
            return readLine;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Reads only the widgetId query parameter; null when it is absent or not a valid int.
     */
    public static Integer getIntParam(Uri uri) {
        String queryParameter = uri.getQueryParameter("widgetId");
        if (queryParameter != null) {
            try {
                return Integer.parseInt(queryParameter);
            } catch (NumberFormatException unused) {
            }
        }
        return null;
    }

    /**
     * Returns 1 for connected, 2 for connecting and 0 otherwise. The 0 result covers no
     * ConnectivityManager, a SecurityException from a missing network-state permission, no active
     * network, and every other state such as disconnected or suspended.
     */
    public static int getNetworkState(Context context) {
        NetworkInfo currentNetworkInfo;
        int i = 1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return 0;
        }
        try {
            currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (currentNetworkInfo == null) {
            return 0;
        }
        switch (currentNetworkInfo.getState()) {
            case CONNECTED:
              break;
            case CONNECTING:
              i = 2;
              break;
            default:
              i = 0;
        }
        return i;
    }

    /**
     * Produces a bitmap exactly the view's width by height, cut from the wallpaper area behind it.
     * It returns null when the permission is denied, no wallpaper can be rasterized, the view has
     * zero size or no fragment fits. It throws WallpaperCalcException when the final crop falls
     * outside the bitmap.
     */
    public static Bitmap getWallpaperForBackground(View view) throws WallpaperCalcException {
        Bitmap wallpaperBitmap;
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        Context context = view.getContext();
        // A view partly above the screen is treated as starting at screen top.
        int top = Math.max(0, iArr[1]);
        int width = view.getWidth();
        int height = view.getHeight();
        if (top >= 0) {
            if (!checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
                wallpaperBitmap = null;
            } else {
                WallpaperManager instance = WallpaperManager.getInstance(context);
                Drawable wallpaperDrawable = null;
                try {
                    wallpaperDrawable = instance.getDrawable();
                } catch (Throwable e) {
                    Log.e("[SL:WallpaperUtils]", "WallpaperManager.getDrawable() failed", e);
                }
                // Falls back to the built-in wallpaper when the current one is unavailable or
                // fails to load.
                wallpaperBitmap = drawableToBitmap(wallpaperDrawable);
                if (wallpaperBitmap == null) {
                    try {
                        wallpaperDrawable = instance.getBuiltInDrawable();
                    } catch (Throwable e2) {
                        Log.e("[SL:WallpaperUtils]", "WallpaperManager.getBuiltInDrawable() failed", e2);
                        wallpaperDrawable = null;
                    }
                    wallpaperBitmap = drawableToBitmap(wallpaperDrawable);
                }
            }
            if (wallpaperBitmap == null || wallpaperBitmap.getWidth() <= 0 || wallpaperBitmap.getHeight() <= 0) {
                wallpaperBitmap = null;
            }
            // The view must already be laid out; zero width or height yields null.
            if (wallpaperBitmap != null && width > 0 && height > 0) {
                Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
                Point wallpaperDisplaySize = new Point();
                // The real size includes system bars, so ratios match the full physical screen.
                defaultDisplay.getRealSize(wallpaperDisplaySize);

                // Centered part of the wallpaper with the screen's aspect ratio
                int bitmapWidth = wallpaperBitmap.getWidth();
                int bitmapHeight = wallpaperBitmap.getHeight();
                float screenRatio = (float) wallpaperDisplaySize.x / wallpaperDisplaySize.y;
                int viewportWidth;
                int viewportHeight;
                // Takes the largest centered area of the wallpaper with the screen's aspect ratio.
                // For a 2160x1920 wallpaper on a 1080x1920 screen (ratio 0.5625), 1.125 > 0.5625
                // gives width 1920*0.5625 = 1080 and height 1920. The left edge is (2160-1080)/2 =
                // 540, so the viewport is (540,0)-(1620,1920).
                if ((float) bitmapWidth / bitmapHeight <= screenRatio) {
                    viewportHeight = (int) (bitmapWidth / screenRatio);
                    viewportWidth = bitmapWidth;
                } else {
                    viewportWidth = (int) (bitmapHeight * screenRatio);
                    viewportHeight = bitmapHeight;
                }
                int viewportLeft = (bitmapWidth - viewportWidth) / 2;
                int viewportTop = (bitmapHeight - viewportHeight) / 2;
                Rect wallpaperViewport = new Rect(viewportLeft, viewportTop, viewportWidth + viewportLeft, viewportHeight + viewportTop);

                // Part of the viewport behind the view, horizontally centered
                int viewportWidthPx = wallpaperViewport.width();
                float screenWidth = wallpaperDisplaySize.x;
                float screenAspect = screenWidth / wallpaperDisplaySize.y;
                float fragmentWidth = width;
                float fragmentHeight = height;
                // screenWidth / screenAspect is the screen height; scale above 1 shrinks a view
                // larger than the screen so its fragment stays within the viewport, and
                // viewportScale turns screen pixels into wallpaper pixels.
                float scale = Math.max(1.0f, Math.max(fragmentWidth / screenWidth, fragmentHeight / (screenWidth / screenAspect)));
                float viewportScale = viewportWidthPx / screenWidth;
                int scaledWidth = (int) (fragmentWidth / scale * viewportScale);
                int scaledTop = wallpaperViewport.top + (int) (top / scale * viewportScale);
                // The fragment is always horizontally centered in the viewport, whatever the
                // view's x position. For a 1080x600 view at top 300 with the viewport above, scale
                // and viewportScale are 1 and the fragment is (540,300)-(1620,900).
                int scaledLeft = (viewportWidthPx - scaledWidth) / 2 + wallpaperViewport.left;
                Rect wallpaperFragment = new Rect(scaledLeft, scaledTop, scaledWidth + scaledLeft, (int) (fragmentHeight / scale * viewportScale) + scaledTop);
                // A fragment starting below the bitmap is discarded, and a zero-sized one is
                // skipped next, both ending in null.
                if (wallpaperFragment.top > wallpaperBitmap.getHeight()) {
                    wallpaperFragment = null;
                }
                if (wallpaperFragment != null && wallpaperFragment.width() != 0 && wallpaperFragment.height() != 0) {
                    try {
                        // fragmentScale resizes the wallpaper so the fragment width equals the
                        // view width. In the example above it is 1 and the wallpaper is used as
                        // is; a 540-wide fragment would give 2, doubling the bitmap and the
                        // offsets.
                        float fragmentScale = (float) width / wallpaperFragment.width();
                        int fragmentLeft = wallpaperFragment.left;
                        int fragmentTop = wallpaperFragment.top;
                        Bitmap scaledBitmap;
                        if (fragmentScale == 1.0f) {
                            scaledBitmap = wallpaperBitmap;
                        } else {
                            scaledBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, (int) (wallpaperBitmap.getWidth() * fragmentScale), (int) (wallpaperBitmap.getHeight() * fragmentScale), false);
                            fragmentLeft = (int) (fragmentLeft * fragmentScale);
                            fragmentTop = (int) (fragmentTop * fragmentScale);
                        }
                        // createBitmap throws IllegalArgumentException when the crop exceeds the
                        // scaled bitmap, e.g. after rounding; every intermediate value goes into
                        // the WallpaperCalcException message, which GlobalLayoutListener kind 4
                        // logs.
                        return Bitmap.createBitmap(scaledBitmap, fragmentLeft, fragmentTop, width, height);
                    } catch (IllegalArgumentException e3) {
                        throw new WallpaperCalcException(new StringBuilder("fragmentWidth = ").append(width).append(", fragmentHeight = ").append(height).append(", fragmentTop = ").append(top).append(", wallpaper.getWidth() = ").append(wallpaperBitmap.getWidth()).append(", wallpaper.getHeight() = ").append(wallpaperBitmap.getHeight()).append(", screenSize.x = ").append(wallpaperDisplaySize.x)
                                .append(", screenSize.y = ").append(wallpaperDisplaySize.y).append(", wallpaperViewport.left = ").append(wallpaperViewport.left).append(", wallpaperViewport.top = ").append(wallpaperViewport.top).append(", wallpaperViewport.width() = ")
                                .append(wallpaperViewport.width()).append(", wallpaperViewport.height() = ").append(wallpaperViewport.height()).append(", wallpaperFragment.left = ").append(wallpaperFragment.left).append(", wallpaperFragment.top = ")
                                .append(wallpaperFragment.top).append(", wallpaperFragment.width() = ").append(wallpaperFragment.width()).append(", wallpaperFragment.height() = ")
                                .append(wallpaperFragment.height()).toString(), e3);
                    }
                }
                // Reached when no usable fragment exists; the caller gets null.
                wallpaperBitmap = null;
            }
            return wallpaperBitmap;
        }
        Preconditions.fail("top must be >= 0");
        return null;
    }
}
