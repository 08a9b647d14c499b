/*
 * Starts creating a home-screen shortcut from the extras of the launching intent and reports
 * failures through a callback with a message. The intent's id, title and URL go into a model, and
 * a QrStreamController is filled with a ShortcutControllerModern, the executors provider and that
 * model. The icon is then produced either from a packaged drawable or mipmap resource or by
 * loading a URL through the image manager. Either way the controller, the icon work and the
 * callback are passed on together.
 */
package com.yandex.browser.shortcuts.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.room.util.DBUtilApp
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.root.MainRoot
import com.yandex.browser.shortcuts.ShortcutControllerModern
import com.yandex.clid.`ClidStorage$$ExternalSyntheticLambda2`
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.imagesearch.uistates.`CropState$loadImage$1`

class AddShortcutInternalActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // A recreated activity skips all setup, so this work runs only on the first creation and
        // not after a restore.
        if (savedInstanceState != null) {
            return
        }

        // The cast throws ClassCastException if the root component is of any other type.
        val cacheComponent: `Yatagan$YazekaAppMainApplicationComponent` =
            MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
        val intent: Intent = intent
        // Id, title and URL are required, and a missing extra throws NullPointerException here.
        // Icon id and icon URL may be null.
        val addShortcutModel: AddShortcutModel = AddShortcutModel(
            intent.getStringExtra("shortcut_id")!!,
            intent.getStringExtra("shortcut_title")!!,
            intent.getStringExtra("shortcut_url")!!,
            intent.getStringExtra("shortcut_icon_id"),
            intent.getStringExtra("shortcut_icon_url")
        )
        var shortcutController: ShortcutControllerModern = ShortcutControllerModern(
            this,
            cacheComponent.cacheShortcutReporter(),
            cacheComponent.optOfSearchAppShortcutLinkOverrideDelegate()
        )
        val executorsProvider: ExecutorsProvider =
            cacheComponent.cacheExecutorsProvider()
        val imageManager: ImageManagerImpl =
            cacheComponent.cacheImageManager()
        // The model and both controllers reach the icon work only through these three fields, so
        // they must be set before either branch below runs.
        val addShortcutController: QrStreamController = QrStreamController()
        addShortcutController.mQrRecognizerFactory = shortcutController
        addShortcutController.mCameraIsOpen = executorsProvider
        addShortcutController.mQrResultAdapter = addShortcutModel
        val addShortcutCallback: `AddShortcutInternalActivity$AddShortcutCallback`? =
            `AddShortcutInternalActivity$AddShortcutCallback`(this)
        // TextUtils.isEmpty treats null and "" alike, so the activity fails when both icon sources
        // are null or blank.
        if (TextUtils.isEmpty(addShortcutModel.iconId) && TextUtils.isEmpty(addShortcutModel.iconUrl)) {
            addShortcutCallback!!.onAddShortcutFailed("Neither iconId nor iconUrl is specified")
            return
        }

        // A non-empty icon URL wins over an icon id when both are given.
        if (TextUtils.isEmpty(addShortcutModel.iconUrl)) {
            val packageName: String = packageName
            // getIdentifier returns 0 when nothing matches. An iconId is looked up as a drawable
            // first and then as a mipmap, and it fails only if both lookups give 0.
            val resourceId: Int = resources.getIdentifier(
                addShortcutModel.iconId, "drawable", packageName
            )
            val resourceId2: Int = if (resourceId > 0) resourceId else resources.getIdentifier(
                addShortcutModel.iconId, "mipmap", packageName
            )
            if (resourceId2 <= 0) {
                addShortcutCallback!!.onAddShortcutFailed("Shortcut drawable is incorrect")
                return
            }

            val drawableById: Drawable? = getDrawable(resourceId2)
            if (drawableById == null) {
                addShortcutCallback!!.onAddShortcutFailed("Failed to create shortcut drawable")
                return
            }

            // The bitmap is made on the calling thread, and only the task given to
            // PARALLEL_EXECUTOR runs off it.
            val drawableToBitmap: Bitmap = DBUtilApp.drawableToBitmap(drawableById)
            YaExecutor.PARALLEL_EXECUTOR.execute(
        `ClidStorage$$ExternalSyntheticLambda2`(addShortcutController, drawableToBitmap, addShortcutCallback, 5)
            )
        } else {
            // The network load takes the controller and callback through its completion object, so
            // the result is handled after the image arrives.
            NetImageCreator(addShortcutModel.iconUrl!!, imageManager).intoImpl(
                null, `CropState$loadImage$1`(6, addShortcutController, addShortcutCallback)
            )
        }
    }
}
