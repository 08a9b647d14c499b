package just.adapter.snapping

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SnappingBoundsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    private fun item(left: Int, width: Int) = View(context).apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        layout(left, 0, left + width, 50)
    }

    private val other = item(400, 100)

    private val params = SnappingParams(
        increasing = SnappingInterval(
            Interval(offsetType = IntervalType.RELATIVE, relativeOffset = 0.25f),
            Interval(absoluteOffset = 8)),
        decreasing = SnappingInterval(
            Interval(absoluteOffset = 4),
            Interval(anchor = "other", offsetType = IntervalType.RELATIVE, relativeOffset = 0.5f)),
    )

    private fun bounds(mode: Int) =
        SnappingBounds(manager, { id: Any? -> if (id == "other") other else null }, SnappingAnchor.START,
            item(100, 200), params, mode)

    @Test
    fun eachScrollKindTakesItsBoundsFromItsIntervals() {
        val increasing = bounds(3)
        assertEquals(100, increasing.target)
        assertEquals(100 - 50, increasing.start)
        assertEquals(100 - 8, increasing.end)

        // The other item's start edge, less half its width.
        assertEquals(400 - 50, bounds(2).end)
        assertEquals(100 - 4, bounds(1).start)
    }
}
