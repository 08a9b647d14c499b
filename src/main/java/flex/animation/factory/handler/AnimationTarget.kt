package flex.animation.factory.handler

import android.view.View

/** The view a document animation runs on. */
class AnimationTarget(@JvmField val view: View)
