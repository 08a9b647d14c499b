/*
 * Runs crop mode for the camera search screen. It inflates a scalable layout on first use, holding
 * the crop view, a touch helper and a layer of detected-object centers, and wires pinch scaling,
 * dragging and center taps between them. setCropVisibility swaps this layout with the realtime
 * tracking views: showing it binds the visible detections into the crop view, and hiding it clears
 * all crop state. As the crop view's listener, onCropRectChanged logs events with rects normalized
 * to the crop bounds and passes on the selection. For a free crop with no object, it maps the rect
 * into image space and crops the current bitmap on the IO dispatcher.
 */
package com.yandex.smartcamera.search.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView

import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcamera.search.ImageBitmapProvider
import com.yandex.smartcamera.search.ViewTypeProvider
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.tracking.SearchTrackingResultsController
import com.yandex.smartcamera.search.view.CropViewV2
import com.yandex.smartcamera.search.view.CropViewV2.CropDrawingNode
import com.yandex.smartcamera.search.view.SearchTouchHelperLayout
import com.yandex.smartcamera.search.view.bottomsheet.BottomSheetResultsViewHolder
import com.yandex.smartcamera.search.view.points.ViewTrackingDetectedCentersLayer
import com.yandex.yazeka.R

import com.yandex.smartcam.tracking.view.TrackingNodesHolder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inside onCropRectChanged, the name onCropRectChanged?.invoke resolves to the bitmap callback
 * passed here, not to the override. onCropNodeSelected receives the chosen object, or null for a
 * free crop.
 */
class CropControllerV2Impl(
  private val parentView: SmartCameraView,
  private val cameraView: View,
  private val galleryImageView: ImageView,
  val trackingResultsView: TrackingResultsView,
  private val realtimeLayersContainer: FrameLayout,
  val nodesHolder: TrackingNodesHolder,
  private val searchTrackingResultsController: SearchTrackingResultsController,
  private val bottomSheetResultsViewHolder: BottomSheetResultsViewHolder,
  private val imageBitmapProvider: ImageBitmapProvider,
  private val coroutineScope: CoroutineScope,
  private val viewTypeProvider: ViewTypeProvider,
  private val logsProvider: LogsProviderImpl,
  private val onCropRectChanged: ((Bitmap) -> Unit)?,
  private val onCropNodeSelected: ((DetectedObject?) -> Unit)?
) : CropViewV2.CropListener {
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

  /**
   * The layout is inflated from a ViewStub, which can be inflated only once. This block also
   * assigns cropViewV2, touchHelper and nodesLayer, so those lateinit fields are usable only after
   * this lazy has run. LazyThreadSafetyMode.NONE means it must be first touched on a single
   * thread.
   */
  val scalableLayoutLazy = lazy(LazyThreadSafetyMode.NONE) {
    val parentView: SmartCameraView = parentView
    val scalableLayout: ScalableLayout = parentView.findViewById<ViewStub>(R.id.scalable_layout_stub).run {
      layoutResource = R.layout.smartcamera_scalable_layout_search
      inflate()
    } as ScalableLayout

    cropViewV2 = scalableLayout.findViewById(R.id.crop_view)
    // Registers this controller so that every crop rect change comes back through
    // onCropRectChanged.
    cropViewV2.cropListener = this

    touchHelper = scalableLayout.findViewById<SearchTouchHelperLayout>(R.id.touch_helper)
    nodesLayer = touchHelper.findViewById<ViewTrackingDetectedCentersLayer>(R.id.nodes_layer).apply {
      viewMatrixProvider = { trackingResultsView.viewMatrix }
      // Tapping a detected center moves the crop frame onto that object's tracked box.
      onNodeSelected = { obj -> selectNode(obj!!) }
    }
    // The layout starts hidden and is only shown by setCropVisibility(true).
    scalableLayout.setVisibility(View.GONE)

    // These views zoom and pan together, so the image, the camera preview and the touch layer stay
    // aligned.
    scalableLayout.addScalableView(galleryImageView)
    scalableLayout.addScalableView(cameraView)
    scalableLayout.addScalableView(touchHelper)
    scalableLayout.scaleListeners.add(object : ScalableLayout.ScaleListener {
      override fun onScale(scaleStep: Float) {
        touchHelper.onScale(scaleStep)
      }
    })

    scalableLayout.setDragListener {
      cropViewV2.onDragEvent(it)
    }

    // While the crop frame is being dragged, pinch scaling is turned off and dragging out of
    // bounds is allowed, so a handle drag is not read as a zoom.
    cropViewV2.onDraggingChanged = { dragging ->
      scalableLayout.setScalingOnPinch(!dragging)
      scalableLayout.setDraggingOutOfBounds(dragging, emptySet())
    }

    cropViewV2.onFitCropRect = scalableLayout::fitRect
    return@lazy scalableLayout
  }

  val scalableLayout by scalableLayoutLazy
  /**
   * Fades the crop layout as the bottom sheet opens. For example, a slide offset of 0 gives alpha
   * 1, and an offset of 0.6 gives alpha 0.4. It is added when crop is shown and removed in reset.
   */
  private val slideListener: (Float) -> Unit = { slideOffset ->
    scalableLayout.setAlpha(1 - slideOffset)
  }

  lateinit var cropViewV2: CropViewV2
  private lateinit var nodesLayer: ViewTrackingDetectedCentersLayer
  lateinit var touchHelper: SearchTouchHelperLayout
  /**
   * Holds the pending bitmap crop. It is cancelled on each new crop change and on reset, so a
   * result from an older rect is not delivered after a newer one.
   */
  private var cropBitmapJob: Job? = null

  /**
   * Does nothing unless the layout exists and is visible. The loop maps each visible node's image
   * box through viewMatrix into view coordinates. It keeps the node whose source equals the
   * current selection, and the last match wins. If nothing matches, setData receives null.
   */
  fun bindCropData() {
    if (scalableLayoutLazy.isInitialized() && scalableLayout.visibility == View.VISIBLE) {
      val cropDrawingNode: CropDrawingNode?
      val viewMatrix = trackingResultsView.viewMatrix
      val selectedHandler = searchTrackingResultsController.selection.value as DetectedObject?
      cropDrawingNode = (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData.let { visibleNodesData ->
        var selectedNode: CropDrawingNode? = null
        var index = 0
        while (index < visibleNodesData.size) {
          val node = visibleNodesData[index++]
          val trackedNode = node.srcNode
          val trackingBox = node.currentGeometry.imageBox.toRectF().apply(viewMatrix::mapRect)
          val cropDrawingNode = CropDrawingNode(trackedNode as DetectedObject, trackingBox)
          if (selectedHandler == trackedNode) {
            selectedNode = cropDrawingNode
          }
        }
        selectedNode
      }
      (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData.let { data ->
        nodesLayer.datasetChanged(data)
      }
      nodesLayer.selectionChanged(cropDrawingNode?.obj)
      cropViewV2.setData(cropDrawingNode)
    }
  }

  /**
   * This is a no-op if crop mode was never shown. The job is cancelled first so that no crop
   * arrives after the state is cleared.
   */
  fun reset() {
    if (scalableLayoutLazy.isInitialized().not()) {
      return
    }
    cropBitmapJob?.cancel()
    bottomSheetResultsViewHolder.slideListeners.remove(slideListener)
    scalableLayout.resetViewBoundsRect()
    scalableLayout.resetScale(false)
    // Resets the bounds to the whole view, for example RectF(0,0,1080,1500). Before layout the
    // width or height is 0, so the bounds become empty and normalize then returns rects unchanged.
    cropViewV2.cropBoundsRect =
      if (cropViewV2.getWidth() != 0 && cropViewV2.getHeight() != 0) {
        RectF(0.0f, 0.0f, cropViewV2.getWidth().toFloat(), cropViewV2.getHeight().toFloat())
      } else {
        RectF()
      }
    cropViewV2.cropRect.setEmpty()
    cropViewV2.lastCropRect.setEmpty()
    cropViewV2.inversedScale = 1.0f
    cropViewV2.updateAndInvalidate(null, false)
    nodesLayer.reset()
  }

  /**
   * Hiding before the layout is inflated does nothing, while showing forces inflation. Crop mode
   * and the tracking/realtime views are always shown exclusively. Passing alreadyBound = true
   * skips bindCropData.
   */
  fun setCropVisibility(visible: Boolean, alreadyBound: Boolean) {
    if (visible || scalableLayoutLazy.isInitialized()) {
      scalableLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
      trackingResultsView.setVisibility(if (visible) View.GONE else View.VISIBLE)
      realtimeLayersContainer.setVisibility(if (visible) View.GONE else View.VISIBLE)
      if (!visible) {
        reset()
        return
      }
      if (alreadyBound.not()) {
        bindCropData()
      }
      bottomSheetResultsViewHolder.slideListeners.add(slideListener)
    }
  }

  override fun onCropRectChanged(
    updateReason: Int,
    obj: DetectedObject?,
    oldRect: RectF,
    rect: RectF
  ) {
    cropBitmapJob?.cancel()
    // Both rects are converted to fractions of the crop bounds before logging, so the logged
    // values do not depend on view size.
    val oldOriginRect = normalize(oldRect)
    val newOriginRect = normalize(rect)
    // An object with type 1 maps to "marker" and type 2 maps to "barcode", while a null object
    // maps to "no_marker".
    val targetType: String = obj?.type?.let { type ->
      when (type - 1) {
        0 -> "marker"
        1 -> "barcode"
        else -> throw NoWhenBranchMatchedException()
      }
    } ?: "no_marker"
    // 0: crop started, 1 and 2: crop selected, 3: crop changed (CropViewV2's reasons count from 1)
    when (updateReason - 1) {
      0 -> {
        // The start event returns early, so no selection is forwarded and no bitmap is cropped
        // until the gesture settles.
        logsProvider.reportEvent(
          "IMAGE_SEARCH_SMART_NEW_CROP_START",
          CropStartEvent(targetType, obj?.cbirId, obj?.logId, newOriginRect)
        )
        return
      }

      1, 2 -> {
        logsProvider.reportEvent(
          "IMAGE_SEARCH_SMART_NEW_CROP_SELECT",
          CropSelectEvent(
            targetType,
            obj?.cbirId,
            obj?.logId,
            oldOriginRect,
            newOriginRect
          )
        )
        // When a detected object was chosen, a marker tap is also logged, with the object's box
        // normalized by its source image size.
        obj?.let { detectedObject ->
          val cbirId = detectedObject.cbirId
          val logId = detectedObject.logId
          val viewType = viewTypeProvider.get()
          val itemRectOriginal = detectedObject.imageBox.normalize(
            detectedObject.srcWidth,
            detectedObject.srcHeight
          )
          val detectorType = detectedObject.detectorType
          val type = detectedObject.className
          logsProvider.reportEvent(
            "IMAGE_SEARCH_SMART_MARKER_TAP",
            MarkerTapEvent(
              cbirId,
              itemRectOriginal,
              logsProvider,
              logId,
              viewType,
              detectorType,
              type
            )
          )
        }
      }

      3 -> logsProvider.reportEvent(
        "IMAGE_SEARCH_SMART_NEW_CROP_CHANGE",
        CropChangeEvent(oldOriginRect, newOriginRect)
      )

      else -> throw NoWhenBranchMatchedException()
    }
    // Reached only for reasons 2 to 4. It passes the selection, or null for a free crop, to the
    // caller and to the centers layer.
    onCropNodeSelected?.invoke(obj)
    nodesLayer.selectionChanged(obj)
    if (obj == null) {
      // imageRect is the same object as rect, so mapRect rewrites the caller's rect from view
      // coordinates into image coordinates through the inverted view matrix.
      val imageRect = rect
      Matrix().also {
        trackingResultsView.viewMatrix.invert(it)
      }.run {
        mapRect(imageRect).also {
          imageRect.sort()
        }
      }
      if (imageRect.isEmpty.not()) {
        cropBitmapJob = coroutineScope.launch {
          // Crops the current image to the selected rect off the main thread.
          val croppedBitmap = withContext(ioDispatcher) {
            // With no current bitmap, the block yields null and nothing is delivered.
            val bitmap = imageBitmapProvider.get() ?: return@withContext null
            val bounds = Rect()
            // For example, a rect of (-10, 20.4, 300.6, 500) rounds to (-10, 20, 301, 500).
            // Clipped to a 200x400 bitmap it becomes (0, 20, 200, 400), giving a 200x380 crop. A
            // rect entirely outside the bitmap yields null.
            imageRect.round(bounds)
            if (!bounds.intersect(0, 0, bitmap.width, bitmap.height)) {
              return@withContext null
            }
            Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height())
          }
          if (croppedBitmap != null) {
            // Runs back in coroutineScope's own context after the IO work finishes.
            onCropRectChanged?.invoke(croppedBitmap)
          }
        }
      }
    }
  }

  /**
   * Returns a copy expressed as fractions of cropBoundsRect. For example, with bounds (0, 100,
   * 1000, 1100), the rect (250, 350, 750, 850) becomes (0.25, 0.25, 0.75, 0.75). An empty rect or
   * empty bounds leaves the copy unchanged.
   */
  private fun normalize(rect: RectF): RectF = RectF(rect).apply {
    if (!isEmpty) {
      with(cropViewV2.cropBoundsRect) {
        if (isEmpty.not()) {
          val rectWidth = width()
          val rectHeight = height()
          this@apply.left = (this@apply.left - this@with.left) / rectWidth
          this@apply.top = (this@apply.top - this@with.top) / rectHeight
          this@apply.right = (this@apply.right - this@with.left) / rectWidth
          this@apply.bottom = (this@apply.bottom - this@with.top) / rectHeight
        }
      }
    }
  }

  /**
   * Looks the object up among the currently visible nodes and returns silently if it is not
   * visible. Otherwise it maps the object's box into view coordinates, the same way bindCropData
   * does, and hands it to the crop view.
   */
  private fun selectNode(obj: DetectedObject) {
    val viewMatrix = trackingResultsView.viewMatrix
    val nodeData = (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).visibleNodesData
      .firstOrNull { it.srcNode == obj } ?: return
    val trackingBox = nodeData.currentGeometry.imageBox.toRectF().apply(viewMatrix::mapRect)
    cropViewV2.setData(CropDrawingNode(obj, trackingBox))
  }
}
