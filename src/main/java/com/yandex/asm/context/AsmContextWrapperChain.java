/*
 * Passes a Context through a fixed chain of context wrappers, each one wrapping the result of the
 * one before it, and returns the outermost wrapper.
 */
package com.yandex.asm.context;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.browser.context.LocaleContextWrapper;

import java.util.Arrays;
import java.util.List;

import ru.yandex.searchplugin.context.ContextWrapper;
import ru.yandex.searchplugin.context.NoTabletsContextWrapper;

public abstract class AsmContextWrapperChain {

    /**
     * The order matters: the locale wrapper is applied first and the no-tablets wrapper wraps its
     * result. Arrays.asList gives a fixed-size list.
     */
    @NonNull
    public static final List<ContextWrapper> wrappers = Arrays.asList(
            LocaleContextWrapper.INSTANCE,
            NoTabletsContextWrapper.INSTANCE
    );

    public static final Context wrapContext(final Context context) {
        Context wrappedContext = context;
        for (final ContextWrapper wrapper : wrappers) {
            wrappedContext = wrapper.wrapContext(wrappedContext);
        }
        return wrappedContext;
    }
}
