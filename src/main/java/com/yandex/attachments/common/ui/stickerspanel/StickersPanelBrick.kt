/*
 * Shows a bottom-sheet grid of stickers and loads the sticker pack when started. inflate builds
 * the layout and fills stickersLoader with the pack URL, an HTTP client and a preferences file.
 * onBrickStart reads these back, reuses a pack cached within a day or else requests it and caches
 * the result, and onBrickStop closes the running job. inflate must run before onBrickStart, since
 * stickersLoader is lateinit.
 */
package com.yandex.attachments.common.ui.stickerspanel

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.moshi.Moshi
import com.yandex.alicekit.core.Disposable
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.attachments.common.AttachmentsHost
import com.yandex.attachments.common.net.RequestRepeater
import com.yandex.bricks.BrickGroup
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.yazeka.R

import okhttp3.OkHttpClient
import okhttp3.Request

import ru.yandex.searchplugin.settings.BaseHost

/**
 * Попап со стикерами.
 */
class StickersPanelBrick(
    private val attachmentsHostSpec: AttachmentsHost,
    private val moshi: Moshi,
    private val adapter: InfoListAdapter
) : BrickGroup<ViewHolder>() {

    /**
     * Either a no-op or the running request; closed in onBrickStop.
     */
    var stickersJob: Disposable? = null
    val behaviour = BottomSheetBehavior<FrameLayout>().apply {
        isGestureInsetBottomIgnored = true
    }

    lateinit var stickersLoader: CacheRequestsQueue

    override fun inflate(inflater: LayoutInflater, holder: ViewGroup): ViewHolder {
        inflater.inflate(R.layout.attach_default_stickers_layout, holder)

        // A missing URL becomes an empty string via orEmpty.
        val defaultUrl = attachmentsHostSpec.mAttachmentsAppDelegate.mStartupManager
            .getUriInternal(BaseHost.HOST_ATTACHMENTS_STICKERS_PACK, null)?.toString()

        val context = inflater.context
        // stickersLoader serves as a holder: mRequests keeps the URL string, mCurrentRequest the
        // client and mCallback the preferences, each cast back to its type in onBrickStart.
        stickersLoader = CacheRequestsQueue().apply {
            mRequests = defaultUrl.orEmpty()
            mCurrentRequest = OkHttpClient()
            mCallback = context.getSharedPreferences("attachments_stickers_prefs", Context.MODE_PRIVATE)
        }

        val grid = holder.findViewById<RecyclerView>(R.id.id_stickers_grid)
        val stickersContainer = holder.findViewById<FrameLayout>(R.id.id_stickers_container)
        val error = holder.findViewById<TextView>(R.id.id_error)
        val backStub = holder.findViewById<View>(R.id.id_back_stub)

        return ViewHolder(
            grid,
            stickersContainer,
            error,
            backStub
        )
    }

    override fun onBrickAttach() {
        super.onBrickAttach()

        // slide-up panel
        viewHolder.grid.layoutManager = GridLayoutManager(
            viewHolder.grid.context,
            3
        )
        (viewHolder.stickersContainer.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior = behaviour
        viewHolder.grid.isNestedScrollingEnabled = true

        viewHolder.backStub.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
            performBackFromPanel()
        }))

        viewHolder.grid.adapter = adapter
    }

    override fun onBrickStart() {
        super.onBrickStart()

        val onLoaded: (String) -> Unit = { onStickersDownloaded(it) }
        val prefs = stickersLoader.mCallback as SharedPreferences
        // With no saved time the default 0 makes elapsed span the whole epoch, so a request is
        // made.
        val lastDownloaded = prefs.getLong("stickers_last_downloaded", 0L)
        val elapsed = System.currentTimeMillis() - lastDownloaded
        val prevPack = prefs.getString("stickers_prev_pack", null)
        // a pack saved less than a day ago is reused without a request
        stickersJob = if (elapsed / 86400000L < 1L && !prevPack.isNullOrEmpty()) {
            onLoaded(prevPack)
            // A no-op Disposable keeps the close call in onBrickStop uniform.
            Disposable { }
        } else {
            val client = stickersLoader.mCurrentRequest as OkHttpClient
            val request = Request.Builder()
                .get()
                .url(stickersLoader.mRequests as String)
                .build()
            // When the pack arrives the time and pack are saved before onLoaded runs, so the next
            // start within a day skips the request.
            RequestRepeater(client, request) { pack: String ->
                prefs.edit()
                    .putLong("stickers_last_downloaded", System.currentTimeMillis())
                    .putString("stickers_prev_pack", pack)
                    .apply()
                onLoaded(pack)
            }
        }
    }

    /** The back stub's click: only an expanded panel collapses, a panel in any other state is left as it is. */
    fun performBackFromPanel() {
        val behavior = behaviour
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onBrickStop() {
        super.onBrickStop()
        stickersJob?.close()
    }
}
