package com.ch999.jiujibase.data;

/** An uploaded file: its id, full URL, path relative to the file server, name and size. */
public class FileResultBean {
    private String fid;
    private String filePath;
    private String fileRelativePath;
    private String fileName;
    private long fileSize;

    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileRelativePath() { return fileRelativePath; }
    public void setFileRelativePath(String fileRelativePath) { this.fileRelativePath = fileRelativePath; }
}
