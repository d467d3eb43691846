/*
 * Captures a file's name, readable size, modification time and path as display strings at
 * construction; later changes to the file are not reflected.
 */
package app.scanner.model;

import app.scanner.util.DateUtils;
import app.scanner.util.SizeFormatter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 文件数据模型
 */
public class FileModel {

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 文件大小
     */
    public String fileSize;

    /**
     * 文件日期
     */
    public String fileDate;

    /**
     * 文件路径
     */
    public String filePath;

    public FileModel(File file) {
        this.fileName = file.getName();
        this.fileSize = SizeFormatter.formatSize(file.length());
        // SimpleDateFormat renders the time in the device's default time zone.
        this.fileDate = DateUtils.format(file.lastModified(), "yyyy-MM-dd HH:mm:ss");
        try {
            // The path is URL-encoded, so "/sdcard/a b.txt" becomes "%2Fsdcard%2Fa+b.txt"; if
            // UTF-8 were unsupported the raw path is kept.
            this.filePath = URLEncoder.encode(file.getAbsolutePath(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            this.filePath = file.getAbsolutePath();
        }
    }

    @Override
    public String toString() {
        return "FileModel{" +
                "fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileDate='" + fileDate + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
