/*
 * A WebSocket client that uses the RFC 6455 protocol draft and, by default, only logs each socket
 * event: open, message, close and error.
 */
package com.talvivan.www.subjects.im;

import com.talvivan.www.subjects.utils.LogUtil;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The chat socket (ApiURL.ws). JWebSocketClientService makes it and overrides onMessage to hand
 * what arrives to the screens.
 */
public class JWebSocketClient extends WebSocketClient {

    /**
     * Only stores the address; the connection opens when connect or reconnect is called on the
     * instance.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtil.error("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        // Logs the full message text; subclasses that call super keep this log line.
        LogUtil.error("JWebSocketClient", "onMessage() " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.error("JWebSocketClient", "onClose() " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        // Only logs the error; closing the socket or connecting again is left to the owner.
        LogUtil.error("JWebSocketClient", "onError() " + ex);
    }
}
