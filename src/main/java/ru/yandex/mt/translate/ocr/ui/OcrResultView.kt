/*
 * Renders OCR results into an offscreen bitmap matching the view's size and paints that bitmap in
 * onDraw. drawResult erases the bitmap, applies resultMatrix and canvasMatrix, then either
 * outlines the selectable nodes (selected ones with selectionPaint) when selectable is true, or
 * hands the translatable blocks to the result drawer. The setters store matrices, node lists,
 * colors, fonts and the background patch, and some redraw only when the current mode uses what
 * changed. Nothing reaches the screen until onSizeChanged has created the bitmap, and destroy
 * releases it.
 */
package ru.yandex.mt.translate.ocr.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.View

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import ru.yandex.mt.android.utils.DrawUtils
import ru.yandex.mt.collections.isEmpty
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.translate.ocr.OcrImagePatch
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.OcrResultDrawerNewTextImpl

open class OcrResultView @JvmOverloads constructor(
    @NonNull context: Context
) : View(context), Destroyable {

	private val nodePaint = Paint()
	@JvmField val strokePaint = Paint()
	private val selectionPaint = Paint()
	/**
	 * Scales by 1 / scaleFactor (see setScaleFactor) and is used for node geometry and stroke
	 * width.
	 */
	@JvmField val scaleMatrix = Matrix()

	internal var resultBitmap: Bitmap? = null
	val resultCanvas = Canvas()

	private val canvasMatrix = Matrix()
	internal val resultMatrix = Matrix()

	/**
	 * Kept as the inverse of canvasMatrix by setMatrix and passed to the block drawer.
	 */
	@JvmField val invertedCanvasMatrix = Matrix()
	private val invertedResultMatrix = Matrix()

	@JvmField val selectableNodes = ArrayList<ImageRecognizerResult.NodeExt>()
	private val translatableBlocks = ArrayList<ImageRecognizerResult.Block>()

	var resultDrawer: OcrResultDrawer? = null
	var pressCallback: PressCallback? = null

	/**
	 * Switches between node selection and translated blocks, redrawing only on an actual change.
	 */
	var selectable = false
		set(value) {
			if (value == field) return
			field = value

			drawResult()
		}

	init {
		nodePaint.style = Paint.Style.FILL
		strokePaint.style = Paint.Style.STROKE
		selectionPaint.style = Paint.Style.FILL
	}

	override fun destroy() {
		// The bitmap is detached from the canvas before it is recycled, so the canvas no longer
		// holds it.
		resultCanvas.setBitmap(null)
		if (resultBitmap != null) {
			resultBitmap!!.recycle()
			resultBitmap = null
		}
	}

	override fun dispatchSetPressed(pressed: Boolean) {
		super.dispatchSetPressed(pressed)

		if (pressCallback != null) {
			pressCallback!!.onPressChanged(pressed)
		}
	}

	fun drawResult() {
		if (resultBitmap != null) {
			resultBitmap!!.eraseColor(Color.TRANSPARENT)
		}
		val canvas = resultCanvas
		// save/restore keeps the two concatenated matrices from piling up across calls; with this
		// order, node coordinates pass through canvasMatrix first, then resultMatrix.
		canvas.save()
		canvas.concat(resultMatrix)
		canvas.concat(canvasMatrix)

		if (selectable) {
			for (node in selectableNodes) {
				val nodePaint = if (node.isSelected) selectionPaint else nodePaint
				val polyCoefs = node.polyCoefs
				if (polyCoefs != null) {
					nodePaint.style = Paint.Style.STROKE
					// For example, hh 10 with scaleFactor 2 maps to radius 5, giving a 7.5 px
					// stroke.
					nodePaint.strokeWidth = 1.5f * scaleMatrix.mapRadius(polyCoefs.hh)
					// The companion's Path is shared by every instance and reused on each draw.
					val nodePath = NODE_PATH
					OcrViewUtils.fillNodePath(nodePath, node, polyCoefs, scaleMatrix)
					canvas.drawPath(nodePath, nodePaint)
				} else {
					nodePaint.style = Paint.Style.FILL
					OcrViewUtils.fillNodeRect(NODE_RECT, node, scaleMatrix)
					canvas.drawRect(NODE_RECT, nodePaint)
				}
			}
		} else if (translatableBlocks.isNotEmpty() && resultDrawer != null) {
			(resultDrawer as OcrResultDrawerNewTextImpl).drawBlocks(translatableBlocks, canvas, scaleMatrix, invertedCanvasMatrix)
		}
		canvas.restore()
		// Needed so onDraw repaints with the updated bitmap.
		invalidate()
	}

	@NonNull
	fun getSelectedNodes(): List<ImageRecognizerResult.NodeExt> {
		val nodes = ArrayList<ImageRecognizerResult.NodeExt>(selectableNodes.size)
		for (node in selectableNodes) {
			if (node.isSelected) {
				nodes.add(node)
			}
		}
		return nodes
	}

	@NonNull
	fun getTranslatableNodes(): List<ImageRecognizerResult.NodeExt> {
		val nodes = ArrayList<ImageRecognizerResult.NodeExt>()
		for (b in translatableBlocks) {
			nodes.addAll(b.boxes)
		}
		return nodes
	}

	override fun onDraw(canvas: Canvas) {
		if (resultBitmap == null) return

		// The inverse cancels the resultMatrix applied in drawResult, so on screen, content is
		// placed by canvasMatrix alone.
		canvas.drawBitmap(resultBitmap!!, invertedResultMatrix, null)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// A zero size keeps any existing bitmap.
		if (w <= 0 || h <= 0) return

		val bitmap = resultBitmap

		// A new bitmap is allocated only when the dimensions differ.
		if (bitmap == null || bitmap.width != w || bitmap.height != h) {
			resultCanvas.setBitmap(null)
			if (resultBitmap != null) {
				resultBitmap!!.recycle()
				resultBitmap = null
			}

			resultBitmap = DrawUtils.createBitmapSafely(w, h)
			resultCanvas.setBitmap(resultBitmap)
		}
	}

	fun setImagePatch(@Nullable backgroundImagePatch: OcrImagePatch?) {
		val d = resultDrawer as OcrResultDrawerNewTextImpl?
		if (d != null && backgroundImagePatch != d.backgroundImagePatch) {
			d.backgroundImagePatch = backgroundImagePatch
			// Only the block drawing path uses the patch, so selection mode skips the redraw.
			if (!selectable) {
				drawResult()
			}
		}
	}

	fun setMatrix(matrix: Matrix) {
		canvasMatrix.set(matrix)
		canvasMatrix.invert(invertedCanvasMatrix)
	}

	fun setNodeColor(color: Int) {
		nodePaint.color = color
	}

	fun setResultLang(lang: String) {
		if (resultDrawer != null) {
			val drawer = resultDrawer as OcrResultDrawerNewTextImpl
			// The typeface takes effect at the next drawResult, because nothing is redrawn here.
			drawer.textPaint.typeface = if (lang == "sjn") drawer.fontHelper.tengwarTypeface else drawer.fontHelper.yandexSansCondMediumTypeface
		}
	}

	fun setResultMatrix(@Nullable matrix: Matrix?) {
		val idImage = matrix == null || matrix.isIdentity
		if (resultMatrix != matrix && idImage != resultMatrix.isIdentity) {
			if (matrix == null) {
				resultMatrix.reset()
				invertedResultMatrix.reset()
			} else {
				resultMatrix.set(matrix)
				resultMatrix.invert(invertedResultMatrix)
			}
			drawResult()
		}
	}

	fun setScaleFactor(scaleFactor: Float) {
		// For example, scaleFactor 4 gives a scale of 0.25 on both axes.
		val invertScaleFactor = 1f / scaleFactor
		scaleMatrix.reset()
		scaleMatrix.postScale(invertScaleFactor, invertScaleFactor)
	}

	fun setSelectableNodes(@Nullable nodes: List<ImageRecognizerResult.NodeExt>?) {
		// The list is updated only when emptiness differs between the incoming and current lists.
		// Another non-empty list replacing a non-empty one leaves selectableNodes as it was.
		if (nodes.isEmpty() == selectableNodes.isEmpty()) return
		selectableNodes.clear()
		if (nodes != null) {
			selectableNodes.addAll(nodes)
		}

		// Nodes are drawn only in selectable mode, so a redraw is needed only then.
		if (selectable) {
			drawResult()
		}
	}

	fun setSelectionColor(color: Int) {
		selectionPaint.color = color
	}

	fun setTranslatableNodes(@Nullable nodes: List<ImageRecognizerResult.Block>?) {
		// Follows the same emptiness rule as setSelectableNodes.
		if (nodes.isEmpty() == translatableBlocks.isEmpty()) return
		translatableBlocks.clear()

		if (nodes != null) {
			translatableBlocks.addAll(nodes)
		}

		if (!selectable) {
			drawResult()
		}
	}

	// Notified whenever the pressed state of the view changes
	fun interface PressCallback {
		fun onPressChanged(pressed: Boolean)
	}

	/**
	 * Scratch geometry objects shared across all instances to avoid allocating during drawing.
	 */
	companion object {
		@JvmField val NODE_PATH = Path()
		@JvmField val NODE_RECT = RectF()
		@JvmField val TEMP_PATH = Path()
		@JvmField val CLIP_REGION = Region(0, 0, 9999, 9999)
		@JvmField val NODE_REGION = Region()
		@JvmField val SELECTION_REGION = Region()
	}
}
