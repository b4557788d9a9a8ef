package com.torvinor.bauhinia.db;

/**
 * The customer-service messages, table customer_message.
 */
public class CustomerMessageDB extends MessageDB {
    private static final CustomerMessageDB instance = new CustomerMessageDB();

    public static CustomerMessageDB getInstance() {
        return instance;
    }

    @Override
    protected String getTableName() {
        return "customer_message";
    }
}
