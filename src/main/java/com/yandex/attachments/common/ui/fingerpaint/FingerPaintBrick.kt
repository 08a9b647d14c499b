/*
 * Hosts a finger-painting screen: on attach it wires the canvas view to the controller, binds
 * undo, done, brush-width and colour-panel controls, and sets the starting pen. Strokes accumulate
 * in the controller's paintingStack, which undo trims and done copies out. closeScreen reports the
 * exit, clears the stack, redraws an empty canvas, restores the pen and publishes a State through
 * _state. onBrickDetach removes the observer that onBrickAttach registered, so attach and detach
 * must stay paired.
 */
package com.yandex.attachments.common.ui.fingerpaint

import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Color`
import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Image`
import android.graphics.Matrix
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.lifecycle.CoroutineLiveData
import androidx.recyclerview.widget.ConcatAdapterApp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.time.doOnApplyWindowInsets
import com.evraro.cookies.makeColorsList
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.attachments.imageviewer.editor.colorpanel.ColorPanelItem
import com.yandex.attachments.imageviewer.editor.seekbar.VerticalSeekBar
import com.yandex.bricks.BrickGroup
import com.yandex.yazeka.R

internal class FingerPaintBrick(val fingerPaintController: FingerPaintController) : BrickGroup<FingerPaintBrick.ViewHolder>() {
    /**
     * Dismiss is published when nothing was drawn; Result carries the strokes to keep.
     */
    sealed class State {
        object Dismiss : State()
        data class Result(val paintings: ArrayList<Painting>) : State()
    }

    /**
     * Receives exactly one State per closeScreen call, set only after the canvas and pen have been
     * reset.
     */
    val _state: CoroutineLiveData<State> = CoroutineLiveData()

    lateinit var colorsList: java.util.ArrayList<ColorPanelItem>
    lateinit var colorsAdapter: ConcatAdapterApp
    lateinit var currentColor: `ColorPanelItem$Color`

    init {
        val rect = RectF()
        Matrix().mapRect(rect)
    }

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): ViewHolder {
        inflater.inflate(R.layout.attach_fingerpaint_layout, viewGroup)
        return ViewHolder(viewGroup)
    }

    override fun onBrickAttach() {
        super.onBrickAttach()

        // The controller draws into this canvas, and its observer listens to the canvas until
        // detach removes it.
        with(viewHolder.canvas) {
            fingerPaintController.view = this
            observers.addObserver(fingerPaintController.observer)
        }

        viewHolder.done.setOnClickListener(AsmOnClick.wrapClickListener {
            val result = with(fingerPaintController) {
                // Copying the stack matters: closeScreen clears paintingStack before publishing,
                // so without the copy the Result would hold an empty list.
                if (paintingStack.isEmpty()) {
                    `FingerPaintResult$Empty`.INSTANCE
                } else {
                    `FingerPaintResult$Paintings`(ArrayList(paintingStack))
                }
            }

            closeScreen(
                state = when (result) {
                    is `FingerPaintResult$Paintings` -> State.Result(result.paintings as ArrayList<Painting>)
                    else -> State.Dismiss
                }
            )
        })

        with(viewHolder.undo) {
            setOnClickListener(AsmOnClick.wrapClickListener {
                val paintingStack = fingerPaintController.paintingStack

                // The undo depth is reported before removal, so undoing with three strokes reports
                // 3 and leaves 2; an empty stack does nothing.
                if (paintingStack.isNotEmpty()) {
                    fingerPaintController.metrica.appMetrica?.reportEvent("finger undo", mapOf("undo depth" to paintingStack.size))
                    paintingStack.removeAt(paintingStack.size - 1)

                    // Redraw so the removed stroke disappears from the canvas.
                    fingerPaintController.view.invalidate()
                }
            })
        }

        getSeekBar().let {
            // Progress runs from 0 to MAX_LINE_WIDTH - MIN_LINE_WIDTH, and adding MIN_LINE_WIDTH
            // maps 0 to the thinnest brush and the top of the range to MAX_LINE_WIDTH.
            it.max = MAX_LINE_WIDTH - MIN_LINE_WIDTH
            it.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        val currentWidth = MIN_LINE_WIDTH + progress
                        fingerPaintController.changeBrushRadius(currentWidth)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
                }
            )
        }

        with(viewHolder.colors) {
            layoutManager = LinearLayoutManager(
                container.context, LinearLayoutManager.HORIZONTAL, false
            )
            // The eraser entry reuses the current pen, marks it as an eraser and pushes it to the
            // canvas.
            val itemList = arrayListOf<ColorPanelItem>(
                `ColorPanelItem$Image`(
                    R.drawable.attach_rubber,
                    { _ ->
                        fingerPaintController.metrica.appMetrica?.reportEvent("finger erase")
                        val pen = fingerPaintController.pen
                        pen.eraser = true
                        fingerPaintController.view.setPen(pen)
                    },
                    true
                )
            )

            // Choosing a colour updates the controller and remembers the item so closeScreen can
            // reselect it.
            colorsList =
                makeColorsList(container.context, { colorsItem: `ColorPanelItem$Color` ->
                    fingerPaintController.changeColor(colorsItem.color, colorsItem.colorName)
                    currentColor = colorsItem
                })

            // The eraser is appended after the colours, so index 0 stays a colour for initPen.
            colorsList.addAll(itemList)

            colorsAdapter = ConcatAdapterApp(itemList, 1)
            adapter = colorsAdapter
        }
        initPen()

        with(viewHolder.tools) {
            doOnApplyWindowInsets { _, insets, initialPadding ->
                val tappableInsets = insets.tappableElementInsets ?: insets.systemWindowInsets

                // Adding to the initial padding, not the current one, keeps repeated inset passes
                // from stacking the offset.
                updatePadding(bottom = initialPadding.bottom + tappableInsets.bottom)
            }
        }
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        // Undoes the observer registration made in onBrickAttach.
        with(fingerPaintController.view) {
            observers.removeObserver(fingerPaintController.observer)
        }
    }

    fun closeScreen(state: State) {
        with(fingerPaintController) {
            metrica.appMetrica?.reportEvent(
                "media edit finger exit",
                mapOf("undo depth" to paintingStack.size)
            )

            // The stack, the in-progress path and the screen are cleared so the next session
            // starts blank.
            paintingStack.clear()
            with(view) {
                path.reset()
                invalidate()
            }

            // initPen runs before selectItem because it resets currentColor to the first colour,
            // which is then highlighted.
            initPen()

            colorsAdapter.selectItem(currentColor)
            viewHolder.colors.scrollToPosition(0)

        }
        _state.setValue(state)
    }

    fun initPen() {
        // Assumes makeColorsList puts a colour item first; any other item would make this cast
        // throw.
        val color = colorsList[0] as `ColorPanelItem$Color`
        currentColor = color
        fingerPaintController.changeColor(color.color, color.colorName)
        // Same mapping as the seek-bar listener, so this progress stands for DEFAULT_LINE_WIDTH.
        getSeekBar().progress = DEFAULT_LINE_WIDTH - MIN_LINE_WIDTH
    }

    private fun getSeekBar() = viewHolder.lineWidthBar

    /**
     * Looks up each control by id inside the container that inflate filled with the layout.
     */
    internal class ViewHolder(viewGroup: ViewGroup) {
        val done: TextView = viewGroup.findViewById(R.id.done_button)
        val undo: AppCompatImageView = viewGroup.findViewById(R.id.undo_button)
        val colors: RecyclerView = viewGroup.findViewById(R.id.fingerpaint_colors)
        val tools: ConstraintLayout = viewGroup.findViewById(R.id.fingerpaint_tools)
        val lineWidthBar: VerticalSeekBar = viewGroup.findViewById(R.id.line_width_seek_bar)
        val canvas: FingerPaintCanvas = viewGroup.findViewById(R.id.fingerpaint_canvas)
        val bottomShadePanel: View = viewGroup.findViewById(R.id.fingerpaint_bottom_shade_panel)
        val topShadow: View = viewGroup.findViewById(R.id.fingerpaint_top_shadow)
    }
}
