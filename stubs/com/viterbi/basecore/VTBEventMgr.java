/* Stand-in for the ad and statistics service's VTBEventMgr: shows no ads and records no
 * statistics, its callbacks go straight on; only the personalisation setting is kept (own code
 * written from this app's calls). */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();
    private static final String KEY_PERSONAL = "personal";

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
    }

    public void statEventActivity(Activity activity) {
    }

    public void statEventTab(Activity activity, String tab) {
    }

    public void statEventFirst(Activity activity) {
    }

    /** Whether personalised content is on (default true). */
    public boolean statEventPersonalType(Context context) {
        return prefs(context).getBoolean(KEY_PERSONAL, true);
    }

    public void statEventPersonalType(Context context, boolean personal) {
        prefs(context).edit().putBoolean(KEY_PERSONAL, personal).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vtb_event", Context.MODE_PRIVATE);
    }
}
