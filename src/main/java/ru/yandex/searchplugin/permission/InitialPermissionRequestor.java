package ru.yandex.searchplugin.permission;

import android.os.Build;

import androidx.media3.extractor.mp4.BoxParser$StriData;

import com.yandex.android.permissions.PermissionHelper;

import java.util.ArrayList;

import okhttp3.Headers$Builder;

import ru.yandex.searchplugin.dialog.FinishCallback;

public final class InitialPermissionRequestor {
    public FinishCallback finishCallback;
    public final BoxParser$StriData initialPermissionLogger;

    public InitialPermissionRequestor() {
        BoxParser$StriData boxParser$StriData = new BoxParser$StriData(7);
        boxParser$StriData.hasLeftEyeView = false;
        boxParser$StriData.hasRightEyeView = false;
        boxParser$StriData.eyeViewsReversed = false;
        this.initialPermissionLogger = boxParser$StriData;
    }

    /**
     * Below API 33 the input array is returned unchanged. From API 33 a new array is built with
     * PermissionHelper.NOTIFICATIONS added first, then the entries of strArr in order.
     */
    public static String[] withNotifications(String[] strArr) {
        if (Build.VERSION.SDK_INT < 33) {
            return strArr;
        }
        Headers$Builder headers$Builder = new Headers$Builder(2);
        headers$Builder.addSpread(PermissionHelper.NOTIFICATIONS);
        headers$Builder.addSpread(strArr);
        ArrayList namesAndValues = headers$Builder.namesAndValues;
        // The result is a fresh String array sized to the collected list.
        return (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }
}
