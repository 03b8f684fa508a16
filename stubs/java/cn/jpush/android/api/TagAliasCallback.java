// STAND-IN for JPush's API used by this app, written for this project from its callers; not the
// original library.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
