// STAND-IN for JPush's API used by this app, written for this project from its callers; not the
// original library. No push service can be had here: registration calls are accepted and
// answered as successful, and nothing is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private JPushInterface() {
    }

    /** Nothing to start: no push service exists here. */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Answers (on the main thread) gotResult(0, alias, tags): the alias and tags were "set". */
    public static void setAliasAndTags(Context context, final String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        final Set<String> copy = tags == null
                ? Collections.<String>emptySet() : new HashSet<>(tags);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, copy);
            }
        });
    }

    /** Lifecycle bookkeeping of the real service; nothing to do here. */
    public static void onResume(Context context) {
    }

    /** Lifecycle bookkeeping of the real service; nothing to do here. */
    public static void onPause(Context context) {
    }
}
