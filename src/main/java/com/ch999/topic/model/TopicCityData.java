package com.ch999.topic.model;

import java.io.Serializable;

/** Answer body; the screens hand it on whole. */
public class TopicCityData implements Serializable {
}
