package com.github.pelbera.atb.server;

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
        return "1.0".equals(clientVersion);
    }
}
