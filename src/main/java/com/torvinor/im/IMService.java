package com.torvinor.im;

import com.torvinor.bauhinia.db.CustomerMessageHandler;
import com.torvinor.bauhinia.db.GroupMessageHandler;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.PeerMessageHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM connection of the signed-in user and the handlers its messages go to. No IM host is
 * reachable here, so start and stop only record whether the service runs, and a message sent
 * stays in the outbox.
 */
public class IMService {
    private static final IMService instance = new IMService();

    public static IMService getInstance() {
        return instance;
    }

    private PeerMessageHandler peerMessageHandler;
    private GroupMessageHandler groupMessageHandler;
    private CustomerMessageHandler customerMessageHandler;
    private long uid;
    private boolean running;
    private final List<IMessage> outbox = new ArrayList<>();

    public void setPeerMessageHandler(PeerMessageHandler handler) {
        this.peerMessageHandler = handler;
    }

    public void setGroupMessageHandler(GroupMessageHandler handler) {
        this.groupMessageHandler = handler;
    }

    public void setCustomerMessageHandler(CustomerMessageHandler handler) {
        this.customerMessageHandler = handler;
    }

    public void start(long uid) {
        this.uid = uid;
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void sendPeerMessage(IMessage message) {
        outbox.add(message);
    }
}
