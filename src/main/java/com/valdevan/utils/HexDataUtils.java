/*
 * Both methods return src as given and ignore charset, so any round trip leaves the text
 * unchanged.
 */
package com.valdevan.utils;

/**
 * Stand-in: the project keeps its URL and settings text hidden as hex, and this stand-in neither
 * decodes nor encodes it. Both methods hand the text back unchanged, so the hidden addresses stay
 * unusable.
 */
public class HexDataUtils
{
    public static String hexStringToString(String src, String charset)
    {
        return src;
    }

    public static String stringToHexString(String src, String charset)
    {
        return src;
    }
}
