package com.android.internal.util;

/**
 * Fresco 1.5 names this interface of older Android releases, which the Android 15 jar that
 * Robolectric runs lacks. Same shape as the platform's.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
