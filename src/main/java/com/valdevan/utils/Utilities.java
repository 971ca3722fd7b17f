/*
 * Android helpers: a connectivity check and a string-resource lookup, both through the given
 * Context.
 */
package com.valdevan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络与资源工具
 */
public class Utilities
{
    /**
     * 当前网络是否已连接
     */
    public static boolean checkNetwork(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, so that case counts as offline, as does a
        // network that exists but is not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return null != info && info.isConnected();
    }

    public static String getString(Context context, int resId)
    {
        return context.getResources().getString(resId);
    }
}
