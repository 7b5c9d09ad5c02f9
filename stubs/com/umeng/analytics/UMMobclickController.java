// Stand-in for Umeng analytics (an outside service, not rebuilt): logs each event.
package com.umeng.analytics;

import android.util.Log;

public class UMMobclickController {
    public static void event(String id, String value) {
        Log.i("UMMobclickController", value == null ? id : id + " " + value);
    }
}
