/*
 * Hosts the flow for importing Google data. `onCreateBeforeFragmentsRestored` builds an
 * `ImportGoogleDataActivityComponent` holding the application component, this activity and the
 * view model. `onCreate` then reads that component and creates, or reuses, a UI interactor and,
 * when the feature flag is on, a tab offsets controller and a view controller. It passes each of
 * these the native-ready callback, closes the activity once the binder state leaves `Initial`, and
 * installs the import UI delegate.
 */
package com.yandex.browser.lib.dataimport

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.YazekaApplication
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ImportGoogleDataComponentImpl$ComponentFactoryImpl` as ComponentFactoryImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock` as UninitializedLock
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder
import com.yandex.browser.lib.dataimport.ui.ImportGoogleDataViewController
import com.yandex.browser.lib.dataimport.ui.ImportGoogleDataViewModel
import com.yandex.browser.lib.dataimport.ui.ImportGoogleDataViewModelFactory
import com.yandex.browser.lib.dataimport.ui.ImportGoogleDataViewProvider
import com.yandex.browser.root.MainRoot
import com.yandex.browser.singletab.StandaloneTabActivityTabOffsetsController
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import org.chromium.yandex.google_import.GoogleImportUIAndroid

class ImportGoogleDataActivity : BaseBrowserActivity() {
    /**
     * Assigned only in `onCreateBeforeFragmentsRestored`, so that method must run before
     * `onCreate` reads it, or the `lateinit` access throws.
     */
    lateinit var activityComponent: ImportGoogleDataActivityComponent

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before it reaches the superclass, and `SplitCompat` is
        // installed only after attaching, so the activity can see split APK code and resources.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_import_google_data)

        (applicationContext as YazekaApplication)
        val component = MainRoot.component as YazekaAppMainApplicationComponent

        // Finish if the browser can't be loaded right away
        if (!component.cacheBrowserLoadingController().tryStartSync(4)) {
            finish()
            return
        }

        // Lazily create the per-activity objects kept in the import component
        val importComponent = activityComponent
        // `mDayFormat` holds this activity and `mYesterday` holds the application component, both
        // set in `onCreateBeforeFragmentsRestored`.
        val activity = importComponent.mDayFormat as ImportGoogleDataActivity
        val callbacks = ArrayList<ActivityCreateWithNative>(3)
        val appComponent = importComponent.mYesterday as YazekaAppMainApplicationComponent
        val importGoogleEnabled = appComponent.mFeaturesIMPORT_GOOGLE_isEnabled
        // The interactor is cached in `mFullDateFormat`. A second `onCreate` on the same component
        // reuses it rather than building a new one.
        val uiInteractor = importComponent.mFullDateFormat as ImportGoogleDataUiInteractor? ?: run {
            // The view provider made here is stored in mShortDateWithTimeFormat, so the view controller
            // below reuses the same popup.
            val popupUi = importComponent.mShortDateWithTimeFormat as ImportGoogleDataViewProvider?
                ?: ImportGoogleDataViewProvider(activity).also { importComponent.mShortDateWithTimeFormat = it }
            // Both the popup and the activity are passed as lambdas, and each one returns the same
            // instance on every call. The interactor also gets its own new `ImportState`.
            ImportGoogleDataUiInteractor(
                activity,
                appComponent.cacheImportGoogleDataBinder(),
                appComponent.cacheImportGoogleDataNotifications(),
                { popupUi },
                { activity },
                `ImportGoogleDataActivity$ImportState`()
            ).also { importComponent.mFullDateFormat = it }
        }
        callbacks.add(uiInteractor)
        // The tab offsets controller is built and registered only when the `IMPORT_GOOGLE` feature
        // flag is on. It is cached in `mShortDateFormat`.
        if (importGoogleEnabled) {
            val tabOffsetsController =
                importComponent.mShortDateFormat as StandaloneTabActivityTabOffsetsController?
                    ?: StandaloneTabActivityTabOffsetsController(
                        activity,
                        appComponent.cacheImportGoogleDataBinder(),
                        `ImportGoogleDataActivity$ImportState`()
                    ).also { importComponent.mShortDateFormat = it }
            callbacks.add(tabOffsetsController)
        }
        if (importGoogleEnabled) {
            // The view controller repeats the popup lookup, so it gets the provider the interactor
            // already stored when that was built here. It gets a separate `ImportState` instance.
            val viewController = importComponent.mTimeFormat as ImportGoogleDataViewController? ?: run {
                val popupUi = importComponent.mShortDateWithTimeFormat as ImportGoogleDataViewProvider?
                    ?: ImportGoogleDataViewProvider(activity).also { importComponent.mShortDateWithTimeFormat = it }
                ImportGoogleDataViewController(
                    activity,
                    popupUi,
                    importComponent.mToday as ImportGoogleDataViewModel,
                    appComponent.cacheImportGoogleDataBinder(),
                    appComponent.cacheAppActivityIntentsProvider(),
                    appComponent.cachePortalUrlsProviderImpl(),
                    appComponent.cacheBrowserNetworkChangeNotifier(),
                    `ImportGoogleDataActivity$ImportState`()
                ).also { importComponent.mTimeFormat = it }
            }
            callbacks.add(viewController)
        }

        // The callbacks run in the order they were added: interactor, then tab offsets controller,
        // then view controller.
        callbacks
            .forEach { it.onActivityCreateWithNative(savedInstanceState) }

        (applicationContext as YazekaApplication)
        val component2 = MainRoot.component as YazekaAppMainApplicationComponent
        val binderState = (component2.optOfImportGoogleDataBinder().get() as ImportGoogleDataBinder).state
        // An observer is attached only while the state is still `Initial`. It finishes the
        // activity on the first change to any other state. If the state has already moved on, no
        // observer is added and the activity stays open.
        if (binderState.value is ImportGoogleDataBinder.State.Initial) {
            binderState.observe(this) {
                if (it !is ImportGoogleDataBinder.State.Initial) {
                    finish()
                }
            }
        }

        // This is a static field, so the delegate is set for the whole process each time
        // `onCreate` gets this far.
        GoogleImportUIAndroid.sDelegate =
            component2.importGoogleDataUiDelegate.get() as ImportGoogleDataUiDelegate
    }

    override fun onCreateBeforeFragmentsRestored(savedInstanceState: Bundle?) {
        (applicationContext as YazekaApplication)
        val component = MainRoot.component as YazekaAppMainApplicationComponent
        // The factory is created lazily inside the application component and then shared. If the
        // flag is off, the result is `Optional.Empty`.
        val factoryOptional: Optional<*> = if (component.mFeaturesIMPORT_GOOGLE_isEnabled) {
            var factoryInstance = component.mImportGoogleDataViewModelFactoryInstance
            // This is double-checked locking. The field is read again under the lock, so if two
            // threads race, only one `ImportGoogleDataViewModelFactory` is stored and both threads
            // use it.
            if (factoryInstance is UninitializedLock) {
                synchronized(factoryInstance) {
                    var currentInstance = component.mImportGoogleDataViewModelFactoryInstance
                    if (currentInstance is UninitializedLock) {
                        currentInstance = ImportGoogleDataViewModelFactory()
                        component.mImportGoogleDataViewModelFactoryInstance = currentInstance
                    }
                    factoryInstance = currentInstance
                }
            }
            Optional(factoryInstance as ImportGoogleDataViewModelFactory)
        } else {
            Optional.Empty
        }
        // `ViewModelProvider` keyed on this activity returns the same `ImportGoogleDataViewModel`
        // across configuration changes. The factory is used only when the view model is first
        // created.
        val viewModel = ViewModelProvider(
            this,
            factoryOptional.get() as ImportGoogleDataViewModelFactory
        )[ImportGoogleDataViewModel::class]

        val componentFactoryOptional: Optional<*> = if (component.mFeaturesIMPORT_GOOGLE_isEnabled) {
            val factoryImpl = ComponentFactoryImpl()
            factoryImpl.fYazekaAppMainApplicationComponent = component
            Optional(factoryImpl)
        } else {
            Optional.Empty
        }
        val componentFactory = componentFactoryOptional.get() as ComponentFactoryImpl
        // A fresh component is made on each call. Objects cached in it during a previous
        // `onCreate` are therefore not carried over to a new activity instance.
        val importComponent = ImportGoogleDataActivityComponent()
        importComponent.mYesterday = componentFactory.fYazekaAppMainApplicationComponent
        importComponent.mDayFormat = this
        importComponent.mToday = viewModel
        activityComponent = importComponent
    }
}
