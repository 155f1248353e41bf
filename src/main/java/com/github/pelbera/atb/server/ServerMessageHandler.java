package com.github.pelbera.atb.server;

import com.github.pelbera.atb.ModEventSubscriber;

/**
 * Checks the protocol version used by a client against the one the server accepts.
 */
public class ServerMessageHandler {

    /**
     * Verifies that the client is compatible with the current server.
     * @param clientVersion the client version
     * @return true if compatible, else false
     */
    public static boolean isThisProtocolAcceptedByServer(String clientVersion) {
        // Exact string match, so any difference, including case or whitespace, makes the client
        // rejected.
        return ModEventSubscriber.MESSAGE_PROTOCOL_VERSION.equals(clientVersion);
    }
}
