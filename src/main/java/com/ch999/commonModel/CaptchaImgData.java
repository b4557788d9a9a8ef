package com.ch999.commonModel;

/** Parsed from the image-captcha payload; the captcha view receives it whole. */
public class CaptchaImgData {
}
