/*
 * Scan categories with numeric codes, used in string form as result map keys; the label argument
 * is not stored.
 */
package app.scanner.util;

public enum FileType {
    MEDIA_VIDEO("视频", 0),
    MEDIA_IMAGE("图片", 1),
    MEDIA_AUDIO("音频", 2),
    MEDIA_DOCUMENT("文档", 3),
    MEDIA_APPLICATION("应用", 4),
    MEDIA_COMPRESS("压缩", 5),
    DIRECTOR("文件夹", 6),
    UNKNOWN("未知", 7);

    private int code; //类型的值
    FileType(String label, int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
}
