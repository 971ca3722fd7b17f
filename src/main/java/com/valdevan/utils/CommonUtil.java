/*
 * Static helpers for string resources, blank checks, lenient number parsing, the external storage
 * path and current-time values. The time values use SimpleDateFormat in the default time zone.
 * isEmpty is the stricter of the two blank checks and is reused by both parsers, while nullToEmpty
 * relies on isNull.
 */
package com.valdevan.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommonUtil
{
    /**
     * 从资源文件中获取字符串
     *
     * @param resId
     * @return
     */
    public static String getString(int resId)
    {
        // Stays "" when the application context or its Resources is unavailable; an unknown resId
        // still makes getString throw Resources.NotFoundException.
        String result = "";

        Context context = AppApplication.getAppContext();
        if (null != context)
        {
            Resources res = context.getResources();
            if (null != res)
            {
                result = res.getString(resId);
            }
        }

        return result;
    }


    /**
     * 是否是数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str)
    {
        // The pattern uses *, so matches() is true for "" as well as "123", and false for "-1" or
        // "1.5".
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    /**
     * 判断数组里面是否包括符合条件的字符串
     *
     * @param wheres
     * @return
     */
    public static boolean isContains(String[] wheres, String where)
    {
        boolean result = false;

        if (null != wheres && wheres.length != 0)
        {
            for (int i = 0; i < wheres.length; i++)
            {
                // Comparison is by equals, so a null where is never found; the loop stops at the
                // first match.
                if (wheres[i].equals(where))
                {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }


    /**
     * 字符串是否为空
     *
     * @param str
     * @return true:为空
     */
    public static boolean isNull(String str)
    {
        // Unlike isEmpty this does not trim, so "  " is not null here while the literal text
        // "null" is.
        return null == str || "null".equals(str) || "".equals(str);
    }


    /**
     * 字符转int
     *
     * @param str
     * @return
     */
    public static int stringToInt(String str)
    {
        int result = -1;

        if (!isEmpty(str))
        {
            try
            {
                // Integer.parseInt does not trim, so " 5" fails and yields -1, the same value
                // given for blank input or for the text "-1".
                result = Integer.parseInt(str);
            } catch (Exception e)
            {
            }
        }

        return result;
    }


    /**
     * 字符转double
     *
     * @param str
     * @return
     */
    public static double stringToDouble(String str)
    {
        double result = -1;

        if (!isEmpty(str))
        {
            try
            {
                // Double.parseDouble trims whitespace, so " 5" gives 5.0; blank or unparsable
                // input leaves -1.
                result = Double.parseDouble(str);
            } catch (Exception e)
            {
            }
        }

        return result;
    }

    /**
     * 获取sd卡的绝对路径
     *
     * @return
     */
    public static String getSDcardPath()
    {
        File f = Environment.getExternalStorageDirectory();

        // 获取sd卡的路径
        return f.getAbsolutePath() + Constants.PATH_SEPARATOR_CHAR;
    }


    /**
     * 字符串是否为空
     *
     * @param src
     * @return
     */
    public static boolean isEmpty(String src)
    {
        // trim() applies only to the blank test, so "null" with spaces around it is not treated as
        // empty.
        return null == src || "".equals(src.trim()) || "null".equals(src);
    }

    /**
     * 如果为null,则返回""
     *
     * @param src
     * @return
     */
    public static String nullToEmpty(String src)
    {
        return isNull(src) ? "" : src;
    }

    /**
     * 获取当前时间（精确到小时）
     *
     * @return
     */
    public static int getCurrentTime()
    {
        Date date = new Date();
        // Yields ten digits, which fit an int only while the leading four-digit year stays below
        // 2147, since Integer.MAX_VALUE is 2147483647.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");

        String currentTime = sdf.format(date);

        return Integer.parseInt(currentTime);
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static int getCurrentDate()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        String currentTime = sdf.format(date);

        return Integer.parseInt(currentTime);
    }


    /**
     * 获取几点钟
     *
     * @return
     */
    public static int getCurrentHour()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH");

        String currentTime = sdf.format(date);

        // HH is the 24-hour field, so the result runs from 0 to 23.
        return Integer.parseInt(currentTime);
    }

    /**
     * 获取当前时间唯一标识
     *
     * @return
     */
    public static String getCurrentImei()
    {
        Date date = new Date();
        // Down to the millisecond; the value is 17 characters long.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        return sdf.format(date);
    }
}
