package app.scanner;

import app.scanner.util.FileType;

import java.io.File;

/**
 * 文件筛选接口
 */
public interface FileMatchListener {

    /**
     * 文件匹配
     *
     * @param type 文件类型
     * @param file 当前文件
     */
    void onMatch(FileType type, File file);
}
