/*
 * Static string helpers for an Android app. They join strings with a delimiter, glue a URL and a
 * path without doubling the slash, and split on a literal separator into int, long or String
 * results. They also test for non-empty equality and wrap text in spans that set absolute size
 * and/or foreground color over the whole string. The methods share no state, and most answer null
 * or empty input with an empty array, an empty string or null.
 */
package com.talvivan.www.subjects.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Pattern;

public class CharSequenceUtils {

    /**
     *  用分隔符拼接，分隔符为空时用,拼接
     */
    public static String join(String delimiter, Iterable<String> elements) {
        // A null iterable yields an empty string, and a null delimiter falls back to a comma, so
        // join(null, [a, b]) gives "a,b".
        if (elements == null) {
            return "";
        }
        if(delimiter == null){
            delimiter = ",";
        }

        // An empty iterable gives an empty string, and StringJoiner adds a null element as the
        // text null.
        StringJoiner joiner = new StringJoiner(delimiter);

        for (CharSequence cs: elements) {
            joiner.add(cs);
        }

        return joiner.toString();
    }

    public static String join(Iterable<String> elements) {
        return join(",",elements);
    }


    /**
     *  url拼接
     */
    public static String joinUrl(String url,String param){

        // When both parts are non-empty, one of two touching slashes is dropped: "host/" + "/path"
        // gives "host/path"; otherwise the parts are concatenated as they are.
        if(!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(param)){
            if(url.endsWith("/")&&param.startsWith("/")){
                return url.substring(0,url.length()-1) + param;
            }else{
                return url+param;
            }
        }
        return url + param;
    }



    /**
     *  以分割隔分割出int
     */
    public static int[] split2Int(String origin, String sep) {
        if (origin == null) {
            return new int[0];
        }

        // sep is matched literally, so "5" gives [5]; a non-numeric piece throws
        // NumberFormatException.
        if (sep != null && sep.length() != 0 && origin.length() != 0) {
            // String.split drops trailing empty pieces, so "1,2," gives [1, 2], while an empty
            // middle piece as in "1,,2" makes parsing throw.
            String[] strs = origin.split(Pattern.quote(sep));
            int[] rets = new int[strs.length];
            for (int index = 0; index < strs.length; index++) {
                rets[index] = Integer.valueOf(strs[index]);
            }
            return rets;
        }

        // An empty origin or a null or empty separator yields an empty array.
        return new int[0];
    }

    /**
     *  以分割隔分割出long
     */
    public static long[] split2Long(String origin, String sep) {
        if (origin == null) {
            return new long[0];
        }

        if (sep != null && sep.length() != 0 && origin.length() != 0) {
            String[] strs = origin.split(Pattern.quote(sep));
            long[] rets = new long[strs.length];
            for (int index = 0; index < strs.length; index++) {
                // Each piece is parsed as a long, so values must fit the long
                // range.
                rets[index] = Long.valueOf(strs[index]);
            }
            return rets;
        }

        return new long[0];
    }

    /**
     *  以某分割符分割成 list
     */
    public static List<String> split2List(String origin, String sep) {
        // Unlike the numeric splits, an empty origin or a missing separator returns null, so
        // callers must null-check.
        if (origin == null || origin.length() == 0) {
            return null;
        }

        if (sep == null || sep.length() == 0) {
            return null;
        }

        if (!origin.contains(sep)) {
            List<String> strList = new ArrayList<>();
            strList.add(origin);
            return strList;
        }

        // Leading and middle empty pieces stay as empty strings: "a,,b" split on "," gives [a, "",
        // b].
        String[] strs = origin.split(Pattern.quote(sep));
        List<String> strList = new ArrayList<>();
        for (int index = 0; index < strs.length; index++) {
            strList.add(strs[index]);
        }
        return strList;
    }



    /**
     * Two empty strings count as not equal here, and so does either side being null.
     */
    public static boolean equalsNotNull(CharSequence str1,CharSequence str2){
        if(str1 == null ||str2 == null || str1.length() ==0 || str2.length() ==0){
            return false;
        }

        return TextUtils.equals(str1,str2);
    }

    /**
     * 返回文字中包含特定大小
     */
    public static CharSequence sizeSpan(String str , int size){
        if(str == null) {
            return "";
        }

        // AbsoluteSizeSpan's single-argument constructor reads size as pixels.
        SpannableStringBuilder style=new SpannableStringBuilder();
        //设置文字
        style.append(str);
        //设置字体大小
        style.setSpan(new AbsoluteSizeSpan(size),0,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 返回文字中包含特定颜色
     */
    public static CharSequence colorSpan(String str ,int colorResId){
        if(str == null) {
            return "";
        }
        // colorResId is handed straight to ForegroundColorSpan, which reads it as an ARGB color
        // value.
        SpannableStringBuilder style=new SpannableStringBuilder();
        //设置文字
        style.append(str);
        //设置字体颜色
        style.setSpan(new ForegroundColorSpan(colorResId),0,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 返回文字中包含特定颜色和大小
     */
    public static CharSequence sizeAndColorSpan(String str, int size, int colorRes){
        if(str == null) {
            return "";
        }
        SpannableStringBuilder style=new SpannableStringBuilder();
        //设置文字
        style.append(str);
        //设置字体颜色和大小
        ForegroundColorSpan span2 = new ForegroundColorSpan(colorRes);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(size);
        // Exclusive bounds mean text later inserted at either end does not take on either style.
        style.setSpan(span2,0,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span3,0,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }


}
