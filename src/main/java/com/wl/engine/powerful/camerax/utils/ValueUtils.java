/*
 * Provides null, equality and emptiness checks. isNull underlies the other checks. isEmptyValue
 * picks a type-specific emptiness rule for strings, dates, boxed numbers, collections, maps and
 * JSON objects, and falls back to toString for any other type.
 */
package com.wl.engine.powerful.camerax.utils;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * 值操作
 */
public class ValueUtils {

    /**
     * 判断两个字符串是否相等
     *
     * @param doTrim 是否去部两端空格
     */
    public static boolean isStringEqual(String str1, String str2,
                                        boolean doTrim) {
        return isStringEqualWithOptions(str1, str2, doTrim, false);
    }

    /**
     * 判断两个字符串是否相等
     *
     * 如果都为空，返回true 如果其中一个为空,返回false
     *
     * @param doTrim    是否去部两端空格
     * @param ignoreCase 是否忽略大小写
     */
    public static boolean isStringEqualWithOptions(String str1, String str2,
                                                   boolean doTrim, boolean ignoreCase) {
        // Two nulls count as equal and a single null as unequal, so the comparison below only ever
        // sees two non-null strings.
        if (isNull(str1) && isNull(str2)) {
            return true;
        }
        if ((isNull(str1) && isNotNull(str2))
                || (isNull(str2) && isNotNull(str1))) {
            return false;
        }

        // Trimming happens before case folding, and toLowerCase uses the default locale. " Ab" and
        // "ab " compare equal only when both doTrim and ignoreCase are true.
        return doTrim ? (ignoreCase ? str1.trim().toLowerCase().equals(
                str2.trim().toLowerCase())
                : str1.trim().equals(str2.trim()))
                : (ignoreCase ? str1.toLowerCase().equals(str2.toLowerCase())
                : str1.equals(str2));
    }

    /**
     * 判断一个值是否为“”或Long.MIN_VALUE或Integer.MIN_VALUE或0
     */
    public static boolean isEmptyValue(Object value) {
        if (isNull(value)) {
            return true;
        } else {
            if (value instanceof String) {
                return value.toString().equals("") ? true : false;
            } else if (value instanceof Date) {
                // A Date at epoch zero is empty. Long and Integer count as empty only at their
                // MIN_VALUE, so a boxed 0 is not empty.
                return ((Date) value).getTime() == 0 ? true : false;
            } else if (value instanceof Long) {
                return ((Long) value).longValue() == Long.MIN_VALUE ? true
                        : false;
            } else if (value instanceof Integer) {
                return ((Integer) value).intValue() == Integer.MIN_VALUE ? true
                        : false;
            } else if (value instanceof Collection<?>) {
                return ((Collection<?>) value).size() == 0 ? true : false;
            }
            else if (value instanceof Map<?,?>) {
                return ((Map<?,?>) value).size() == 0 ? true : false;
            }
            else if (value instanceof JSONObject) {
                // A JSONObject with no keys is empty.
                return !((JSONObject) value).keys().hasNext() ? true : false;
            }
            // Any other type is empty only when its toString is "", for example a StringBuilder
            // with no content.
            return value.toString().equals("") ? true : false;
        }
    }

    /**
     * 判断一个值是否不为“”或Long.MIN_VALUE或Integer.MIN_VALUE或0
     */
    public static boolean isNotEmptyValue(Object value) {
        return !isEmptyValue(value);
    }

    /**
     * 判断一个对象不为空
     */
    public static boolean isNotNull(Object value) {
        return !isNull(value);
    }

    /**
     * 判断一个对象为空
     */
    public static boolean isNull(Object value) {
        return value == null;
    }
}
