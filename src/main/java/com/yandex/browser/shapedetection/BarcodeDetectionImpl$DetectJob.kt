package com.yandex.browser.shapedetection

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

import jason.statham.core.Cursor

import java.nio.ByteBuffer

import org.chromium.gfx.mojom.PointF
import org.chromium.gfx.mojom.RectF
import org.chromium.mojo.system.SharedBufferHandle
import org.chromium.mojo_base.mojom.BigBufferSharedMemoryRegion
import org.chromium.shape_detection.mojom.BarcodeDetectionResult
import org.chromium.skia.mojom.BitmapN32
import org.chromium.webshare.mojom.`ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder`

/**
 * The detection job that BarcodeDetectionImpl.detect runs off the caller's thread; moved with its
 * body unchanged from the shared androidx.compose.runtime.ComposerImpl$$ExternalSyntheticLambda0
 * (classId 17), beside its only creator.
 */
class `BarcodeDetectionImpl$DetectJob`(
    @JvmField val image: BitmapN32,
    @JvmField val responder: `ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder`,
    @JvmField val impl: BarcodeDetectionImpl,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val imageInfo = image.imageInfo
        var cursor: Cursor? = null
        if (imageInfo != null) {
            val width = imageInfo.width
            val height = imageInfo.height
            val pixelData = image.pixelData
            // An image is used only if it has info and pixel data, positive width and
            // height, and an area within the bound. The product is taken in Long so that
            // large dimensions cannot overflow Int before the check.
            if (pixelData != null && width > 0 && height > 0 &&
                width.toLong() * height <= 2305843009213693951L
            ) {
                val buffer: ByteBuffer
                // Tag 0 means the pixels come inline as a byte array. Any other tag means
                // the shared-memory region is mapped at its full size.
                if (pixelData.b == 0) {
                    buffer = ByteBuffer.wrap(pixelData.mBytes as ByteArray)
                } else {
                    val sharedMemory = pixelData.mSharedMemory as BigBufferSharedMemoryRegion
                    val bufferHandle = sharedMemory.bufferHandle
                    val size = sharedMemory.size
                    val flags = SharedBufferHandle.MapFlags.NONE
                    buffer = bufferHandle.map(size)
                }
                cursor = Cursor(buffer, width, height, 13)
            }
        }
        // Images rejected above are answered with an empty result array, so the responder
        // is always called.
        if (cursor == null) {
            responder.call(emptyArray<BarcodeDetectionResult>())
        } else {
            val recognizer = impl.recognizer
            val width = cursor.count
            val height = cursor.position
            // One Int per pixel. The byte buffer is read as ints, so it must hold at least
            // width × height × 4 bytes.
            val pixels = IntArray(width * height)
            (cursor.text as ByteBuffer).asIntBuffer().get(pixels)
            val source = RGBLuminanceSource(width, height, pixels)
            val binarizer = HybridBinarizer(source)
            val bitmap = BinaryBitmap(binarizer)
            val results: Array<Result> = try {
                val reader = recognizer.holder as GenericMultipleBarcodeReader
                val hints = recognizer.callback
                // A search over the whole bitmap; an empty one throws NotFoundException,
                // so "no barcode" and "not found" both end in an empty array.
                reader.decodeMultiple(bitmap, hints as Map<DecodeHintType, *>)
            } catch (e: NotFoundException) {
                emptyArray()
            }
            val detections = ArrayList<BarcodeDetectionResult>(results.size)
            for (result in results) {
                val detection = BarcodeDetectionResult(0)
                val pointCount = result.resultPoints.size
                // Corner points are copied in the order the decoder reported them.
                val corners = Array(pointCount) { index ->
                    val corner = PointF(0)
                    val point = result.resultPoints[index]
                    corner.x = point.x
                    corner.y = point.y
                    corner
                }
                detection.cornerPoints = corners
                val box = RectF(0)

                // Each of the four scans takes the first point in order and replaces it
                // only on a strict comparison, so ties keep the earlier point. With no
                // points the box stays at zero origin and zero size. For example, points
                // (1,5), (4,2) and (3,7) give x 1, y 2, width 3 and height 5.
                var minXPoint: PointF?
                if (pointCount == 0) {
                    minXPoint = null
                } else {
                    minXPoint = corners[0]
                    val lastIndex = pointCount - 1
                    if (lastIndex != 0) {
                        var minX = minXPoint.x
                        for (index in 1..lastIndex) {
                            val candidate = corners[index]
                            val candidateX = candidate.x
                            if (minX.compareTo(candidateX) > 0) {
                                minXPoint = candidate
                                minX = candidateX
                            }
                        }
                    }
                }
                box.x = minXPoint?.x ?: 0.0f

                var minYPoint: PointF?
                if (pointCount == 0) {
                    minYPoint = null
                } else {
                    minYPoint = corners[0]
                    val lastIndex = pointCount - 1
                    if (lastIndex != 0) {
                        var minY = minYPoint.y
                        for (index in 1..lastIndex) {
                            val candidate = corners[index]
                            val candidateY = candidate.y
                            if (minY.compareTo(candidateY) > 0) {
                                minY = candidateY
                                minYPoint = candidate
                            }
                        }
                    }
                }
                box.y = minYPoint?.y ?: 0.0f

                var maxXPoint: PointF?
                if (pointCount == 0) {
                    maxXPoint = null
                } else {
                    maxXPoint = corners[0]
                    val lastIndex = pointCount - 1
                    if (lastIndex != 0) {
                        var maxX = maxXPoint.x
                        for (index in 1..lastIndex) {
                            val candidate = corners[index]
                            val candidateX = candidate.x
                            if (maxX.compareTo(candidateX) < 0) {
                                maxXPoint = candidate
                                maxX = candidateX
                            }
                        }
                    }
                }
                // Width and height are taken from the extreme coordinates, not from point
                // pairs, so the box is axis-aligned around all corners.
                box.width = (maxXPoint?.x ?: 0.0f) - box.x

                var maxYPoint: PointF?
                if (pointCount == 0) {
                    maxYPoint = null
                } else {
                    maxYPoint = corners[0]
                    val lastIndex = pointCount - 1
                    if (lastIndex != 0) {
                        var maxY = maxYPoint.y
                        for (index in 1..lastIndex) {
                            val candidate = corners[index]
                            val candidateY = candidate.y
                            if (maxY.compareTo(candidateY) < 0) {
                                maxYPoint = candidate
                                maxY = candidateY
                            }
                        }
                    }
                }
                box.height = (maxYPoint?.y ?: 0.0f) - box.y

                detection.boundingBox = box
                detection.rawValue = result.text
                // Formats missing from the map are reported as code 11.
                val mojoCode = BarcodeDetectionImpl.zXingToMojoCodes.get(result.barcodeFormat) as Int?
                detection.format = mojoCode ?: 11
                detections.add(detection)
            }
            responder.call(detections.toTypedArray())
        }
        return Unit
    }
}
