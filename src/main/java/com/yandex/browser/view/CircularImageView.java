/*
 * Draws the image as a circle, with an optional solid ring around it. Layout sets the outer radius
 * to half the view width. The border width is kept as the gap between the outer radius and the
 * image radius. Each image change rebuilds a bitmap shader scaled to the measured size, and a
 * local matrix shrinks and offsets that shader inside the ring.
 */
package com.yandex.browser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.room.util.DBUtilApp;

public class CircularImageView extends AppCompatImageView {
	private Shader mShader;
	private float mInnerRadius;
	/**
	 * Before the first layout mRadius is 0, so setting a border makes mInnerRadius negative;
	 * onLayout reads that back as the width.
	 */
	private float mRadius;
	private final Paint mBitmapPaint;
	private final Paint mBorderPaint;

	public CircularImageView(Context context) {
		super(context);
		this.mInnerRadius = 0.0F;
		this.mRadius = 0.0F;
		this.mBitmapPaint = new Paint();
		this.mBorderPaint = new Paint();
		this.mBitmapPaint.setAntiAlias(true);
		this.mBorderPaint.setAntiAlias(true);
		this.mBorderPaint.setColor(-3355444);
	}

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mInnerRadius = 0.0F;
		this.mRadius = 0.0F;
		this.mBitmapPaint = new Paint();
		this.mBorderPaint = new Paint();
		this.mBitmapPaint.setAntiAlias(true);
		this.mBorderPaint.setAntiAlias(true);
		this.mBorderPaint.setColor(-3355444);
	}

	public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mInnerRadius = 0.0F;
		this.mRadius = 0.0F;
		this.mBitmapPaint = new Paint();
		this.mBorderPaint = new Paint();
		this.mBitmapPaint.setAntiAlias(true);
		this.mBorderPaint.setAntiAlias(true);
		this.mBorderPaint.setColor(-3355444);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The ring is drawn only when the border width is positive; the image circle is then drawn
		// over it.
		if (this.mInnerRadius < this.mRadius) {
			canvas.drawCircle(this.mRadius, this.mRadius, this.mRadius, this.mBorderPaint);
		}

		canvas.drawCircle(this.mRadius, this.mRadius, this.mInnerRadius, this.mBitmapPaint);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// This override can run from the superclass constructor, before this class's final fields
		// are assigned.
		if (this.mBitmapPaint != null) {
			this.initShader();
		}

	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			// Example: with a border of 4 set before layout, mInnerRadius is -4. A width of 100
			// then gives a border of 4, mRadius 50 and mInnerRadius 46.
			float borderWidth = this.mInnerRadius < 0.0F ? -this.mInnerRadius : this.mRadius - this.mInnerRadius;
			this.mRadius = (float)(right - left) * 0.5F;
			this.mInnerRadius = this.mRadius - borderWidth;
			this.initShader();
		}

	}

	public void setBorderColorAndWidth(int color, int borderWidth) {
		this.mBorderPaint.setColor(color);
		this.setBorderWidth(borderWidth);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		if (this.mBitmapPaint != null) {
			this.initShader();
		}

	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (this.mBitmapPaint != null) {
			this.initShader();
		}

	}

	private void initShader() {
		Drawable drawable = this.getDrawable();
		Bitmap bitmap = drawable == null ? null : DBUtilApp.drawableToBitmap(drawable);
		if (bitmap != null) {
			this.fetchShader(bitmap);
		} else {
			this.mShader = null;
		}

		this.mBitmapPaint.setShader(this.mShader);
	}

	private void fetchShader(Bitmap bitmap) {
		int w = this.getMeasuredWidth();
		int h = this.getMeasuredHeight();
		// An unmeasured view gets no shader; the layout pass calls initShader again once sizes
		// exist.
		if (w != 0 && h != 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
			this.mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			int radious = (int)(this.mRadius - this.mInnerRadius);
			this.setBorderWidth(radious);
		} else {
			this.mShader = null;
		}

	}

	private void setBorderWidth(int borderWidth) {
		Matrix matrix = new Matrix();
		if (borderWidth > 0) {
			int w = this.getMeasuredWidth();
			int h = this.getMeasuredHeight();
			// Example: 100x100 with a border of 4 gives a scale of 0.92. The 92-pixel image is
			// shifted by 4, so it spans 4 to 96 inside a circle of radius 46 centered at 50.
			matrix.setScale(1.0F - (2.0F * borderWidth) / w, 1.0F - (2.0F * borderWidth) / h);
			matrix.postTranslate((float)borderWidth, (float)borderWidth);
			this.mInnerRadius = this.mRadius - (float)borderWidth;
		} else {
			// A zero or negative width makes both radii equal, so no ring is drawn and the matrix
			// stays identity.
			this.mInnerRadius = this.mRadius;
		}

		if (this.mShader != null) {
			this.mShader.setLocalMatrix(matrix);
			this.mBitmapPaint.setShader(this.mShader);
		}

		this.invalidate();
	}
}
