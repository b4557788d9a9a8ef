package com.torvinor.bauhinia.controller;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared state of the chat's message items: the messages marked as failed to send, each by its
 * local id together with the conversation (from) it belongs to.
 */
public class ImChatItemControllerBase {
    private static final Set<String> sendFails = new HashSet<>();

    /** Clears the send-failure mark of a message; true when it was marked. */
    public static synchronized boolean checkAndRemoveSendFail(String msgLocalId, String from) {
        return sendFails.remove(from + ":" + msgLocalId);
    }
}
