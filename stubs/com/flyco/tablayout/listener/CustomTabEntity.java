/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (the library is not served by a registry): a tab's
 * title and its selected and unselected icons.
 */
package com.flyco.tablayout.listener;

import android.graphics.drawable.Drawable;

public interface CustomTabEntity {
    String getTabTitle();

    Drawable getTabSelectedIcon();

    Drawable getTabUnselectedIcon();
}
