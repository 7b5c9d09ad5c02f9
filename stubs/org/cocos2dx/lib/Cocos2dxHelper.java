// Stand-in for the Cocos2d-x engine's helper and the C++ game behind it (not rebuilt): the game
// "receives" each custom event by its name being kept, in order, in sCustomEvents.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxHelper {
    public static final List<String> sCustomEvents = new ArrayList<String>();
    private static Activity sActivity;

    static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void sendCustomEventToCpp(String name) {
        sCustomEvents.add(name);
    }
}
