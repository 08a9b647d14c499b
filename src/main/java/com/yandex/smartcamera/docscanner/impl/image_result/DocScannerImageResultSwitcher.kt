/*
 * Shows a horizontally scrolling strip of radio buttons that picks an image mode ("None",
 * "EnhanceContrast" or "BW") by snapping the nearest button to the center. A drag checks the
 * closest button and posts a 100 ms settle step (onScrollEnd). A checked change reaches
 * onModeChange, which tells the presenter through the listener, cast to DocScannerResultViewAbs.
 * In multipage mode it also stores the mode per page in ModeCacheState. The isTouching and
 * isScrolling flags keep onModeChange quiet during drags and while onPageSelected sets a page's
 * mode. Each layout recomputes padding and button centers, and the cache survives state saving
 * through SavedState.
 */
package com.yandex.smartcamera.docscanner.impl.image_result

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup

import com.yandex.smartcamera.docscanner.impl.DocScannerResultViewAbs
import com.yandex.yazeka.R

import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.Listenable
import ru.yandex.mt.views.ViewLayoutObserver

class DocScannerImageResultSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle), Destroyable, Listenable<DocScannerImageResultSwitcher.Listener> {
    /**
     * Set by a move event and cleared on up or cancel; while it is true, onModeChange ignores
     * checked changes.
     */
    private var isTouching = false
    /**
     * Stays true from a move until the delayed settle callback runs, and also during
     * onPageSelected, so those checks send no notification.
     */
    private var isScrolling = false
    /**
     * Last mode reported, so checking the same mode again does not notify twice.
     */
    private var oldMode = "None"
    /**
     * Per-page mode cache; it is created in setListener when multipage is on, or restored from
     * SavedState, and stays null otherwise.
     */
    var modeState: ModeCacheState? = null
    /**
     * Read from the checked button, so no check at all (id -1) also reads as "None". Setting it
     * checks a button, which may reach onModeChange through the group listener.
     */
    var mode: String
        get() = when (switcherGroup.checkedRadioButtonId) {
            R.id.mt_doc_scanner_image_result_switcher_button_ec ->
                "EnhanceContrast"
            R.id.mt_doc_scanner_image_result_switcher_button_bw ->
                "BW"
            else ->
                "None"
        }
        set(value) {
            switcherGroup.check(convertModeToId(value))
        }
    val selectedModes: List<String>?
        get() = modeState?.cache
    var listener: Listener? = null
    private val scrollHandler = CoreUtils.newUiHandler()
    /**
     * Lazy because the buttons exist only after init inflates the layout; the order follows
     * switcherItemIds, so index i matches itemCenterPositions[i].
     */
    private val switcherItems by lazy { switcherItemIds.map { findViewById<RadioButton>(it) } }
    private val switcherGroup by lazy { findViewById<RadioGroup>(R.id.mt_doc_scanner_image_result_switcher_group) }
    /**
     * Index order matters: 0 is the "no" button, 1 enhance contrast, 2 black and white. Declaring
     * it after the lazies is fine because they resolve later.
     */
    private val switcherItemIds = listOf(
        R.id.mt_doc_scanner_image_result_switcher_button_no,
        R.id.mt_doc_scanner_image_result_switcher_button_ec,
        R.id.mt_doc_scanner_image_result_switcher_button_bw
    )
    private val switcherItemMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.smartcamera_doc_scanner_image_result_switcher_button_margin_h)
    }
    /**
     * Scroll offsets at which each button sits centered, filled by updateItemPositions.
     */
    private val itemCenterPositions = arrayListOf<Int>()

    init {
        // Chooses the multipage or single-page layout from a theme attribute, defaulting to single
        // page.
        val attributes = context.obtainStyledAttributes(
            intArrayOf(R.attr.mt_doc_scanner_multipage_flag)
        )
        val multipageFlag = attributes.getBoolean(0, false)
        attributes.recycle()

        if (multipageFlag) {
            View.inflate(context, R.layout.smartcamera_doc_scanner_image_result_switcher_multipage, this)
        } else {
            View.inflate(context, R.layout.smartcamera_doc_scanner_image_result_switcher, this)
        }

        // Reruns after each layout because the view width and the measured button widths feed the
        // positions.
        ViewLayoutObserver.observe(this) { updateItemPositions() }
    }

    override fun setListener(listener: Listener?) {
        this.listener = listener
        // Any non-null listener is cast to DocScannerResultViewAbs. The cache is made only once,
        // so replacing the listener keeps the existing cache.
        if (listener != null &&
            (listener as DocScannerResultViewAbs).isMultipageEnabled &&
            modeState == null
        ) {
            modeState = ModeCacheState(
                currentPage = -1,
                cache = ArrayList()
            )
        }
    }

    private fun updateItemPositions() {
        val parentWidthHalf = width / 2
        // Padding each side by half the view width minus half the end button lets the first and
        // last buttons reach the center; the first sits centered at scrollX 0.
        switcherGroup.setPadding(
            parentWidthHalf - (switcherItems.first().measuredWidth) / 2,
            0,
            parentWidthHalf - (switcherItems.last().measuredWidth) / 2,
            0
        )

        itemCenterPositions.clear()
        var summaryWidth = 0

        // Each center is the previous one plus half the previous width, the margin and half this
        // width. Widths 100, 120 and 80 with margin 16 give 0, 126 and 242.
        switcherItems.forEachIndexed { index, item ->
            if (index == 0) {
                itemCenterPositions.add(0)
            } else {
                summaryWidth += switcherItems[index - 1].run { (measuredWidth) / 2 } + switcherItemMargin + item.measuredWidth / 2
                itemCenterPositions.add(summaryWidth)
            }
        }
        // Snaps back to the current mode after every layout.
        setItemPosition(switcherItemIds.indexOf(convertModeToId(mode)))
    }

    /**
     * Nearest center to scrollX. Strict < keeps the lower index on ties, and an empty list gives
     * 0.
     */
    private fun getClosestIndex(): Int {
        var value = Integer.MAX_VALUE
        var index = 0

        kotlin.run {
            itemCenterPositions.forEachIndexed { i, item ->
                val distance = kotlin.math.abs(scrollX - item)
                if (distance < value) {
                    value = distance
                    index = i
                }
            }
        }

        return index
    }

    private fun setItemPosition(itemIndex: Int) {
        // An index out of range, such as -1 from indexOf, scrolls to offset 0, which is the first
        // button.
        val position = if (itemCenterPositions.size > itemIndex && itemIndex >= 0) {
            itemCenterPositions[itemIndex]
        } else {
            0
        }

        if (scrollX != position) {
            smoothScrollTo(position, 0)
        }
    }

    override fun destroy() {
        listener = null
        // Drops pending settle callbacks so onScrollEnd cannot run after destroy.
        scrollHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Syncs oldMode before hooking the group, so the first real change is compared against
        // what is checked now.
        oldMode = mode
        switcherGroup.setOnCheckedChangeListener { _, checkedId ->
            onModeChange(checkedId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        switcherGroup.setOnCheckedChangeListener(null)
    }

    /**
     * Returns true only when it has notified the presenter; onScrollEnd relies on this.
     */
    fun onModeChange(checkedId: Int): Boolean {
        if (!isTouching && !isScrolling) {
            val oldModeLocal = oldMode
            val mode = when (checkedId) {
                R.id.mt_doc_scanner_image_result_switcher_button_ec ->
                    "EnhanceContrast"
                R.id.mt_doc_scanner_image_result_switcher_button_bw ->
                    "BW"
                else ->
                    "None"
            }


            if (mode != oldModeLocal) {

                listener?.let {
                    (it as DocScannerResultViewAbs).requirePresenter().onModeChanged(oldModeLocal, mode)
                }

                setItemPosition(switcherItemIds.indexOf(checkedId))

                oldMode = mode

                // With a selected page, the mode is written at that page's index; currentPage -1
                // means no page yet, and that case only logs.
                if ((listener as DocScannerResultViewAbs?)?.isMultipageEnabled == true) {
                    val state = modeState
                    if (state != null) {
                        if (state.currentPage != -1) {
                            state.cache[state.currentPage] = mode
                        } else {
                            (listener as DocScannerResultViewAbs?)?.presenterMultiPage?.let {
                                val model = it.model
                                model.logger.logSome("REALITY-1006", model.multipageLogData())
                            }
                        }
                    }
                }

                return true
            }
        }
        return false
    }

    /**
     * Loads the page's stored mode, or "None" if none is stored. It checks that button with
     * isScrolling set so onModeChange stays silent, then syncs oldMode and the scroll.
     */
    fun onPageSelected(page: Int) {
        val state = modeState
        if (state != null) {
            isScrolling = true
            mode = state.cache.getOrNull(page) ?: "None"

            oldMode = mode
            setItemPosition(switcherItemIds.indexOf(convertModeToId(mode)))
            isScrolling = false

            state.currentPage = page
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Foreign state goes straight to the superclass; otherwise the cache is taken from the
        // wrapper.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        modeState = state.cacheState
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Wraps the state only when a cache exists.
        if (modeState == null) {
            return superState
        } else {
            return SavedState(superState).apply {
                cacheState = modeState
            }
        }
    }

    /**
     * Snaps to the nearest button. Checking an unchecked one goes through the group listener. If
     * it is already checked and the mode is unchanged, it scrolls back to center explicitly.
     */
    fun onScrollEnd() {
        val index = getClosestIndex()
        val item = switcherItems[index]
        if (!item.isChecked) {
            item.isChecked = true
        } else {
            if (!onModeChange(item.id)) {
                setItemPosition(index)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // RadioButton.toggle only checks, never unchecks. Each move restarts the 100 ms timer,
            // so settling waits for a pause.
            MotionEvent.ACTION_MOVE -> {
                isTouching = true
                isScrolling = true
                val index = getClosestIndex()
                switcherItems[index].toggle()
                scrollHandler.run {
                    removeCallbacksAndMessages(null)
                    postDelayed({
                        isScrolling = false
                        onScrollEnd()
                    }, 100)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Settles at once only if the timer has already fired; otherwise the pending
                // callback does it.
                if (isTouching) {
                    isTouching = false
                    if (!isScrolling) {
                        onScrollEnd()
                    }
                }
            }
        }

        // Always delegates so HorizontalScrollView still scrolls and flings.
        return super.onTouchEvent(ev)
    }

    interface Listener {
    }

}

// Maps a mode name to the id of its switcher button.
private fun convertModeToId(mode: String): Int = when (mode) {
    "EnhanceContrast" -> R.id.mt_doc_scanner_image_result_switcher_button_ec
    "BW" -> R.id.mt_doc_scanner_image_result_switcher_button_bw
    else -> R.id.mt_doc_scanner_image_result_switcher_button_no
}
