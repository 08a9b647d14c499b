/*
 * Hosts the document scanner's result screen. Whoever creates the fragment sets controller; the
 * fragment then inflates a container and builds the result view's dependencies on top of the
 * controller's mode controller component. It fills the view with those dependencies and adds it to
 * that container. An inner wrapper adapts the fragment to the append, close, lifecycle and
 * permission callbacks, and is itself injected as two of those dependencies. Permission results
 * travel from the fragment to the wrapper to the result view. Without a controller the fragment
 * removes itself and builds nothing, so controller must be assigned before onCreate runs.
 */
package com.yandex.smartcamera.docscanner.result

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

import com.yandex.attachments.common.ui.CropScreenBrick_Factory
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory
import com.yandex.smartcam.screen.history.promo.HistoryPromo_Factory
import com.yandex.smartcamera.camera.CameraListener_Factory
import com.yandex.smartcamera.docscanner.DocScannerFragmentContainerView
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider
import com.yandex.smartcamera.docscanner.base.DocScannerResultAppendConfig
import com.yandex.smartcamera.docscanner.base.DocScannerResultConfig
import com.yandex.smartcamera.docscanner.base.DocScannerResultConverter
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraToResultControllerFacade
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperWithTaskProviderRestore
import com.yandex.smartcamera.docscanner.di.`DocScannerOfflineModule_ProvideFileUnpackerFactory$InstanceHolder` as InstanceHolder
import com.yandex.smartcamera.docscanner.modecontroller.`DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl` as DocScannerModeControllerComponentImpl
import com.yandex.smartcamera.search2.QrCodeHandler_Factory
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import javax.inject.Provider

import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.permissions.PermissionManager

class DocScannerResultFragment: Fragment() {

    /**
     * Injected into the graph both as the append callback and as the result closer, and also
     * observes the fragment lifecycle. Its controller is fixed at construction, unlike the
     * fragment's mutable field.
     */
    class DocScannerResultActivityViewImplWrapped(
        private val fragment: DocScannerResultFragment,
        appCompatActivity: AppCompatActivity,
        fragmentContainerView: DocScannerFragmentContainerView,
        imageUri: Uri,
        isFromCamera: Boolean,
        val controller: DocScannerCameraToResultControllerFacade,
    ) :
        DocScannerResultAppendCallback,
        DefaultLifecycleObserver,
        OnRequestPermissionsResultCallback,
        DocScannerResultCloser {

        /**
         * This is a lambda, so each call asks the controller's component for a fresh builder;
         * onViewCreated calls it once.
         */
        val componentBuilderProvider = {
            controller.getComponent().componentAdditionsBuilder()
        }

        /**
         * Assigned in onViewCreated before the wrapper is published to the fragment.
         */
        lateinit var resultView: DocScannerResultViewImpl

        /**
         * Reads the fragment's current controller instead of the constructor one, so the call is
         * dropped while the fragment's field is null.
         */
        override fun closeDocumentRecognition() {
            fragment.controller?.closeDocumentRecognition()
        }

        override fun addNextImage(config: DocScannerResultAppendConfig) {
            controller.addNextImage(config)
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            val view = resultView
            // Only the request code is forwarded, and the call is queued on the view's
            // readyHandler instead of being made directly. The view is captured first, so the
            // queued action keeps that instance.
            view.readyHandler.postAction { view.onRequestPermissionsResult(requestCode) }
        }
    }

    /**
     * Set only at the end of a successful onViewCreated; it stays null when no controller was
     * present.
     */
    var resultView: DocScannerResultActivityViewImplWrapped? = null
    /**
     * Never assigned by this class. A fragment that the system restores through its no-argument
     * constructor starts with null here.
     */
    var controller: DocScannerCameraToResultControllerFacade? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no controller nothing can be built, for example after the system recreates the
        // fragment, so it removes itself from the parent manager.
        if (controller == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(
            R.layout.doc_scanner_activity_layout,
            container,
            false
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When controller is null no result view is built and resultView stays null.
        controller?.let { controller ->
            val fragmentContainerView: DocScannerFragmentContainerView = view.findViewById(
                R.id.doc_scanner_fragment_container
            )
            val args = requireArguments()
            // A missing URI throws IllegalStateException, and requireArguments also throws when no
            // arguments bundle was set. The camera flag defaults to false.
            val imageUri = args.getParcelable<Uri>(ARG_IMAGE_URI) ?: error("Image uri not found!")
            val isFromCamera = args.getBoolean(ARG_IS_FROM_CAMERA, false)

            // Throws if the host activity is not an AppCompatActivity.
            val appCompatActivity = activity as AppCompatActivity

            val wrapped = DocScannerResultActivityViewImplWrapped(
                fragment = this,
                appCompatActivity = appCompatActivity,
                fragmentContainerView = fragmentContainerView,
                imageUri = imageUri,
                isFromCamera = isFromCamera,
                controller = controller
            )
            // Two unchecked casts: the builder is taken as a VersionVertex and its value as the
            // mode controller component, whose providers feed the graph below. A different runtime
            // type throws ClassCastException.
            val componentBuilder = wrapped.componentBuilderProvider() as VersionVertex
            val docScannerResultConfig = DocScannerResultConfig(isFromCamera, imageUri)
            val component = componentBuilder.value as DocScannerModeControllerComponentImpl

            // Result screen graph, built on top of the mode controller component
            val appendCallbackFactory = InstanceFactory.create(wrapped)
            val resultCloserFactory = InstanceFactory.createNullable(wrapped)
            // DoubleCheck makes each provider build its value on the first get and return that
            // same instance afterwards. As a result, shared inputs such as the context, network
            // request factory and file unpacker providers hand one instance to every dependent.
            val controllerProvider = DoubleCheck.provider(
                CropScreenBrick_Factory(appendCallbackFactory, component.nativeLibManagerProvider, resultCloserFactory, 1)
            )
            val networkRequestFactoryProvider = DoubleCheck.provider(QrCodeHandler_Factory(component.okHttpProvider, 9))
            val imageDewarperProvider = DoubleCheck.provider(QrCodeHandler_Factory(networkRequestFactoryProvider, 8))
            val contextProvider = DoubleCheck.provider(QrCodeHandler_Factory(component.activityProvider, 4))
            val resultConverterProvider = DoubleCheck.provider(QrCodeHandler_Factory(contextProvider, 13))
            val offlineModuleInstance1Provider = DoubleCheck.provider(InstanceHolder.`INSTANCE$1`)
            val offlineContextBoundProvider = DoubleCheck.provider(QrCodeHandler_Factory(contextProvider, 5))
            val offlineNetworkBoundProvider = DoubleCheck.provider(QrCodeHandler_Factory(networkRequestFactoryProvider, 11))
            val offlineModuleInstance3Provider = DoubleCheck.provider(InstanceHolder.`INSTANCE$3`)
            val offlineContextBoundProvider2 = DoubleCheck.provider(QrCodeHandler_Factory(contextProvider, 10))
            val fileUnpackerProvider = DoubleCheck.provider(InstanceHolder.INSTANCE)
            val fileUnpackerBoundProvider = DoubleCheck.provider(QrCodeHandler_Factory(fileUnpackerProvider, 12))
            // Combines the network-bound, offline module, context-bound and file-unpacker-bound
            // providers; it is in turn an input of the offline provider below.
            val offlineLoaderProvider = DoubleCheck.provider(
                HistoryPromo_Factory(
                    offlineNetworkBoundProvider,
                    offlineModuleInstance3Provider,
                    offlineContextBoundProvider2,
                    fileUnpackerBoundProvider,
                    11
                )
            )
            val offlineModuleInstance4Provider = DoubleCheck.provider(InstanceHolder.`INSTANCE$4`)
            val offlineProviderProvider = DoubleCheck.provider(
                QrActivityRenderer_Factory(
                    contextProvider,
                    offlineModuleInstance1Provider,
                    offlineContextBoundProvider,
                    offlineLoaderProvider,
                    offlineModuleInstance4Provider,
                    19
                )
            )
            val permissionManagerProvider = DoubleCheck.provider(QrCodeHandler_Factory(component.activityProvider, 6))
            val imageCacheProvider = DoubleCheck.provider(
                CameraListener_Factory(contextProvider, component.provideAbstractLoggerProvider, 11)
            )

            // All eleven lateinit fields of the view are assigned here before it is attached,
            // because its own methods read them.
            val resultViewImpl = DocScannerResultViewImpl(appCompatActivity)
            resultViewImpl.config = component.config
            resultViewImpl.logger = component.docScannerLogger()
            resultViewImpl.controller = controllerProvider.get() as DocScannerResultController
            resultViewImpl.authProvider = component.authProvider
            resultViewImpl.resultConfig = docScannerResultConfig
            resultViewImpl.imageDewarper = imageDewarperProvider.get() as ImageDewarperWithTaskProviderRestore
            resultViewImpl.resultConverter = resultConverterProvider.get() as DocScannerResultConverter
            resultViewImpl.offlineProvider = offlineProviderProvider.get() as DocScannerOfflineProvider
            resultViewImpl.permissionManager = permissionManagerProvider.get() as PermissionManager
            // The provider itself is stored rather than a value, so the view calls get whenever it
            // needs the cache, and DoubleCheck returns the same cache each time.
            resultViewImpl.imageCacheProvider = imageCacheProvider as Provider<DocScannerImageCache>
            resultViewImpl.networkRequestFactory = networkRequestFactoryProvider.get() as NetworkRequestFactory

            // Shows the container, hides whatever view it currently shows and adds the result
            // view.
            fragmentContainerView.apply {
                isVisible = true
                currentView?.isGone = true
                addView(resultViewImpl)
            }
            // The wrapper gets its view before it observes the lifecycle and before the fragment
            // publishes it, so permission results forwarded by the fragment never reach an unset
            // lateinit.
            wrapped.resultView = resultViewImpl
            lifecycle.addObserver(wrapped)
            resultView = wrapped
        }
    }

    override fun onDestroy() {
        controller?.logSome("result_fragment_destroy")
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Ignored when onViewCreated built nothing.
        resultView?.onRequestPermissionsResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only logs through the controller; nothing is written to outState.
        controller?.logSome("result_fragment_onSaveInstanceState")
    }

    companion object {
        /**
         * Argument keys read in onViewCreated: the image URI is required, and the camera flag is
         * optional.
         */
        private const val ARG_IMAGE_URI = "imageUri"
        private const val ARG_IS_FROM_CAMERA = "fromCamera"
    }

}
