package com.ch999.topic.model.iterface;

public interface TopicLocatInterface {
    void succs(Object data);

    void fail(String message);
}
