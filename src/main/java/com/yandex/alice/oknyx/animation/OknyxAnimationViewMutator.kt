/*
 * Applies one of a fixed set of presets to an OknyxAnimationData, chosen by the classId given at
 * construction. Each mutate call writes fields of the data's objects in place and leaves the other
 * fields as they were. Some branches tweak one or two values, and some of those add to the current
 * value, so repeating them keeps changing the result. Others set the visibility, size and alpha of
 * most objects at once to define a complete look. Sizes and offsets are percentages of the view
 * width, as OknyxAnimationView scales them.
 */
package com.yandex.alice.oknyx.animation

import android.graphics.Paint
import com.yandex.alice.oknyx.animation.spirit.StateDataKeeper

/**
 * classId is fixed per instance: values 0 through 28 select explicit branches, and any other value
 * takes the final else branch.
 */
class OknyxAnimationViewMutator(private val classId: Int) : `OknyxAnimationData$Mutator` {
    override fun mutate(oknyxAnimationData: OknyxAnimationData) {
        when (classId) {
            0 -> {
                // Leaves the data unchanged.
            }
            1 -> {
                // Requires at least three duplicants; with fewer, the indexing throws. The three
                // rotations are 120 degrees apart.
                val oknyxObjects = oknyxAnimationData.busy.duplicants

                oknyxObjects[0].rotation = 420f
                oknyxObjects[1].rotation = 300f
                oknyxObjects[2].rotation = 180f
            }
            2 -> {
                val oknyxObjects = oknyxAnimationData.busy.duplicants

                // Spaces the three duplicants 120 degrees apart with falling alpha and stroke
                // width. Their trims narrow around the midpoint: 0.2 to 0.8 covers 60 percent, 0.3
                // to 0.7 covers 40 percent, and 0.4 to 0.6 covers 20 percent.
                with(oknyxObjects[0]) {
                    rotation = 240f
                    alpha = 1f
                    strokeWidth = 9f
                }
                with(oknyxObjects[1]) {
                    rotation = 120f
                    alpha = 0.6f
                    strokeWidth = 7f
                }
                with(oknyxObjects[2]) {
                    rotation = 0f
                    alpha = 0.3f
                    strokeWidth = 5f
                }

                oknyxObjects[0].trimStart = 0.2f
                oknyxObjects[0].trimEnd = 0.8f
                oknyxObjects[1].trimStart = 0.3f
                oknyxObjects[1].trimEnd = 0.7f
                oknyxObjects[2].trimStart = 0.4f
                oknyxObjects[2].trimEnd = 0.6f
            }
            3 -> {
                val oknyxObjects = oknyxAnimationData.busy.duplicants

                // Additive: each call turns the first duplicant another 180 degrees, and the other
                // two copy it so all three overlap; the trim is then set on busy as a whole.
                oknyxObjects[0].rotation += 180f
                oknyxObjects[1].rotation = oknyxObjects[0].rotation
                oknyxObjects[2].rotation = oknyxObjects[0].rotation

                oknyxAnimationData.busy.setTrimStart()
                oknyxAnimationData.busy.setTrimEnd(0.51f)
            }
            4 -> {
                // On a 200-pixel view this makes the morpher an 18-pixel square.
                oknyxAnimationData.morpher.size = 9f
            }
            5 -> {
                oknyxAnimationData.progress.rotation = 360f
            }
            6 -> {
                // Trim end 1 with alpha 0: the morpher, helper and progress fade out by alpha
                // while their isVisible stays unchanged, so their artists keep being updated.
                oknyxAnimationData.progress.trimEnd = 1f

                oknyxAnimationData.morpher.rotation = 90f
                oknyxAnimationData.morpher.size = 1f

                oknyxAnimationData.morpher.alpha = 0f
                oknyxAnimationData.helperIndicatorCircle.alpha = 0f
                oknyxAnimationData.progress.alpha = 0f
            }
            7 -> {
                oknyxAnimationData.morpher.size = 1f
            }
            8 -> {
                // Adds 3 to the current size on every call, so repeated calls keep growing the
                // morpher; branch 22 does the same.
                oknyxAnimationData.morpher.size += 3f
            }
            9 -> {
                // Branches 9 and 10 write identical values.
                oknyxAnimationData.helperIndicatorCircle.size = 5f
                oknyxAnimationData.helperIndicatorCircle.alpha = 0.7f
            }
            10 -> {
                oknyxAnimationData.helperIndicatorCircle.size = 5f
                oknyxAnimationData.helperIndicatorCircle.alpha = 0.7f
            }
            11 -> {
                oknyxAnimationData.helperIndicatorCircle.alpha = 0f
                // Turning isVisible off as well makes updateArtist return right after hiding the
                // artist.
                oknyxAnimationData.helperIndicatorCircle.isVisible = false
            }
            12 -> {
                // Branches 12 to 19 each define a whole state. The background is 56 (66 in 15) and
                // the shazamer and busy are hidden except where 16 and 17 show them. The morpher
                // is 30 here, 32 in 13, 20 in 14, 36 in 15, hidden in 16 and 17, 18 in 18 and 25
                // in 19.
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
                with(oknyxAnimationData.helperIndicatorCircle) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = true
                    size = 30f
                    alpha = 1f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(false)
                    setSize(0f)
                    setAlpha(0f)
                }
                // The error circle is sized to match the background while hidden, so branch 20 can
                // show it at the same size.
                oknyxAnimationData.progress.isVisible = false
                with(oknyxAnimationData.errorCircle) {
                    size = 56f
                    alpha = 0f
                    isVisible = false
                }
            }
            13 -> {
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
                with(oknyxAnimationData.helperIndicatorCircle) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = true
                    size = 32f
                    alpha = 1f
                    // Moves the morpher up by 1 percent of the width, which is 2 pixels on a
                    // 200-pixel view.
                    translateY = -1f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(false)
                    setSize(0f)
                    setAlpha(0f)
                }
                oknyxAnimationData.progress.isVisible = false
                with(oknyxAnimationData.errorCircle) {
                    size = 56f
                    alpha = 0f
                    isVisible = false
                }
            }
            14 -> {
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
                with(oknyxAnimationData.helperIndicatorCircle) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                    // Unlike 12 and 13, this state leaves the error circle untouched.
                    paintStyle = Paint.Style.FILL
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = true
                    size = 20f
                    alpha = 1f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(false)
                    setSize(0f)
                    setAlpha(0f)
                }
                oknyxAnimationData.progress.isVisible = false
            }
            15 -> {
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 66f
                    alpha = 1f
                }
                // The helper is shown as a filled circle at alpha 0.4 inside the larger 66-percent
                // background.
                with(oknyxAnimationData.helperIndicatorCircle) {
                    isVisible = true
                    alpha = 0.4f
                    size = 45f
                    paintStyle = Paint.Style.FILL
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = true
                    size = 36f
                    alpha = 1f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(false)
                    setSize(0f)
                    setAlpha(0f)
                }
                oknyxAnimationData.progress.isVisible = false
            }
            16 -> {
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
                with(oknyxAnimationData.helperIndicatorCircle) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = true
                    // slavesOnDuty becomes the shazamer artist's slaves flag in the view's
                    // updateArtists.
                    slavesOnDuty = true
                    size = 45f
                    alpha = 1f
                    paintStyle = Paint.Style.STROKE
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(false)
                    setSize(0f)
                    setAlpha(0f)
                }
                oknyxAnimationData.progress.isVisible = false
            }
            17 -> {
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(true)
                    setSize(35f)
                    setAlpha(1f)
                    // Clears the rotation of busy and of each duplicant, and strokes all of them;
                    // both loops run over duplicantsCount.
                    rotation = 0f
                    for (i in 0 until duplicantsCount) {
                        duplicants[i].rotation = 0f
                    }
                    for (i in 0 until duplicantsCount) {
                        duplicants[i].paintStyle = Paint.Style.STROKE
                    }
                }
                oknyxAnimationData.progress.isVisible = false
            }
            18 -> {
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
                with(oknyxAnimationData.helperIndicatorCircle) {
                    isVisible = true
                    size = 45f
                    alpha = 0.3f
                    // The helper becomes a 2-percent ring. The progress arc uses the same stroke
                    // with a trim of 0 to 0.25, a quarter of the circle.
                    paintStyle = Paint.Style.STROKE
                    strokeWidth = 2f
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = true
                    size = 18f
                    alpha = 1f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(false)
                    setSize(0f)
                    setAlpha(0f)
                }
                with(oknyxAnimationData.progress) {
                    isVisible = true
                    size = 45f
                    alpha = 1f
                    paintStyle = Paint.Style.STROKE
                    strokeWidth = 2f

                    trimStart = 0f
                    trimEnd = 0.25f
                    trimOffset = 0f
                }
            }
            19 -> {
                with(oknyxAnimationData.backgroundCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
                with(oknyxAnimationData.helperIndicatorCircle) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.morpher) {
                    isVisible = true
                    size = 25f
                    alpha = 1f
                    // Resets the vertical offset that state 13 sets and shifts the morpher right
                    // by 1 percent.
                    translateY = 0f
                    translateX = 1f
                }
                with(oknyxAnimationData.shazamer) {
                    isVisible = false
                    size = 0f
                    alpha = 0f
                }
                with(oknyxAnimationData.busy) {
                    setIsVisible(false)
                    setSize(0f)
                    setAlpha(0f)
                }
                oknyxAnimationData.progress.isVisible = false
            }
            20 -> {
                // Fades the background out and shows the error circle at full alpha with the
                // background's size.
                oknyxAnimationData.backgroundCircle.alpha = 0f
                with(oknyxAnimationData.errorCircle) {
                    isVisible = true
                    size = 56f
                    alpha = 1f
                }
            }
            21 -> {
                // The error-circle alpha follows the path-driven fraction. It is 0 below 0.058,
                // then rises linearly to 1 at 0.186, for example 0.122 gives 0.5. It stays 1 up to
                // 0.9 and then falls, so 0.95 gives 0.5. A fraction above 1 gives a negative
                // alpha, for example 1.1 gives -1.
                val progress = oknyxAnimationData.pathDriven.fraction
                val circleAlpha: Float = when {
                    progress < 0.058f -> {
                        0.0f
                    }
                    progress > 0.9f -> {
                        1f - (progress - 0.9f) / 0.1f
                    }
                    progress < 0.186f -> {
                        (progress - 0.058f) / 0.128f
                    }
                    else -> {
                        1f
                    }
                }
                oknyxAnimationData.errorCircle.alpha = circleAlpha
            }
            22 -> {
                // Same additive step as branch 8.
                oknyxAnimationData.morpher.size += 3f
            }
            23 -> {
                // Presets 23 to 28 and the last branch first reset the data through
                // StateDataKeeper.setDefaultOknyxAnimationData, so only the fields set afterwards
                // differ from that reset.
                StateDataKeeper.setDefaultOknyxAnimationData(oknyxAnimationData)
                // After the reset, only the background and morpher sizes differ from the default.
                oknyxAnimationData.backgroundCircle.size = 45f
                oknyxAnimationData.morpher.size = 24f
            }
            24 -> {
                // Reset only, with no further changes.
                StateDataKeeper.setDefaultOknyxAnimationData(oknyxAnimationData)
            }
            25 -> {
                StateDataKeeper.setDefaultOknyxAnimationData(oknyxAnimationData)
                oknyxAnimationData.backgroundCircle.size = 45f
                oknyxAnimationData.morpher.size = 32f
                // After the reset, shifts the morpher up by 1 percent and changes the two sizes,
                // similar to branch 13.
                oknyxAnimationData.morpher.translateY = -1f
            }
            26 -> {
                StateDataKeeper.setDefaultOknyxAnimationData(oknyxAnimationData)
                // Swaps the morpher for the path-driven object over a larger, 68-percent
                // background.
                oknyxAnimationData.backgroundCircle.size = 68f
                oknyxAnimationData.morpher.isVisible = false
                oknyxAnimationData.pathDriven.isVisible = true
            }
            27 -> {
                StateDataKeeper.setDefaultOknyxAnimationData(oknyxAnimationData)
                oknyxAnimationData.pathDriven.isVisible = true
                // Shows the path-driven object together with fully opaque voice circles.
                oknyxAnimationData.voiceCircles.isVisible = true
                oknyxAnimationData.voiceCircles.alpha = 1f
            }
            28 -> {
                StateDataKeeper.setDefaultOknyxAnimationData(oknyxAnimationData)
                oknyxAnimationData.voiceCircles.isVisible = true
                // Shows both voice layers and hides the morpher and the path-driven object.
                oknyxAnimationData.voiceCenter.isVisible = true

                oknyxAnimationData.morpher.isVisible = false
                oknyxAnimationData.pathDriven.isVisible = false
            }
            else -> {
                // Any unlisted classId lands here: reset, then the path-driven object replaces the
                // morpher, as in 26 but with the default background size.
                StateDataKeeper.setDefaultOknyxAnimationData(oknyxAnimationData)
                oknyxAnimationData.morpher.isVisible = false
                oknyxAnimationData.pathDriven.isVisible = true
            }
        }
    }
}
