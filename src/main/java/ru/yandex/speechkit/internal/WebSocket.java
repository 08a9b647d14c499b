/*
 * Connects a native WebSocket client to a Java WebSocket library. Native code calls open,
 * sendData, sendText and close, and the library's callbacks are passed back through the call_*
 * native methods with the handle held by NativeHandleHolder. The shared state is the webSocket
 * field: it is non-null from a successful open until a disconnect or failure, and it is read and
 * written only inside synchronized methods or blocks. While connecting, setConnectState times each
 * connection phase and reports the durations once DONE arrives. Each open also installs a listener
 * that fails the connection when a pong does not follow a sent ping within pongTimeoutMs.
 */
package ru.yandex.speechkit.internal;

import android.net.SSLCertificateSocketFactory;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import ru.speechkit.ws.client.WebSocketConnectState;

import ru.rustore.sdk.pushclient.handler.PushClientAdapter;
import ru.speechkit.ws.client.ThreadType;
import ru.speechkit.ws.client.WebSocketAdapter;
import ru.speechkit.ws.client.WebSocketException;
import ru.speechkit.ws.client.WebSocketFrame;
import ru.speechkit.ws.client.WebSocketState;
import ru.yandex.json.BlockParser;
import ru.yandex.speechkit.SpeechKit;

/**
 * @hide
 */
public class WebSocket extends NativeHandleHolder {
    private static final String TAG = "WebSocket";

    /**
     * Used as the status code of the close frame that close() sends.
     */
    private static final int CODE_CLOSE_NORMAL = 1000;

    /**
     * Read on every open() to pick NewSSLSocketFactory (true) or OldSSLSocketFactory (false);
     * because it is public and static, a change applies to the next open of every instance.
     */
    public static boolean USE_TRUST_MANAGER = true;

    /**
     * Handed to the library's ping sender in onConnected, once the connection is up.
     */
    final long pingIntervalMs;
    /**
     * Time after a sent ping before the pong watchdog fails the connection with code 13; zero or a
     * negative value turns the watchdog off.
     */
    final long pongTimeoutMs;

    /**
     * Null until open() creates the library socket. onDisconnected and the listener's onFailure
     * set it back to null; close() only sends a frame and leaves it set.
     */
    ru.speechkit.ws.client.WebSocket webSocket;
    @NonNull
    private final String url;
    @NonNull
    private final String host;
    @NonNull
    private final HashMap<String, String> headers;

    /**
     * Milliseconds spent in each finished connect phase, keyed by the names from
     * convertWebSocketStateToParamName; setConnectState fills it and clears it after the DONE
     * report.
     */
    private Map<String, Object> paramToDurationMs = new HashMap<>();

    /**
     * Last phase accepted by setConnectState; it is null only until the constructor's first call.
     */
    private WebSocketConnectState connectionState;
    /**
     * Uptime when START was entered; whole_connect is measured from here.
     */
    private long connectionStartTime;
    /**
     * Uptime when the current phase began; the next phase change measures its duration from here.
     */
    private long connectionStateTime;

    /**
     * Constructor.
     *
     * @param url  URL.
     * @param host Server host.
     * @param pingIntervalMs Interval of ping frames in ms.
     * @param pongTimeoutMs Max timeout of pong frames in ms.
     */
    public WebSocket(@NonNull String url, @NonNull String host,
                     @NonNull HashMap<String, String> headers,
                     long pingIntervalMs, long pongTimeoutMs,
                     long nativeHandle) {
        this.url = url;
        this.host = host;
        this.headers = headers;
        this.pingIntervalMs = pingIntervalMs;
        this.pongTimeoutMs = pongTimeoutMs;

        // Entering START here sets connectionStartTime, so whole_connect counts from construction
        // unless the library later reports START again and resets it.
        setConnectState(WebSocketConnectState.START);
        setNativeHandle(nativeHandle);
    }

    /**
     * Maps a phase to its key in the durations event; a phase with no case of its own falls back
     * to its enum toString().
     */
    @NonNull
    private String convertWebSocketStateToParamName(WebSocketConnectState state) {
        switch (state) {
            case START:
                return "start";
            case DNS_RESOLVE:
                return "dns_resolve";
            case OPEN_SOCKET:
                return "open_socket";
            case SSL_HANDSHAKE:
                return "ssl_handshake";
            case SSL_VERIFY_HOSTNAME:
                return "ssl_verify_hostname";
            case PROXY_HANDSHAKE:
                return "proxy_handshake";
            case WEBSOCKET_HANDSHAKE:
                return "websocket_handshake";
            default:
                return state.toString();
        }
    }

    /**
     * uptimeMillis is monotonic, so the differences taken from it never go negative, but it does
     * not count time the device spends in deep sleep.
     */
    private long getNow() {
        return SystemClock.uptimeMillis();
    }

    /**
     * Copies every recorded phase duration into a new map and adds whole_connect, the time from
     * START until now. Example: START at 100, dns_resolve at 130, open_socket at 180 and DONE at
     * 400 give start=30, dns_resolve=50 and whole_connect=300. The phase that was current when
     * DONE arrived gets no entry of its own.
     */
    private void sendConnectDurations() {
        Map<String, Object> eventData = new HashMap<>();
        for (Map.Entry<String, Object> durationEntry : paramToDurationMs.entrySet()) {
            eventData.put(durationEntry.getKey(), durationEntry.getValue());
        }
        eventData.put("whole_connect", getNow() - connectionStartTime);

        SpeechKit.getInstance()
                .getEventLogger()
                .reportEventWithUuidAndVersion("ysk_time_ws_connect", eventData);
    }

    /**
     * Called by the constructor and by the library's onConnectionStateChanged. A repeated state is
     * ignored, so it does not restart the phase timer. For any other phase, the time spent in the
     * phase being left is stored under that phase's name. A phase seen twice keeps only its latest
     * duration, because put overwrites the earlier one.
     */
    final void setConnectState(WebSocketConnectState newState) {
        if (connectionState == newState) {
            return;
        }
        switch (newState) {
            case START:
                connectionStartTime = getNow();
                break;
            case DONE:
                sendConnectDurations();
                paramToDurationMs.clear();
                break;
            default:
                String oldStateParamName = convertWebSocketStateToParamName(connectionState);
                long duration = getNow() - connectionStateTime;
                paramToDurationMs.put(oldStateParamName, duration);
                break;
        }
        // Both fields are updated on every accepted transition, START and DONE included, so the
        // next phase is measured from this moment.
        connectionState = newState;
        connectionStateTime = getNow();
    }

    /**
     * Close connection.
     */
    public synchronized void close() {
        // Does nothing when no socket exists. Otherwise it only queues a normal-closure frame;
        // webSocket stays set until onDisconnected, so sendData and sendText keep passing frames
        // to the library in the meantime.
        if (webSocket != null) {
            webSocket.sendFrame(WebSocketFrame.createCloseFrame(CODE_CLOSE_NORMAL, "Normal closing"));
        }
    }

    /**
     * @hide
     */
    @Override
    public void destroyHandle(long nativeHandle) {
        // Forwards the handle to native cleanup.
        call_onDestroy(nativeHandle);
    }

    /**
     * Open connection.
     */
    public synchronized void open() {
        // A second open while a socket exists is refused and reported to native as code 14; the
        // existing socket is left in place.
        if (webSocket != null) {
            SKLog.d("Socket is already opened");
            call_onFailure(getNativeHandle(), 14, "Socket is already opened");
            return;
        }
        // Any exception while building the factory or the socket is reported as code 7. webSocket
        // is then still null, so open can be called again.
        try {
            PushClientAdapter webSocketFactory = new PushClientAdapter(23);
            // The chosen SSL factory is stored in the holder before createSocket is called with
            // url.
            if (USE_TRUST_MANAGER) {
                ((BlockParser) webSocketFactory.holder).homeCardFactory = new NewSSLSocketFactory();
            } else {
                ((BlockParser) webSocketFactory.holder).homeCardFactory = new OldSSLSocketFactory();
            }
            webSocket = webSocketFactory.createSocket(url);
        } catch (Exception e) {
            SKLog.d(TAG, "Error while creating the socket: " + e.getMessage());
            call_onFailure(getNativeHandle(), 7, e.getMessage());
            return;
        }
        // The resolver, extension, listener and headers are all set before connectAsynchronously,
        // so the listener is in place for the first connect callbacks.
        webSocket.mSocketConnector.dns = DnsCache.getInstance();
        webSocket.addExtension();
        // Each open() creates its own listener with its own pong timer. Its callbacks come from
        // the library, so they take the WebSocket lock before touching the webSocket field.
        webSocket.addListener(new WebSocketAdapter() {

            // Creating a java.util.Timer starts a single background thread; the pong timeout tasks
            // run on it.
            @NonNull
            Timer pongTimer = new Timer("PongTimer");
            // The pending pong timeout, or null when none is armed; at most one is scheduled at a
            // time.
            TimerTask pongTimerTask;

            private void logDuration(@NonNull String name, long durationMs) {
                Map<String, Object> params = new HashMap<>();
                params.put("durationMs", durationMs);
                SpeechKit.getInstance()
                        .getEventLogger()
                        .reportEventWithUuidAndVersion(name, params);
            }

            // Reports to native first, then under the lock may send a close frame, and drops the
            // socket. close() has to run before webSocket is set to null, because it does nothing
            // once the field is null. Calling the synchronized close() while already holding the
            // lock works because Java monitors are reentrant.
            private void onFailure(int errorCode,
                                   @NonNull final String message,
                                   boolean disconnect) {
                call_onFailure(getNativeHandle(), errorCode, message);
                synchronized (WebSocket.this) {
                    if (disconnect) {
                        close();
                    }
                    WebSocket.this.webSocket = null;
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onStateChanged(ru.speechkit.ws.client.WebSocket webSocket, WebSocketState newState) throws Exception {
                SKLog.d(TAG, "onStateChanged. newState=" + newState);
            }

            @Override
            public void onConnected(ru.speechkit.ws.client.WebSocket webSocket, Map<String, List<String>> headers, String chosenProtocol) throws Exception {
                SKLog.d(TAG, "onConnected with " + chosenProtocol + ": headers = " + headers);
                // Native is told the connection is open before the ping interval is set.
                call_onConnectionOpened(getNativeHandle());
                synchronized (WebSocket.this) {
                    // The interval is set here, after connecting, not in open(); every ping sent
                    // after that arms the pong watchdog in onFrameSent.
                    WebSocket.this.webSocket.mPingSender.setInterval(pingIntervalMs);
                    SKLog.d(TAG, "setPingInterval(" + pingIntervalMs + ")");
                }
            }

            @Override
            public void onConnectionStateChanged(ru.speechkit.ws.client.WebSocket websocket, WebSocketConnectState state, String stateName) {
                // Native gets the library's state name first, then setConnectState times the
                // phase. A DONE state makes it emit the ysk_time_ws_connect event.
                call_onConnectionStateChanged(getNativeHandle(), stateName);
                setConnectState(state);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onConnectError(ru.speechkit.ws.client.WebSocket websocket, WebSocketException exception, String errorMessage) {
                SKLog.d(TAG, "onConnectError with " + errorMessage + ": " + exception.getMessage());
                // Connect errors report code 7 without sending a close frame, and clear webSocket
                // so open can be called again.
                onFailure(7, exception.getMessage(), false);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onDisconnected(ru.speechkit.ws.client.WebSocket webSocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                SKLog.d(TAG, "onDisconnected: by server = " + closedByServer);
                // Native is told about the close before the field is cleared.
                call_onConnectionClosed(getNativeHandle());
                synchronized (WebSocket.this) {
                    // Clearing the field under the lock lets a later open() create a new socket
                    // instead of being refused with code 14.
                    WebSocket.this.webSocket = null;
                }
            }

            /**
             * {@inheritDoc}
             */
            public void onFrame(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) {
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onContinuationFrame(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onContinuationFrame. frame=" + frame);
            }

            /**
             * {@inheritDoc}
             */
            public void onTextFrame(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) {
            }

            /**
             * {@inheritDoc}
             */
            public void onBinaryFrame(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) {
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onCloseFrame(ru.speechkit.ws.client.WebSocket webSocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onCloseFrame. frame=" + frame);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onPingFrame(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onPingFrame. frame=" + frame);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onPongFrame(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) {
                // A pong cancels the pending timeout so that it cannot fail the connection. purge
                // then removes the cancelled task from the timer's queue.
                if(pongTimerTask != null) {
                    pongTimerTask.cancel();
                    pongTimerTask = null;
                }
                pongTimer.purge();
                // Native is told about every pong, whether or not a timeout was pending.
                call_onPongMessageReceived(getNativeHandle());
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onTextMessage(ru.speechkit.ws.client.WebSocket websocket, String text) {
                // Text messages arrive whole and go straight to native with the current handle.
                call_onTextMessageReceived(getNativeHandle(), text);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onBinaryMessage(ru.speechkit.ws.client.WebSocket websocket, byte[] data) {
                // Binary messages go straight to native as the library delivered them.
                call_onByteMessageReceived(getNativeHandle(), data);
            }

            /**
             * {@inheritDoc}
             */
            public void onSendingFrame(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) {
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onFrameSent(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) {
                // Opcode 9 is a ping frame: start waiting for the pong
                if(frame.mOpcode == 9) {
                    if(pongTimeoutMs > 0) {
                        // While a timeout is pending, later pings do not restart it, so the
                        // deadline counts from the first unanswered ping. Example: with
                        // pongTimeoutMs 5000 and pings at 0 and 3000 ms but no pong, the failure
                        // fires at 5000 ms.
                        if(pongTimerTask == null) {
                            pongTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // Runs on the timer thread: reports code 13, sends a close
                                    // frame through close() and drops the socket.
                                    onFailure(13, "Pong timeout elapsed", true);
                                }
                            };
                            pongTimer.schedule(pongTimerTask, pongTimeoutMs);
                        }
                    }
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onFrameUnsent(ru.speechkit.ws.client.WebSocket websocket, WebSocketFrame frame) throws Exception {
                SKLog.d(TAG, "onFrameUnsent. frame=" + frame);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void onError(ru.speechkit.ws.client.WebSocket websocket, WebSocketException cause) {
                // Library errors are handled like connect errors: code 7, no close frame, socket
                // dropped.
                onFailure(7, cause.getMessage(), false);
            }

            public void onSendError(ru.speechkit.ws.client.WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void handleCallbackError(ru.speechkit.ws.client.WebSocket webSocket, Throwable cause) {
                // Exceptions thrown from these callbacks are only logged; native is not told about
                // them.
                SKLog.d(TAG, "handleCallbackError. cause=" + cause);
            }

            @Override
            public void onSendingHandshake(ru.speechkit.ws.client.WebSocket websocket, String requestLine, List<String[]> headers) {
                SKLog.d(TAG, "onSendingHandshake");
            }

            public void onThreadCreated(ru.speechkit.ws.client.WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
            }

            public void onThreadStarted(ru.speechkit.ws.client.WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
            }

            public void onThreadStopping(ru.speechkit.ws.client.WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
            }
        });

        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Header values may carry credentials, so only the name is logged
            SKLog.d(header.getKey() + " = <hidden>");
            // Headers are added before connectAsynchronously so that they are part of the
            // handshake request.
            webSocket.addHeader(header.getKey(), header.getValue());
        }
        webSocket.connectAsynchronously();
    }

    /**
     * Send binary data.
     *
     * @param data            Data to send.
     * @param nativeCallbacks Not used.
     */
    public synchronized void sendData(@NonNull byte[] data, long nativeCallbacks) {
        // With no open socket, the data is dropped and no failure is reported.
        if (webSocket != null) {
            // Built by hand as one final frame that carries the whole payload, so the data is
            // never split across continuation frames.
            WebSocketFrame binaryFrame = new WebSocketFrame();
            binaryFrame.mFin = true;
            // Opcode 2 is a binary frame
            binaryFrame.mOpcode = 2;
            binaryFrame.setPayload(data);

            webSocket.sendFrame(binaryFrame);
        }
    }

    /**
     * Send text data.
     *
     * @param text Text to send.
     */
    public synchronized void sendText(@NonNull String text) {
        // Like sendData, a call with no open socket is ignored without reporting anything.
        if (webSocket != null) {
            webSocket.sendText(text);
        }
    }

    /**
     * @hide
     */
    final native void call_onConnectionOpened(long nativeCallbacks);

    /**
     * @hide
     */
    final native void call_onConnectionClosed(long nativeCallbacks);

    /**
     * @hide
     */
    final native void call_onByteMessageReceived(long nativeCallbacks, byte[] data);

    /**
     * @hide
     */
    final native void call_onPongMessageReceived(long nativeCallbacks);

    /**
     * @hide
     */
    final native void call_onTextMessageReceived(long nativeCallbacks, String data);

    /**
     * @hide
     */
    final native void call_onFailure(long nativeCallbacks, int error, String message);

    /**
     * @hide
     */
    private native void call_onDestroy(long nativeCallbacks);

    /**
     * @hide
     */
    final native void call_onConnectionStateChanged(long nativeCallbacks, String state);

    /**
     * An inner (non-static) class so that the no-argument createSocket can read the outer host
     * field.
     */
    public class OldSSLSocketFactory extends SSLSocketFactory {
        @NonNull
        private final SSLCertificateSocketFactory factory;

        /**
         * Constructor.
         */
        public OldSSLSocketFactory() {
            // getDefault(5000) gives an SSL handshake timeout of 5000 ms. The cast is needed to
            // reach the Android-specific factory type.
            factory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(5000);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Adds TLS on top of the already connected socket s, then passes the result to
            // SocketUtility's tagSocket and enableSNI with the given host.
            SSLSocket result = (SSLSocket) factory.createSocket(s, host, port, autoClose);
            SocketUtility.tagSocket(result);
            SocketUtility.enableSNI(factory, result, host);
            return result;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(String host, int port) throws IOException {
            // This overload and the next three hand off directly to the wrapped factory, without
            // the tagging and SNI steps.
            return factory.createSocket(host, port);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return factory.createSocket(host, port, localHost, localPort);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return factory.createSocket(host, port);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            return factory.createSocket(address, port, localAddress, localPort);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String[] getDefaultCipherSuites() {
            return factory.getDefaultCipherSuites();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String[] getSupportedCipherSuites() {
            return factory.getSupportedCipherSuites();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket() throws IOException {
            // There is no host argument here, so enableSNI gets the outer WebSocket's host field.
            SSLSocket result = (SSLSocket) factory.createSocket();
            SocketUtility.tagSocket(result);
            SocketUtility.enableSNI(factory, result, host);
            return result;
        }
    }

    /**
     * Same as OldSSLSocketFactory, except that the constructor also sets up trust managers on the
     * wrapped factory.
     */
    public class NewSSLSocketFactory extends SSLSocketFactory {

        @NonNull
        private final SSLCertificateSocketFactory factory;

        /**
         * Constructor.
         */
        public NewSSLSocketFactory() {
            factory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(5000);
            try {
                // A null KeyStore makes TrustManagerFactory.init use the platform's default trust
                // store; the trust managers it produces are then set on the wrapped factory.
                KeyStore trustStore = null;
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(trustStore);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                factory.setTrustManagers(trustManagers);
            } catch (Exception e) {
                // If this fails, the factory keeps the trust managers that getDefault gave it, and
                // construction still completes.
                SKLog.e("Can't set TrustManager for certificate validation. " + e.getMessage());
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // TLS over the existing socket, then tagging and SNI for the given host, as in
            // OldSSLSocketFactory.
            SSLSocket result = (SSLSocket) factory.createSocket(s, host, port, autoClose);
            SocketUtility.tagSocket(result);
            SocketUtility.enableSNI(factory, result, host);
            return result;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return factory.createSocket(host, port);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return factory.createSocket(host, port, localHost, localPort);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return factory.createSocket(host, port);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            return factory.createSocket(address, port, localAddress, localPort);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String[] getDefaultCipherSuites() {
            return factory.getDefaultCipherSuites();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String[] getSupportedCipherSuites() {
            return factory.getSupportedCipherSuites();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Socket createSocket() throws IOException {
            // Like the old factory's no-argument createSocket, SNI uses the outer WebSocket's host
            // field.
            SSLSocket result = (SSLSocket) factory.createSocket();
            SocketUtility.tagSocket(result);
            SocketUtility.enableSNI(factory, result, host);
            return result;
        }
    }
}
