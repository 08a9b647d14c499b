/*
 * A client's handle on the manager. requestControls hands over the controls at once when they
 * exist; otherwise it queues the consumer both in the manager's pending list and in this
 * connection's own list. close() detaches the connection, lets the manager clean up when no
 * connections remain, and withdraws only this connection's still-pending consumers.
 */
package com.yandex.voicereader;

import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class DefaultVoiceReaderManager$ReaderConnectionImpl implements Disposable {

        /**
         * Consumers this connection queued, kept so close() can remove exactly these from the
         * manager's shared pending list.
         */
        public final ArrayList mPendingClients;
        public final BroVoiceReaderManager manager;

        public DefaultVoiceReaderManager$ReaderConnectionImpl(final BroVoiceReaderManager manager) {
            this.manager = manager;
            this.mPendingClients = new ArrayList();
        }

        @Override
        public final void close() {
            this.manager.mConnections.removeObserver(this);
            // Cleanup runs only after the last connection has closed.
            if (this.manager.mConnections.isEmpty()) {
                BroVoiceReaderManager.cleanupIfNeeded(this.manager);
            }

            Iterator iterator = this.mPendingClients.iterator();

            while(iterator.hasNext()) {
                Consumer consumer = (Consumer) iterator.next();
                this.manager.mPendingControlsClients.removeObserver(consumer);
            }

            this.mPendingClients.clear();
        }

        public final void requestControls(Consumer consumer) {
            DefaultVoiceReaderControls readerControls = manager.mReaderControls;
            if (readerControls != null) {
                consumer.accept(readerControls);
            }else {
                manager.mPendingControlsClients.addObserver(consumer);
                this.mPendingClients.add(consumer);
            }

        }
    }
