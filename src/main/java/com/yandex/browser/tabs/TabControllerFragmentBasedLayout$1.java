package com.yandex.browser.tabs;

import com.yandex.browser.lib.firstscreen.onboarding.defaultbrowser.div.FirstScreenDefaultBrowserDivFragment;
import com.yandex.browser.lib.firstscreen.onboarding.defaultbrowser.div.FirstScreenDefaultBrowserDivReporter$DismissSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument method reference shared by several owners; the kind picks the referenced method.
 * Kinds whose method is in no file throw.
 */
public final class TabControllerFragmentBasedLayout$1 extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public TabControllerFragmentBasedLayout$1(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 2:
                ((FirstScreenDefaultBrowserDivFragment) this.receiver).close((FirstScreenDefaultBrowserDivReporter$DismissSource) argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind + ": body in no file");
        }
    }
}
