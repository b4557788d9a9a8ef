package com.ch999.commonModel;

/**
 * Parsed from the image-captcha payload; the captcha view receives it whole. image is the picture
 * in base64 (a "data:image/...;base64," prefix may lead it).
 */
public class CaptchaImgData {
    private String image;

    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
