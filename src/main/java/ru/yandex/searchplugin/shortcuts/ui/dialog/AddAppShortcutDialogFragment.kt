/*
 * Shows a bottom sheet that offers to add an app shortcut to the home screen, using the
 * AppShortcutUiData passed in the fragment arguments. onCreate seeds the view model's shortcut
 * LiveData with that data. onViewCreated binds the views and starts the sheet hidden. Its
 * observers draw the title, description and icon and turn a close signal into a back press. A
 * nested BottomSheetCallback fades the backdrop colour as the sheet slides and finishes the host
 * activity once the sheet is fully hidden.
 */
package ru.yandex.searchplugin.shortcuts.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.SafeJobIntentService
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.images.ImageManagerImpl
import com.yandex.images.LocalImageCreator
import com.yandex.yazeka.R
import kotlin.getApplicationComponent
import ru.yandex.common.clid.WifiScanResultsTask
import ru.yandex.searchplugin.menu.sheet.BottomSheetViewModelFactory
import ru.yandex.searchplugin.shortcuts.AddShortcutJobService
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData

class AddAppShortcutDialogFragment : Fragment() {

    private lateinit var imageManager: ImageManagerImpl
    private lateinit var addAppShortcutDialogContentView: ViewGroup
    private lateinit var addShortcutButton: Button
    private lateinit var addShortcutDescriptionTextView: TextView
    private lateinit var addShortcutTitleTextView: TextView
    private lateinit var appShortcutIconImageView: ImageView
    private lateinit var contentHolderView: ViewGroup
    private lateinit var laterButton: Button

    lateinit var bottomSheetBehaviour: BottomSheetBehavior<ViewGroup>
    private lateinit var viewModel: AddAppShortcutDialogViewModel
    /**
     * Shared with the nested callback, which reads it through its fragment reference to blend
     * colours in onSlide.
     */
    private val colorEvaluator = ArgbEvaluatorCompat.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // May be null if the arguments lack this key; it is stored as is and later forwarded
        // unchanged to the job service.
        val shortcutData = args.getParcelable<AppShortcutUiData>("EXTRA_APP_SHORTCUT_UI_DATA")
        val context: Context = requireContext()
        imageManager = (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`).cacheImageManager()
        val viewModelFactory = BottomSheetViewModelFactory(context, 1)
        val viewProvider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        viewModel = viewProvider[AddAppShortcutDialogViewModel::class]
        // Set before any view exists; LiveData keeps the value and hands it to the observer
        // registered in onViewCreated once that view's lifecycle starts.
        viewModel.shortcutModelLiveData.value = shortcutData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_shortcut, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addAppShortcutDialogContentView = view.findViewById(R.id.add_app_shortcut_dialog_content_view)
        addShortcutButton = view.findViewById(R.id.add_shortcut_button)
        addShortcutDescriptionTextView = view.findViewById(R.id.add_shortcut_description_text_view)
        addShortcutTitleTextView = view.findViewById(R.id.add_shortcut_title_text_view)
        appShortcutIconImageView = view.findViewById(R.id.app_shortcut_icon_image_view)
        contentHolderView = view.findViewById(R.id.content_holder_view)
        laterButton = view.findViewById(R.id.later_button)

        bottomSheetBehaviour = BottomSheetBehavior.from(addAppShortcutDialogContentView)
        // The state is set before the callback is attached, so this starting hidden state is not
        // passed to onStateChanged, which finishes the activity on STATE_HIDDEN.
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviour.setBottomSheetCallback(AddAppShortcutFragmentBottomSheetBehaviourCallback(this))
        val contentView = addAppShortcutDialogContentView
        // The task runs once, just before the content view is first drawn, and then the listener
        // removes itself.
        OneShotPreDrawListener.add(contentView, WifiScanResultsTask(contentView, 21, this, false))

        //When user clicks on "Add shortcut" button we need to add it to main screen.
        addShortcutButton.setOnClickListener(AsmOnClick.wrapClickListener {
            val context = viewModel.context
            val shortcut = viewModel.shortcutModelLiveData.value
            // The work is enqueued on the application context, so it does not hold this fragment's
            // context. The same shortcut data travels in the Intent under the same key that was
            // used in the arguments.
            SafeJobIntentService.enqueueWork(
                context.applicationContext, AddShortcutJobService::class.java,
                370474309, Intent().putExtra("EXTRA_APP_SHORTCUT_UI_DATA", shortcut))
            // Closing goes through the view model, so both buttons share the single close observer
            // below.
            viewModel.closeViewLiveData.value = Unit
        })

        //If user clicks on "Later" button we need to close this Bottom Sheet.
        laterButton.setOnClickListener(AsmOnClick.wrapClickListener {
            viewModel.closeViewLiveData.value = Unit
        })

        //If model on shortcut changed we need to update it on view.
        viewModel.shortcutModelLiveData.observe(viewLifecycleOwner, Observer { shortcut ->
            addShortcutTitleTextView.text = shortcut.dialogTitle
            addShortcutDescriptionTextView.text = shortcut.dialogDescription
            val iconResId = shortcut.iconResId
            // A resource id of 0 means the data carries no bundled icon, so the image is loaded
            // through the image manager using shortcutId instead.
            if (iconResId != 0) {
                appShortcutIconImageView.setImageResource(iconResId)
            } else {
                LocalImageCreator(imageManager.mContext, imageManager, shortcut.shortcutId)
                    .intoImpl(appShortcutIconImageView, null)
            }
        })

        //If view model told us to close this Bottom Sheet we need to close our Activity.
        viewModel.closeViewLiveData.observe(viewLifecycleOwner, Observer {
            // Sends a back press to the host activity rather than hiding the sheet directly.
            requireActivity().onBackPressed()
        })
    }

    /**
     * Holds its own fragment reference because it is a nested class rather than an inner one. Both
     * colours are resolved when it is constructed, which happens in onViewCreated.
     */
    private class AddAppShortcutFragmentBottomSheetBehaviourCallback(
        private val fragment: AddAppShortcutDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {

        private val backgroundColor = ContextCompat.getColor(
            fragment.requireContext(), R.color.add_shortcut_screen_background_color)
        private val transparentColor = ContextCompat.getColor(
            fragment.requireContext(), android.R.color.transparent)

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset is negative between collapsed and hidden and positive towards expanded.
            // For example, -0.25 gives a colour 25% of the way from the background to transparent,
            // -1 (hidden) gives fully transparent, and 0.5 gives the midpoint between transparent
            // and the background.
            val color = when {
                slideOffset < 0.0f ->
                    fragment.colorEvaluator.evaluate(
                        -slideOffset, backgroundColor, transparentColor)
                slideOffset >= 0.0f ->
                    fragment.colorEvaluator.evaluate(
                        slideOffset, transparentColor, backgroundColor)
                else -> backgroundColor
            }
            fragment.contentHolderView.setBackgroundColor(color)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Reaching STATE_HIDDEN, whether by drag or otherwise, ends the whole activity,
                // not just this fragment.
                fragment.requireActivity().finish()
            }
        }
    }
}
