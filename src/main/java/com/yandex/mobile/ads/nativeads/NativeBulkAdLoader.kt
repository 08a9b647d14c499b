/*
 * Loads several native ads in one request: a configuration is mapped to request data and handed to
 * a bulk load manager built from the context, which loads inside its own coroutine scope. Listener
 * changes go through the manager's registry and are pushed to requests already running, and
 * cancelling is handed to the manager.
 */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import kotlinx.coroutines.launch
import yads.AdLoaderEnvironment
import yads.NativeBulkAdLoadListenerAdapter
import yads.NativeBulkAdLoadManager

class NativeBulkAdLoader(context: Context) {

    private val requestMapper: NativeAdRequestMapper
    private val loader: NativeBulkAdLoadManager = AdLoaderEnvironment(context).let { NativeBulkAdLoadManager(context, it) }

    init {
        requestMapper = NativeAdRequestMapper()
    }

    fun loadAds(nativeAdRequestConfiguration: NativeAdRequestConfiguration, adsCount: Int) {
        val requestData = requestMapper.map(nativeAdRequestConfiguration)
        // Mapping runs on the caller's thread, but loading is launched in the manager's scope, so
        // this method returns before any ads arrive.
        loader.coroutineScope.launch {
            loader.loadAds(requestData, adsCount)
        }
    }

    fun setNativeBulkAdLoadListener(listener: NativeBulkAdLoadListener?) {
        val loadListener = listener?.let { NativeBulkAdLoadListenerAdapter(it) }
        val listenerRegistry = loader.listenerRegistry
        listenerRegistry.threadChecker.checkThread()
        listenerRegistry.listener = loadListener
        // Hand the new listener to every request that is still running
        for (request in listenerRegistry.activeRequests) {
            val dispatcher = request.adLoader.listenerDispatcher
            dispatcher.listener = loadListener
            dispatcher.listenerCallback.call(arrayOf<Any?>(dispatcher.adLoadInfo, loadListener, null))
        }
    }

    fun cancelLoading() {
        loader.cancelLoading()
    }
}
