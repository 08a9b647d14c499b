package ru.yandex.quasar.sounddatatransfer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The tones, in Hz, that send a bit stream's 4-bit values: the start handshake, one tone per
 * value and the end handshake, as ToneSequenceIterator emits them. The stream carries no
 * protocol version, so no version tones are sent.
 */
public final class BitStreamToneGeneratorIterator implements Iterator<Integer> {
    public final ToneSequenceIterator tones;

    public BitStreamToneGeneratorIterator(Iterable bitStream) {
        ArrayList<Integer> payload = new ArrayList<>();
        for (Object value : bitStream) {
            payload.add((Integer) value);
        }
        tones = new ToneSequenceIterator(new ToneSequenceData(new Integer[0], payload.toArray(new Integer[0])));
    }

    @Override
    public boolean hasNext() {
        return tones.hasNext();
    }

    @Override
    public Integer next() {
        return (Integer) tones.next();
    }
}
