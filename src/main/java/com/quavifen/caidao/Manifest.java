/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.quavifen.caidao;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.quavifen.caidao.permission.JPUSH_MESSAGE";
    }
}
