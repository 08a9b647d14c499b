/*
 * Splits a byte stream into 4-bit values, most significant bits first. The stream is taken from
 * the mHomeHeavyRequests field of requests, cast to ByteArrayInputStream, and read in chunks of up
 * to 8192 bytes into buffer. hasNext refills buffer once nextReadByte reaches bufferSize. next
 * calls hasNext before each extraction, so both methods share the nextReadByte and nextReadBit
 * cursor.
 */
package ru.yandex.quasar.sounddatatransfer;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;

public final class BitStreamReader implements Iterator {
    private static final int BUFFER_SIZE = 8192;
    private static final int DATA_WORD_SIZE = 4;
    private static final int BYTE_SIZE = 8;

    public final byte[] buffer;
    public int bufferSize;
    public int nextReadByte;
    public int nextReadBit;
    public final HomeMultiHeavyRequests requests; // держит поток с данными (mHomeHeavyRequests)

    public BitStreamReader(HomeMultiHeavyRequests requests) {
        this.requests = requests;
        this.buffer = new byte[BUFFER_SIZE];
        this.bufferSize = 0;
        this.nextReadByte = 0;
        this.nextReadBit = 0;
    }

    @Override
    public boolean hasNext() {
        // полностью прочитали буфер -> переходим к следующему
        if (this.nextReadByte == this.bufferSize) {
            this.nextReadByte = 0;
            try {
                InputStream stream = (ByteArrayInputStream) this.requests.mHomeHeavyRequests;
                // At end of stream read returns -1, so bufferSize becomes -1 and hasNext reports
                // false.
                this.bufferSize = stream.read(this.buffer, 0, this.buffer.length);
            } catch (IOException e) {
                Log.e("DEBUG", "IO fail", e);
                this.bufferSize = 0;
            }
        }
        return bufferSize > 0;
    }

    @Override
    public Object next() {
        int bitsToRead = DATA_WORD_SIZE;
        int res = 0;
        // читаем побитово
        while (bitsToRead > 0 && hasNext()) {
            // nextReadBit only ever holds 0 or 4, so a 4-bit word never straddles two bytes and
            // this loop runs once per call.
            int availableBits = Math.min(BYTE_SIZE - this.nextReadBit, bitsToRead);
            // Worked example for byte 0xA7: at bit 0, shift 4 and mask 0xF yield 0xA. At bit 4,
            // shift 0 yields 0x7.
            int shift = BYTE_SIZE - this.nextReadBit - availableBits;
            int clearMask = (1 << availableBits) - 1;
            // извлекаем availableBits бит из текущего байта
            res = (res << availableBits) | ((this.buffer[this.nextReadByte] & (clearMask << shift)) >> shift);
            bitsToRead -= availableBits;
            this.nextReadBit += availableBits;

            // прочитали весь байт -> переходим к следующему
            if (this.nextReadBit >= BYTE_SIZE) {
                // Both nibbles are consumed, so the cursor moves to the next byte at bit 0.
                ++this.nextReadByte;
                this.nextReadBit -= BYTE_SIZE;
            }
        }

        // Stays 0 when no data was available.
        return res;
    }

    @Override
    public void remove() {
    }
}
