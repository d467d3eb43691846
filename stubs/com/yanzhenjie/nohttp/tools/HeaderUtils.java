package com.yanzhenjie.nohttp.tools;

/** Stand-in for NoHttp's header helper (com.yanzhenjie.nohttp.tools.HeaderUtils). */
public final class HeaderUtils {

    private HeaderUtils() {
    }

    /** The value of key in a header such as "text/html; charset=utf-8", or defaultValue. */
    public static String parseHeadValue(String content, String key, String defaultValue) {
        if (content != null) {
            for (String part : content.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(key)) {
                    String value = part.substring(eq + 1).trim().replace("\"", "");
                    if (!value.isEmpty()) {
                        return value;
                    }
                }
            }
        }
        return defaultValue;
    }
}
