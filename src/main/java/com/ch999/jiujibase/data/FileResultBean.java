package com.ch999.jiujibase.data;

/** An uploaded file: its full URL and the path relative to the file server. */
public class FileResultBean {
    private String filePath;
    private String fileRelativePath;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileRelativePath() { return fileRelativePath; }
    public void setFileRelativePath(String fileRelativePath) { this.fileRelativePath = fileRelativePath; }
}
