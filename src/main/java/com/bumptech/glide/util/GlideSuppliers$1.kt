/*
 * Acts as one of several holders, chosen by the constructor used, that share two fields:
 * `instance` holds the built or current value and `val$supplier` holds its source. The no-argument
 * constructor sets up a stack of parser contexts over a base context. The client constructor pairs
 * a data-source delegate with a retrying DRM callback for key and provision requests. The
 * single-argument constructor wraps a supplier, disk cache factory or function whose result is
 * built on first use. Each method casts both fields to the types its constructor stored, so it
 * must only be called on a matching instance.
 */
package com.bumptech.glide.util

import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter
import com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest
import com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest
import core.kotlinx.parser.context.ParserContext
import core.kotlinx.parser.context.ParserContext.Context
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.ClassReference
import okhttp3.OkHttpClient
import ru.yandex.video.player.drm.DefaultMediaDrmCallbackDelegate
import ru.yandex.video.player.drm.RetriableMediaDrmCallbackDelegate
import ru.yandex.video.player.impl.drm.OkHttpDataSourceDelegateImpl

public class `GlideSuppliersApp$1` : GlideSuppliers.GlideSupplier<Any?> {
    public constructor() {
        this.instance = ParserContext()
        this.`val$supplier` = ConcurrentLinkedDeque<Any?>()
    }

    public constructor(client: OkHttpClient) {
        this.`val$supplier` = OkHttpDataSourceDelegateImpl(client)
        this.instance = RetriableMediaDrmCallbackDelegate(DefaultMediaDrmCallbackDelegate())
    }

    public constructor(supplier: Any?) {
        this.`val$supplier` = supplier
    }

    public fun beginDocumentParsing() {
        val stack = `val$supplier` as ConcurrentLinkedDeque<Any?>
        // On the first call, the current base context moves onto the stack and a new empty base
        // takes its place. Later calls push a fresh context on top.
        if (stack.isEmpty()) {
            stack.addLast(instance)
            instance = ParserContext()
        } else {
            stack.addLast(ParserContext())
        }
    }

    public fun endDocumentParsing() {
        (`val$supplier` as ConcurrentLinkedDeque<Any?>).pollLast()
    }

    public fun executeKeyRequest(uuid: UUID, keyRequest: KeyRequest): ByteArray {
        val delegate = instance as RetriableMediaDrmCallbackDelegate
        val dataSourceFactory = `val$supplier` as OkHttpDataSourceDelegateImpl
        var url = keyRequest.licenseServerUrl
        // A missing license server URL is passed on as an empty string.
        url = url ?: ""
        return delegate.executeKeyRequest(dataSourceFactory, url, keyRequest.data, uuid)
    }

    public fun executeProvisionRequest(uuid: UUID, provisionRequest: ProvisionRequest): ByteArray {
        val delegate = instance as RetriableMediaDrmCallbackDelegate
        val dataSourceFactory = `val$supplier` as OkHttpDataSourceDelegateImpl
        var url = provisionRequest.defaultUrl
        url = url ?: ""
        return delegate.executeProvisionRequest(dataSourceFactory, url, provisionRequest.data, uuid)
    }

    override fun get(): Any? {
        // The volatile `instance` is read without the lock and checked again inside it, so only
        // one thread calls the wrapped supplier. A null result is rejected by the not-null check
        // before it is stored.
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    val value = (`val$supplier` as GlideSuppliers.GlideSupplier<*>).get()
                    Preconditions.checkNotNull(value, "Argument must not be null")
                    instance = value
                }
            }
        }
        return instance
    }

    public fun getDiskCache(): DiskCache? {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    // The factory puts the cache in its folder, or gives null when there is no
                    // usable location.
                    val strategy = (`val$supplier` as DiskCache.Factory).build()

                    instance = strategy
                }

                // Fall back when no disk cache could be created.
                if (instance == null) {
                    instance = DiskCacheAdapter()
                }
            }
        }

        return instance as DiskCache?
    }

    public fun getLocal(key: ClassReference): Context? {
        // Scopes are searched newest first, then the base context, and the first context found
        // under the key is returned. For example, if both the base and the top scope hold the key,
        // the top scope's context wins.
        val iterator = (`val$supplier` as ConcurrentLinkedDeque<Any?>).descendingIterator()
        while (iterator.hasNext()) {
            val context = (iterator.next() as ParserContext).contexts[key] as? Context
            if (context != null) return context
        }
        return (instance as ParserContext).contexts[key] as? Context
    }

    public fun removeLocal(key: ClassReference) {
        // Removal affects only the newest scope, or the base when the stack is empty. A context
        // under the same key in an outer scope stays visible to `getLocal`.
        val context = (`val$supplier` as ConcurrentLinkedDeque<Any?>).peekLast() as ParserContext? ?: instance as ParserContext

        context.contexts.remove(key)
    }

    public fun setLocal(vararg ctx: Context) {
        val map = (`val$supplier` as ConcurrentLinkedDeque<Any?>).peekLast() as ParserContext? ?: instance as ParserContext

        // Each context is keyed by its runtime class, so a later context of the same class
        // replaces an earlier one in that scope.
        map.contexts.putAll(ctx.associateBy { it::class })
    }

    @Synchronized
    public fun value(): Any? {
        // The whole method holds the lock, so the function runs once while it returns non-null. A
        // null result leaves `instance` empty, and the function runs again on the next call.
        if (instance == null) {
            instance = (`val$supplier` as Function0<Any?>).invoke()
        }

        return instance
    }

    @JvmField
    @Volatile
    public var instance: Any? = null

    @JvmField
    public val `val$supplier`: Any?
}
