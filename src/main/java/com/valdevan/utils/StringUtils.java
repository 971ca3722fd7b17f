/*
 * String helpers: a join over an index range, and a null-or-empty test.
 */
package com.valdevan.utils;

/**
 * 字符串工具
 */
public class StringUtils
{
    /**
     * 以separator拼接array中从startIndex到endIndex（不含）的元素，null元素当作""
     */
    public static String join(String[] array, char separator, int startIndex, int endIndex)
    {
        StringBuilder buf = new StringBuilder();
        for (int i = startIndex; i < endIndex; i++)
        {
            // The separator goes before every element after the first, so {"a",null,"c"} from 0 to
            // 3 with ',' gives "a,,c". An empty range gives "", and an index outside the array
            // throws.
            if (i > startIndex)
            {
                buf.append(separator);
            }
            if (null != array[i])
            {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    /**
     * null或""为空
     */
    public static boolean isEmpty(String str)
    {
        return null == str || str.length() == 0;
    }
}
