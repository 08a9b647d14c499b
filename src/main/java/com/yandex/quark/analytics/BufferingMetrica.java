/*
 * Acts as a Metrica in one of two modes, chosen by the constructor and stored in classId. In mode
 * 0 (no-argument constructor) it queues events and user profile attributes in two bounded deques
 * until initialize supplies the real Metrica, then replays the queues and forwards every later
 * call directly. In mode 1 (built from DefaultMetricaArgs) the buffer fields hold lazy values, and
 * each method only forces the lazy reporter or profile reporter and forwards nothing. The fields
 * carry different types per mode, so getReporter works only in mode 1 and initialize only in mode
 * 0; in the wrong mode the cast fails.
 */
package com.yandex.quark.analytics;

import com.yandex.alice.quark.stubs.StubMetricaReporter;
import com.yandex.quark.contracts.internal.metrica.DefaultMetrica$$ExternalSyntheticLambda0;
import com.yandex.quark.contracts.metrica.DefaultMetricaArgs;
import com.yandex.quark.contracts.metrica.impl.NullMetricaProfileReporter;

import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.ArrayDeque;

public final class BufferingMetrica implements Metrica {
    /**
     * A deque of pending attributes in mode 0; a lazy profile reporter in mode 1.
     */
    public final Object attributeBuffer;
    public final Object buffer;
    public final int classId;
    /**
     * The target Metrica in mode 0, null until initialize; in mode 1 it holds the
     * DefaultMetricaArgs.
     */
    public Object metrica;

    public BufferingMetrica() {
        this.classId = 0;
        this.buffer = new ArrayDeque();
        this.attributeBuffer = new ArrayDeque();
    }

    public BufferingMetrica(DefaultMetricaArgs context) {
        this.classId = 1;
        this.metrica = context;
        this.buffer = LazyKt.lazy(new DefaultMetrica$$ExternalSyntheticLambda0(this, 0));
        this.attributeBuffer = LazyKt.lazy(new DefaultMetrica$$ExternalSyntheticLambda0(this, 1));
    }

    public StubMetricaReporter getReporter() {
        return (StubMetricaReporter) ((Lazy) this.buffer).getValue();
    }

    /**
     * Sets the target first, then replays buffered events oldest first and sends all buffered
     * attributes in one call; with a null impl the queues are just cleared and their contents
     * lost.
     */
    public void initialize(Metrica impl) {
        this.metrica = impl;
        ArrayDeque buffer = (ArrayDeque) this.buffer;
        Iterator it = buffer.iterator();
        while (it.hasNext()) {
            Event event = (Event) it.next();
            Metrica metrica = (Metrica) this.metrica;
            if (metrica != null) {
                metrica.sendEvent(event);
            }
        }
        buffer.clear();
        ArrayDeque attributeBuffer = (ArrayDeque) this.attributeBuffer;
        if (!attributeBuffer.isEmpty()) {
            Metrica metrica = (Metrica) this.metrica;
            if (metrica != null) {
                // The deque itself is passed and then cleared, so a receiver that keeps the list
                // must copy it.
                metrica.sendUserProfileAttributes(attributeBuffer);
            }
            attributeBuffer.clear();
        }
    }

    @Override
    public final void putEnvironmentValue(String key, String value) {
        switch (this.classId) {
            // Before initialize, environment values are dropped rather than buffered; the same
            // holds for removeEnvironmentValue and both sendError methods.
            case 0:
                Metrica metrica = (Metrica) this.metrica;
                if (metrica != null) {
                    metrica.putEnvironmentValue(key, value);
                    return;
                }
                return;
            default:
                getReporter().getClass();
                return;
        }
    }

    @Override
    public final void removeEnvironmentValue(String key) {
        switch (this.classId) {
            case 0:
                Metrica metrica = (Metrica) this.metrica;
                if (metrica != null) {
                    metrica.removeEnvironmentValue(key);
                    return;
                }
                return;
            default:
                getReporter().getClass();
                return;
        }
    }

    @Override
    public final void sendError(Event event) {
        switch (this.classId) {
            case 0:
                Metrica metrica = (Metrica) this.metrica;
                if (metrica != null) {
                    metrica.sendError(event);
                    return;
                }
                return;
            default:
                StubMetricaReporter reporter = getReporter();
                event.getClass();
                event.getBody();
                reporter.getClass();
                return;
        }
    }

    @Override
    public final void sendEvent(Event event) {
        switch (this.classId) {
            case 0:
                Metrica metrica = (Metrica) this.metrica;
                if (metrica != null) {
                    metrica.sendEvent(event);
                    return;
                }
                ArrayDeque buffer = (ArrayDeque) this.buffer;
                // Drops the oldest events so at most 32 stay queued, e.g. with 32 queued, the 33rd
                // removes one and the count stays 32.
                while (buffer.size() >= 32) {
                    buffer.removeFirst();
                }
                buffer.addLast(event);
                return;
            default:
                // Only events that are not PropsEvent have their body built below, so a failing
                // getBody can surface only for them.
                if (event instanceof PropsEvent) {
                    getReporter().getClass();
                    return;
                }
                StubMetricaReporter reporter = getReporter();
                event.getClass();
                event.getBody();
                reporter.getClass();
                return;
        }
    }

    @Override
    public final void sendUserProfileAttributes(List attributes) {
        switch (this.classId) {
            case 0:
                Metrica metrica = (Metrica) this.metrica;
                if (metrica != null) {
                    metrica.sendUserProfileAttributes(attributes);
                    return;
                }
                ArrayDeque attributeBuffer = (ArrayDeque) this.attributeBuffer;
                int size = attributeBuffer.size();
                int total = attributes.size() + size;
                // Drops the oldest attributes until the combined count falls below 32, e.g. 30
                // queued plus 5 new removes 4, leaving 31; a batch of 40 empties the queue and is
                // kept whole, so the queue can exceed 32.
                while (total >= 32 && !attributeBuffer.isEmpty()) {
                    attributeBuffer.removeFirst();
                    total--;
                }
                attributeBuffer.addAll(attributes);
                return;
            default:
                ((NullMetricaProfileReporter) ((Lazy) this.attributeBuffer).getValue()).getClass();
                return;
        }
    }

    @Override
    public final void sendError(PropsEvent event, Exception e) {
        switch (this.classId) {
            case 0:
                Metrica metrica = (Metrica) this.metrica;
                if (metrica != null) {
                    metrica.sendError(event, e);
                    return;
                }
                return;
            default:
                StubMetricaReporter reporter = getReporter();
                event.getBody();
                reporter.getClass();
                return;
        }
    }
}
