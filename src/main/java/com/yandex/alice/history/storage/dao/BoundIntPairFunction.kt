/*
 * Wraps a target object and two ints in a one-argument function whose body is picked by kind, so a
 * caller holding only a Function1 can run the bound action by supplying the last argument. Kind 0
 * reads a page of history_entity rows for one dialog from a SQLite connection. Kind 1 builds and
 * starts a Lottie view from a Context. The fallback kind pushes a frame size, a matrix and a
 * detection result into a TextCoreResultViewController. Nothing is kept between calls: each invoke
 * reads only the four constructor values and its argument.
 */
package com.yandex.alice.history.storage.dao

import android.animation.Animator
import android.content.Context
import android.graphics.Matrix
import androidx.sqlite.SQLiteConnection
import com.airbnb.lottie.LottieAnimationView
import com.yandex.alice.history.core.storage.entities.HistoryEntity
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController
import com.yandex.smartcamera.textcore.view.TextCoreResultViewController
import flex.command.Command

/** Runs one of several bound actions, chosen by [kind], on a target object and two int values. */
public class BoundIntPairFunction(
    public val target: Any?,
    public val first: Int,
    public val second: Int,
    public val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-1 function: the listener becomes target, repeatCount becomes first and
     * animation becomes second, matching what the kind-1 branch reads.
     */
    public constructor(repeatCount: Int, animation: Int, listener: Animator.AnimatorListener) :
        this(listener, repeatCount, animation, 1)

    /**
     * The meaning of p1, target, first and second depends on kind. Kind 0 takes a
     * SQLiteConnection, 1 a Context, and any other kind but the cut 2 and 3 a DetectionResult. A
     * mismatched argument fails its cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // For this kind, target holds the dialog id, first holds the page size and second
                // holds how many of the newest rows to skip.
                val requestedDialogId = target as String
                val limit = first
                val offset = second
                // Newest rows come first. With first = 20 and second = 40, the query returns the
                // 41st to 60th most recent rows of the dialog, or fewer near the end.
                val statement = (p1 as SQLiteConnection)
                    .prepare("SELECT * FROM history_entity WHERE dialog_id = ? ORDER BY time DESC LIMIT ? OFFSET ?")
                try {
                    statement.bindText(1, requestedDialogId)
                    statement.bindLong(2, limit.toLong())
                    statement.bindLong(3, offset.toLong())
                    // Column positions are resolved by name once, before stepping, so the loop
                    // reads each row by index and does not depend on the column order of SELECT *.
                    val idIndex = Command.getColumnIndexOrThrow(statement, "id")
                    val dialogIdIndex = Command.getColumnIndexOrThrow(statement, "dialog_id")
                    val requestIdIndex = Command.getColumnIndexOrThrow(statement, "request_id")
                    val responseIdIndex = Command.getColumnIndexOrThrow(statement, "response_id")
                    val messageIdIndex = Command.getColumnIndexOrThrow(statement, "message_id")
                    val phraseIndex = Command.getColumnIndexOrThrow(statement, "phrase")
                    val typeIndex = Command.getColumnIndexOrThrow(statement, "type")
                    val sourceIndex = Command.getColumnIndexOrThrow(statement, "source")
                    val payloadIndex = Command.getColumnIndexOrThrow(statement, "payload")
                    val imageUrlIndex = Command.getColumnIndexOrThrow(statement, "image_url")
                    val imageCameraModeIndex = Command.getColumnIndexOrThrow(statement, "image_camera_mode")
                    val adBlockIdIndex = Command.getColumnIndexOrThrow(statement, "ad_block_id")
                    val cardNumberIndex = Command.getColumnIndexOrThrow(statement, "card_number")
                    val timeIndex = Command.getColumnIndexOrThrow(statement, "time")
                    val list = ArrayList<HistoryEntity>()
                    // step() moves to the next row and returns false when rows run out, so a
                    // dialog with no rows yields an empty list.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // Nullable columns are checked with isNull first and become null.
                        // request_id, phrase and source are read as text without that check.
                        val dialogId = if (statement.isNull(dialogIdIndex)) null else statement.getText(dialogIdIndex)
                        val requestId = statement.getText(requestIdIndex)
                        val responseId = if (statement.isNull(responseIdIndex)) null else statement.getText(responseIdIndex)
                        val messageId = if (statement.isNull(messageIdIndex)) null else statement.getText(messageIdIndex)
                        val phrase = statement.getText(phraseIndex)
                        val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
                        val source = statement.getText(sourceIndex)
                        val payload = if (statement.isNull(payloadIndex)) null else statement.getText(payloadIndex)
                        val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                        val imageCameraMode =
                            if (statement.isNull(imageCameraModeIndex)) null else statement.getText(imageCameraModeIndex)
                        val adBlockId = if (statement.isNull(adBlockIdIndex)) null else statement.getText(adBlockIdIndex)
                        // card_number is read as a 64-bit value and narrowed with toInt, which
                        // keeps only the low 32 bits.
                        val cardNumber = statement.getLong(cardNumberIndex).toInt()
                        val time = statement.getLong(timeIndex)
                        // Arguments are positional and must follow HistoryEntity's constructor
                        // order. The DAO writes the phrase, type and payload columns from text,
                        // cardType and answerJson.
                        list.add(
                            HistoryEntity(
                                id, dialogId, requestId, responseId, messageId, phrase, type, source, payload,
                                imageUrl, imageCameraMode, adBlockId, cardNumber, time
                            )
                        )
                    }
                    list
                } finally {
                    // The finally block closes the prepared statement even when a column lookup, a
                    // read or the entity constructor throws.
                    statement.close()
                }
            }
            1 -> {
                val listener = target as Animator.AnimatorListener
                // The view is built from the Context passed to invoke, so each call creates a new
                // view.
                val view = LottieAnimationView(p1 as Context)
                view.setRepeatCount(first)
                // Lottie's int overload takes second as a raw resource id.
                view.setAnimation(second)
                view.playAnimation()
                view.addAnimatorListener(listener)
                // The view is returned to the caller and is not attached to any parent here.
                view
            }
            // Kinds 2 (a RoundaboutFullscreenLayout's clip path) and 3 (the SBP challenger's SMS
            // description) are cut: no file creates them and they carry missing references.
            2, 3 -> throw IllegalStateException("kind $kind: cut, no file creates it")
            else -> {
                val controller = target as TextCoreResultViewController
                val result = p1 as DetectionResult
                // first and second are passed together as the frame size.
                controller.trackingResultsView.setFrameSize(first, second)
                val trackingResultsController: TextCoreTrackingResultsController = controller.trackingResultsController
                // A new Matrix is the identity, so updateMatrix receives its nine row-major values
                // 1,0,0, 0,1,0, 0,0,1.
                val matrix = Matrix()
                val values = FloatArray(9)
                matrix.getValues(values)
                trackingResultsController.updateMatrix(values)
                controller.setDetectionResult(result, 3)
                // This kind produces no value, so Unit is returned.
                Unit
            }
        }
    }
}
