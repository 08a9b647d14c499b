package com.evraro.slab;

import androidx.core.util.Consumer;
import androidx.window.layout.adapter.WindowBackend;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared action of compiled code, one kind per creating call. Kinds whose work is in no file are
 * left out: no constructor takes their owners, so their creators stay blocked.
 */
public final class Slab$$ExternalSyntheticLambda3 implements Function0<Unit> {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public Slab$$ExternalSyntheticLambda3(int classId, WindowBackend backend, Consumer callback) {
        this(classId, (Object) backend, (Object) callback);
    }

    public Slab$$ExternalSyntheticLambda3(int classId, Observer observer, Event event) {
        this(classId, (Object) observer, (Object) event);
    }

    private Slab$$ExternalSyntheticLambda3(int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Unit invoke() {
        switch (this.$r8$classId) {
            case 4:
                // Removes from the window backend the layout callback registered with the same instance.
                ((WindowBackend) this.f$0).unregisterLayoutChangeCallback((Consumer) this.f$1);
                return Unit.INSTANCE;
            case 28:
                ((Observer) this.f$0).onEvent((Event) this.f$1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.$r8$classId + ": body in no file");
        }
    }
}
