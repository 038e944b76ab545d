/*
 * Stand-in for the publisher's MMSDK, which no registry serves. The real SDK gets its id and
 * config from the publisher's server; here the config comes from the Java system properties
 * mmsdk.strConfig, mmsdk.strNotice and mmsdk.strLimitConfig (null when absent).
 */
package com.mmhy.mmsdk;

import android.util.Log;

import java.util.UUID;

public class MMSDK
{
    private static final String TAG = "MMSDK";
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static String strConfig = System.getProperty("mmsdk.strConfig");
    public static String strNotice = System.getProperty("mmsdk.strNotice");
    public static String strLimitConfig = System.getProperty("mmsdk.strLimitConfig");

    public static String getUUID() {
        return DEVICE_ID;
    }

    public static void registered() {
        Log.i(TAG, "registered device " + DEVICE_ID);
    }
}
