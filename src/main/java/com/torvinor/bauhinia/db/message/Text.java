package com.torvinor.bauhinia.db.message;

import com.google.gson.JsonObject;

/**
 * A text-type message whose body is JSON text.
 */
public class Text extends MessageContent {

    public Text(String raw) {
        this.raw = raw;
    }

    /**
     * The body JSON as text; an absent body gives an empty object.
     */
    public static String parseMsgBodyBean(JsonObject body) {
        return body == null ? "{}" : body.toString();
    }
}
