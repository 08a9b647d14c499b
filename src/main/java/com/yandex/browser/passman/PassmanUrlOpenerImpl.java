/*
 * Helpers bound to one activity. open shows a URL in a new tab of the main browser activity, and
 * setPromocodeInvalid sets a div variable that marks the profile promocode invalid.
 * tryGetCloseIconBitmap reads the Custom Tabs close button icon and returns it only when it fits
 * the omnibox button size.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.div.core.view2.Div2View;
import com.yandex.yazeka.R;

public final class PassmanUrlOpenerImpl {

    @NonNull
    public final Activity activity;

    public PassmanUrlOpenerImpl(@NonNull final BaseBrowserActivity activity) {
        this.activity = activity;
    }

    public void open(final String str) {
        final Intent intent = new Intent(this.activity, YandexBrowserMainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(str));
        intent.setFlags(67108864);
        intent.putExtra("finish_on_close", false);
        intent.putExtra("create_new_tab", true);
        final Intent sourceIntent = this.activity.getIntent();
        // Null when there is no start intent and -1 when the extra is missing; only a value of 3
        // adds from_ecom_details.
        final Integer sourceOpt = sourceIntent != null ? Integer.valueOf(sourceIntent.getIntExtra("cards_list_start_source", -1)) : null;
        if (sourceOpt != null && sourceOpt.intValue() == 3) {
            intent.putExtra("from_ecom_details", true);
        }
        // SecurityException and ActivityNotFoundException are caught, so open returns normally
        // when no activity starts.
        try {
            this.activity.startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException ignore) {
            DBUtilApp.assertsAreIgnored();
        }
    }

    public void setPromocodeInvalid() {
        ((Div2View) this.activity.findViewById(R.id.profile_div)).setVariable("promocode_in_profile_invalid", String.valueOf(true));
    }

    public Bitmap tryGetCloseIconBitmap() {
        final Activity activity = this.activity;
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bitmap bitmap;
            try {
                bitmap = intent.getParcelableExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON");
            } catch (RuntimeException runtimeException) {
                // Распаковка extra может бросить исключение
                bitmap = null;
            }
            if (bitmap != null) {
                // The same pixel size bounds both width and height.
                int width = activity.getResources().getDimensionPixelSize(R.dimen.bro_omnibox_close_tab_button_width);
                // Example: with a bound of 48, a 40x40 icon is returned and a 64x40 one is
                // rejected.
                Bitmap scaledBitmap = bitmap.getWidth() <= width && bitmap.getHeight() <= width ? bitmap : null;
                if (scaledBitmap != null) {
                    return scaledBitmap;
                }
                // An oversized icon is not returned, so its pixels are released here.
                bitmap.recycle();
            }
        }
        // Also reached when there is no intent, no icon or an unreadable extra.
        return null;
    }
}
