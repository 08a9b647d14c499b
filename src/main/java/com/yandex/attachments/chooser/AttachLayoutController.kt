/*
 * Builds and drives the attachment chooser sheet, with a horizontal quick gallery, a vertical list
 * of menu options, and edit and send buttons. The controller owns both adapters and, on attach,
 * binds its inner AttachViewImpl to the shared AttachViewPresenter. While bound, it feeds the
 * presenter's file observer from the data source, runs the presenter's queued commands and
 * registers one permissions observer with its own, camera and gallery permission managers. Detach
 * undoes these steps and requires the view being detached to be the one the presenter still holds.
 * The current selection is read from the AttachmentsSelection singleton whenever button text, crop
 * state or the edit screen is needed.
 */
package com.yandex.attachments.chooser

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.slab.`Slab$$ExternalSyntheticLambda0`
import com.google.common.base.Splitter
import com.yandex.attachments.common.AttachmentsSelection
import com.yandex.attachments.base.data.Page
import com.google.mlkit.vision.barcode.internal.zza
import com.google.zxing.qrcode.detector.Detector
import com.yandex.alice.icon.Logger
import com.yandex.alice.model.DivContent
import com.yandex.android.geo.PrefsProvider
import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.attachments.base.config.ForcedCropAspectRatio
import com.yandex.attachments.base.config.UiConfiguration
import com.yandex.attachments.base.data.FileInfoDataSource
import com.yandex.attachments.base.logging.Metrica
import com.yandex.attachments.chooser.camera.AttachCameraController
import com.yandex.attachments.chooser.config.ChooserAppearanceConfig
import com.yandex.attachments.chooser.config.ChooserConfig
import com.yandex.attachments.chooser.menu.ChooserMenu
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl
import com.yandex.attachments.common.AttachLayoutListener
import com.yandex.bricks.BrickGroup
import com.yandex.android.websearch.util.Safe
import com.yandex.images.ImageManagerImpl
import com.yandex.images.ImagesLogger
import com.yandex.passport.internal.ui.util.`SingleLiveEvent$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R
import ru.yandex.mt.ui.dict.MarginItemDecoration

class AttachLayoutController(
    activity: Activity,
    val mPresenter: AttachViewPresenter,
    val mFileInfoDataSource: FileInfoDataSource,
    imageManager: ImageManagerImpl,
    val mCameraDelegate: AttachCameraController,
    val mGalleryDelegate: AttachGalleryController,
    val mPermissionManager: ChooserPermissionManagerImpl,
    val mOnAttachListener: OnAttachListener?,
    val mChooserConfig: ChooserConfig,
    val mUiConfiguration: UiConfiguration,
    val mAuxButton: String?,
    val mForcedCropAspectRatio: ForcedCropAspectRatio,
    ) : BrickGroup<Any>() {

    /**
     * Resources are taken from the activity once, so button labels resolve against the activity's
     * configuration.
     */
    val mResources: Resources = activity.resources
    val mAttachAdapter: AttachAdapter

    val mMenuAdapter: MenuOptionsAdapter
    /**
     * When true and exactly one file is selected, the file may need cropping before it is sent.
     * onBrickAttach copies this value onto the controller reached through the presenter's view.
     */
    var mEditable: Boolean = false
    /**
     * When true, the scroll listener stops requesting further gallery pages.
     */
    var mHasLimit: Boolean = false
    var mAttachView: AttachViewImpl? = null
    /**
     * A one-shot request: on the next attach, the permissions observer is registered with the main
     * permission manager and the flag is cleared.
     */
    var mLoadImages: Boolean = false
    /**
     * A menu waiting for the next attach, where it replaces the menu adapter's items and is then
     * cleared.
     */
    var mMenu: ChooserMenu? = null

    val mPermissionsObserver: `SingleLiveEvent$$ExternalSyntheticLambda0`

    var mInitialLoading = true

    val sendButtonText: String
        get() {
            if (shouldBeCropped()) {
                return mResources.getString(R.string.attachments_chooser_button_crop)
            } else {
                val sendText = mUiConfiguration.sendButtonText
                if (sendText != null) {
                    return mResources.getString(sendText)
                } else {
                    val count = AttachmentsSelection.getInstance().selectedFiles.size
                    return if (count > 1) {
                        mResources.getString(R.string.attachments_chooser_send_files_multiple, count)
                    } else {
                        mResources.getString(R.string.attachments_chooser_send_files)
                    }
                }
            }
        }

    init {

        // The check listener is wrapped in one more layer when multiple selection is off. The
        // isRtl flag below is set to the opposite of this value.
        val selectionEnabled = mChooserConfig.mMultiple
        val checkListener: `AttachAdapter$OnImageCheckListener` = if (selectionEnabled) {
            Detector(this, 17)
        } else {
            Splitter(Detector(this, 17), 24)
        }
        mAttachAdapter = AttachAdapter(
            activity,
            imageManager,
            checkListener,
            DivContent(this, 17),
            PrefsProvider(this, 18),
            Logger(this, 24),
            mPermissionManager,
            mChooserConfig.mChooserAppearanceConfig,
            mUiConfiguration,
            mChooserConfig
        )
        mAttachAdapter.mSelectionModeProvider.isRtl = !selectionEnabled
        mMenuAdapter = MenuOptionsAdapter(MenuItemClickListener(), mUiConfiguration)
        (mOnAttachListener as AttachLayoutListener).mAttachDelegate = zza(this, 15)

        mPermissionsObserver = `SingleLiveEvent$$ExternalSyntheticLambda0`(2, this, activity)

        // A lifecycle observer is added only for a FragmentActivity. Other activities get none.
        if (activity is FragmentActivity) {
            activity.lifecycle.addObserver(`Slab$$ExternalSyntheticLambda0`(this, 7))
        }
    }

    /**
     * Requires the container to be an AttachLayout, otherwise the cast throws. The container gets
     * the presenter, and the new view is kept in mAttachView before it is returned as the brick's
     * view holder.
     */
    override fun inflate(inflater: LayoutInflater?, container: ViewGroup?): Any {
        val attachViewImpl = AttachViewImpl(
            container as AttachLayout,
            mChooserConfig.mChooserAppearanceConfig
        )
        container.setPresenter(mPresenter)
        mAttachView = attachViewImpl
        return attachViewImpl
    }

    /**
     * The order matters. The presenter must be unbound, otherwise this throws. The view is then
     * bound and shows the stub before file updates start, so postponed commands run only once a
     * view exists to act on.
     */
    override fun onBrickAttach() {
        super.onBrickAttach()
        val attachView = mViewHolder as AttachViewImpl
        val previousView = mPresenter.mAttachView
        if (previousView != null) {
            throw IllegalStateException("Previous view is not unbounded! previousView = $previousView")
        }
        mPresenter.mAttachView = attachView
        attachView.showAttachmentsStub()
        // observeForever is not tied to a lifecycle, so onBrickDetach must remove this observer or
        // updates would keep arriving after the view is gone.
        mPresenter.mFileInfoDataSource.liveData.observeForever(mPresenter.mAttachObserver)
        val postponedCommands = mPresenter.mPostponedCommands
        for (command in postponedCommands) {
            command.run()
        }
        // The queue is cleared only after every command has run, so each queued command runs once
        // per attach.
        postponedCommands.clear()

        if (mLoadImages) {
            mPermissionManager.observe(mPermissionsObserver)
            mLoadImages = false
        }

        // The pending menu is applied through the presenter's view, which was bound above. Its
        // items replace the existing ones wholesale.
        mMenu?.let { menu ->
            mPresenter.mAttachView?.let { view ->
                val menuAdapter = view.controller.mMenuAdapter
                val menuItems = menuAdapter.mMenuItems
                menuItems.clear()
                menuItems.addAll(menu)
                menuAdapter.notifyDataSetChanged()
            }
            mMenu = null
        }
        val editable = mEditable
        mPresenter.mAttachView?.let { view ->
            view.controller.mEditable = editable
        }
        // The same observer instance is registered with the camera and gallery permission
        // managers, so permission results from any of the three managers reach it.
        with(mCameraDelegate) {
            mPermissionsObserver?.let {
                mCameraDelegate.mPermissionManager.observe(it)
            }
        }
        with(mGalleryDelegate) {
            mPermissionsObserver?.let {
                mGalleryDelegate.mPermissionManager.observe(it)
            }
        }
    }

    /**
     * The file observer is removed before the identity check. A mismatched view still stops
     * updates, even though an exception follows.
     */
    override fun onBrickDetach() {
        super.onBrickDetach()
        val attachView = mViewHolder as AttachViewImpl
        val previousView = mPresenter.mAttachView
        mPresenter.mFileInfoDataSource.liveData.removeObserver(mPresenter.mAttachObserver)
        // Unbinding happens only when the presenter holds this exact view instance (reference
        // equality), and it removes the observer from all three permission managers.
        if (previousView === attachView) {
            mPresenter.mAttachView = null
            mPermissionManager.removeObserver(mPermissionsObserver)
            with(mCameraDelegate) {
                mPermissionsObserver?.let {
                    mCameraDelegate.mPermissionManager.removeObserver(it)
                }
            }
            with(mGalleryDelegate) {
                mPermissionsObserver?.let {
                    mGalleryDelegate.mPermissionManager.removeObserver(it)
                }
            }
        } else {
            throw IllegalStateException("Unexpected view! previousView = $previousView, view to unbind = $attachView")
        }
    }

    /**
     * Cropping is considered only in editable mode with exactly one selected file. Zero files or
     * two or more always give false, whatever their shape.
     */
    fun shouldBeCropped(): Boolean {
        if (mEditable) {
            val files = AttachmentsSelection.getInstance().orderedSelectedFiles
            if (files.size == 1) {
                return FileInfoUtils.shouldBeCropped(files[0], mForcedCropAspectRatio)
            }
        }
        return false
    }

    /**
     * Holds references to the chooser's child views and styles them from UiConfiguration. All
     * wiring happens in init, so a view built this way is ready as soon as it is created.
     */
    inner class AttachViewImpl(
        val mAttachLayout: AttachLayout,
        config: ChooserAppearanceConfig
    ) {

        val controller: AttachLayoutController
            get() = this@AttachLayoutController

        val mMetrica: Metrica
        val mQuickGalleryUi: RecyclerView
        val mAttachOptionsUi: RecyclerView
        val mEditSelectedFiles: TextView
        val mUserSelectMediaLayout: LinearLayout
        val mSendUi: TextView
        val mSendButtonsRow: LinearLayout

        init {

            val resources = mAttachLayout.resources
            val context = mAttachLayout.context
            val backgroudColor = context.getColor(mUiConfiguration.backgroundColor)
            val requestAccessLayoutColor = context.getColor(mUiConfiguration.surfaceColor)
            val textColor = context.getColor(mUiConfiguration.headerTextColor)
            mAttachLayout.backgroundTintList = ColorStateList.valueOf(backgroudColor)

            Safe.findViewAndCast<TextView>(R.id.chooser_header, mAttachLayout)
                .apply {
                    // The header is hidden entirely when the manifest declares no storage read
                    // permission, and otherwise shows the configured title.
                    if (ImagesLogger.hasReadStoragePermissionInManifest(context)) {
                        setText(config.mTitleId)
                        setTextColor(textColor)
                    } else {
                        visibility = View.GONE
                    }
                }

            mMetrica = Metrica(context)

            mQuickGalleryUi = Safe.findViewAndCast(R.id.quick_gallery, mAttachLayout)
            mAttachOptionsUi = Safe.findViewAndCast(R.id.attach_options, mAttachLayout)
            mEditSelectedFiles = Safe.findViewAndCast(R.id.button_edit_selected, mAttachLayout)
            val editTextColor = context.getColor(mUiConfiguration.getEditTextColor())
            mEditSelectedFiles.apply {
                setTextColor(editTextColor)
                val imageIdDefault = R.drawable.attach_chooser_ic_edit
                val imageResourceId = mUiConfiguration.buttonEditSelected
                    ?: imageIdDefault
                // The drawable is mutated before tinting so the colour filter does not change
                // other users of the same resource drawable. The !! makes a missing drawable
                // resource fail here.
                val drawable = ResourcesCompat
                    .getDrawable(context.resources, imageResourceId, context.theme)!!
                    .mutate()
                drawable.setColorFilter(editTextColor, PorterDuff.Mode.SRC_ATOP)
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

                val menuItemHorizontalPadding = mUiConfiguration.menuItemHorizontalPadding
                // Horizontal padding is overridden only when configured. Vertical padding is kept
                // as it is.
                if (menuItemHorizontalPadding != null) {
                    setPaddingRelative(
                        menuItemHorizontalPadding,
                        paddingTop,
                        menuItemHorizontalPadding,
                        paddingBottom
                    )
                }
                setOnClickListener(
                    AsmOnClick.wrapClickListener {
                        showEditScreen()
                    }
                )
            }

            mUserSelectMediaLayout =
                Safe.findViewAndCast(R.id.user_select_media_permission, mAttachLayout)
            val selectMediaPermissionText: TextView =
                Safe.findViewAndCast(R.id.user_select_media_permission_text, mAttachLayout)
            val selectMediaPermissionButton: TextView =
                Safe.findViewAndCast(R.id.user_select_media_permission_button, mAttachLayout)
            selectMediaPermissionButton.apply {
                setOnClickListener(
                    AsmOnClick.wrapClickListener {
                        // Tapping the limited-media button asks the gallery permission manager for
                        // permissions with request code PERMISSION_REQUEST_UMS.
                        mGalleryDelegate.mPermissionManager.requestPermissions(PERMISSION_REQUEST_UMS)
                    }
                )
                setTextColor(context.getColor(mUiConfiguration.getBaseTextColor()))
                background = createButtonDrawable(resources)
            }
            mUserSelectMediaLayout.backgroundTintList =
                ColorStateList.valueOf(requestAccessLayoutColor)
            selectMediaPermissionText.setTextColor(textColor)

            mSendUi = Safe.findViewAndCast(R.id.send_button, mAttachLayout)
            val auxSendButton: TextView =
                Safe.findViewAndCast(R.id.aux_send_button, mAttachLayout)
            auxSendButton.apply {
                setTextColor(context.getColor(mUiConfiguration.actionsTextColor))
                // With an aux label, the second button confirms with the flag set to true. Without
                // one, the send button's weight is set to 0 and its width to MATCH_PARENT, taking
                // the full row width.
                if (mAuxButton != null) {
                    text = mAuxButton
                    setOnClickListener(
                        AsmOnClick.wrapClickListener {
                            mPresenter.confirm("chooser", true)
                        }
                    )
                } else {
                    val layoutParams = mSendUi.layoutParams as LinearLayout.LayoutParams
                    layoutParams.weight = 0f
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
                AccessibilityUtils.markAsAccessibilityButton(auxSendButton)
            }
            mSendButtonsRow =
                Safe.findViewAndCast(R.id.buttons_row, mAttachLayout)
            mSendUi.apply {
                text = sendButtonText
                setTextColor(context.getColor(mUiConfiguration.getBaseTextColor()))
                background = createButtonDrawable(resources)
                setOnClickListener(
                    AsmOnClick.wrapClickListener {
                        // The send button opens the editor instead of confirming while the single
                        // selected file still needs cropping, which matches its crop label.
                        if (shouldBeCropped()) {
                            showEditScreen()
                        } else {
                            mPresenter.confirm("chooser", false)
                        }
                    }
                )
                AccessibilityUtils.markAsAccessibilityButton(mSendUi)
            }

            val layoutManagerQuickGallery =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mQuickGalleryUi.layoutManager = layoutManagerQuickGallery
            val quickGalleryItemMargin = mAttachLayout.resources.getDimensionPixelSize(
                R.dimen.attach_quick_gallery_space_width
            )
            mQuickGalleryUi.addItemDecoration(MarginItemDecoration(quickGalleryItemMargin, 1))

            // Fixed size and no item animator let the frequent tile updates skip layout passes and
            // change animations.
            mQuickGalleryUi.setHasFixedSize(true)
            mQuickGalleryUi.itemAnimator = null

            mQuickGalleryUi.addOnScrollListener(
                QuickGalleryOnScrollListener(context, layoutManagerQuickGallery)
            )

            mAttachOptionsUi.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAttachOptionsUi.adapter = mMenuAdapter
            mAttachOptionsUi.addItemDecoration(
                DividerHorisontalItemDecoration(
                    context.getDrawable(R.drawable.attach_options_divider) as GradientDrawable
                )
            )
            mAttachOptionsUi.setHasFixedSize(true)
            mAttachOptionsUi.itemAnimator = null

            // The gallery adapter is attached after the layout manager, decoration and scroll
            // listener are in place.
            mQuickGalleryUi.adapter = mAttachAdapter
        }

        /**
         * Returns a new drawable on every call, so the send button and the permission button never
         * share one mutable background.
         */
        fun createButtonDrawable(resources: Resources): GradientDrawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius =
                    resources.getDimension(mUiConfiguration.getCornersSize())
                setColor(mAttachLayout.context.getColor(mUiConfiguration.getBaseColor()))
            }
        }

        /**
         * Clears all tiles, restores a camera tile at the front if one was present before and
         * hasCameraTile no longer reports it, and then appends a placeholder tile. Any previously
         * checked images are then re-applied to the adapter.
         */
        fun showAttachmentsStub() {
            val hadCameraTile = mAttachAdapter.hasCameraTile()
            val tiles = mAttachAdapter.mTiles
            tiles.clear()
            mAttachAdapter.notifyDataSetChanged()
            if (hadCameraTile && !mAttachAdapter.hasCameraTile()) {
                // put the camera tile back in front
                tiles.add(0, `AttachAdapter$Tile`(2, null))
                mAttachAdapter.notifyItemInserted(0)
            }
            // stub tile shown until attachments arrive
            tiles.add(`AttachAdapter$Tile`(4, null))
            mAttachAdapter.notifyDataSetChanged()
            mAttachAdapter.mChecked?.let {
                mAttachAdapter.setCheckedImages(it)
            }
        }

        /**
         * Opens a preview of the first file in selection order, and only when a view is bound and
         * the selection is not empty. The editor-opened metric is reported in every case, even
         * when nothing opens.
         */
        fun showEditScreen() {
            val toEdit = AttachmentsSelection.getInstance().orderedSelectedFiles
            val attachView = mPresenter.mAttachView
            if (attachView != null && toEdit.isNotEmpty()) {
                attachView.controller.mOnAttachListener?.openPreview(
                    toEdit[0],
                    true,
                    false,
                    false
                )
            }
            val selectedFilesCount = AttachmentsSelection.getInstance().selectedFiles.size
            mMetrica.reportEditorOpened(selectedFilesCount, "chooser")
        }

        /**
         * Requests the next gallery page as the user scrolls near the end of the quick gallery.
         * mLoading blocks repeat requests until the item count grows.
         */
        inner class QuickGalleryOnScrollListener(
            private val mContext: Context,
            private val mLayoutManager: LinearLayoutManager
        ) : RecyclerView.OnScrollListener() {
            private var mPreviousTotalItemCount = 0
            private var mLoading = true

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount = mLayoutManager.itemCount
                val lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()


                // A shrinking count means the data was reset. The baseline follows it down, and an
                // empty list re-arms the wait for the first load.
                if (totalItemCount < mPreviousTotalItemCount) {
                    mPreviousTotalItemCount = totalItemCount
                    if (totalItemCount == 0) {
                        mLoading = true
                    }
                }

                // Growth beyond the baseline ends the wait. For example, with a baseline of 0 and
                // a first scroll with 26 items, mLoading becomes false and the baseline becomes
                // 26.
                if (mLoading && totalItemCount > mPreviousTotalItemCount) {
                    mLoading = false
                    mPreviousTotalItemCount = totalItemCount
                }

                // Fires when the last visible position is within FETCHES_BEFORE_THRESHOLD of the
                // end. For example, with 30 items, position 21 triggers because 21 + 10 > 30, but
                // position 20 does not.
                if (!mLoading && lastVisibleItem + FETCHES_BEFORE_THRESHOLD > totalItemCount) {
                    if (!mHasLimit) {
                        // The fetch offset leaves out non-gallery tiles. With 30 items it is 28
                        // when a camera tile is present and 29 otherwise.
                        val count =
                            if (mAttachAdapter.hasCameraTile()) totalItemCount - 2 else totalItemCount - 1

                        // Only READ_EXTERNAL_STORAGE is checked. Without that grant nothing is
                        // fetched, but the code still goes on to set mLoading.
                        if (ContextCompat.checkSelfPermission(
                                mContext,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            mFileInfoDataSource.fetchGallery(
                                count,
                                PAGE_SIZE,
                                PARAMETRIZED_EXTENSION_TO_FETCH_MIME_TYPE
                            )
                        }
                    }

                    // This is set even when no fetch was made because of the limit or the
                    // permission, so scrolling does nothing until the item count changes.
                    mLoading = true
                }
            }
        }
    }

    inner class MenuItemClickListener : `MenuOptionsAdapter$OnMenuItemClickListener` {
        // What each menu option does on a tap is in no file.
        override fun onOptionSelect(item: ChooserMenu.Item): Unit = throw IllegalStateException("body in no file")
    }

    companion object {
        /**
         * Request code passed to the gallery permission manager by the limited-media button.
         */
        private const val PERMISSION_REQUEST_UMS = 8 // UMS = User Select Media

        private val PARAMETRIZED_EXTENSION_TO_FETCH_MIME_TYPE = Page.AFTER
        /**
         * Number of positions before the end of the gallery at which the next page is requested.
         */
        private const val FETCHES_BEFORE_THRESHOLD = 10
        /**
         * Number of gallery items asked for in each fetch.
         */
        private const val PAGE_SIZE = 25
    }
}
