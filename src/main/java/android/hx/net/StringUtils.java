/*
 * String checks that treat null-like text as empty.
 */
package android.hx.net;

public class StringUtils {

    /**
     * 判断字符串是否为空。包括null，空字符串，字符串"\"null\""，字符串"null"
     * @param s 待判断的字符串
     * @return 为空或为"null"则返回true，否则返回false
     */
    public static boolean isEmpty(String s) {
        // The literal texts null and "null" (with quotes) count as empty along with null and "",
        // so isEmpty("null") returns true.
        return !(s != null && !s.equals("") && !s.equals("null") && !s.equals("\"null\""));
    }

    /**
     * 判断两字符串是否相等。如果两字符串有一个为空则返回false。
     * @param a 字符串a
     * @param b 字符串b
     * @return 都不为空且相等返回true，否则返回false
     */
    public static boolean isEqual(String a, String b) {
        // Two null-like strings are never equal here: isEqual("null", "null") returns false.
        return !isEmpty(a) && !isEmpty(b) && a.equals(b);
    }


    static String[] emailSuffixes = new String[]{
            "@163.com",
            "@126.com",
            "@sina.com",
            "@sohu.com",
            "@qq.com",
            "@sogou.com",
            "@gmail.com",
            "@yahoo.com"
    };
}
