/*
 * Adapts several unrelated operations to java.util.function.Function: kind, fixed at construction,
 * selects how apply reads target and its argument. Several kinds forward the argument to an invoke
 * call on target and cast the result. One looks up a set in a map and one builds an autofill
 * dataset. The rest compute locally: an input-type description, a rounded avatar bitmap, or a
 * suffix check. A target or argument of the wrong type fails with a ClassCastException at the
 * cast.
 */
package flex.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.lib.listvideoplayer.ScreenMediaController;
import com.yandex.onboarding.PopupProviderLambda2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

import org.chromium.base.Log;

import yads.RoundedAvatarStyle;

public final class SettingsStorageFunction implements Function {
    public final int kind;
    public final Object target;

    public SettingsStorageFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Assigned only in case 8, which breaks out to the suffix test after the switch.
        String str;
        switch (kind) {
            case 0:
                return (ConcurrentHashMap) ((Function1) this.target).invoke(obj);
            case 1:
                // Returns null when the key is absent.
                return (Set) ((Map) this.target).get((String) obj);
            case 2:
                return ((DatasetBuilder) this.target).buildDataset((PasswordForm) obj);
            case 3:
                // Describes the input type: low bits are the class, next bits the variation
                int intValue = ((Integer) obj).intValue();
                // Example: 129 gives class 129 & 15 = 1 and variation 129 & 4080 = 128, so the
                // password text is returned. 18 gives class 2 and variation 16, the number
                // password text.
                int i = intValue & 15;
                int i2 = intValue & 4080;
                if (i == 1) {
                    if (i2 == 32) {
                        return "type text variation email address";
                    }
                    if (i2 == 96) {
                        return "type text variation person name";
                    }
                    if (i2 == 128) {
                        return "type text variation password";
                    }
                    if (i2 == 144) {
                        return "type text variation visible password";
                    }
                    if (i2 == 208) {
                        return "type text variation web email address";
                    }
                    if (i2 == 224) {
                        return "type text variation web password";
                    }
                }
                if (i == 2 && i2 == 16) {
                    return "type number variation password";
                }
                // Any other class and variation pair has no description.
                return null;
            case 4:
                return (ScreenMediaController) ((PopupProviderLambda2) this.target).invoke(obj);
            case 5:
                return (ReentrantReadWriteLock) ((Function1) this.target).invoke(obj);
            case 6:
                return ((Function1) this.target).invoke(obj);
            case 7:
                RoundedAvatarStyle roundedAvatarStyle = (RoundedAvatarStyle) this.target;
                Bitmap scaledBitmap = (Bitmap) obj;
                // The bitmap is rescaled with filtering only when its width or height differs from
                // the size resources. The input bitmap is only read, never drawn on.
                if (scaledBitmap.getWidth() != ((Context) roundedAvatarStyle.context).getResources().getDimensionPixelSize(roundedAvatarStyle.widthRes) || scaledBitmap.getHeight() != ((Context) roundedAvatarStyle.context).getResources().getDimensionPixelSize(roundedAvatarStyle.heightRes)) {
                    scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, ((Context) roundedAvatarStyle.context).getResources().getDimensionPixelSize(roundedAvatarStyle.widthRes), ((Context) roundedAvatarStyle.context).getResources().getDimensionPixelSize(roundedAvatarStyle.heightRes), true);
                }
                float dimensionPixelSize = ((Context) roundedAvatarStyle.context).getResources().getDimensionPixelSize(roundedAvatarStyle.cornerRadiusRes);
                Bitmap createBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Rect rect = new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
                RectF rectF = new RectF(rect);
                // The filled rounded rect acts as a mask: with SRC_IN the next draw keeps bitmap
                // pixels only where the rect is opaque, which leaves the corners transparent.
                canvas.drawRoundRect(rectF, dimensionPixelSize, dimensionPixelSize, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(scaledBitmap, rect, rect, paint);
                // The Xfermode is still SRC_IN, so the border stroke, centered on the same rect
                // edge, only colors pixels already inside the rounded shape.
                paint.setColor(ContextCompat.getColor(Log.sApplicationContext, com.yandex.yazeka.R.color.baseline_neutral_90));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((Context) roundedAvatarStyle.context).getResources().getDimensionPixelSize(roundedAvatarStyle.strokeWidthRes));
                canvas.drawRoundRect(rectF, dimensionPixelSize, dimensionPixelSize, paint);
                return createBitmap;
            case 8:
                str = (String) this.target;
                break;
            default:
                // Kinds outside 0 to 8 fall here and cast the delegate's result to a List.
                return (List) ((Function1) this.target).invoke(obj);
        }
        // True when either string is null or the argument lacks the suffix. For target ".jpg",
        // "a.png" gives true and "a.jpg" gives false.
        return Boolean.valueOf(((String) obj) == null || str == null || !((String) obj).endsWith(str));
    }
}
