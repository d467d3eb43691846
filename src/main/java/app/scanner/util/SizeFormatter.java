/*
 * Formats a byte count in the largest binary unit it reaches, with one decimal place, or none
 * above 100 units.
 */
package app.scanner.util;

import android.annotation.SuppressLint;

/**
 * 文件大小工具类
 */
public class SizeFormatter {


    @SuppressLint("DefaultLocale")
    public static String formatSize(long size) {
        long GB = 1024 * 1024 * 1024; //定义GB的计算常量
        long MB = 1024 * 1024;//定义MB的计算常量
        long KB = 1024;//定义KB的计算常量
        if (size / GB >= 1) {
            return String.format("%.1f GB", (float) size / GB);
        } else if (size / MB >= 1) {
            float tmp = (float) size / MB;
            // Above 100 units the decimal is dropped: 150 MB gives "150 M", while 1.5 MB gives
            // "1.5 M".
            return tmp > 100 ? String.format("%.0f M", tmp) : String.format("%.1f M", tmp);
        } else if (size / KB >= 1) {
            float tmp = (float) size / KB;
            return tmp > 100 ? String.format("%.0f K", tmp) : String.format("%.1f K", tmp);
        } else {
            return String.format("%d B", size);
        }
    }
}
