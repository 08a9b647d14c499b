/*
 * Hands a QR confirmation uri to the auth launcher of the activity's image search container
 * fragment.
 */
package ru.yandex.searchplugin.dialog.imagesearch

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.imagesearch.passport.ImageSearchAccountManager
import ru.yandex.searchplugin.smartcamera.fragment.ImageSearchContainerFragment

class ImageSearchAccountManagerImpl : ImageSearchAccountManager {

    override fun launchAuthByQrConfirm(uri: Uri, activity: FragmentActivity) {
        // The tag is the ImageSearchFragment class name; a missing or differently typed fragment
        // makes the call a no-op.
        val containerFragment = activity.supportFragmentManager
            .findFragmentByTag(ImageSearchFragment::class.java.name) as? ImageSearchContainerFragment
        containerFragment?.authByQrLauncher?.launch(uri)
    }
}
