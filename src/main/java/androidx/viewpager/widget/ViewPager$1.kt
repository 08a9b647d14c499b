/*
 * A single Comparator orders many unrelated kinds of elements, and the integer id fixed at
 * construction picks the kind. Each branch casts both arguments to one type and compares one or
 * more of its fields. Branches that swap o1 and o2 give a descending order. The caller must pass
 * elements of the type its id expects, or the cast throws ClassCastException. Ids with no branch
 * of their own, including 4 and 6, fall to the else branch, which sorts like id 28.
 */
package androidx.viewpager.widget

import android.util.Pair
import android.view.View
import androidx.compose.animation.graphics.vector.Keyframe
import androidx.compose.animation.graphics.vector.Timestamp
import androidx.constraintlayout.core.SolverVariable
import androidx.core.view.ViewCompat
import androidx.palette.graphics.Palette
import androidx.room.util.TableInfo
import com.yandex.quark.oknyx.`VoiceCirclesArtist$Circle`
import com.yandex.browser.autocomplete.AutoCompleteMatch
import com.yandex.browser.cacheinfo.InfoResult
import com.yandex.browser.download.manager.data.DownloadItem
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.profile.login.impl.internal.utils.sortedSyncDataTypes
import com.yandex.browser.sync.UserSelectableType
import com.yandex.yazeka.chatlist.api.domain.model.ChatListDomainModel
import org.chromium.chrome.browser.recent_tabs.`ForeignSessionHelper$ForeignSessionTab` as ForeignSessionTab
import org.chromium.components.offline_items_collection.OfflineItem

/** Shared comparator; the class id picks which kind of element is ordered and how. */
class `ViewPagerApp$1`(val `$r8$classId`: Int) : Comparator<Any> {
    /** ViewPager's own item comparator, which the library creates with no id. */
    constructor() : this(0)

    override fun compare(o1: Any, o2: Any): Int {
        @Suppress("ComplexCondition")
        return when (`$r8$classId`) {
            // Ascending by position, computed by subtraction: positions 3 and 1 give 2, so
            // position 1 sorts first.
            0 -> (o1 as ViewPager.ItemInfo).position - (o2 as ViewPager.ItemInfo).position
            1 -> compareValues((o1 as Timestamp<*>).timeMillis, (o2 as Timestamp<*>).timeMillis)
            2 -> compareValues((o1 as Keyframe<*>).fraction, (o2 as Keyframe<*>).fraction)
            // Ascending by id, also computed as a difference.
            3 -> (o1 as SolverVariable).id - (o2 as SolverVariable).id
            // Ids 4 and 6 were constraintlayout's WavePoint and palette's Vbox comparators: they
            // read those libraries' hidden members and no app code builds them, so they are
            // dropped, as they can't compile.
            // Views with higher Z come first, so the highest elevation sorts to the front.
            5 -> {
                val z1 = ViewCompat.getZ(o1 as View)
                val z2 = ViewCompat.getZ(o2 as View)
                // Two equal Z values, or a NaN on either side, fail both tests and return 0.
                if (z1 > z2) {
                    -1
                } else if (z1 < z2) {
                    1
                } else {
                    0
                }
            }
            // Ids 7 and 8 share this body: ascending by entry key, which must be an Int or the
            // cast throws.
            7 -> compareValues((o1 as Map.Entry<*, *>).key as Int, (o2 as Map.Entry<*, *>).key as Int)
            8 -> compareValues((o1 as Map.Entry<*, *>).key as Int, (o2 as Map.Entry<*, *>).key as Int)
            9 -> compareValues((o1 as TableInfo.Column).name, (o2 as TableInfo.Column).name)
            10 -> compareValues((o1 as TableInfo.Index).name, (o2 as TableInfo.Index).name)
            11 -> {
                val lp1 = (o1 as View).layoutParams as ViewPager.LayoutParams
                val lp2 = (o2 as View).layoutParams as ViewPager.LayoutParams
                // Decor views always sort after non-decor views; e.g. a decor lp1 against a
                // non-decor lp2 returns 1. Views of the same kind are ordered by ascending
                // position.
                if (lp1.isDecor != lp2.isDecor) {
                    if (lp1.isDecor) 1 else -1
                } else lp1.position - lp2.position
            }
            // Only the first element of each array is compared, so each array needs at least one
            // element.
            12 -> (o1 as IntArray)[0] - (o2 as IntArray)[0]
            13 -> (o1 as View).top - (o2 as View).top
            // Natural order, so o1 must implement Comparable for o2's type.
            14 -> (o1 as Comparable<Any>).compareTo(o2)
            // Arguments are swapped, so the circle whose animator is further along comes first.
            15 ->
                compareValues(
                    (o2 as `VoiceCirclesArtist$Circle`).animator.animatedFraction,
                    (o1 as `VoiceCirclesArtist$Circle`).animator.animatedFraction
                )
            16 -> {
                o1 as AutoCompleteMatch
                o2 as AutoCompleteMatch
                // Ties on rank fall through to contents, then to destination.
                var result = 0
                if (o1.rank < o2.rank) {
                    result = -1
                } else if (o1.rank != o2.rank) {
                    result = 1
                }
                if (result == 0) {
                    result = o1.contents.compareTo(o2.contents)
                    if (result == 0) {
                        result = o1.destination.compareTo(o2.destination)
                    }
                }
                // Negating reverses all three keys. Ranks 1 and 2 give -1, which becomes 1, so the
                // higher rank comes first.
                result *= -1
                result
            }
            // Largest population first.
            17 -> compareValues((o2 as Palette.Swatch).population, (o1 as Palette.Swatch).population)
            // Negating both ages puts the oldest first: ages 5 and 9 compare -5 with -9, which is
            // positive, so age 9 leads.
            18 -> compareValues(-(o1 as InfoResult.FileInfo).age, -(o2 as InfoResult.FileInfo).age)
            19 -> {
                val second1 = (o1 as Pair<*, *>).second as Long
                val second2 = (o2 as Pair<*, *>).second as Long
                // Ascending by the Long second value, and a non-Long value throws on the cast.
                if (second1 >= second2) {
                    if (second1 == second2) 0 else 1
                } else -1
            }
            // Most recently created item first.
            20 -> compareValues((o2 as OfflineItem).creationTimeMs, (o1 as OfflineItem).creationTimeMs)
            21 -> compareValues((o1 as DownloadItem).title, (o2 as DownloadItem).title)
            // Ascending by the length of the first string, with no tie-break.
            22 -> compareValues((o1 as kotlin.Pair<String, *>).first.length, (o2 as kotlin.Pair<String, *>).first.length)
            // Highest priority first.
            23 -> compareValues((o2 as TrayButton).priority, (o1 as TrayButton).priority)
            24 -> {
                // The order follows each type's index in sortedSyncDataTypes. A type missing from
                // it gets index -1 and sorts before every listed type.
                val types = sortedSyncDataTypes
                compareValues(types.indexOf(o1 as UserSelectableType), types.indexOf(o2 as UserSelectableType))
            }
            // Same ordering as id 24.
            25 -> {
                val types = sortedSyncDataTypes
                compareValues(types.indexOf(o1 as UserSelectableType), types.indexOf(o2 as UserSelectableType))
            }
            26 -> {
                // Newest tab first.
                val timestamp1 = (o1 as ForeignSessionTab).timestamp
                val timestamp2 = (o2 as ForeignSessionTab).timestamp
                if (timestamp1 < timestamp2) {
                    1
                } else if (timestamp1 == timestamp2) {
                    0
                } else -1
            }
            // Latest title enterTime first.
            27 -> compareValues((o2 as TabController).title.enterTime, (o1 as TabController).title.enterTime)
            // Most recent data time first, the same rule the else branch uses.
            28 -> compareValues((o2 as ChatListDomainModel).data.time, (o1 as ChatListDomainModel).data.time)
            else -> compareValues((o2 as ChatListDomainModel).data.time, (o1 as ChatListDomainModel).data.time)
        }
    }
}
