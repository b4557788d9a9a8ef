package com.torvinor.bauhinia.db;

/**
 * Receives the IM service's customer-service messages.
 */
public class CustomerMessageHandler {
    private static final CustomerMessageHandler instance = new CustomerMessageHandler();

    public static CustomerMessageHandler getInstance() {
        return instance;
    }
}
