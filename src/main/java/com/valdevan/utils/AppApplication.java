/*
 * Stores the application Context in a static field when the process starts, so code without a
 * Context can reach one.
 */
package com.valdevan.utils;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context
 */
public class AppApplication extends Application
{
    private static Context appContext;

    @Override
    public void onCreate()
    {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext()
    {
        // Null until onCreate has run.
        return appContext;
    }
}
