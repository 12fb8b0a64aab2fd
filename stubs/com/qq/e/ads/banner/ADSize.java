/*
 * Stand-in for the GDT (Tencent) ad SDK's banner ADSize (not served by a registry).
 */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
