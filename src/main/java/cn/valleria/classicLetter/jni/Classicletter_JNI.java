/*
 * Loads the native Classicletter library once, when the class initialises, and exposes its
 * getSignKey.
 */
package cn.valleria.classicLetter.jni;

public class Classicletter_JNI {
    static {
        System.loadLibrary("Classicletter");
    }

    static native public String getSignKey(Object activity);
}
