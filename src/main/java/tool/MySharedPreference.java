/*
 * Reads and writes string values in one private preferences file named config; save uses apply,
 * which updates memory at once and writes to disk in the background.
 */
package tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 简单存取
 */
public class MySharedPreference {

    private static final String NAME = "config";

    public static void save(String key, String value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue, Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }
}
