package app.scanner;

import app.scanner.util.FileType;

import java.io.File;

/**
 * 筛选接口
 */
public interface MediaFilter {

    /**
     * 筛选方法
     *
     * @param type 文件类型
     * @param file 当前文件
     * @return 如果为false，则表示不接受当前文件
     */
    boolean accept(FileType type, File file);
}
