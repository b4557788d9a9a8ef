package com.ch999.facedetect.util;

/**
 * What the face check is for (set by the opener before it starts the check).
 */
public class DetectConfig {
    public static int type = 0;
}
