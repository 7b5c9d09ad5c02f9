package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one holder of the game's SharedPreferences, where the gate keeps its start count.
 */
public class SharedUtil {
    private static SharedUtil sInstance;
    private final SharedPreferences mSp;

    private SharedUtil(Context context) {
        mSp = context.getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    public static synchronized SharedUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    public SharedPreferences getSp() {
        return mSp;
    }
}
