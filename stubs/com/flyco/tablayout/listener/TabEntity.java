/*
 * Stand-in for the tab entity used with FlycoTabLayout (not served by a registry): a title with
 * two icons.
 */
package com.flyco.tablayout.listener;

import android.graphics.drawable.Drawable;

public class TabEntity implements CustomTabEntity {
    private String title;
    private Drawable selectedIcon;
    private Drawable unSelectedIcon;

    public TabEntity(String title, Drawable selectedIcon, Drawable unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public Drawable getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public Drawable getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
