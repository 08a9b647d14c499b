/*
 * Hosts a translation dialog screen. onCreate inflates the layout, builds the view object from
 * application-level dependencies and registers it as a lifecycle observer. It then seeds the
 * controller's view state with the source and target languages from the intent and starts the
 * dialog. Back presses and permission results go to the fragment container held by that view
 * object, so activityView must be set in onCreate before either path runs.
 */
package ru.yandex.searchplugin.translate

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback

import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.yazeka.R

import kotlin.getApplicationComponent

import ru.yandex.searchplugin.translate.controllers.TranslateDialogControllerImpl
import ru.yandex.searchplugin.translate.handlers.TranslateDialogResultHandler
import ru.yandex.searchplugin.translate.views.TranslateDialogActivityViewImpl
import ru.yandex.searchplugin.translate.views.TranslateFragmentContainerView

class TranslateDialogActivity : AppCompatActivity() {

  lateinit var activityView: TranslateDialogActivityViewImpl

  /**
   * The base context is wrapped before super stores it, and SplitCompat is installed only
   * afterwards because it works on the attached context.
   */
  public override fun attachBaseContext(base: Context) {
    super.attachBaseContext(AsmContextWrapperChain.wrapContext(base))
    SplitCompat.installActivity(this)
  }

  public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // Every key event, not only back, is reported here first; the return value always comes from
    // the normal dispatch.
    AsmOnClick.onBackClicked(this, event)
    return super.dispatchKeyEvent(event)
  }

  override fun onBackPressed() {
    val container = activityView.fragmentContainer
    // With two stacked views, back detaches the top one and the activity stays open; with one or
    // none, default back handling runs.
    if (container.childCount > 1) {
      container.detachCurrentView()
    } else {
      super.onBackPressed()
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.translate_activity_layout)
    val container = findViewById<TranslateFragmentContainerView>(R.id.translate_fragment_container)
    val dependencies = (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`)
      .cacheSearchAppTranslateComponentDependencies()
    activityView = TranslateDialogActivityViewImpl(
      this,
      container,
      // Language results are dropped: the merged handler's handleLangsUpdate has an empty body.
      TranslateDialogResultHandler { _, _ -> },
      dependencies.translateLogsProviderImpl,
      TranslateUserAgentProvider(dependencies),
      dependencies.speechKitInitializationDelegate
    )
    this.lifecycle.addObserver(activityView)
    // A missing extra yields null, which is stored unchanged in the view state.
    val sourceLang = intent.getStringExtra("sourceLang")
    val targetLang = intent.getStringExtra("targetLang")
    val dialogController = activityView.dialogController
    (dialogController as TranslateDialogControllerImpl).apply {
      this.viewState.sourceLang = sourceLang
      this.viewState.targetLang = targetLang
      // The languages are written before startDialog so the dialog starts with them already in its
      // state.
      dialogView.startDialog()
    }
  }

  public override fun onDestroy() {
    super.onDestroy()
    // This undoes the addObserver call from onCreate, so the activity's lifecycle no longer holds
    // the view object.
    lifecycle.removeObserver(activityView)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the view currently shown in the container gets the result, and only if it implements
    // the callback.
    val curView = activityView.fragmentContainer.currentView
    if (curView is OnRequestPermissionsResultCallback) {
      curView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }
}
