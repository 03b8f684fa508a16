/*
 * Contract of three setup steps; only init may throw a checked exception.
 */
package com.quavifen.caidao;

public interface BaseToolbarInterface {
    void init() throws Exception;

    void initToolbar();

    void initData();
}
