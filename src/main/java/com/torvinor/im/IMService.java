package com.torvinor.im;

import com.torvinor.bauhinia.db.CustomerMessageHandler;
import com.torvinor.bauhinia.db.GroupMessageHandler;
import com.torvinor.bauhinia.db.PeerMessageHandler;

/**
 * The IM connection of the signed-in user and the handlers its messages go to. No IM host is
 * reachable here, so start and stop only record whether the service runs.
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
}
