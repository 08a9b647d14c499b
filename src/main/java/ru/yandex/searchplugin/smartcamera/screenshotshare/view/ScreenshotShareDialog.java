/*
 * Declares the contract for a dialog that shows a screenshot bitmap. Callers attach show and
 * dismiss listeners, supply the image with its orientation and UI config through setData, may
 * later push a new orientation or theme, and open or close the dialog with show and dismiss.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.yandex.smartcam.ThemeProvider;

import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareUiConfig;

public interface ScreenshotShareDialog {

    void setOnDismissListener(DialogInterface.OnDismissListener listener);

    void setOnShowListener(DialogInterface.OnShowListener listener);

    void setData(Bitmap data, int orientation, ScreenshotShareUiConfig uiConfig);

    void updateOrientation(int orientation);

    void updateTheme(ThemeProvider theme);

    void show();

    void dismiss();

    /**
     * Receives the dialog's search and share clicks; closing is handled by the dialog itself.
     */
    interface ScreenshotShareActionListener {
        void onSearch();

        void onShare();
    }
}
