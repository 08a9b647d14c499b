/*
 * Runs a full-screen panel for typing and styling a text sticker, then turns the typed text into a
 * TextEntity placed on the editor. inflate finds the views and hides the panel. onBrickAttach
 * wires the buttons, the size bar and a horizontal list holding a background toggle, an alignment
 * toggle and the colour swatches, each of which restyles the StickerEditText live. finishEdit
 * reads that styled state back, trims blank lines, positions the entity and hands it to the
 * EditorBrick taken from mListener, while cancel restores the entity under edit. mCurrentColor and
 * text.isNeedBackground are the state that the toggles, colour clicks and finishEdit all read.
 */
package com.yandex.attachments.imageviewer

import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Color`
import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Image`
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapterApp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.time.doOnApplyWindowInsets
import com.evraro.cookies.makeColorsList
import com.yandex.alice.icon.Logger
import com.yandex.alicekit.core.utils.dpToPx
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.attachments.base.logging.Metrica
import com.yandex.attachments.common.model.Item
import com.yandex.attachments.common.model.TextStickerPayload
import com.yandex.attachments.common.ui.EditorBrick
import com.yandex.attachments.imageviewer.editor.StickerEditText
import com.yandex.attachments.imageviewer.editor.TextEntity
import com.yandex.attachments.imageviewer.editor.colorpanel.ColorPanelItem
import com.yandex.attachments.imageviewer.editor.seekbar.VerticalSeekBar
import com.yandex.bricks.BrickGroup
import com.yandex.yazeka.R

internal class TextStickerPanelBrick(
  val mMetrica: Metrica,
  val mListener: Logger
): BrickGroup<TextStickerPanelBrick.ViewHolder>() {

  /**
   * Refilled by makeColorsList on every attach and cleared first, so reattaching does not
   * duplicate swatches; the first entry gives the initial text background.
   */
  val mColors = mutableListOf<`ColorPanelItem$Color`>()
  lateinit var mContext: Context
  lateinit var mBackgroundItem: `ColorPanelItem$Image`
  lateinit var mAlignItem: `ColorPanelItem$Image`
  /**
   * Set by a colour click and read by the background toggle and by finishEdit.
   */
  lateinit var mCurrentColor: `ColorPanelItem$Color`
  lateinit var mInputManager: InputMethodManager
  lateinit var mPanel: View
  /**
   * When non-null, finishEdit copies its position, scale, rotation and luggage, and cancel puts it
   * back on the editor unchanged.
   */
  var mEditableEntity: TextEntity? = null
  lateinit var mAdapter: ConcatAdapterApp
  /**
   * Gap kept from the panel edge when a new left- or right-aligned sticker is placed.
   */
  var mStickerPadding = 0

  override fun inflate(inflater: LayoutInflater, container: ViewGroup): ViewHolder {
    mContext = container.context
    val panelView = inflater.inflate(R.layout.attach_text_sticker_layout, container)
    mPanel = panelView
    // The panel starts hidden; onBrickResume only refocuses the text once the panel is visible.
    panelView.visibility = View.GONE
    val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE)
      as InputMethodManager
    this.mInputManager = inputManager
    mStickerPadding = panelView.resources.getDimensionPixelSize(R.dimen.attach_text_sticker_padding)
    // Views are looked up through container because inflate attached the layout to it.
    val cancelButton = container.findViewById<View>(R.id.cancel_button)
    val doneButton = container.findViewById<View>(R.id.done_button)
    val textSizeSeekBar = container.findViewById<VerticalSeekBar>(R.id.text_size_seek_bar)
    val text = container.findViewById<StickerEditText>(R.id.sticker_text)
    // The back key on the text field commits the edit like Done rather than cancelling it.
    text.backPressedCallback = { finishEdit() }
    val colorList = container.findViewById<RecyclerView>(R.id.color_list)
    return ViewHolder(cancelButton, doneButton, text, colorList, textSizeSeekBar)
  }

  override fun onBrickAttach() {
    super.onBrickAttach()
    // Tapping the panel background behaves like Done: hide the keyboard, then commit.
    mPanel.setOnClickListener(AsmOnClick.wrapClickListener {
      mInputManager.hideSoftInputFromWindow(mPanel.windowToken, 0)
      finishEdit()
    })
    mViewHolder!!.done.setOnClickListener(AsmOnClick.wrapClickListener {
      mInputManager.hideSoftInputFromWindow(mPanel.windowToken, 0)
      finishEdit()
    })
    // Cancel drops the typed text: it reopens the editor UI, re-adds the entity being edited if
    // there is one, and reports an exit with false and empty values.
    mViewHolder!!.cancel.setOnClickListener(AsmOnClick.wrapClickListener {
      val listener = this.mListener
      val mEditable = mEditableEntity
      val metricaReporter = listener.metricaReporter as EditorBrick
      metricaReporter.hideTextStickerPanel()
      metricaReporter.showUi()
      if (mEditable!=null) {
        metricaReporter.mViewHolder!!.editor.addEntity(mEditable)
      }
      mInputManager.hideSoftInputFromWindow(mPanel.windowToken, 0)
      mMetrica.reportTextEditExit(false, 0, 0, "", "", 0f, false)
    })

    // Progress 0..76 maps to text size 12..88 by adding valueFrom; a textSize of 30 starts the bar
    // at 18, and dragging to 40 sets textSize 52.
    mViewHolder!!.textSizeBar.max = 76
    val valueFrom = 12f
    mViewHolder!!.textSizeBar.progress = (mViewHolder!!.text.textSize - valueFrom).toInt()
    mViewHolder!!.textSizeBar.setOnSeekBarChangeListener(
      object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
          mViewHolder!!.text.textSize = valueFrom + progress
        }

        override fun onStartTrackingTouch(seekbar: SeekBar) {}
        override fun onStopTrackingTouch(seekbar: SeekBar) {}
      })

    mViewHolder!!.colorList.layoutManager = LinearLayoutManager(RecyclerView.HORIZONTAL, false)

    val list = mutableListOf<Any>()

    mBackgroundItem = `ColorPanelItem$Image`(R.drawable.attach_text_base, {image->
      val isNeedBackground = ! mViewHolder!!.text.isNeedBackground
      val color = mCurrentColor.color
      val alienColor = mCurrentColor.alternativeColor
      if (!mViewHolder!!.text.isNeedBackground) {
        image.iconId = R.drawable.attach_text_filled
        mViewHolder!!.text.setTextColor(alienColor)
        mViewHolder!!.text.setBgColor(color)
      } else {
        image.iconId = R.drawable.attach_text_base
        mViewHolder!!.text.setTextColor(color)
        mViewHolder!!.text.setBgColor(0)
      }
      mViewHolder!!.text.isNeedBackground=isNeedBackground
      mAdapter.notifyDataSetChanged()
    }, false)
    list.add(mBackgroundItem)

    // Cycles the alignment: start -> end -> center -> start
    mAlignItem = `ColorPanelItem$Image`(R.drawable.attach_align_center, { image->
      val align = when(mViewHolder!!.text.textAlignment) {
        View.TEXT_ALIGNMENT_TEXT_START -> {
          image.iconId = R.drawable.attach_align_right
          View.TEXT_ALIGNMENT_TEXT_END

        }
        View.TEXT_ALIGNMENT_TEXT_END -> {
          image.iconId = R.drawable.attach_align_center
          View.TEXT_ALIGNMENT_CENTER
        }
        View.TEXT_ALIGNMENT_CENTER -> {
          image.iconId = R.drawable.attach_align_left
          View.TEXT_ALIGNMENT_TEXT_START
        }
        else -> error("Unknown align state")
      }
      mViewHolder!!.text.textAlignment = align
      mAdapter.notifyDataSetChanged()

    }, false)
    list.add(mAlignItem)



    // Applies the same colour split as the background toggle without changing it, and stores the
    // swatch for finishEdit.
    val onColorClick: (`ColorPanelItem$Color`)->Unit = { color ->
      val textColor = color.color
      val text = mViewHolder!!.text
      val alienColor = color.alternativeColor
      if (text.isNeedBackground) {
        text.setTextColor(alienColor)
        text.setBgColor(textColor)
      } else {
        text.setTextColor(textColor)
        text.setBgColor(0)
      }
      mCurrentColor = color
    }
    mColors.clear()
    mColors.addAll(makeColorsList(mContext, onColorClick))
    list.addAll(mColors)
    // Adapter order is the background toggle, the align toggle, then the swatches.
    mAdapter = ConcatAdapterApp(list, 1)
    mViewHolder!!.colorList.adapter = mAdapter

    // Adds the system bar insets to the container's own padding so the panel clears the status and
    // navigation bars.
    mContainer!!.doOnApplyWindowInsets{view, insets, padding ->
      view.setPadding(
        padding.left,
        insets.systemWindowInsetTop + padding.top,
        padding.right,
        insets.systemWindowInsetBottom + padding.bottom
      )
    }
    mViewHolder!!.text.setCornerRadius(mContext.resources.getDimensionPixelSize(R.dimen.attach_corner_radius))
    // The initial background uses the first swatch's alternativeColor.
    mViewHolder!!.text.setBgColor(mColors[0].alternativeColor)
  }

  override fun onBrickDetach() {
    super.onBrickDetach()
    // Click listeners are cleared on detach; onBrickAttach installs fresh ones.
    mPanel.setOnClickListener(null)
    mViewHolder!!.done.setOnClickListener(null)
    mViewHolder!!.cancel.setOnClickListener(null)
  }

  override fun onBrickPause() {
    super.onBrickPause()
    // Keeps the keyboard from staying open while the brick is paused.
    mInputManager.hideSoftInputFromWindow(mPanel.windowToken, 0)
  }

  override fun onBrickResume() {
    super.onBrickResume()
    if (mPanel.visibility == View.VISIBLE) {
      mViewHolder!!.text.requestFocus()
    }
  }

  /**
   * Builds the sticker from the current text field state, reports the exit and adds the entity to
   * the editor unless the trimmed text is empty.
   */
  fun finishEdit() {
    val text = mViewHolder!!.text
    val entity = TextEntity()
    val staticLayout = text.layout

    val text2 = text.text.toString()
    // The two scans below move first and last inward past lines that are empty or only "\n". With
    // lines "\n", "hi\n", "\n", first and last both become 1.
    var last = staticLayout.lineCount - 1
    var first = 0

    // Leading and trailing blank lines are dropped from the sticker text
    val textBuilder = StringBuilder()
    for (i in first until last) {
      val start = staticLayout.getLineStart(i)
      val end = staticLayout.getLineEnd(i)
      if (start != end && text2.substring(start, end) != "\n") {
        first = i
        break
      }
    }
    for (i in last downTo 0) {
      val start = staticLayout.getLineStart(i)
      val end = staticLayout.getLineEnd(i)
      if (start != end && text2.substring(start, end) != "\n") {
        last = i
        break
      }
    }
    // The last kept line loses its newline. A soft-wrapped line without "\n" gets one appended so
    // the sticker keeps the on-screen breaks: "hello world" wrapped as "hello " and "world"
    // becomes "hello \nworld".
    for (i in first.. last) {
      var s = text2.substring(staticLayout.getLineStart(i), staticLayout.getLineEnd(i))
      if (i == last && s.contains("\n")) {
        s = s.replace("\n", "")
      }
      textBuilder.append(s)
      if (!s.contains("\n") && i != last) {
        textBuilder.append("\n")
      }
    }

    entity.text = textBuilder.toString()

    // The size is recomputed from bar progress plus 12 through dpToPx rather than read from the
    // field.
    entity.textSize = dpToPx(mViewHolder!!.textSizeBar.progress + 12)
    val align = when {
      mViewHolder!!.text.textAlignment == View.TEXT_ALIGNMENT_TEXT_START -> {
        Paint.Align.LEFT
      }
      mViewHolder!!.text.textAlignment == View.TEXT_ALIGNMENT_TEXT_END -> {
        Paint.Align.RIGHT
      }
      else -> {
        Paint.Align.CENTER
      }
    }
    entity.alignment = align

    entity.cornerRadius = mContext.resources.getDimensionPixelSize(R.dimen.attach_corner_radius)
    entity.shadowColor = ContextCompat.getColor(mContext, R.color.attach_text_sticker_shadow)

    val currentColor = mCurrentColor
    val textColor = currentColor.color
    val alienColor = currentColor.alternativeColor
    entity.needBackground = text.isNeedBackground
    // Uses the same colour split as onColorClick, so the sticker matches the preview.
    if (text.isNeedBackground) {
      entity.textColor = alienColor
      entity.alternativeColor = textColor
    } else {
      entity.textColor = textColor
      entity.alternativeColor = 0
    }

    val mEditable = mEditableEntity
    // A new sticker is centred vertically, and x follows the alignment. With panel width 1080,
    // entity width 400 and padding 32, left gives 32, right gives 648 and centre gives 340.
    if (mEditable == null) {
      val y: Float = (mPanel.height - entity.height) / 2f + 0
      val x: Float
      if (text.textAlignment==View.TEXT_ALIGNMENT_TEXT_START /*Align.LEFT*/) {
        x = mStickerPadding.toFloat()
      } else if (text.textAlignment==View.TEXT_ALIGNMENT_TEXT_END /*Align.RIGHT*/) {
        x = (mPanel.width - entity.width - mStickerPadding).toFloat()
      } else {
        x = (mPanel.width - entity.width) / 2f
      }
      entity.translate(x, y)
    } else {
      // A re-edited sticker keeps its luggage and its earlier transform instead of being
      // re-placed.
      entity.luggage = mEditable.luggage
      entity.translate(mEditable.position.x, mEditable.position.y)
      entity.scale(mEditable.position.scale)
      entity.rotate(mEditable.position.rotate)
    }
    val as_type: String
    when {
      mViewHolder!!.text.textAlignment==View.TEXT_ALIGNMENT_TEXT_START -> {
        as_type = "left"
      }
      mViewHolder!!.text.textAlignment==View.TEXT_ALIGNMENT_TEXT_END -> {
        as_type = "right"
      }
      else -> {
        as_type = "center"
      }
    }

    // Length and line count come from the untrimmed field, so blank lines dropped above still
    // count.
    mMetrica.reportTextEditExit(
      true, mViewHolder!!.text.text.length, mViewHolder!!.text.layout.lineCount, currentColor.colorName,
      as_type, mViewHolder!!.text.textSize, mViewHolder!!.text.isNeedBackground
    )

    val metricaReporter = mListener.metricaReporter as EditorBrick
    metricaReporter.hideTextStickerPanel()

    // Empty trimmed text adds no sticker, but the UI is still shown. The luggage Item uses the
    // editor's current entity count as its id string and replaces any copied luggage.
    if (entity.text.isNotEmpty()) {
      val data = TextStickerPayload(entity.text, entity.textColor,
        entity.alternativeColor,
        entity.textSize,
        entity.alignment,
        entity.needBackground,
        entity.cornerRadius)

      entity.luggage = Item(metricaReporter.mViewHolder!!.editor.entities.size.toString(), hashMapOf(), data)
      metricaReporter.mViewHolder!!.editor.addEntity(entity)
    }

    metricaReporter.showUi()
  }

  /**
   * Holds the views found in inflate; mViewHolder is dereferenced with !! throughout, so this is
   * used only after inflate.
   */
  class ViewHolder(
    val cancel: View,
    val done: View,
    val text: StickerEditText,
    val colorList: RecyclerView,
    val textSizeBar: VerticalSeekBar
  )
}
