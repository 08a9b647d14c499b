/*
 * Builds card command APDUs as byte arrays. One constructor fixes CLA 0x00 and INS 0xB2, takes P1,
 * P2 and Le from the caller, and has no data. The other derives CLA, INS and P1 from a kind code
 * 1..4, takes a data field, and sets Le to 0. toBytes sizes a buffer from these fields and hands
 * it to the nested RequestBuilderStream. It then writes the header, the optional Lc plus data, and
 * the optional Le in that order, and returns the bytes written.
 */
package com.yandex.payment.sdk.nfcscanner.tools.ownimpl;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class OwnCommandApdu {

    /**
     * classId only chooses the kind passed to the builder stream in toBytes, and both branches
     * produce identical bytes.
     */
    public final int classId;

    public final byte[] mData;

    public final int mCla;
    public final int mIns;

    public final int mP1;
    public final int mP2;
    public final int mLe;

    public OwnCommandApdu(int p1, int p2, int le, int classId) {
        this.classId = classId;

        // Empty data makes toBytes omit both Lc and the data field. With le 0 the command is five
        // bytes: 00 B2 P1 P2 00.
        byte[] emptyUnit = new byte[0];

        this.mData = emptyUnit;
        this.mCla = 0x00;
        this.mIns = 0xB2;
        this.mP1 = p1;
        this.mP2 = p2;
        this.mLe = le;
    }

    // kind is one of 1..4; any other value is rejected
    public OwnCommandApdu(int kind, int magicNum, byte[] data) {
        this.classId = magicNum;

        final int cla;
        final int ins;
        final int p1;
        final int p2;

        // Each of the four switches maps kind to one header value. The first switch throws for an
        // out-of-range kind before any field other than classId is set. Example for kind 3: CLA
        // 0x80, INS 0xA8, P1 0, P2 0.
        switch (kind) {
            case 3:
            case 4: {
                cla = 0x80;
                break;
            }
            case 1:
            case 2: {
                cla = 0x00;
                break;
            }
            default: {
                throw new NullPointerException();
            }
        }
        this.mCla = cla;

        switch (kind) {
            case 1: {
                ins = 0xA4;
                break;
            }
            case 3: {
                ins = 0xA8;
                break;
            }
            case 2: {
                ins = 0xB2;
                break;
            }
            case 4: {
                ins = 0xCA;
                break;
            }
            default: {
                throw new NullPointerException();
            }
        }
        this.mIns = ins;

        switch (kind) {
            case 1:
                p1 = 4;
                break;
            case 2:
            case 3:
            case 4: {
                p1 = 0;
                break;
            }
            default: {
                throw new NullPointerException();
            }
        }
        this.mP1 = p1;

        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4: {
                p2 = 0;
                break;
            }
            default: {
                throw new NullPointerException();
            }
        }

        this.mP2 = p2;
        this.mData = data;
        // Le is fixed at 0 here, so toBytes ends every command built this way with a 0x00 byte.
        this.mLe = 0;
    }

    public final byte[] toBytes() {
        // Calculate ByteArray Length
        // 1 - CLA Byte + 1 - INS Byte + 1 - P1 Byte + 1 - P2 Byte
        int startingCommandLength = 4;

        // Calculate total commandApdu length
        // 1 - Lc Byte + data.length
        byte[] data = this.mData;
        // Lc takes one extra byte only when data is present. For example, 7 data bytes give a
        // field length of 8.
        int dataFieldLength = data.length == 0 ? 0 : data.length + 1;

        // A non-negative mLe reserves one byte, and toBytes writes that byte whenever mLe is not
        // -1. For -1 both places agree on leaving Le out.
        int leFieldLength = this.mLe < 0 ? 0 : 1;

        switch (classId) {
            case 0: {
                // Each int is cast to a byte, which keeps its low 8 bits. So 0xB2 stored as an int
                // is written as the byte 0xB2.
                byte[] apdu = new byte[] {
                        (byte) this.mCla,
                        (byte) this.mIns,
                        (byte) this.mP1,
                        (byte) this.mP2
                };

                RequestBuilderStream stream = new RequestBuilderStream(0);
                // The buffer is sized exactly for what will be written. With 7 data bytes and Le
                // present it is 4 + 8 + 1 = 13 bytes. It is assigned to the stream before any
                // write, which the stream requires.
                byte[] arrayBuffer = stream.bytes = new byte[dataFieldLength + startingCommandLength + leFieldLength];
                try {
                    stream.write(apdu);
                    byte[] apduData = data;
                    if (apduData.length != 0) {
                        // The byte cast selects the single-byte overload, so Lc is one byte
                        // holding length mod 256. For example, 300 data bytes give Lc 0x2C, while
                        // all 300 bytes still fit the buffer.
                        stream.write((byte) apduData.length);
                        stream.write(apduData);
                    }
                    if (this.mLe != -1) {
                        stream.write((byte) (this.mLe & 0xFF));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                // pos equals the number of bytes written, so the copy keeps exactly that prefix of
                // the buffer.
                int pos = stream.pos;
                byte[] output = new byte[pos];
                System.arraycopy(arrayBuffer, 0, output, 0, pos);
                return output;
            }
            default: {
                byte[] apdu = new byte[] {
                        (byte) this.mCla,
                        (byte) this.mIns,
                        (byte) this.mP1,
                        (byte) this.mP2
                };

                // This branch matches case 0 except for the stream's kind value.
                RequestBuilderStream stream = new RequestBuilderStream(1);
                byte[] arrayBuffer = stream.bytes = new byte[dataFieldLength + startingCommandLength + leFieldLength];
                try {
                    stream.write(apdu);
                    byte[] apduData = data;
                    if (apduData.length != 0) {
                        stream.write((byte) apduData.length);
                        stream.write(apduData);
                    }
                    if (this.mLe != -1) {
                        stream.write((byte) (this.mLe & 0xFF));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                int pos = stream.pos;
                byte[] output = new byte[pos];
                System.arraycopy(arrayBuffer, 0, output, 0, pos);
                return output;
            }
        }
    }

    // Writes into a fixed-size buffer; writing past its end fails
    public static final class RequestBuilderStream extends OutputStream {

        /**
         * The buffer belongs to the caller and the constructor leaves it null, so it must be
         * assigned before any write.
         */
        public byte[] bytes;

        /**
         * pos is the index of the next free slot, which also equals the count of bytes written so
         * far.
         */
        public int pos;

        /**
         * kind selects a branch in every write method, and those branches behave identically.
         */
        public final int kind;

        /**
         * Stores one byte and advances pos. Once pos reaches the buffer length it throws instead,
         * leaving pos and the buffer unchanged.
         */
        public final void write(byte datum) {
            switch (this.kind) {
                case 0: {
                    int p = this.pos;
                    byte[] b = this.bytes;
                    if (p < b.length) {
                        b[p] = datum;
                        this.pos = p + 1;
                    } else {
                        throw new IllegalStateException("stream was teared");
                    }
                    return;
                }
                default: {
                    int p = this.pos;
                    byte[] b = this.bytes;
                    if (p < b.length) {
                        b[p] = datum;
                        this.pos = p + 1;
                    } else {
                        throw new IllegalStateException("stream was teared");
                    }
                    return;
                }
            }
        }

        @Override
        public final void write(byte[] data) {
            switch (this.kind) {
                case 0: {
                    // Passing data.length as the end index writes the whole array starting at
                    // index 0.
                    write(data, 0, data.length);
                    break;
                }
                default: {
                    write(data, 0, data.length);
                    break;
                }
            }
        }

        // The last argument is treated as the end index, not as a length
        @Override
        public final void write(byte[] data, int offset, int length) {
            switch (this.kind) {
                case 0: {
                    int pos = offset;
                    // The loop copies one byte at a time through the single-byte write, so
                    // overflow is detected per byte and bytes written before the failure stay in
                    // the buffer.
                    while (pos < length) {
                        write(data[pos]);
                        pos++;
                    }
                    break;
                }
                default: {
                    int pos = offset;
                    while (pos < length) {
                        write(data[pos]);
                        pos++;
                    }
                    break;
                }
            }
        }

        private final void releaseFirst() {
        }

        private final void releaseSecond() {
        }

        /**
         * The constructor records only kind; the buffer and pos are set up by the caller.
         */
        public RequestBuilderStream(int kind) {
            this.kind = kind;
        }

        /**
         * close has nothing to release, because the buffer is owned by whoever assigned it.
         */
        @Override
        public final void close() {
        }

        // Writes all four bytes of the value, most significant first
        @Override
        public final void write(int number) {
            switch (this.kind) {
                case 0: {
                    write((byte) ((number >> 24) & 0xFF));
                    write((byte) ((number >> 16) & 0xFF));
                    write((byte) ((number >> 8) & 0xFF));
                    write((byte) (number & 0xFF));
                    break;
                }
                default: {
                    write((byte) ((number >> 24) & 0xFF));
                    write((byte) ((number >> 16) & 0xFF));
                    write((byte) ((number >> 8) & 0xFF));
                    write((byte) (number & 0xFF));
                    break;
                }
            }
        }
    }
}
