package com.ch999.imjiuji.realm.object;

/**
 * A picture, video or voice file waiting to be sent in chat: its record id, the local path (a file
 * path, or a Uri string when isUri), size, duration and, for a video, its poster picture.
 */
public class IMFileDataBean {
    private long id;
    private boolean uri;
    private String filePath;
    private long fsize;
    private int duration;
    private String poster;

    public long getId() {
        return id;
    }

    public boolean isUri() {
        return uri;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFsize() {
        return fsize;
    }

    public int getDuration() {
        return duration;
    }

    public String getPoster() {
        return poster;
    }

    @Override
    public String toString() {
        return "IMFileDataBean{id=" + id + ", filePath='" + filePath + "'}";
    }
}
