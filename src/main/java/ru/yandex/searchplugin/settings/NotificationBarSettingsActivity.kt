/*
 * Shows the notification bar settings screen. It inflates a toolbar stub and sets up its header to
 * show only a back button and the title. It hands the progress and content views to a Callbacks
 * object, which `get()` returns and which shows the empty view whenever the settings are hidden. A
 * topic passed in the intent's "extra_notification_topic" extra is copied into the arguments of
 * the fragment in the settings container.
 */
package ru.yandex.searchplugin.settings

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import coil.util.setContentDescription
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.android.websearch.util.Safe
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.music.view.ButtonAnimationController
import com.yandex.yazeka.R
import ru.yandex.searchplugin.datasync.ui.ParentCallbacksProvider

class NotificationBarSettingsActivity : AppCompatActivity(), ParentCallbacksProvider {

    /**
     * Created together with the activity; it only reads `empty` when setSettingsVisibility runs,
     * so `empty` must be assigned by then.
     */
    val parentCallbacks = Callbacks(this)

    /**
     * Assigned in onCreate; reading it earlier, for example from a setSettingsVisibility call
     * before onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var empty: TextView

    /**
     * Every caller gets the same Callbacks instance, so they all share what initialize gave it.
     */
    override fun get(): ButtonAnimationController = parentCallbacks

    override fun attachBaseContext(newBase: Context) {
        // SplitCompat.installActivity is called after super.attachBaseContext because it needs the
        // activity's base context to be attached already.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase))
        SplitCompat.installActivity(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event, not only back presses, goes to AsmOnClick.onBackClicked before normal
        // dispatch; the result still comes from the superclass.
        AsmOnClick.onBackClicked(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so before any saved fragments are restored.
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_bar_settings)
        // The stub is inflated first so that the toolbar views looked up next are in the view
        // hierarchy.
        Safe.findViewAndCast<ViewStub>(this, R.id.notification_bar_n21_toolbar_stub).inflate()
        val toolbar = Safe.findViewAndCast<SearchAppOmniboxView>(this, R.id.n21_header_root)
        val backClick = View.OnClickListener { finish() }

        // Header: only the back button and the title are shown
        val headerTitle = toolbar.findViewById<TextView>(R.id.n21_header)
        val startButton = toolbar.findViewById<ImageButton>(R.id.n21_header_button_start)
        val endFirstButton = toolbar.findViewById<ImageButton>(R.id.n21_header_button_end_first)
        val endSecondButton = toolbar.findViewById<ImageButton>(R.id.n21_header_button_end_second)
        val startTextButton = toolbar.findViewById<TextView>(R.id.n21_text_button_start)
        val endTextButton = toolbar.findViewById<TextView>(R.id.n21_text_button_end)
        val menuButton = toolbar.findViewById<ImageButton>(R.id.n21_header_menu_button)
        // Every header button is hidden first; only the start button is shown again further down,
        // once its icon, description and click handler are set.
        startButton.visibility = View.GONE
        endFirstButton.visibility = View.GONE
        endSecondButton.visibility = View.GONE
        startTextButton.visibility = View.GONE
        endTextButton.visibility = View.GONE
        menuButton.visibility = View.GONE
        // Zero for all four sides removes any compound drawables from the title.
        headerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        startButton.setImageResource(R.drawable.n21_navigate_back)
        setContentDescription(R.string.bro_n21_header_back_description, startButton)
        startButton.setOnClickListener(backClick)
        startButton.visibility = View.VISIBLE
        headerTitle.setText(R.string.settings_title_notification_bar)

        val progress = Safe.findViewAndCast<View>(this, R.id.notification_bar_settings_progress_bar)
        val content = Safe.findViewAndCast<View>(this, R.id.notification_bar_settings_fragment)
        empty = Safe.findViewAndCast(this, R.id.notification_bar_settings_empty)
        // If the content container starts out not visible, the empty view is shown; after that,
        // Callbacks.setSettingsVisibility keeps the two opposite.
        if (content.visibility != View.VISIBLE) {
            empty.visibility = View.VISIBLE
        }
        // Comes after `empty` is assigned, because the callbacks may change its visibility.
        parentCallbacks.initialize(progress, content, getApplicationComponent())
        val topic = intent.getStringExtra("extra_notification_topic")
        // TextUtils.isEmpty is true for both null and "", so a missing or empty extra leaves the
        // fragment untouched.
        if (!TextUtils.isEmpty(topic)) {
            val fragment = supportFragmentManager.findFragmentById(R.id.notification_bar_settings_fragment)
            if (fragment != null) {
                val args = Bundle()
                args.putString("extra_notification_topic", topic)
                // Replaces any existing arguments with a bundle that holds only the topic; if no
                // fragment is found in the container, the topic is dropped.
                fragment.arguments = args
            }
        }
    }

    class Callbacks(
        private val activity: AppCompatActivity,
    ) : ButtonAnimationController(activity) {

        /**
         * The superclass runs first; then the empty view is shown only when the settings are
         * hidden: true gives GONE, false gives VISIBLE. The cast throws ClassCastException if the
         * activity given is not a NotificationBarSettingsActivity.
         */
        override fun setSettingsVisibility(visible: Boolean) {
            super.setSettingsVisibility(visible)
            (activity as NotificationBarSettingsActivity).empty.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }
}
