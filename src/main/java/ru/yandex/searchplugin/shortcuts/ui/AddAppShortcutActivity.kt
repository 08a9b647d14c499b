/*
 * Hosts the add-app-shortcut flow. onCreate reads the shortcut UI data from the launching intent,
 * builds the view model through a factory, and observes two live data signals: one adds the dialog
 * fragment and the other finishes the activity. On first creation the feature mode decides whether
 * to show that dialog or to hand the shortcut to a background job and close at once. While the
 * dialog is attached, back presses go to its bottom sheet, which is found by its fragment tag.
 */
package ru.yandex.searchplugin.shortcuts.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.SafeJobIntentService
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.ComponentsUsage

import ru.yandex.searchplugin.shortcuts.AddShortcutJobService
import ru.yandex.searchplugin.shortcuts.experiment.AppShortcutsFeatureConfigImpl
import ru.yandex.searchplugin.shortcuts.ui.dialog.AddAppShortcutDialogFragment
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl

import com.yandex.payment.divkit.bind.DKBindCardViewModelFactory

class AddAppShortcutActivity : AppCompatActivity() {
    public lateinit var appShortcutUiData: AppShortcutUiData
    public lateinit var viewModel: AddAppShortcutViewModel

    /**
     * Wrapping happens before super, so the activity's base context is the wrapped one;
     * SplitCompat.installActivity then runs on that attached context.
     */
    override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(baseContext))
        SplitCompat.installActivity(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AsmOnClick.onBackClicked(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        // The tag matches the one used when the dialog fragment is added in onCreate; while that
        // fragment is present, back changes its bottom sheet state instead of leaving the
        // activity.
        val currentFragment = getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_ADD_APP_SHORTCUT")
        if (currentFragment != null) {
            (currentFragment as AddAppShortcutDialogFragment).bottomSheetBehaviour.setState(5)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        // Get the UI Data from intent
        appShortcutUiData = getIntent().getParcelableExtra("EXTRA_APP_SHORTCUT_UI_DATA")

        // Set up the view model
        val componentInternal = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`

        // Lazily create the feature config in the component (double-checked locking)
        var featureConfigInstance = componentInternal.mAppShortcutsFeatureConfigImplInstance
        // The component field holds an UninitializedLock sentinel until first use, and that
        // sentinel is also the lock. The field is reread inside the lock so only one thread builds
        // the config, and later callers skip locking entirely.
        if (featureConfigInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            synchronized(featureConfigInstance) {
                var instance = componentInternal.mAppShortcutsFeatureConfigImplInstance
                if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    instance = AppShortcutsFeatureConfigImpl(AppRuntimeInfoImpl())
                    componentInternal.mAppShortcutsFeatureConfigImplInstance = instance
                }
                featureConfigInstance = instance
            }
        }
        val appShortcutsFeatureConfigImpl = featureConfigInstance as AppShortcutsFeatureConfigImpl

        // Wrap dependencies in factory
        val viewModelFactory = DKBindCardViewModelFactory(
            this,
            appShortcutsFeatureConfigImpl,
            appShortcutUiData,
            4
        )
        // ViewModelProvider reuses the view model kept in viewModelStore across recreation, so the
        // factory only runs when none exists yet.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(AddAppShortcutViewModel::class.java)

        // Subscribe to essential liveData
        viewModel.openApplicationAddAppShortcutDialogLiveData.observe(
            this,
            Observer<Unit> {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                val addAppShortcutDialogFragment = AddAppShortcutDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_APP_SHORTCUT_UI_DATA", appShortcutUiData)
                addAppShortcutDialogFragment.setArguments(bundle)
                fragmentTransaction.add(
                    android.R.id.content,
                    addAppShortcutDialogFragment,
                    "FRAGMENT_TAG_ADD_APP_SHORTCUT"
                )
                fragmentTransaction.commit()
            }
        )
        viewModel.closeViewLiveData.observe(
            this,
            Observer<Unit> { finish() })

        // Either show the dialog or add the shortcut in the background and close
        if (savedInstanceState == null) {
            val appShortcutsFeatureConfig = viewModel.appShortcutsFeatureConfig
            appShortcutsFeatureConfig.getFeatureMode()
            // Feature mode 2 shows the dialog and keeps the activity open; any other mode enqueues
            // the shortcut job and closes.
            if (appShortcutsFeatureConfig.getFeatureMode() == 2) {
                viewModel.openApplicationAddAppShortcutDialogLiveData.setValue(Unit)
                return
            }
            // The fixed job id sends each request to the same JobIntentService job, and the
            // shortcut UI data travels in the intent extra.
            SafeJobIntentService.enqueueWork(
                viewModel.context.applicationContext,
                AddShortcutJobService::class.java,
                370474309,
                Intent().putExtra("EXTRA_APP_SHORTCUT_UI_DATA", viewModel.appShortcutUiData)
            )
            viewModel.closeViewLiveData.setValue(Unit)
        }
    }
}
