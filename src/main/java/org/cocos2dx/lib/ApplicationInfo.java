package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Reads the game's settings from its string resources, as GameEnterActivity.getInfoByKey does.
 */
public class ApplicationInfo {
    /** The string resource of that name from the running game activity, "" when there is none. */
    public static String getInfoByKey(String key) {
        Activity activity = Cocos2dxHelper.getActivity();
        int resid = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
        return resid > 0 ? activity.getString(resid) : "";
    }
}
