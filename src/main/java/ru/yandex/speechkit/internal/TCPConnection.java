/*
 * Connects native code to a host over plain TCP or TLS and moves bytes both ways on background
 * threads. open() resolves the host and starts one MainThread for each address. The first attempt
 * to get a socket keeps it, and later attempts close theirs. The winning attempt then starts a
 * ReadThread and a WriteThread. write() queues buffers in writeList and wakes the write thread
 * through haveData. Every event goes back to native code through the call_ methods keyed by
 * nativeConnection. close() sets the stop flags and closes the socket from a new thread, which
 * ends both I/O threads.
 */
package ru.yandex.speechkit.internal;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class TCPConnection {
    /**
     * Outgoing buffers not yet sent, each paired with its native handle. The list object itself is
     * the monitor that guards it. The handle is reported after its bytes are sent, or released in
     * finalize() if they never are.
     */
    private final LinkedList<Pair<byte[], Long>> writeList = new LinkedList<>();
    private final String host;
    private final int port;
    private final boolean ssl;
    private Socket socket;
    /**
     * Native peer passed to every callback; finalize() destroys it and then resets it to 0.
     */
    private long nativeConnection;
    /**
     * Set by close(). The write thread checks it only when the queue is empty.
     */
    private boolean needToStop = false;
    /**
     * Set by close() before the socket is closed, so the SocketException that closing raises in
     * the I/O threads is not reported as a connection error.
     */
    private boolean doNotBeAfraid = false;
    private Lock lock = new ReentrantLock();
    /**
     * Signalled by write() and close() to wake the write thread from await().
     */
    private Condition haveData = lock.newCondition();
    /**
     * Starts at -1, meaning open() has not run. After that it counts the connection attempts still
     * pending.
     */
    private int resolvesInProgress = -1;

    public TCPConnection(final String host, final int port, boolean ssl, final long nativeConnection) {
        this.port = port;
        this.host = host;
        this.ssl = ssl;
        this.nativeConnection = nativeConnection;
    }

    /**
     * The flags are set on the caller's thread before the socket is closed, so the I/O threads
     * already see them when the resulting exception arrives. The close then runs on a new thread
     * under lock. It signals haveData so that a waiting write thread wakes and sees needToStop.
     */
    public void close() {
        SKLog.logMethod();
        doNotBeAfraid = true;
        needToStop = true;
        new Thread(new Runnable() {
            public void run() {
                lock.lock();
                try {
                    // socket is still null if no attempt has connected yet; in that case only the
                    // signal is sent.
                    if (socket != null) socket.close();
                    haveData.signal();
                } catch (IOException e) {
                    call_onConnectionError(nativeConnection, e.getMessage());
                }
                lock.unlock();
            }
        }).start();
    }

    @Override
    public void finalize() {
        // Releases the native handle of every buffer that was never sent, then destroys the native
        // peer.
        synchronized (writeList) {
            while (writeList.size() != 0) {
                if (writeList.size() != 0) {
                    long handle = writeList.removeFirst().second;
                    native_releaseData(handle);
                }
            }
        }
        if (nativeConnection != 0) {
            native_Destroy(nativeConnection);
            nativeConnection = 0;
        }
    }

    public void open() {
        SKLog.logMethod();
        try {
            // Name resolution runs on the caller's thread. Any failure here, such as an unknown
            // host, is reported from a new thread, followed by close().
            InetAddress[] inetAddresses = InetAddress.getAllByName(host);

            synchronized (this) {
                // A second open() throws here. The catch below turns that into a connection error,
                // so one instance supports one open().
                if (this.resolvesInProgress != -1) {
                    throw new IllegalStateException("Invalid class usage");
                }
                // Example: a host that resolves to two addresses sets this to 2, and each of the
                // two MainThreads decrements it once.
                this.resolvesInProgress = inetAddresses.length;
            }

            for (InetAddress inetAddress : inetAddresses) {
                new MainThread(inetAddress).start();
            }
        } catch (final Exception e) {
            new Thread(new Runnable() {
                public void run() {
                    call_onConnectionError(nativeConnection, e.getMessage());
                    close();
                }
            }).start();
        }
    }

    /**
     * Appends under the writeList monitor, then signals haveData while still holding it; the write
     * thread sends buffers in the order they were added.
     */
    public void write(byte[] data, long handle) {
        synchronized (writeList) {
            writeList.addLast(new Pair<byte[], Long>(data, handle));
            lock.lock();
            try {
                haveData.signal();
            } finally {
                lock.unlock();
            }
        }
    }

    private native void call_onConnectionEstablished(long nativeConnection);

    private native void call_onConnectionError(long nativeConnection, String errorMessage);

    private native void call_onConnectionDataReceived(long nativeConnection, byte[] data, int numBytesRead);

    private native void call_onConnectionDataSent(long nativeConnection, long handle);

    private native void call_onConnectionFinished(long nativeConnection);

    private native void native_Destroy(long nativeConnection);

    private native void native_releaseData(long handle);

    /**
     * Reports the connection as established once it starts, which happens only after MainThread
     * has chosen a socket. It runs until it sees needToStop with an empty queue, or until the
     * socket fails.
     */
    public class WriteThread extends Thread {
        private OutputStream stream;

        public WriteThread(OutputStream stream) {
            this.stream = stream;
        }

        public void run() {
            SKLog.logMethod();
            call_onConnectionEstablished(nativeConnection);
            while (true) {
                try {
                    // The size is read without the monitor as a quick test. It is checked again
                    // under the monitor before removing, and continue returns to the test if the
                    // queue is empty.
                    if (writeList.size() != 0) {
                        Pair<byte[], Long> data;
                        synchronized (writeList) {
                            if (writeList.size() == 0) continue;
                            data = writeList.removeFirst();
                        }
                        stream.write(data.first);
                        // The handle is reported only after stream.write has returned for its
                        // bytes.
                        call_onConnectionDataSent(nativeConnection, data.second);
                    } else {
                        if (needToStop) {
                            break;
                        }
                        try {
                            lock.lock();
                            // Blocks until write() or close() signals haveData.
                            haveData.await();
                        } catch (InterruptedException e) {
                            // interrupted: check the queue again
                        } finally {
                            lock.unlock();
                        }
                    }
                } catch (SocketException e) {
                    // A SocketException after close() is the expected result of closing the
                    // socket, so it ends the thread without a report.
                    if (!doNotBeAfraid) {
                        call_onConnectionError(nativeConnection, e.getMessage());
                        close();
                    }
                    break;
                } catch (IOException e) {
                    // Any other I/O error is reported, and then the connection is closed.
                    call_onConnectionError(nativeConnection, e.getMessage());
                    close();
                    break;
                }
            }
            SKLog.d("TCPConnectoin.writeThread.run() end");
        }
    }

    public class ReadThread extends Thread {
        private InputStream stream;

        public ReadThread(InputStream stream) {
            this.stream = stream;
        }

        public void run() {
            SKLog.logMethod();
            // One 16 KB buffer is reused for every read. The bytes passed to native code stay
            // valid only until the next read overwrites them.
            byte[] readBuffer = new byte[16384];
            while (true) {
                try {
                    int bytesRead = stream.read(readBuffer);
                    if (bytesRead != -1) {
                        call_onConnectionDataReceived(nativeConnection, readBuffer, bytesRead);
                    } else {
                        // A return of -1 means the peer closed its side. That is reported as
                        // finished rather than as an error.
                        call_onConnectionFinished(nativeConnection);
                        break;
                    }
                } catch (SocketException e) {
                    if (!doNotBeAfraid) {
                        call_onConnectionError(nativeConnection, e.getMessage());
                        close();
                    }
                    break;
                } catch (IOException e) {
                    call_onConnectionError(nativeConnection, e.getMessage());
                    close();
                    break;
                }
            }
            SKLog.d("TCPConnectoin.readThread.run() end");
        }
    }

    /**
     * One connection attempt to a single resolved address, racing the attempts for the other
     * addresses.
     */
    public class MainThread extends Thread {
        @NonNull
        private final InetAddress inetAddress;

        public MainThread(@NonNull InetAddress inetAddress) {
            this.inetAddress = inetAddress;
        }

        public void run() {
            Socket localSocket = null;
            Exception errorDuringSocketOpen = null;
            try {
                localSocket = ssl
                        ? TCPSocketFactory.createSSLSocket(inetAddress, host, port)
                        : TCPSocketFactory.createPlainSocket(inetAddress, port);
            } catch (Exception e) {
                errorDuringSocketOpen = e;
            }
            // The outer instance's monitor serialises the attempts. It is the same monitor open()
            // holds while setting the counter.
            synchronized (TCPConnection.this) {
                resolvesInProgress--;
                if (localSocket == null) {
                    SKLog.logMethod("localSocket is null, resolvesInProgress=" + resolvesInProgress);
                    // Only the attempt that brings the count to 0 reports failure, using its own
                    // exception message.
                    if (resolvesInProgress == 0) {
                        call_onConnectionError(nativeConnection, errorDuringSocketOpen.getMessage());
                        close();
                    }
                    return;
                } else {
                    // A socket chosen by an earlier attempt wins, so this one is closed and its
                    // thread ends.
                    if (socket != null) {
                        SKLog.logMethod("globalSocket is set, close localSocket");
                        try {
                            localSocket.close();
                        } catch (IOException e) {
                        }
                        return;
                    }
                    SKLog.logMethod("Set globalSocket to " + localSocket.getInetAddress().toString());
                    socket = localSocket;
                }
            }
            try {
                // The streams are fetched outside the monitor, once socket has been set.
                new ReadThread(socket.getInputStream()).start();
                new WriteThread(socket.getOutputStream()).start();
            } catch (Exception e) {
                call_onConnectionError(nativeConnection, e.getMessage());
                close();
            }
        }
    }
}
