/*
 * Builds request URLs by hex-decoding each segment of a Constants.URL_* array with UTF-8 and
 * joining the results with '/'.
 */
package com.valdevan.utils;

/**
 * 路径拼装
 */
public class PathMaker
{
    /**
     * 根据字符串数据拼接路径
     * 
     * @param paths
     * @return
     */
    public static String makePath(String[] paths)
    {
        int count = paths.length;
        String[] strs = new String[count];

        for (int i = 0; i < count; i++)
        {
            strs[i] = convertStr(paths[i]);
        }

        // Joins segments 0 through count-1 in array order.
        return StringUtils.join(strs, Constants.PATH_SEPARATOR_CHAR, 0, count);
    }

    /**
     * 16进制转字符串
     * 
     * @param src
     * @return
     */
    public static String convertStr(String src)
    {
        return HexDataUtils.hexStringToString(src, Constants.CHARSET);
    }
}
