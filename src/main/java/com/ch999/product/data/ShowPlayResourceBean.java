package com.ch999.product.data;

import java.util.ArrayList;

/** A demo phone's media (product/demoPhone/image/v1): 3D frames, unboxing pictures and the video. */
public class ShowPlayResourceBean {
    private ArrayList<String> threeDimensionalPicture;
    private ArrayList<String> openPictures;
    private String videoPath;
    /** The downloaded copy of the video, set by the app. */
    private String localVideoPath;

    public ArrayList<String> getThreeDimensionalPicture() { return threeDimensionalPicture; }
    public void setThreeDimensionalPicture(ArrayList<String> threeDimensionalPicture) { this.threeDimensionalPicture = threeDimensionalPicture; }
    public ArrayList<String> getOpenPictures() { return openPictures; }
    public void setOpenPictures(ArrayList<String> openPictures) { this.openPictures = openPictures; }
    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public String getLocalVideoPath() { return localVideoPath; }
    public void setLocalVideoPath(String localVideoPath) { this.localVideoPath = localVideoPath; }
}
