package com.torvinor.bauhinia.db.message;

/**
 * A message sent in a live studio: content is the text the viewer typed.
 */
public class Studio extends MessageContent {
    public String content;
}
