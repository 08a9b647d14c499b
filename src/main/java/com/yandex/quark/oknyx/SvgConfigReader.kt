@file:JvmName("SvgConfigReader")

package com.yandex.quark.oknyx

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import com.yandex.quark.oknyx.`SvgAnimation$Motion` as Motion
import com.yandex.quark.oknyx.`SvgAnimation$ScaleTransform` as ScaleTransform

/**
 * Reads an oknyx SVG animation file. The parser stands on the root start tag; every animateMotion
 * and every scale animateTransform below it becomes, in document order, one SvgAnimation of the
 * returned config's defs.
 */
fun readConfig(parser: XmlPullParser): SvgConfig {
    val defs = ArrayList<SvgAnimation>()
    val rootDepth = parser.depth
    var event = parser.eventType
    while (event != XmlPullParser.END_DOCUMENT &&
        !(event == XmlPullParser.END_TAG && parser.depth == rootDepth)
    ) {
        if (event == XmlPullParser.START_TAG) readAnimation(parser)?.let { defs.add(it) }
        event = parser.next()
    }
    return SvgConfig(defs)
}

/** Reads a whole UTF-8 SVG animation stream, then closes it. */
fun parse(stream: InputStream): SvgConfig = stream.use {
    val parser = Xml.newPullParser()
    parser.setInput(it, "UTF-8")
    parser.nextTag()
    readConfig(parser)
}

/** The motion of the dot: the first animateMotion of the file. */
fun getDotMotion(config: SvgConfig): Motion = config.defs!!.first { it is Motion } as Motion

private fun readAnimation(parser: XmlPullParser): SvgAnimation? {
    fun attr(name: String): String? = parser.getAttributeValue(null, name)
    val keyTimes = items(attr("keyTimes")).mapTo(ArrayList()) { numbers(it)[0] }
    val keySplines = items(attr("keySplines")).mapTo(ArrayList()) { numbers(it) }
    val duration = clockValueMs(attr("dur"))
    return when (parser.name) {
        // Without keyPoints, progress along the path follows keyTimes.
        "animateMotion" -> Motion(
            attr("path"), keyTimes,
            attr("keyPoints")?.let { points -> items(points).mapTo(ArrayList()) { numbers(it)[0] } }
                ?: ArrayList(keyTimes),
            keySplines, duration
        )
        // A scale value "x y" or "x" is read by its first number.
        "animateTransform" -> if (attr("type") != "scale") null else ScaleTransform(
            keyTimes, items(attr("values")).mapTo(ArrayList()) { numbers(it)[0] }, keySplines, duration
        )
        else -> null
    }
}

private fun items(list: String?): List<String> =
    list?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

private fun numbers(item: String): ArrayList<Float> =
    item.split(' ', ',', '\t', '\n').filter { it.isNotEmpty() }.mapTo(ArrayList()) { it.toFloat() }

/** An SVG clock value in ms: "1.5s", "1500ms", "2min", "1h" or plain seconds ("1.5"). */
private fun clockValueMs(value: String?): Long {
    val v = value?.trim() ?: return 0L
    return when {
        v.endsWith("ms") -> v.dropLast(2).toDouble()
        v.endsWith("min") -> v.dropLast(3).toDouble() * 60_000
        v.endsWith("h") -> v.dropLast(1).toDouble() * 3_600_000
        v.endsWith("s") -> v.dropLast(1).toDouble() * 1000
        else -> v.toDouble() * 1000
    }.toLong()
}
