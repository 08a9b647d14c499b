/*
 * Builds the styled text shown for each summarization thesis: an article thesis, a video thesis or
 * a video keypoint. With the SUMMARIZATION_2 design, only article text is styled and the other two
 * types are returned as plain text. Otherwise a keypoint becomes a padded timecode plus title,
 * with a tab stop, an accent colour and bold spans. getHeadingContentForVideo reuses
 * getTextForThesis and adds a spoken form of the timecode. Both feature flags are read once at
 * construction, so a provider keeps the design it started with.
 */
package com.yandex.browser.summarization.internal.ui.content

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TabStopSpan

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import org.chromium.ui.accessibility.AccessibilityState
import com.yandex.browser.summarization.data.SummarizationArticleThesis
import com.yandex.browser.summarization.data.SummarizationThesis
import com.yandex.browser.summarization.data.SummarizationVideoKeypoint
import com.yandex.browser.summarization.data.SummarizationVideoThesis
import com.yandex.yazeka.R

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SummarizationThesisContentProvider(
    activity: YandexBrowserMainActivity
) {
    val activity: Activity = activity
    /**
     * Under SUMMARIZATION_2 no prefix is used. styleThesisContent then bolds the empty range 0..0.
     */
    val thesisPrefix: String =
        if (Features.SUMMARIZATION_2.isEnabled()) "" else ConfigCore.getParam(Features.SUMMARIZATION, "thesis_prefix", "")
    val isV2DesignActive = Features.SUMMARIZATION_2.isEnabled()

    fun getTextForThesis(
        thesis: SummarizationThesis,
        isActive: Boolean = false,
        midItemRedesignEnabled: Boolean = false
    ): CharSequence {
        // In this branch isActive is ignored, and keypoints get neither a timecode nor spans.
        return if (isV2DesignActive) {
            when (thesis) {
                is SummarizationArticleThesis -> styleThesisContent(thesis.content, midItemRedesignEnabled)
                is SummarizationVideoThesis -> thesis.content
                is SummarizationVideoKeypoint -> thesis.title
            }
        } else {
            with(activity) {
                // In the legacy design, article and video theses are styled alike. Only keypoints
                // use isActive.
                val content: CharSequence = when (thesis) {
                    is SummarizationArticleThesis -> thesis.content.let {
                        styleThesisContent(it, midItemRedesignEnabled)
                    }
                    is SummarizationVideoThesis -> thesis.content.let { styleThesisContent(it, midItemRedesignEnabled) }
                    is SummarizationVideoKeypoint -> {
                        // Leading padding, only for the active item
                        val padding = if (isActive) "\t   " else ""
                        val title = thesis.title
                        val timecode =
                            DateUtils.formatElapsedTime(thesis.timeCodeSeconds)
                        val content =
                            "$padding$timecode   $title"
                        val spannableString = SpannableString.valueOf(content)
                        // The padding holds no digits, so the first match is right after it: start
                        // is 4 when active ("\t" plus three spaces) and 0 when inactive.
                        val start: Int = content.indexOf(timecode)
                        // Active thesis has the icon on the left.
                        // The tab stop span widens the left padding, so the text is positioned after the icon
                        spannableString.setSpan(
                            TabStopSpan.Standard(
                                if (isActive)
                                    resources.getDimensionPixelSize(R.dimen.summarization_active_icon_size)
                                else 0
                            ),
                            0, padding.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Highlight timecode with specific color
                        spannableString.setSpan(
                            ForegroundColorSpan(getColor(R.color.color_accent_specific_orange)),
                            start,
                            if (isActive) content.length else start + timecode.length,
                            0
                        )
                        // The bold span starts one character past the timecode, inside the
                        // three-space gap. Example: inactive, "01:05" and "Intro" give "01:05
                        // Intro", so bold covers 6..13 and colour covers 0..5. When active, the
                        // colour span also runs to the end, over the title.
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start + timecode.length + 1,
                            content.length,
                            0
                        )
                        spannableString
                    }
                }
                content
            }
        }
    }

    /**
     * With the mid-item redesign, the text gets a no-break space and then a plain space. The
     * ImageSpan replaces that last space with the arrow drawable, and the no-break space keeps the
     * arrow on the same line as the last word.
     */
    fun styleThesisContent(content: String, isMidItemRedesignEnabled: Boolean): SpannableString {
        // Room at the end for the arrow image
        val paddingForActive =
            if (isMidItemRedesignEnabled) "\u00a0 " else ""
        // This local shadows the parameter, so every span offset below refers to the prefixed and
        // padded string.
        val content = "$thesisPrefix$content$paddingForActive"
        return SpannableString.valueOf(content).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                thesisPrefix.length,
                0
            )
            if (isMidItemRedesignEnabled) {
                this.setSpan(
                    ImageSpan(activity, R.drawable.summarization_thesis_arrow),
                    this.length - 1,
                    this.length,
                    1
                )
            }
        }
    }

    /**
     * Builds a heading for a video keypoint. It carries the styled text from getTextForThesis,
     * with no mid-item arrow, plus a description that joins a spoken timecode to the title and the
     * plain visible timecode.
     */
    fun getHeadingContentForVideo(
        keypoint: SummarizationVideoKeypoint,
        isActive: Boolean
    ): `ThesisContent$Container$Heading` {
        val timeCodeSeconds = keypoint.timeCodeSeconds
        val id = keypoint.id
        val content = getTextForThesis(keypoint, isActive)
        // The spoken form is built only when accessibility is enabled; otherwise the description
        // reuses the numeric timecode.
        val accessibilityTimeCode = if (AccessibilityState.isAccessibilityEnabled()) {
            val duration = timeCodeSeconds.toDuration(DurationUnit.SECONDS)
            // toComponents splits the duration into Long hours and Int minutes and seconds. For
            // example, 3725 seconds gives 1, 2 and 5, and each part goes through its plural
            // resource. Zero hours adds no hours text, but minutes and seconds are always spoken,
            // even when zero.
            duration.toComponents { hours, minutes, seconds, _ ->
                with(activity) {
                    "${
                        if (hours == 0L) "" else resources.getQuantityString(
                            R.plurals.video_summarization_accessibility_time_code_hours,
                            hours.toInt(),
                            hours
                        )
                    } ${
                        resources.getQuantityString(
                            R.plurals.video_summarization_accessibility_time_code_minutes,
                            minutes,
                            minutes
                        )
                    } ${
                        resources.getQuantityString(
                            R.plurals.video_summarization_accessibility_time_code_seconds,
                            seconds,
                            seconds
                        )
                    }"
                }
            }
        } else {
            DateUtils.formatElapsedTime(timeCodeSeconds)
        }
        return `ThesisContent$Container$Heading`(
            id,
            content,
            "$accessibilityTimeCode ${keypoint.title}",
            DateUtils.formatElapsedTime(timeCodeSeconds),
            isActive
        )
    }
}
