package com.seltenix.frame.utils;

/**
 * The project's log helper: writes to android.util.Log and keeps whether the gate found the
 * storage permission.
 */
public class Log {
    private static boolean sIsHasReadPersion = false;

    public static void setIsHasReadPersion(boolean isHasReadPersion) {
        sIsHasReadPersion = isHasReadPersion;
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
