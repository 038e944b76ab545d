/*
 * Holds process-wide static settings and flags that AppActivity, JSBridge and the tests write and
 * read. Being static, the values last until something changes them, so tests reset them.
 */
package org.cocos2dx.javascript;

public class Constants
{
    public static final String TAG = "JSBridge";

    /** Bugly app id: replace with the game's own, from the Bugly console. */
    public static final String BUGLY_APP_ID = "your-bugly-app-id";

    // Both ad switches start open, so ads show until the game closes them.
    public static boolean FULLAD_OPEN = true;
    public static boolean INSERTAD_OPEN = true;

    public static boolean NATIVE_BANNER_SHOW;
    public static int BANNER_FRESH_COUNT;
    public static String ABT;
    public static boolean IS_LOGIN_SUCCESS;
    /**
     * AppActivity sets this when an insert load finishes and clears it when it shows one.
     */
    public static boolean IS_LOADINSERT_SUCCESS;
}
