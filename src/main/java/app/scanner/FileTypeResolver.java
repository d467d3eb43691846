/*
 * Maps a path to a FileType by its extension alone, without reading the file; detect forwards a
 * File's absolute path to detectByName.
 */
package app.scanner;

import android.text.TextUtils;

import app.scanner.util.FileType;

import java.io.File;
import java.util.Arrays;

/**
 * 文件类型获取
 */
public class FileTypeResolver {

    /**
     * 获取文件类型
     * */
    public static FileType detect(File file) {
        return detectByName(file.getAbsolutePath());
    }

    /**
     *  获取文件类型
     * */
    public static FileType detectByName(String path) {
        // Null or empty paths count as UNKNOWN.
        if (TextUtils.isEmpty(path)) {
            return FileType.UNKNOWN;
        }
        if (path.lastIndexOf(".") >= 0) {
            // The extension is everything after the last dot, lowercased: "/sdcard/A.JPG" gives
            // "jpg" and MEDIA_IMAGE. The dot may sit in a folder name, as in
            // "/sdcard/my.dir/readme", which gives "dir/readme" and matches no list.
            String ext = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            // Lists are checked in order, so extensions in more than one list take the first
            // match: "mp4" is always MEDIA_VIDEO and never reaches the audio list.
            if (Arrays.asList(new String[]{"divx", "dmv", "mtv", "ts", "xv", "dv-avi",
                    "ram", "ra", "mpeg", "mpeg-1", "mpeg1", "mpeg-2", "mpeg2", "mpeg-4",
                    "mpeg4", "mpg", "mpe", "mp4", "m4v", "3gp", "3g2", "avi", "navi",
                    "mov", "asf", "asx", "wmv", "wmvhd", "flv", "f4v", "rmvb",
                    "rm", "webm", "qsv", "vob", "swf", "mkv", "mod", "mux",
                    "mpa", "avc", "svcd", "vcd", "xvid", "dvd", "dv", "mts"}).contains(ext)) {
                return FileType.MEDIA_VIDEO;
            } else if (Arrays.asList(new String[]{"wav", "mp3", "mp3pro", "ogg", "midi", "wma", "mp4", "aac", "m4a", "flac", "ape", "wma"}).contains(ext)) {
                return FileType.MEDIA_AUDIO;
            } else if (Arrays.asList(new String[]{"bmp", "gif", "jpeg", "jpg", "png", "webp"}).contains(ext)) {
                return FileType.MEDIA_IMAGE;
            } else if (Arrays.asList(new String[]{"zip", "rar", "7z", "gz", "arj", "jar"}).contains(ext)) {
                return FileType.MEDIA_COMPRESS;
            } else if (Arrays.asList(new String[]{"pdf", "chm", "wdl", "ppt", "xls", "xlt", "xltx", "xltm", "xlsx", "xlsm", "xml", "html", "htm", "mhtml", "mht", "csv", "doc", "docx", "txt", "wps", "wpt", "dot", "rtf", "dotx", "docm", "dotm", "epub"}).contains(ext)) {
                return FileType.MEDIA_DOCUMENT;
            } else if ("apk".equals(ext)) {
                return FileType.MEDIA_APPLICATION;
            } else {
                return FileType.UNKNOWN;
            }
        }
        // A path with no dot at all has no extension to match.
        return FileType.UNKNOWN;
    }
}
