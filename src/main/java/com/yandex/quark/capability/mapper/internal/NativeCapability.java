/*
 * Wraps a native capability pointer as a Capability. The constructor reads the id, the initial
 * state, the directive handler name and the supported directives from native code, then subscribes
 * itself as the native listener. Reading the id or subscribing throws IllegalStateException on
 * failure, while the other reads log a warning and fall back to defaults. Native state changes and
 * events arrive through onStateChanged and onEvent, which wrap the pointer in NativeData and fan
 * it out to the registered listeners while holding this object's monitor. A new listener receives
 * the current state at once.
 */
package com.yandex.quark.capability.mapper.internal;

import com.yandex.music.view.ClickHandler;
import com.yandex.quark.capability.Capability;
import com.yandex.quark.capability.CapabilityListener;
import com.yandex.quark.capability.Data;
import com.yandex.quark.capability.DirectiveHandler;
import com.yandex.quark.capability.DirectiveName;
import com.yandex.quark.capability.RegisterCapabilityListenerError;
import com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityListener;
import com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods;
import com.yandex.quark.capability.mapper.internal.jni.NativeData;
import com.yandex.quark.config.BaseConfigProvider$$ExternalSyntheticLambda0;
import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import io.noties.markwon.LinkResolverDefApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NativeCapability implements Capability, NativeCapabilityListener {
    /**
     * Guarded by this: replaced on each native state change and read through the synchronized
     * getCurrentState.
     */
    public Data currentState;
    /**
     * Set once in the constructor, and only after all its fields are filled.
     */
    public final ClickHandler directiveHandler;

    public final String id;
    /**
     * Insertion-ordered, so listeners are notified in registration order; add returning false is
     * how registerListener detects a duplicate registration.
     */
    public final LinkedHashSet listeners;
    public final QuarkProxyLogger logger;
    public final NativeCapabilityMapperNativeMethods nativeMethods;

    public NativeCapability(
            @NotNull NativeSharedPtr ptr,
            @NotNull NativeCapabilityMapperNativeMethods nativeMethods,
            @NotNull QuarkProxyLogger logger) {
        String str;
        Object value;
        Data nativeData;
        this.nativeMethods = nativeMethods;
        this.logger = logger;
        // The id is mandatory: a failure aborts construction rather than leaving a capability
        // without an id.
        Result extractCapabilityId = nativeMethods.extractCapabilityId(ptr);
        if (extractCapabilityId instanceof Result.Success) {
            str = (String) ((Result.Success) extractCapabilityId).obj;
        } else {
            if (!(extractCapabilityId instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            throw new IllegalStateException("Failed to get capability id: " + ((QuarkNativeError) ((Result.Failure) extractCapabilityId).error).message);
        }
        this.id = str;
        Result extractCurrentState = nativeMethods.extractCurrentState(ptr);
        if (extractCurrentState instanceof Result.Success) {
            value = ((Result.Success) extractCurrentState).obj;
        } else {
            if (!(extractCurrentState instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            logger.warn("NativeCapability", "Failed to get initial state: " + ((QuarkNativeError) ((Result.Failure) extractCurrentState).error).message);
            // A missing initial state falls back to a LinkResolverDefApp instead of failing
            // construction.
            value = null;
        }
        NativeSharedPtr nativeSharedPtr = (NativeSharedPtr) value;
        if (nativeSharedPtr == null) {
            nativeData = new LinkResolverDefApp(7);
        } else {
            nativeData = new NativeData(nativeSharedPtr, logger);
        }
        this.currentState = nativeData;
        // Fallback handler name built from the capability id when native code provides none
        String defaultHandlerName = ("CapabilityId(rawValue=" + this.id + ")").concat("-directive-handler");
        // The handler keeps the same pointer, bridge and logger as the capability, so directives
        // it receives go to the same native object.
        ClickHandler handler = new ClickHandler();
        handler.onPlay = ptr;
        handler.onClose = nativeMethods;
        handler.onPause = logger;
        Result extractDirectiveHandlerName = nativeMethods.extractDirectiveHandlerName(ptr);
        Object handlerName;
        if (extractDirectiveHandlerName instanceof Result.Success) {
            handlerName = ((Result.Success) extractDirectiveHandlerName).obj;
        } else {
            if (!(extractDirectiveHandlerName instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            logger.warn("NativeDirectiveHandler", "Failed to get directive handle name: " + ((QuarkNativeError) ((Result.Failure) extractDirectiveHandlerName).error).message);
            handlerName = null;
        }
        String name = (String) handlerName;
        // A name is used when native code returns a non-null string; a null name or a read failure
        // both fall back to defaultHandlerName.
        handler.onNext = name != null ? name : defaultHandlerName;
        Result extractSupportedDirectives = nativeMethods.extractSupportedDirectives(ptr);
        Object directives;
        if (extractSupportedDirectives instanceof Result.Success) {
            directives = ((Result.Success) extractSupportedDirectives).obj;
        } else {
            if (!(extractSupportedDirectives instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            logger.warn("NativeDirectiveHandler", "Failed to get supported directives: " + ((QuarkNativeError) ((Result.Failure) extractSupportedDirectives).error).message);
            directives = CollectionsKt.emptyList();
        }
        Iterable iterable = (Iterable) directives;
        // collectionSizeOrDefault presizes the list to the collection size, or to 10 when the
        // iterable is not a Collection.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String directive : (Iterable<String>) iterable) {
            list.add(new DirectiveName(directive));
        }
        // An empty native list, whether returned or substituted after a failure, gives an empty
        // directive set rather than an error.
        handler.onClick = CollectionsKt.toSet(list);
        this.directiveHandler = handler;
        // Created before this is handed to native code in the next step, because the listener
        // callbacks iterate this set.
        this.listeners = new LinkedHashSet();
        Result addCapabilityListener = nativeMethods.addCapabilityListener(ptr, this);
        if (addCapabilityListener instanceof Result.Success) {
            NativeSharedPtr nativeSharedPtr2 = (NativeSharedPtr) ((Result.Success) addCapabilityListener).obj;
            return;
        }
        if (addCapabilityListener instanceof Result.Failure) {
            // Because a failed subscription throws, every constructed instance has passed a
            // successful addCapabilityListener call.
            throw new IllegalStateException("Failed to subscribe to native capability: " + ((QuarkNativeError) ((Result.Failure) addCapabilityListener).error).message);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final String getId_BChDJ4A() {
        return this.id;
    }

    @Override
    @NotNull
    public final synchronized Data getCurrentState() {
        return this.currentState;
    }

    @Override
    @NotNull
    public final synchronized Result registerListener(@NotNull final CapabilityListener listener) {
        Result success;
        if (this.listeners.add(listener)) {
            listener.onStateChanged(getCurrentState());
            final NativeCapability nativeCapability = this;
            success = new Result.Success(new BaseConfigProvider$$ExternalSyntheticLambda0(2, nativeCapability, listener));
        } else {
            success = new Result.Failure(new RegisterCapabilityListenerError());
        }
        return success;
    }

    @Override
    @NotNull
    public final DirectiveHandler getDirectiveHandler() {
        return this.directiveHandler;
    }

    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityListener
    public final void onStateChanged(@NotNull NativeSharedPtr newState) {
        NativeData nativeData = new NativeData(newState, this.logger);
        synchronized (this) {
            this.currentState = nativeData;
            Iterator it2 = this.listeners.iterator();
            while (it2.hasNext()) {
                ((CapabilityListener) it2.next()).onStateChanged(nativeData);
            }
        }
    }

    @Override // com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityListener
    public final synchronized void onEvent(@NotNull NativeSharedPtr event) {
        NativeData nativeData = new NativeData(event, this.logger);
        Iterator it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            ((CapabilityListener) it2.next()).onEvent(nativeData);
        }
    }
}
