/*
 * Produces a Drawable by running the SelectionRendererLambda0 stored in a builder field. Id 0
 * reads applicationContext and any other id reads defaults, and both results are cast.
 */
package androidx.pdf.view

import android.graphics.drawable.Drawable
import coil.ImageLoader

class SelectionRendererLambda2(
    private val builder: ImageLoader.Builder,
    private val classId: Int,
) : () -> Drawable {

    override fun invoke(): Drawable {
        return when (classId) {
            0 -> {
                (builder.applicationContext as SelectionRendererLambda0).invoke() as Drawable
            }
            else -> {
                (builder.defaults as SelectionRendererLambda0).invoke() as Drawable
            }
        }
    }
}
