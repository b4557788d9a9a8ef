package com.ch999.topic.model;

import com.ch999.util.AData;

/** The staff account read from a badge photo (WordIdentificat); the field names are this build's guess. */
public class OrcData extends AData {
}
