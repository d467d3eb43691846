package app.scanner.util;

import java.text.SimpleDateFormat;

/**
 * <p>日期操作相关工具类</p>
 */

public class DateUtils {


    /**
     * <p>日期格式化</p>
     *
     * @param time   毫秒库Unix 时间戳
     * @param format 日期格式
     */
    public static String format(long time, String format) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The format
        // uses the default time zone.
        return new SimpleDateFormat(format).format(time);
    }
}
