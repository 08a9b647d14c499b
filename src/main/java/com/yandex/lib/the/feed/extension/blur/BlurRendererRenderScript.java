/*
 * Blurs the strip of a target view. It gets a downscaled bitmap of an image view and the target,
 * drawn with a vertical fade mask and an optional tint. RenderScript's intrinsic blur is run on
 * that bitmap, and the result becomes the target's background. The RenderScript context and blur
 * script are made once in the constructor and reused by every render until release destroys them.
 * blurHeight caches the mask height, so the gradient shader is rebuilt only when that height
 * changes.
 */
package com.yandex.lib.the.feed.extension.blur;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import coil.util.DrawableUtilsApp;

import com.yandex.div.core.widget.LoadableImageView;
import com.yandex.music.view.StandbyAnimationController$AnimationSession;
import com.yandex.onboarding.PopupQueueManager$$ExternalSyntheticLambda4;
import com.yandex.report.AbstractReporter;

import kotlin.Result;
import kotlin.Result$Failure;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BlurRendererRenderScript extends AbstractBlurRenderer {
    /**
     * Last scaled height the gradient shader was built for; compared on each render to avoid
     * recreating the shader.
     */
    public float blurHeight;
    public final Paint colorPaint;
    public final float downscale;
    public final Paint gradientPaint;
    public final AbstractReporter reporter;
    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur scriptIntrinsicBlur;

    public BlurRendererRenderScript(Context context, AbstractReporter abstractReporter) {
        super(abstractReporter);
        this.reporter = abstractReporter;
        // A quarter of the size in each dimension keeps the blur cheap; a 400 px tall area becomes
        // 100 px.
        this.downscale = 0.25f;
        RenderScript create = RenderScript.create(context);
        this.renderScript = create;
        // The blur script works on 8-bit RGBA elements, matching the allocations created from the
        // screenshot bitmap.
        this.scriptIntrinsicBlur = ScriptIntrinsicBlur.create(create, Element.RGBA_8888(create));
        Paint paint = new Paint();
        // Multiplying by the gradient fades the screenshot along the mask's alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        this.gradientPaint = paint;
        Paint paint2 = new Paint();
        // SRC_ATOP paints the tint only over pixels already drawn, leaving transparent areas
        // untouched.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        this.colorPaint = paint2;
    }

    @Override
    public final void release() {
        // The bind scope is cancelled before the RenderScript objects are destroyed, so no pending
        // render runs against destroyed objects; the renderer cannot render after this.
        CoroutineScope contextScope = getBindScope();
        if (contextScope != null) {
            CoroutineScopeKt.cancel(contextScope, null);
        }
        setBindScope(null);
        setBindParams(null);
        this.renderScript.destroy();
        this.scriptIntrinsicBlur.destroy();
    }

    @Override
    public final Object render(StandbyAnimationController$AnimationSession session, AbstractBlurRenderer$render$1 continuation) {
        LoadableImageView imageView = (LoadableImageView) session.animator;
        View target = (View) session.entries;
        // Example: a target 800 px tall with totalHeight 0.5 gives a 400 px blur area, scaled to a
        // 100 px mask.
        float blurAreaHeight = target.getHeight() * session.totalHeight;
        Number tintColor = (Integer) session.this$0;
        float downscale = this.downscale;
        float scaledHeight = blurAreaHeight * downscale;
        float blurHeight = this.blurHeight;
        Paint gradientPaint = this.gradientPaint;
        // Rebuild the fading mask only when the blurred area height changes.
        if (blurHeight != scaledHeight) {
            this.blurHeight = scaledHeight;
            // Colors 0 (transparent) to -1 (opaque white) run from the top to scaledHeight, and
            // CLAMP keeps white below it.
            gradientPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, scaledHeight, 0, -1, Shader.TileMode.CLAMP));
        }
        Object fallback = null;
        Paint colorPaint;
        if (tintColor != null) {
            int intValue = tintColor.intValue();
            colorPaint = this.colorPaint;
            colorPaint.setColor(intValue);
        } else {
            // With no tint, a null paint is passed and the screenshot is not tinted.
            colorPaint = null;
        }
        Object screenshotResult = DrawableUtilsApp.screenshot_BWLJW6A(imageView, target, downscale,
                new PopupQueueManager$$ExternalSyntheticLambda4(26, colorPaint, gradientPaint));
        Throwable e = Result.exceptionOrNull_impl(screenshotResult);
        if (e != null) {
            reporter.logError("Fail to take screenshot", e);
            // On a failed screenshot the background is cleared so a stale blur from an earlier
            // render is not left showing.
            target.setBackground(null);
        }
        Bitmap bitmap = (Bitmap) (!(screenshotResult instanceof Result$Failure) ? screenshotResult : fallback);
        // A failure yields null here, so the method ends without blurring.
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        float totalWidth = session.totalWidth;
        RenderScript renderScript = this.renderScript;
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        // The output shares the input's type and size, so it can be copied straight back into the
        // same bitmap.
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        // ScriptIntrinsicBlur only accepts radii in (0, 25].
        float radius = RangesKt.coerceIn(totalWidth, 1.0F, 25.0F);
        ScriptIntrinsicBlur scriptIntrinsicBlur = this.scriptIntrinsicBlur;
        // Example of the clamp: totalWidth 40 gives radius 25, and 0.3 gives 1.
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);
        // The blurred pixels overwrite the screenshot bitmap in place; both allocations are freed
        // right after, on every render.
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        Resources resources = target.getResources();
        // Passing the view's resources lets the drawable use the display density when scaling the
        // small bitmap.
        target.setBackground(new BitmapDrawable(resources, bitmap));
        return Unit.INSTANCE;
    }
}
