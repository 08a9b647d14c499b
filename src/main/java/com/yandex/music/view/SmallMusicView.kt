package com.yandex.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.browser.turboapps.view.RoundedCornersImageView
import com.yandex.alicekit.core.views.RoundedCornersWithStrokeLayout
import com.yandex.yazeka.R

open class SmallMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedCornersWithStrokeLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before marginHorizontal or marginVertical is read, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var theme: SmallMusicTheme

    internal val trackCover: RoundedCornersImageView
    internal val button1: ImageView
    internal val button2: ImageView
    internal val title: TextView
    internal val subtitle: TextView
    internal val titleStub: ImageView
    internal val divider: View

    // Fails if the theme has not been set yet.
    open val marginHorizontal: Int get() = theme.let { 0 }

    // Fails if the theme has not been set yet.
    open val marginVertical: Int get() = theme.let { 0 }

    init {
        // Inflating into this must come before the lookups below, since they search the inflated
        // children.
        inflate(context, R.layout.small_music_view, this)
        // Every instance gets the same id.
        id = R.id.small_music_view
        trackCover = findViewById(R.id.small_music_track_cover)
        button1 = findViewById(R.id.small_music_button1)
        button2 = findViewById(R.id.small_music_button2)
        title = findViewById(R.id.small_music_title)
        subtitle = findViewById(R.id.small_music_subtitle)
        titleStub = findViewById(R.id.small_music_title_stub)
        divider = findViewById(R.id.small_music_divider)
    }
}
