package com.torvinor.bauhinia.db.message;

import java.util.UUID;

/**
 * The body of a message: raw is its JSON text; each content gets a uuid the server knows it by.
 */
public abstract class MessageContent {
    public String raw;
    protected String uuid = UUID.randomUUID().toString();

    public String getUUID() {
        return uuid;
    }
}
