package yads

import android.view.View
import com.yandex.browser.tutorial.video.VideoCropTransformParameters

/**
 * The views of the video tutorial screen, as StoriesVideoTutorialLogic and its listeners use them.
 */
class VideoTutorialView {
    @JvmField var titleView: Any? = null
    @JvmField var subtitleView: Any? = null
    @JvmField var licenseView: Any? = null
    @JvmField var startButton: Any? = null
    @JvmField var startButtonShadow: Any? = null
    @JvmField var closeButton: Any? = null
    @JvmField var progressBar: Any? = null
    @JvmField var contentView: Any? = null
    @JvmField var fadingView: Any? = null
    @JvmField var callbackController: Any? = null
    @JvmField var viewListener: Any? = null

    fun showContent() {
        (contentView as View).visibility = View.VISIBLE
    }

    companion object {
        private const val CENTER_CROP = 1
        private const val CENTER_INSIDE = 2

        /**
         * The scale that turns a video frame stretched over the whole view back into its own
         * aspect: cropped to fill the view (CENTER_CROP), fitted inside it (CENTER_INSIDE), or
         * left stretched (CENTER_FILL and any other style).
         */
        @JvmStatic
        fun createVideoCropParameters(
            cropStyle: Int,
            videoWidth: Int,
            videoHeight: Int,
            viewWidth: Int,
            viewHeight: Int
        ): VideoCropTransformParameters {
            val widthRatio = viewWidth.toFloat() / videoWidth
            val heightRatio = viewHeight.toFloat() / videoHeight
            val scale = when (cropStyle) {
                CENTER_CROP -> maxOf(widthRatio, heightRatio)
                CENTER_INSIDE -> minOf(widthRatio, heightRatio)
                else -> 0f
            }
            val scaleX = if (scale == 0f) 1f else videoWidth * scale / viewWidth
            val scaleY = if (scale == 0f) 1f else videoHeight * scale / viewHeight
            return VideoCropTransformParameters(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f, 0f)
        }
    }
}
