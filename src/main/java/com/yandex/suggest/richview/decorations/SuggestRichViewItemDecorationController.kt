/*
 * Holds divider settings in a State that can be saved to a Parcel, plus optional extra item
 * decorations. writeToParcel and Creator must keep the same order: the two flags as 0/1 ints, then
 * the set size, then each type.
 */
package com.yandex.suggest.richview.decorations

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

class SuggestRichViewItemDecorationController(
  @JvmField val state: State
) {

  @JvmField
  var customItemDecorations: List<out RecyclerView.ItemDecoration?>? = null

  class State : Parcelable {
    @JvmField
    var isShowSuggestDividers: Boolean

    @JvmField
    var isWordSuggestDividersOnly: Boolean

    @JvmField
    var dividersInTypes: MutableSet<Int?>

    constructor(
      showSuggestDividers: Boolean,
      wordSuggestDividersOnly: Boolean,
      dividersInTypes: MutableSet<Int?>
    ) {
      isShowSuggestDividers = showSuggestDividers
      isWordSuggestDividersOnly = wordSuggestDividersOnly
      this.dividersInTypes = dividersInTypes
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(if (isShowSuggestDividers) 1 else 0)
      dest.writeInt(if (isWordSuggestDividersOnly) 1 else 0)

      dest.writeInt(dividersInTypes.size)
      for (i in dividersInTypes) {
        // Elements must be non-null here, since !! throws on null.
        dest.writeInt(i!!)
      }
    }

    class Creator : Parcelable.Creator<State> {
      override fun createFromParcel(`in`: Parcel): State {
        val showDividers = `in`.readInt() != 0
        val wordSuggestDividers = `in`.readInt() != 0

        val sizeInTypes = `in`.readInt()
        // LinkedHashSet keeps the parcel's element order.
        val dividersInTypes = LinkedHashSet<Int?>(sizeInTypes)
        for (i in 0..<sizeInTypes) {
          dividersInTypes.add(`in`.readInt())
        }

        return State(showDividers, wordSuggestDividers, dividersInTypes)
      }

      override fun newArray(size: Int): Array<State?> {
        return arrayOfNulls<State>(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<State> =
        Creator()
    }
  }
}
