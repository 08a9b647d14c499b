/*
 * Represents an OCR detection result: recognized text, its type and subtype, per-word and per-line
 * geometry, and the scale factor and angle. It sits on top of the common detection fields in
 * BaseDetectedObject. The primary constructor takes id and isVisible explicitly, which lets
 * deepCopy preserve them, and the secondary constructor fills them in. Identity is based on id
 * alone, so a deep copy equals its source.
 */
package com.yandex.smartcamera.textcore.text.ocr

import android.graphics.PointF
import android.graphics.RectF
import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.detection.Box
import java.util.UUID
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.PolyCoefs

class OcrDetectedObject(
    normalizedBox: Box,
    imageBox: Box,
    classProb: Float,
    classId: Int,
    className: String,
    detectorType: String,
    center: FloatArray,
    imageCenter: FloatArray,
    srcWidth: Int,
    srcHeight: Int,

    id: String,
    isVisible: Boolean,

    val type: String,
    val subtype: String,

    val text: String,

    val words: List<Word>,
    val lines: List<Line>,
    val scaleFactor: PointF,
    val angle: Float,
) : BaseDetectedObject(
    normalizedBox,
    imageBox,
    classProb,
    classId,
    className,
    detectorType,
    center,
    imageCenter,
    srcWidth,
    srcHeight,
    id,
    isVisible
) {

    /**
     * Each call generates a new random UUID and marks the object visible, so two objects built
     * from identical data are never equal; subtype defaults to "UNKNOWN".
     */
    constructor(
        normalizedBox: Box,
        imageBox: Box,
        classProb: Float,
        classId: Int,
        className: String,
        detectorType: String,
        center: FloatArray,
        imageCenter: FloatArray,
        srcWidth: Int,
        srcHeight: Int,

        type: String,
        subtype: String = "UNKNOWN",

        text: String,
        
        words: List<Word>,
        lines: List<Line>,
        scaleFactor: PointF,
        angle: Float,
    ) : this(
        normalizedBox, imageBox, classProb, classId, className, detectorType,
        center, imageCenter, srcWidth, srcHeight,
        UUID.randomUUID().toString(), true,
        type, subtype,
        text ,
        words, lines, scaleFactor, angle
    )

    /**
     * The boxes are duplicated with copy() and the center arrays with copyOf(), but words, lines
     * and the PointF scaleFactor are passed by reference and shared with the original.
     */
    override fun deepCopy(): BaseDetectedObject = OcrDetectedObject(
        normalizedBox.copy(), imageBox.copy(),
        classProb, classId, className, detectorType,
        center.copyOf(), imageCenter.copyOf(), srcWidth, srcHeight,
        id, isVisible,

        type, subtype,

        text,

        words, lines, scaleFactor, angle
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means an instance of a subclass never
        // equals an OcrDetectedObject.
        if (javaClass != other?.javaClass) return false

        other as OcrDetectedObject

        // Only id decides equality; text, geometry and visibility are ignored.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing by id alone keeps hashCode consistent with equals.
        return id.hashCode()
    }

    /**
     * A recognized line adds nothing to the base text element; it is what each Word points to as
     * its line.
     */
    class Line(
        box: RectF,
        coefs: PolyCoefs,
        index: Int,
        scaleFactor: PointF,
        angle: Float
    ) : OcrDetectedTextElement(box, coefs, index, scaleFactor, angle)

    /**
     * A recognized word carries its own text, a hyphenation flag and the Line it belongs to.
     */
    class Word(
        val text: String,
        box: RectF,
        val isHyphenation: Boolean,
        coefs: PolyCoefs,
        index: Int,
        scaleFactor: PointF,
        val line: Line,
        angle: Float
    ) : OcrDetectedTextElement(box, coefs, index, scaleFactor, angle)
}
