package yads

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mobile.ads.nativeads.template.HorizontalOffset
import com.yandex.mobile.ads.nativeads.template.SizeConstraint
import com.yandex.mobile.ads.nativeads.template.appearance.ImageAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance

/**
 * Reads the ad templates' parcelable values back in the order their writeToParcel wrote them; the
 * id picks the class: 7 a TextAppearance, 12 a HorizontalOffset, 22 an ImageAppearance.
 */
@Suppress("UNCHECKED_CAST")
class AdsParcelableCreator<T>(private val id: Int) : Parcelable.Creator<T> {

    private val type: Class<*> = when (id) {
        7 -> TextAppearance::class.java
        12 -> HorizontalOffset::class.java
        22 -> ImageAppearance::class.java
        else -> throw IllegalArgumentException("No parcelable type for id $id")
    }

    override fun createFromParcel(source: Parcel): T = when (id) {
        // The appearances' constructors are private to them.
        7 -> TextAppearance::class.java.getDeclaredConstructor(
            Int::class.java, Float::class.java, Int::class.java, String::class.java
        ).apply { isAccessible = true }
            .newInstance(source.readInt(), source.readFloat(), source.readInt(), source.readString())
        12 -> HorizontalOffset(source.readFloat(), source.readFloat())
        // A 0 flag means no width constraint.
        else -> ImageAppearance::class.java.getDeclaredConstructor(SizeConstraint::class.java)
            .apply { isAccessible = true }
            .newInstance(if (source.readInt() == 0) null else SizeConstraint(source.readFloat()))
    } as T

    override fun newArray(size: Int): Array<T> = java.lang.reflect.Array.newInstance(type, size) as Array<T>
}

/** The creator of text appearances, under the name their class calls it by. */
typealias ox = AdsParcelableCreator<TextAppearance>
