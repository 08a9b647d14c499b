/*
 * Exports each edited attachment in mTasks to a new file and reports a map from the original
 * FileInfo to the exported one, or to null when nothing was written. For a video, run() passes a
 * trim range and a rendered overlay bitmap to PipelineImpl. For an image, it decodes the file,
 * crops it, scales and orients the rendered overlay, draws the overlay onto the picture, and then
 * writes it out while posting progress. renderEntities turns the stored entity JSON into a
 * transparent overlay bitmap, and it blocks while it downloads image stickers. When run()
 * finishes, it posts either the result map or null (after a cancel) through the ExportManager held
 * by mListener.
 */
package com.yandex.attachments.common.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Pair
import com.yandex.images.utils.BitmapUtils
import androidx.core.view.`DifferentialMotionFlingController$$ExternalSyntheticLambda0`
import androidx.lifecycle.MutableLiveData
import androidx.pdf.view.TileBoard
import com.caverock.androidsvg.SVG
import com.facebook.internal.UtilityApp
import com.google.mlkit.vision.barcode.internal.zza
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.attachments.common.EditInfo
import com.yandex.attachments.common.model.FingerPaint
import com.yandex.attachments.common.model.Image
import com.yandex.attachments.common.model.Item
import com.yandex.attachments.common.model.Payload
import com.yandex.attachments.common.model.TextStickerPayload
import com.yandex.attachments.common.ui.EntityState
import com.yandex.attachments.imageviewer.editor.Entity
import com.yandex.attachments.imageviewer.editor.FingerPaintEntity
import com.yandex.attachments.imageviewer.editor.Renderer
import com.yandex.attachments.imageviewer.editor.SpriteEntity
import com.yandex.attachments.imageviewer.editor.TextEntity
import com.yandex.images.ImageDownloadCallback
import com.yandex.images.CachedBitmap
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.iot.qr.core.renderCrop
import com.yandex.util.toPaintings
import com.yandex.videoeditor.pipeline.PipelineImpl
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import org.chromium.base.UserDataHost
import yads.yf1

/**
 * Each instance reports once: run() sets mListener to null at its end.
 */
class ExportTask(
    @JvmField val mContext: Context,
    @JvmField val mImageManager: ImageManagerImpl,
    @JvmField val mMoshi: Moshi,
    @JvmField val mTasks: ArrayList<FileInfo>,
    listener: zza,
    @JvmField val mAdvancedCrop: Boolean,
    @JvmField val mStoreInCacheFile: Boolean
) : Runnable {
    /**
     * Volatile so that a write from another thread is seen by run(). run() checks it only at the
     * top of each loop iteration, so a file that has already started is still finished.
     */
    @Volatile
    @JvmField
    var mIsCancelled = false

    /**
     * Holds the most recent video pipeline. It is assigned just before the pipeline runs and is
     * volatile so other threads read the current value.
     */
    @Volatile
    @JvmField
    var mCurrentPipeline: PipelineImpl? = null

    @JvmField
    var mListener: zza? = listener

    /**
     * Total progress units, 100 per task. For example, three tasks give 300, and progress percent
     * is computed against this value.
     */
    @JvmField
    val mOverallProgress = mTasks.size * 100

    override fun run() {
        val result = HashMap<FileInfo, FileInfo?>()

        // Grows by 100 for each file that finished exporting and by 0 for a skipped or failed
        // file. The running total is passed in as the offset for the next file's progress.
        var overallProgress = 0

        for (info in mTasks) {
            if (mIsCancelled) {
                break
            }

            // If getExternalFolder throws IOException, the file is skipped without any entry in
            // result.
            val dir: File = try {
                if (mStoreInCacheFile) {
                    File(mContext.cacheDir, "editor-temp")
                } else {
                    UtilityApp.getExternalFolder(
                        mContext,
                        if (info.isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
                    )
                }
            } catch (ex: IOException) {
                continue
            }
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The extension matches the compress format that exportImage picks: JPEG only for
            // "image/jpeg", PNG for every other image, and MP4 for any video.
            val ext: String = if (info.isVideo)
                ".mp4"
            else if ("image/jpeg" == info.mimeType)
                ".jpg"
            else
                ".png"
            val filePrefix: String = FileInfoUtils.generateTempFileNamePrefix("upload")

            val resultPath: String = File(dir, "$filePrefix$ext").absolutePath

            // fetch args
            val editInfo: EditInfo? = UserDataHost.getInstance().getInfo(info)
            // A file with no stored edit info is mapped to null, and no file is produced for it.
            if (editInfo == null) {
                result.put(info, null)
                continue
            }

            overallProgress += if (info.isVideo) {
                exportVideo(info, editInfo, result, resultPath, overallProgress)
            } else {
                exportImage(info, editInfo, result, resultPath, overallProgress)
            }
        }

        // On cancel, every output file that was already recorded is deleted through its Uri path,
        // and null is posted instead of a partial result.
        if (mIsCancelled) {
            for (info in result.values) {
                if (info != null) {
                    File(info.uri!!.path).delete()
                }
            }
            val exportManager = mListener!!.zza as ExportManager
            // mCurrentExport is cleared while holding the manager's monitor, and the value is
            // posted after the lock is released.
            synchronized(exportManager) {
                exportManager.mCurrentExport = null
            }
            (exportManager.mResultLiveData as MutableLiveData<ExportResult?>).postValue(null)
        } else {
            // On success, the whole map is posted, and null values mark files that were skipped or
            // failed.
            val listener = mListener!!
            val exportResult = ExportResult()
            exportResult.mValue = result
            val exportManager = listener.zza as ExportManager
            synchronized(exportManager) {
                exportManager.mCurrentExport = null
            }
            (exportManager.mResultLiveData as MutableLiveData<ExportResult?>).postValue(exportResult)
        }

        mListener = null
    }

    /**
     * Returns the progress units this file contributes: 100 once the pipeline has run, or 0 when
     * the file was rejected before running. A success entry is not written here; the result map
     * and path are passed to the pipeline's listener.
     */
    private fun exportVideo(
        info: FileInfo,
        editInfo: EditInfo,
        result: HashMap<FileInfo, FileInfo?>,
        resultPath: String,
        overallProgress: Int
    ): Int {
        val uri: Uri? = info.uri
        // Converts milliseconds to microseconds. For example, a startMs of 1500 becomes 1,500,000.
        // A negative start or end maps the file to null.
        val startTimeUs: Long = editInfo.startMs * 1000L
        val endTimeUs: Long = editInfo.endMs * 1000L
        if (startTimeUs < 0 || endTimeUs < 0) {
            result.put(info, null)
            return 0
        }

        val keepAudio: Boolean = editInfo.keepAudio
        var entitiesBitmap: Bitmap? = null
        try {
            // An overlay is rendered only when there are entities. Otherwise the pipeline receives
            // a null bitmap.
            if (editInfo.entities.isNotEmpty()) {
                entitiesBitmap = renderEntities(editInfo)
            }
        } catch (ex: RuntimeException) {
            result.put(info, null)
            return 0
        }

        val pipeline: PipelineImpl
        try {
            // requireNotNull throws IllegalArgumentException for a missing uri, and that exception
            // is caught below as a RuntimeException.
            pipeline = PipelineImpl(
                requireNotNull(uri),
                resultPath,
                keepAudio,
                entitiesBitmap,
                startTimeUs,
                endTimeUs,
                mContext
            )
        } catch (ex: RuntimeException) {
            result.put(info, null)
            if (entitiesBitmap != null) {
                try {
                    entitiesBitmap.recycle()
                } catch (ignored: Exception) {
                }
            }
            return 0
        }

        mCurrentPipeline = pipeline
        pipeline.listener = TileBoard.Tile(this, info, result, resultPath, overallProgress)

        // run() completes before release() and the overlay recycle, so the pipeline no longer
        // needs the bitmap when it is freed.
        pipeline.run()
        pipeline.release()

        if (entitiesBitmap != null) {
            try {
                entitiesBitmap.recycle()
            } catch (ignored: Exception) {
            }
        }
        return 100 // we are always on 100% here
    }

    /**
     * Returns 100 when the file was written, or 0 when it was skipped or failed. Every IOException
     * from decoding, writing or EXIF saving ends in a null entry.
     */
    private fun exportImage(
        info: FileInfo,
        editInfo: EditInfo,
        result: HashMap<FileInfo, FileInfo?>,
        resultPath: String,
        overallProgress: Int
    ): Int {
        val cropBounds: RectF? = editInfo.crop
        // An image with no entities and no crop gets a null entry instead of a copy.
        if (editInfo.entities.isEmpty() && cropBounds == null) {
            result.put(info, null)
            return 0
        }

        try {
            val bitmapOrientation: Pair<Bitmap, Int> = decodeUri(mContext, info.uri)
                ?: throw IOException("Couldn't decode")
            var bitmap: Bitmap? = bitmapOrientation.first
            val orientation: Int = bitmapOrientation.second
            val rotation: Int
            // Flip-vertical counts as a 180° rotation, transpose as 90° and transverse as 270°.
            // The mirror part of each is applied separately, through the flipped and transposed
            // flags or through flipMatrix.
            rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    180
                }

                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> {
                    90
                }

                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> {
                    270
                }

                else -> {
                    0
                }
            }
            // We calculate when after rotation our image's orientation will be portrait. In that case we
            // need to use inverted size of outer rect to enlarge entity image to fit image
            val isPortrait: Boolean = rotation == 90 || rotation == 270
            // The overlay is rendered even when the only edit is a crop. In that case it is a
            // fully transparent bitmap.
            val entitiesBitmap: Bitmap = renderEntities(editInfo)

            val matrix = Matrix()

            if (cropBounds != null) {
                val cropRect = RectF(cropBounds)

                // In advanced mode, renderCrop produces the final bitmap, including orientation
                // and mirroring. matrix stays identity, so the overlay is only scaled.
                if (mAdvancedCrop) {
                    val cropTransform: SVG.Box = editInfo.cropTransform
                    val topX: Float = cropTransform.minX
                    val topY: Float = cropTransform.minY
                    val width: Float = cropTransform.width
                    val height: Float = cropTransform.height
                    // Flipped is true only for the two mirror-only orientations, and transposed
                    // only for transpose and transverse.
                    val flipped = (orientation ==
                        ExifInterface.ORIENTATION_FLIP_HORIZONTAL || orientation ==
                        ExifInterface.ORIENTATION_FLIP_VERTICAL)
                    val transposed = (orientation ==
                        ExifInterface.ORIENTATION_TRANSVERSE || orientation ==
                        ExifInterface.ORIENTATION_TRANSPOSE)
                    bitmap = renderCrop(info, bitmap!!, cropRect, topX, topY, width, height, rotation, flipped, transposed)
                } else {
                    // The orientation matrix maps displayed coordinates to raw bitmap coordinates.
                    // For example, with a raw 4000×3000 image at rotation 90, the displayed crop
                    // (0,0,1000,2000) maps to the raw rect (0,2000,2000,3000).
                    setupOrientationTransform(rotation, bitmap!!, matrix)
                    matrix.mapRect(cropRect)

                    // The rounded crop must lie inside the bitmap, or createBitmap throws
                    // IllegalArgumentException, which the IOException handler does not catch.
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        cropRect.left.roundToInt(),
                        cropRect.top.roundToInt(),
                        cropRect.width().roundToInt(),
                        cropRect.height().roundToInt()
                    )
                    // The matrix is rebuilt for the cropped bitmap's size, because the
                    // translations in setupOrientationTransform depend on the width and height.
                    matrix.reset()
                    setupOrientationTransform(rotation, bitmap, matrix)
                }
            } else {
                // Without a crop in advanced mode, the matrix stays identity and the decoded
                // pixels are used as they are.
                if (!mAdvancedCrop) {
                    setupOrientationTransform(rotation, bitmap!!, matrix)
                }
            }

            requireNotNull(bitmap)

            // This is the displayed width of the output. For a rotated, non-advanced image, that
            // is the raw height.
            val outBitmapSize: Float = if (isPortrait && !mAdvancedCrop) bitmap.height.toFloat() else bitmap.width.toFloat()

            // Scales the overlay width to the displayed width. For example, a cropped raw image of
            // 2000×1000 at rotation 90 is 1000 wide on screen, so a 500-wide overlay gives a ratio
            // of 2.
            val ratio: Float = outBitmapSize / entitiesBitmap.width
            // preScale runs before the orientation transform, so the overlay is scaled in
            // displayed space and then rotated into raw space.
            matrix.preScale(ratio, ratio)

            val canvas = Canvas(bitmap)
            val flipMatrix = Matrix()
            // The flip is computed from the originally decoded bitmap, not from the cropped one.
            BitmapUtils.applyFlipFromOrientation(orientation, bitmapOrientation.first, flipMatrix)
            if (!mAdvancedCrop) {
                // with advanced crop flip is being merged into crop rendering
                matrix.postConcat(flipMatrix)
            }
            val paint = Paint()
            // Bitmap filtering smooths the overlay when it is scaled by a ratio other than 1.
            paint.isFilterBitmap = true
            canvas.drawBitmap(entitiesBitmap, matrix, paint)

            try {
                entitiesBitmap.recycle()
            } catch (ignored: Exception) {
            }
            // Detaches the canvas from the bitmap before the bitmap is compressed and recycled.
            canvas.setBitmap(null)

            // Quality 100 matters only for JPEG, because PNG compression is lossless and ignores
            // it.
            val format: Bitmap.CompressFormat = if ("image/jpeg" == info.mimeType) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
            val byteArray: ByteArray = ByteArrayOutputStream().use {
                bitmap.compress(format, 100, it)
                try {
                    // The bitmap is recycled once its bytes are captured, and only byteArray is
                    // used after this.
                    bitmap.recycle()
                } catch (ignored: Exception) {
                }
                it.toByteArray()
            }

            // Close the streams
            ByteArrayInputStream(byteArray).use { input ->
                FileOutputStream(resultPath).use { output ->
                    var p = 0
                    // Copies in 1024-byte chunks and posts progress after each chunk. For example,
                    // with two tasks, a first file already done and half of the second written,
                    // totalProgress is 100+50=150 and the percent is 100*150/200=75.
                    val buffer = ByteArray(1024)
                    while (true) {
                        val bytesRead: Int = input.read(buffer)
                        if (bytesRead <= 0) {
                            break
                        }
                        p += bytesRead
                        val totalProgress: Int = (overallProgress + 100 * p / byteArray.size)
                        val progressPercent = 100 * totalProgress / mOverallProgress
                        val exportManager = mListener!!.zza as ExportManager
                        (exportManager.mProgressLiveData as MutableLiveData<Int>).postValue(progressPercent)
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }

            // Bitmap.compress writes no EXIF data. In non-advanced mode the pixels were left
            // unrotated, so the original orientation tag is restored for JPEG output so that
            // viewers rotate the image as before.
            if (!mAdvancedCrop && "image/jpeg" == info.mimeType) {
                val exif = ExifInterface(resultPath)
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
                exif.saveAttributes()
            }

            storeResult(info, result, resultPath)
            return 100
        } catch (ex: IOException) {
            result.put(info, null)
            return 0
        }
    }

    /**
     * The only difference between the two modes is the createAttachInfo overload: the cache mode
     * passes the MIME type and file, and the other mode passes a file Uri.
     */
    fun storeResult(info: FileInfo, result: HashMap<FileInfo, FileInfo?>, resultPath: String) {
        val resultFile = File(resultPath)
        if (mStoreInCacheFile) {
            result.put(info, FileInfoUtils.createAttachInfo(mContext, info.mimeType, resultFile))
        } else {
            result.put(info, FileInfoUtils.createAttachInfo(mContext, Uri.fromFile(resultFile)))
        }
    }

    /**
     * Builds a Renderer sized from editInfo.canvasParameters (fields a and b, with the frame from
     * c and d). It adds one entity per parsable item and renders them onto a transparent canvas.
     */
    fun renderEntities(editInfo: EditInfo): Bitmap {
        val canvasParameters: Renderer = Renderer()
        val parameters: yf1 = editInfo.canvasParameters
        canvasParameters.width = parameters.a
        canvasParameters.height = parameters.b

        if (canvasParameters.frameWidth != null) {
            canvasParameters.setFrameSize(canvasParameters.frameWidth!!.toInt(), canvasParameters.frameHeight)
        }

        canvasParameters.setFrameSize(parameters.c, parameters.d)

        // Each EntityState holds its item as JSON that Moshi parses into an Item.
        val adapter: JsonAdapter<Item> = mMoshi.adapter(Item::class.java)

        for (entity: EntityState in editInfo.entities) {
            // An IOException from parsing or an InterruptedException while waiting drops only that
            // entity. A null parse result, a null item or a null position throws an exception that
            // is not caught here.
            try {
                val item: Item = requireNotNull(adapter.fromJson(entity.item!!))
                val sticker: Payload? = item.payload
                var entityData: Entity? = null
                if (sticker is Image) {
                    // The download result crosses threads through the AtomicReference. The latch
                    // blocks this thread until either callback fires.
                    val ref: AtomicReference<CachedBitmap?> = AtomicReference<CachedBitmap?>(null)
                    val latch = CountDownLatch(1)
                    NetImageCreator(sticker.url, mImageManager).intoImpl(
                        null,
                        object : ImageDownloadCallback() {
                            override fun onSuccess(bitmap: CachedBitmap) {
                                ref.set(bitmap)
                                latch.countDown()
                            }

                            override fun onError() {
                                latch.countDown()
                            }
                        }
                    )
                    latch.await()
                    val cachedBitmap: CachedBitmap? = ref.get()
                    if (cachedBitmap == null) {
                        // A sticker whose download failed is left out, and no error is raised.
                        continue
                    }
                    entityData = SpriteEntity(cachedBitmap.mBitmap)
                } else {
                    if (sticker is TextStickerPayload) {
                        val textEntity = TextEntity()
                        textEntity.text = sticker.text
                        textEntity.textColor = sticker.textColor
                        textEntity.alignment = sticker.textAlignment
                        textEntity.textSize = sticker.fontSize
                        textEntity.alternativeColor = sticker.bgColor
                        textEntity.needBackground = sticker.hasBackground
                        textEntity.cornerRadius = sticker.cornerRadius.toFloat()
                        entityData = textEntity
                    } else {
                        if (sticker is FingerPaint) {
                            entityData = FingerPaintEntity(sticker.paintings.toPaintings())
                        }
                    }
                }

                // Payload types other than Image, TextStickerPayload and FingerPaint produce no
                // entity and are skipped.
                if (entityData != null) {
                    setEntityPosition(entityData, entity)
                    entityData.luggage = sticker
                    canvasParameters.addEntity(entityData)
                }
            } catch (ignored: IOException) {
            } catch (ignored: InterruptedException) {
            }
        }

        val entitiesBitmap =
            Bitmap.createBitmap(canvasParameters.width, canvasParameters.height, Bitmap.Config.ARGB_8888)
        // Alpha 0 keeps every pixel outside the entities transparent when the overlay is drawn
        // over the photo.
        entitiesBitmap.eraseColor(Color.argb(0, 255, 255, 255))
        canvasParameters.render(Canvas(entitiesBitmap))

        // Trims verticalLineWidth from the left and right and horizontalLineHeight from the top
        // and bottom. For example, a 1080×1920 canvas with a vertical line width of 60 becomes
        // 960×1920.
        val rv = Bitmap.createBitmap(
            entitiesBitmap,
            canvasParameters.verticalLineWidth.toInt(),
            canvasParameters.horizontalLineHeight.toInt(),
            entitiesBitmap.width - canvasParameters.verticalLineWidth.toInt() * 2,
            entitiesBitmap.height - canvasParameters.horizontalLineHeight.toInt() * 2
        )

        canvasParameters.entities.clear()

        return rv
    }

    companion object {
        @JvmStatic
        fun setEntityPosition(entity: Entity, state: EntityState) {
            val position: Entity.Position = state.position!!
            entity.translate(position.x, position.y)
            entity.rotate(position.rotate.toDouble())
            entity.scale(position.scale)
        }

        @JvmStatic
        fun decodeUri(context: Context, uri: Uri?): Pair<Bitmap, Int>? {
            try {
                val orientation: Int = BitmapUtils.getOrientation(context, uri)

                val options = BitmapFactory.Options()
                options.inSampleSize = 1
                // The bitmap must be mutable because exportImage draws the overlay into it through
                // a Canvas.
                options.inMutable = true
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val pictureBitmap: Bitmap?
                // Uri#getScheme() is null if we have relative url, like just "resizer/temp_img"
                if ("file" == uri!!.scheme) {
                    // File Uris are decoded straight from their path. Other schemes, including a
                    // null one, go through the content resolver.
                    pictureBitmap = BitmapFactory.decodeFile(uri.path, options)
                } else {
                    val inputStream = context.contentResolver.openInputStream(uri)
                    pictureBitmap = BitmapFactory.decodeStream(inputStream, null, options)
                }
                if (pictureBitmap == null) {
                    throw IOException("Couldn't decode")
                }

                return Pair(pictureBitmap, orientation)
            } catch (ex: OutOfMemoryError) {
                `DifferentialMotionFlingController$$ExternalSyntheticLambda0`.m("Out of memory while decoding bitmap", ex)
            }
            return null
        }

        @JvmStatic
        fun setupOrientationTransform(rotation: Int, bitmap: Bitmap, matrix: Matrix) {
            if (rotation == 90) {
                matrix.preTranslate(0f, bitmap.height.toFloat())
            } else {
                if (rotation == 180) {
                    matrix.preTranslate(bitmap.width.toFloat(), bitmap.height.toFloat())
                } else {
                    if (rotation == 270) {
                        matrix.preTranslate(bitmap.width.toFloat(), 0f)
                    }
                }
            }
            matrix.preRotate(-rotation.toFloat())
        }
    }
}
