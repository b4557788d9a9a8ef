package com.ch999.facedetect.request;

/**
 * Where the face check sends its requests.
 */
public class RequestConfig {
    public static String host = "https://m.shop.example";
}
