package com.yandex.attachments.common.pager

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.yandex.attachments.base.FileInfo
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.firstscreen.tutorial.ViewPagerWithGestureDetector
import com.yandex.browser.tutorial.TutorialCloseListener
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.pages.page.TutorialPage
import com.yandex.browser.tutorial.pages.page.TutorialPagePreset
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.io.shared.SafeAudioTrackWrapper

import yads.ContentErrors

/**
 * Both lateinit fields must be set before the pager asks for a count or a page; otherwise reading
 * them throws UninitializedPropertyAccessException.
 */
class ContentAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    lateinit var mFileInfoList: List<FileInfo>

    lateinit var mFragments: SparseArray<Fragment>

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Destroyed positions are removed, so mFragments holds only pages that are currently
        // instantiated.
        mFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * The count follows mFileInfoList, and the observer never sets that list empty.
     */
    override fun getCount(): Int = mFileInfoList.size

    fun getFragmentAtPosition(position: Int): Fragment? = mFragments.get(position)

    /**
     * Video is checked before image, so a file that is both gets a video page. Any other file is
     * reported and then throws.
     */
    override fun getItem(position: Int): Fragment {
        val info = mFileInfoList[position]
        if (info.isVideo()) {
            val bundle = Bundle()
            bundle.putParcelable("video_data", info)
            val fragment: Fragment = VideoPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
        if (info.isImage()) {
            val bundle = Bundle()
            bundle.putParcelable("image_uri", info)
            val fragment: Fragment = ImagePreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
        ContentErrors.unsupportedContent()
        throw IllegalStateException()
    }

    override fun getItemPosition(obj: Any): Int {
        // instantiateItem returns fragments, not FileInfo, so pages get POSITION_NONE and are
        // recreated on notifyDataSetChanged.
        if (obj !is FileInfo) {
            return POSITION_NONE
        }
        val indexOf = mFileInfoList.indexOf(obj)
        if (indexOf >= 0) {
            return indexOf
        }
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // The position is recorded so getFragmentAtPosition can find the page while it is alive.
        mFragments.put(position, fragment)
        return fragment
    }
}

/**
 * Shared page listener; [classId] selects the owner: 0 a [GalleryBrick], 1 a [ViewPagerWithGestureDetector],
 * 2 and 3 a tutorial [NavigationBarSystemState].
 */
class PageChangedListener(
    @JvmField val owner: Any,
    @JvmField val classId: Int,
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrollStateChanged(state: Int) {
        when (classId) {
            // Only the gesture-detecting pager tracks scroll state.
            1 -> (owner as ViewPagerWithGestureDetector).mPagerScrollState = state
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (classId) {
            2 -> {
                val state = owner as NavigationBarSystemState
                val animator = state.animator as SingleIteratorObserverList<*>
                // Index of the last tutorial page; for example, 4 pages give 3.
                val lastIndex = ((state.windowInsetsController as NavigationBarSystemState).navBar as TutorialPagePreset)
                    .pages.size - 1
                // Before the last page, observers get 0. On the last page they get the pixel
                // offset. Past it, the tutorial closes.
                if (position < lastIndex) {
                    for (observer in animator) {
                        @Suppress("UNCHECKED_CAST")
                        (observer as (Int) -> Unit).invoke(0)
                    }
                    return
                }
                if (position > lastIndex) {
                    // Scrolled past the last page: the tutorial is done.
                    (state.contrastEnforcer as TutorialReporter).onPassed()
                    for (listener in (state.navBar as SafeAudioTrackWrapper).delegate as SingleIteratorObserverList<*>) {
                        (listener as TutorialCloseListener).onClose()
                    }
                    (state.window as TutorialFinalizer).finish(3)
                    return
                }
                for (observer in animator) {
                    @Suppress("UNCHECKED_CAST")
                    (observer as (Int) -> Unit).invoke(positionOffsetPixels)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (classId) {
            0 -> {
                val brick = owner as GalleryBrick
                // The preview is prepared before page listeners are told of the change.
                brick.preparePreviewScreen(position)
                brick.notifyPageChanged(position)
            }
            3 -> {
                val state = owner as NavigationBarSystemState
                val navBar = state.navBar as TutorialPagePreset
                // Positions beyond the preset's pages are ignored.
                if (position < navBar.pages.size) {
                    for (observer in state.animator as SingleIteratorObserverList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (observer as (Int) -> Unit).invoke(position)
                    }
                    val reporter = state.window as TutorialReporter
                    val id = (navBar.pages[position] as TutorialPage).id
                    // The method of the previous change is logged first, then reset to "swipe" for
                    // the next change.
                    reporter.logPageChanged(reporter.slideMethod, position, pageId = id)
                    reporter.currentPosition = position
                    reporter.slideMethod = "swipe"
                    reporter.slideTimestamp = System.currentTimeMillis()
                }
            }
        }
    }
}

class ViewHolder(@JvmField val viewPager: ViewPager)
