/*
 * Hosts the personal info screen. onCreate goes ahead only when the browser loading controller is
 * ready or tryStartSync(4) succeeds; otherwise the activity finishes. On the ready path it sets up
 * the header, builds a PersonalInfoActivityComponent from application-level objects and from
 * lazily created local ones, starts presenter initialization in a coroutine, and runs the login
 * launcher's create hook. Coroutines on this activity's scope use the main dispatcher and
 * supervisorJob, and onDestroy cancels them before super.onDestroy runs.
 */
package com.yandex.browser.personaldatamanager

import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.browser.personalinfo.di.`Yatagan$PersonalInfoActivityComponent`
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

open class PersonalInfoActivityImpl : androidx.appcompat.app.AppCompatActivity(), kotlinx.coroutines.CoroutineScope {

    private lateinit var component: `Yatagan$PersonalInfoActivityComponent`
    /**
     * With a SupervisorJob, a failed child does not cancel its siblings. cancelChildren stops the
     * children but leaves the job itself active.
     */
    private val supervisorJob: kotlinx.coroutines.Job = kotlinx.coroutines.SupervisorJob()
    /**
     * Read once, when the instance is constructed.
     */
    internal val mComponent: com.yandex.browser.MainApplicationComponent = com.yandex.browser.root.MainRoot.component
    /**
     * These three fields are null until onCreate fills them. Once set they are reused, not
     * rebuilt.
     */
    private var mPersonalInfoRepository: com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl? = null
    private var mPersonalInfoFeatureConfig: com.yandex.browser.root.MainRoot.PersonalInfoFeatureConfig? = null
    private var mCountryProvider: com.yandex.browser.cache.CacheRequestsQueue? = null

    /**
     * The base context is wrapped before super gets it. SplitCompat.installActivity then makes
     * split-installed code and resources reachable from this activity.
     */
    protected override fun attachBaseContext(newBase: android.content.Context) {
        super.attachBaseContext(com.yandex.asm.context.AsmContextWrapperChain.wrapContext(newBase))
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this)
    }

    /**
     * Every coroutine launched on this scope runs on the main thread and is a child of
     * supervisorJob.
     */
    override val coroutineContext: kotlin.coroutines.CoroutineContext
        get() = kotlinx.coroutines.Dispatchers.Main.plus(supervisorJob)

    /**
     * Needs component, which only the ready path of onCreate sets. The presenter's e is cast to
     * yads.hn2. If the RequestId in its b is valid, the activity in a finishes. If c equals 2,
     * showInfoList runs and the activity stays. In every other case the activity finishes.
     */
    public override fun onBackPressed() {
        val navigation = component.getMainPresenter().e as yads.hn2
        val activity: android.app.Activity = navigation.a as PersonalInfoActivityImpl
        if ((navigation.b as ru.yandex.se.scarab.api.common.RequestId).valid) {
            activity.finish()
            return
        }
        if (navigation.c == 2) {
            navigation.showInfoList()
            return
        }
        activity.finish()
    }

    /**
     * Both readiness checks run before super.onCreate. When neither passes, control drops to the
     * finish call at the end.
     */
    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val controller = (mComponent as com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`).cacheBrowserLoadingController()
        if (controller.isBrowserProcessReady || controller.tryStartSync(4)) {
            super.onCreate(savedInstanceState)
            com.yandex.browser.config.Config.isBrowser()
            setContentView(com.yandex.yazeka.R.layout.activity_personal_info_n21)
            val supportActionBar = getSupportActionBar()
            if (supportActionBar != null) {
                supportActionBar.hide()
            }
            val headerRoot = findViewById(com.yandex.yazeka.R.id.n21_header_root) as com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
            val onBackPressed = { this@PersonalInfoActivityImpl.onBackPressed() }
            val title = headerRoot.findViewById(com.yandex.yazeka.R.id.n21_header) as android.widget.TextView
            val backButton = headerRoot.findViewById(com.yandex.yazeka.R.id.n21_header_button_start) as android.widget.ImageButton
            val endFirst = headerRoot.findViewById(com.yandex.yazeka.R.id.n21_header_button_end_first) as android.widget.ImageButton
            val endSecond = headerRoot.findViewById(com.yandex.yazeka.R.id.n21_header_button_end_second) as android.widget.ImageButton
            val startText = headerRoot.findViewById(com.yandex.yazeka.R.id.n21_text_button_start) as android.widget.TextView
            val endText = headerRoot.findViewById(com.yandex.yazeka.R.id.n21_text_button_end) as android.widget.TextView
            val menuButton = headerRoot.findViewById(com.yandex.yazeka.R.id.n21_header_menu_button) as android.widget.ImageButton
            // 8 is View.GONE: every header control is hidden first. Only the back button is set up
            // again and shown, with 0 = View.VISIBLE.
            backButton.setVisibility(8)
            endFirst.setVisibility(8)
            endSecond.setVisibility(8)
            startText.setVisibility(8)
            endText.setVisibility(8)
            menuButton.setVisibility(8)
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            backButton.setImageResource(com.yandex.yazeka.R.drawable.n21_navigate_back)
            coil.util._Collections.setContentDescription(com.yandex.yazeka.R.string.bro_n21_header_back_description, backButton)
            // Routes the click through onBackPressed, so the button takes the same branches as the
            // system back key.
            backButton.setOnClickListener { onBackPressed.invoke() }
            backButton.setVisibility(0)
            if (mPersonalInfoRepository == null) {
                mPersonalInfoRepository = com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl((mComponent as com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`).cacheBrowserLoadingController())
            }
            val repository = mPersonalInfoRepository!!
            if (mPersonalInfoFeatureConfig == null) {
                mPersonalInfoFeatureConfig = com.yandex.browser.root.MainRoot.PersonalInfoFeatureConfig()
            }
            val featureConfig = mPersonalInfoFeatureConfig!!
            val reporter = (mComponent as com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`).optOfPersonalDataManagerEventReporter().get() as com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
            if (mCountryProvider == null) {
                mCountryProvider = com.yandex.browser.cache.CacheRequestsQueue(getResources())
            }
            val countryProvider = mCountryProvider!!
            val toolbarAdapterFactory = (mComponent as com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`).cacheToolbarAdapterFactory()
            val accountFacade = (mComponent as com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`).cachePortalAccountFacadeImpl()
            val loginFlowLauncher = (mComponent as com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`).accessPortalLoginFlowActivityLauncherImpl()
            val barrier = com.yandex.browser.utils.Barrier(this) { finish() }
            val deviceController = (mComponent as com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`).cacheBrowserLoadingController()
            val dataTransferActivity = com.yandex.browser.utils.ExternalOptional(com.yandex.yatagan.Optional.Empty)
            // The extras "initial_contact_id" (may be null) and "standalone_edit_mode" (false when
            // absent) use the keys that launch() writes. They are passed together with the
            // constant 3.
            val activityArgs = ru.yandex.se.scarab.api.common.RequestId(getIntent().getStringExtra("initial_contact_id"), getIntent().getBooleanExtra("standalone_edit_mode", false), 3)
            // The arguments are positional, so their order must match the component constructor.
            val newComponent = `Yatagan$PersonalInfoActivityComponent`(
                this,
                repository,
                featureConfig,
                reporter,
                countryProvider,
                toolbarAdapterFactory,
                accountFacade,
                loginFlowLauncher,
                barrier,
                deviceController,
                dataTransferActivity,
                activityArgs
            )
            val mainPresenter = newComponent.getMainPresenter()
            (mainPresenter.a as kotlinx.coroutines.CoroutineScope).launch(block = com.yandex.browser.personalinfo.MainPresenterInit(mainPresenter, null, 0))
            // Assigned only after the init launch. onBackPressed and the menu callbacks read it.
            component = newComponent
            val creatables = java.util.ArrayList<Any?>(1)
            // The component's cached PortalLoginLauncher is reused if one exists. Otherwise a new
            // one is created and stored, so later lookups get the same instance.
            val launcher = newComponent.mPortalLoginLauncherInstance ?: PortalLoginLauncher(this, loginFlowLauncher).also { instance -> newComponent.mPortalLoginLauncherInstance = instance }
            creatables.add(launcher)
            // Each item is cast to ActivityCreate, so an item that does not implement it throws
            // ClassCastException.
            for (item in creatables) {
                (item as com.yandex.browser.base.lifecycle.ActivityCreate).onActivityCreate(getIntent(), savedInstanceState)
            }
            return
        }
        androidx.room.util.DBUtilApp.assertsAreIgnored()
        finish()
    }

    /**
     * Touches the component's toolbar adapter, then returns whatever super returns.
     */
    public override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
        component.cacheToolbarAdapter()
        getMenuInflater()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Coroutines are cancelled and super.onDestroy runs before the repository is notified. The
     * repository is null when onCreate finished early, so that call is then skipped.
     */
    override fun onDestroy() {
        destroyPersonalInfo()
        mPersonalInfoRepository?.onActivityDestroy()
    }

    internal fun destroyPersonalInfo() {
        supervisorJob.cancelChildren()
        super.onDestroy()
    }

    /**
     * Returning false leaves the item unconsumed by this method.
     */
    public override fun onOptionsItemSelected(item: android.view.MenuItem?): Boolean {
        component.cacheToolbarAdapter()
        return false
    }

    companion object {
        /**
         * Writes the two extras that onCreate reads back. contactId may be null, and the activity
         * is started through the given context.
         */
        fun launch(context: android.content.Context, contactId: String?, startInEditMode: Boolean) {
            val intent = android.content.Intent(context, PersonalInfoActivityImpl::class.java)
            intent.putExtra("initial_contact_id", contactId)
            intent.putExtra("standalone_edit_mode", startInEditMode)
            context.startActivity(intent)
        }
    }
}
