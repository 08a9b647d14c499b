/*
 * Checks that BufferingMetrica holds calls made before initialize, replays them into the reporter
 * it is then given, and forwards later calls directly. Only events and user-profile attributes are
 * buffered; errors and environment values sent before initialize are dropped. Events replay in
 * their order, the buffered attributes follow as one merged call, and a second initialize replays
 * nothing again.
 */
package com.yandex.quark.analytics;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class BufferingMetricaTest {

    /** The app's reporter, as the speech mode is handed it later. */
    private static final class Recorder implements Metrica {
        /**
         * Each call is stored as a tagged string, so a single list shows both the order and the
         * kind of every forwarded call.
         */
        final List<String> sent = new ArrayList<>();

        @Override public void sendEvent(Event event) { sent.add("event " + event.getBody()); }
        /**
         * The overload that takes an exception records the exception's message under its own tag,
         * apart from a plain error.
         */
        @Override public void sendError(PropsEvent event, Exception e) { sent.add("error+ " + e.getMessage()); }
        @Override public void sendError(Event event) { sent.add("error " + event.getBody()); }
        @Override public void putEnvironmentValue(String key, String value) { sent.add("env " + key + "=" + value); }
        @Override public void removeEnvironmentValue(String key) { sent.add("-env " + key); }
        @Override public void sendUserProfileAttributes(List attributes) { sent.add("attrs " + attributes); }
    }

    @Test
    public void speechModeEventsBeforeTheReporterArrivesAreSentInOrderOnceItDoes() {
        BufferingMetrica metrica = new BufferingMetrica();
        metrica.sendEvent(new DefaultEvent("open", "a"));
        // The attributes are sent between the two events, but they replay after both of them.
        metrica.sendUserProfileAttributes(Arrays.asList("x", "y"));
        metrica.sendEvent(new DefaultEvent("close", "b"));
        Recorder recorder = new Recorder();

        // Replay happens inside initialize; the event after it goes straight to the recorder.
        metrica.initialize(recorder);
        metrica.sendEvent(new DefaultEvent("again", "c"));
        // Initializing again with the same reporter adds nothing, as the final list shows.
        metrica.initialize(recorder);

        assertEquals(Arrays.asList("event a", "event b", "attrs [x, y]", "event c"), recorder.sent);
    }

    @Test
    public void theBufferKeepsTheLatest32AndDropsWhatItDoesNotBuffer() {
        BufferingMetrica metrica = new BufferingMetrica();
        // Forty events overflow the buffer of 32, so the first 8 are dropped and event 8 leads the
        // replay.
        for (int i = 0; i < 40; i++) {
            metrica.sendEvent(new DefaultEvent("e", "" + i));
        }
        List<String> attributes = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            attributes.add("a" + i);
        }
        metrica.sendUserProfileAttributes(attributes);
        // Both attribute calls are buffered into one list, which keeps its tail, from a4 through
        // b4, in the replay.
        metrica.sendUserProfileAttributes(Arrays.asList("b0", "b1", "b2", "b3", "b4"));
        // Neither this error nor the environment value below is buffered, so neither appears in
        // the replay.
        metrica.sendError(new DefaultEvent("err", "lost"));
        metrica.putEnvironmentValue("k", "lost");
        Recorder recorder = new Recorder();

        metrica.initialize(recorder);

        // 32 events plus one merged attributes call make 33 replayed calls.
        assertEquals(33, recorder.sent.size());
        assertEquals("event 8", recorder.sent.get(0));
        assertEquals("event 39", recorder.sent.get(31));
        String sentAttributes = recorder.sent.get(32);
        assertEquals(true, sentAttributes.startsWith("attrs [a4, a5,") && sentAttributes.endsWith("a29, b0, b1, b2, b3, b4]"));

        // After initialize, errors and environment values are forwarded at once, in call order.
        metrica.sendError(new DefaultEvent("err", "e1"));
        metrica.putEnvironmentValue("k", "v");
        assertEquals(Arrays.asList("error e1", "env k=v"), recorder.sent.subList(33, 35));
    }
}
