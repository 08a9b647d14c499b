/*
 * Renders translated OCR text over an image on a canvas. It first hides the original text, either
 * with a blurred stroke along each box in the box's background colour or with a background image
 * patch when one is set. It then writes each box's translation along the box's path.
 */
package ru.yandex.mt.translate.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.JsonAppKt;

import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;
import ru.yandex.mt.translate.ocr.ui.OcrViewUtils;

import yads.NullChecks;

public final class OcrResultDrawerNewTextImpl implements OcrResultDrawer{

    /**
     * When non-null, this patch replaces the per-box blurred strokes as the cover over the
     * original text.
     */
    public OcrImagePatch backgroundImagePatch;
    public final Paint backgroundImagePaint;
    public final Matrix backgroundImageMatrix;
    public final Paint backgroundPaint;
    public final Path boxPath;
    public final Matrix boxPathMatrix;
    public final MtUiFontHelper fontHelper;
    public final Paint textPaint;

    public OcrResultDrawerNewTextImpl(Context context, MtUiFontHelper mtUiFontHelper) {
        super();
        this.fontHelper = mtUiFontHelper;
        this.boxPath = new Path();
        // The flags are the ANTI_ALIAS and LINEAR_TEXT Paint flags plus SUBPIXEL_TEXT, for smooth,
        // scalable text along paths.
        this.textPaint = new Paint(65 | 128);
        this.boxPathMatrix = new Matrix();
        this.backgroundPaint = new Paint(1);
        // FILTER_BITMAP smooths the background patch when it is scaled or rotated.
        this.backgroundImagePaint = new Paint(2);
        this.backgroundImageMatrix = new Matrix();

        int backgroundBlurRadius = context.getResources().getDimensionPixelSize(R.dimen.mt_ocr_text_background_blur_radius);

        // A stroked, square-capped, blurred path draws a soft band along each box. The square cap
        // extends the band past the path ends by half the stroke width.
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        backgroundPaint.setMaskFilter(new BlurMaskFilter(backgroundBlurRadius, BlurMaskFilter.Blur.NORMAL));
    }

    public final void drawBlocks(ArrayList blocks, Canvas canvas, Matrix m2, Matrix m1) {
        float t;
        ArrayList boxes = new ArrayList();
        for (Object b : blocks) {
            ArrayList sorted_boxes = ((ImageRecognizerResult.Block) b).boxes;
            if (sorted_boxes != null) {
                CollectionsKt.addAll(sorted_boxes, boxes);
            } else {
                // A block with a null box list stops the whole draw before anything is painted.
                NullChecks.fail("Required value was null.");
                return;
            }
        }
        if (this.backgroundImagePatch == null) {
            for (Object b : boxes) {
                ImageRecognizerResult.Box box = (ImageRecognizerResult.Box) b;
                if (box.polyCoefs != null) {
                    // Polynomial boxes take their height from the coefficients, others from h. The
                    // stroke width is twice the height mapped through m2, so a height of 10 under
                    // a 1.5× scale gives a 30-pixel band.
                    t = box.polyCoefs.hh;
                } else {
                    t = box.h;
                }
                int c = box.background.color;
                this.backgroundPaint.setColor(c);
                this.backgroundPaint.setStrokeWidth(m2.mapRadius(t) * 2.0f);
                OcrViewUtils.fillNodePath(this.boxPath, box, box.polyCoefs, m2);
                canvas.drawPath(this.boxPath, this.backgroundPaint);
            }
        } else {
            Bitmap b = this.backgroundImagePatch.bitmap;
            int canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            int bitmapWidth = b.getWidth();
            int bitmapHeight = b.getHeight();
            int angle = this.backgroundImagePatch.angle;
            // The patch is drawn under m1 and then the fit matrix built from the canvas size,
            // bitmap size and patch angle. save and restore keep these transforms from affecting
            // the text drawn below.
            OcrViewUtils.fillImageMatrix(this.backgroundImageMatrix,canvasWidth, canvasHeight, bitmapWidth, bitmapHeight, angle);
            canvas.save();
            canvas.concat(m1);
            canvas.concat(this.backgroundImageMatrix);
            canvas.drawBitmap(b, 0.0f, 0.0f, this.backgroundImagePaint);
            canvas.restore();
        }
        // Draw the translated text for each box
        for (Object b : boxes) {
            ImageRecognizerResult.Box box = (ImageRecognizerResult.Box) b;
            String s = box.tr;
            // Boxes with a null or empty translation keep their cover but get no text.
            if (s != null) {
                if (s.length() != 0) {
                    // The shared path is rebuilt for every box, because the previous box or the
                    // scale step below left it holding other geometry.
                    OcrViewUtils.fillNodePath(this.boxPath, box, box.polyCoefs, m2);
                    canvas.save();
                    int c = box.foreground.color;
                    textPaint.setColor(c);
                    this.textPaint.setTextSize(box.textSizeFloat);
                    float descent = this.textPaint.descent();
                    // The vertical offset centres the glyph box on the path. With an ascent of -30
                    // and a descent of 10, (10 + 30) / 2 - 10 = 10, shifting the baseline 10
                    // pixels below the path.
                    float y_cent = (descent - this.textPaint.ascent()) / 2.0f;
                    float y = y_cent - descent;
                    float scale = box.scale;
                    // For scale above 1, the canvas shrinks by 1/scale while the path grows by
                    // scale. The path stays in place on screen, but the text appears scale times
                    // smaller. At scale 2, text sized 40 shows at about 20.
                    if (scale > 1) {
                        float inv_scale = 1.0f / scale;
                        canvas.scale(inv_scale, inv_scale);
                        this.boxPathMatrix.setScale(scale, scale);
                        this.boxPath.transform(this.boxPathMatrix);
                    }
                    // Dark text (luminance below 0.342) gets a white shadow, otherwise black. The
                    // shadow has 25% alpha, which is 63 after int truncation, and a radius of 2.5%
                    // of the text size, so size 40 gives radius 1.
                    int tmp1 = JsonAppKt.calculateLuminance(box.foreground.color) < 0.342 ? -1 : -16777216;
                    this.textPaint.setShadowLayer((box.textSizeFloat / 100.0f) * 2.5f, 0.0f, 0.0f, ColorUtils.setAlphaComponent(tmp1, (int) (255.0f * 0.25f)));
                    canvas.drawTextOnPath(s, this.boxPath, 0.0f, y, this.textPaint);
                    canvas.restore();
                }
            }
        }
    }
}
