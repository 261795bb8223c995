/*
 * Logging helpers that send messages through the Logger library only while the static isDebug flag
 * is true; log() calls android.util.Log directly and ignores the flag. character and jsonObject
 * turn an object (via Gson) or a JSON string into a readable multi-line text. First result breaks
 * lines and indents by nesting depth, then decodeUnicode turns backslash escapes back into
 * characters.
 */
package dorlevel.tongbuxue.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class LogUtil {

    public static final String TAG = "LogUtil";
    /**
     * Starts false, so d, i, w and e print nothing until a caller sets it.
     */
    public static boolean isDebug;

    public static void log(String message) {
        // Not gated by isDebug: this always writes at debug level under TAG, with the dash run
        // before the message.
        Log.d(TAG, "————————————————————".concat(message));
    }

    /**
     * value is the format string, and args becomes a single element of Logger's varargs.
     */
    public static void e(String tag, String value, Object args) {
        if (isDebug)
            Logger.t(tag).e(value, args);
    }

    public static void w(String tag, Object args) {
        if (isDebug)
            Logger.t(tag).w("%s", args);
    }

    public static void w(Object args) {
        w(TAG, args);
    }

    public static void d(String tag, String value) {
        if (isDebug)
            Logger.t(tag).d(value);
    }

    public static void d(String value) {
        if (isDebug)
            Logger.d(value);
    }

    public static void i(String value) {
        if (isDebug)
            Logger.i(value);
    }

    public static String character(Object o) {
        Gson gson = new Gson();
        String s = gson.toJson(o);
        // decodeUnicode runs after result, so characters it produces, such as a decoded brace, do
        // not change the indentation.
        s = result(s);
        return decodeUnicode(s);
    }

    public static String jsonObject(Object o) {
        return character(o);
    }

    /**
     * Same pipeline for text that is already JSON. Nothing is parsed, so any string is accepted.
     */
    public static String character(String s) {
        s = result(s);
        return decodeUnicode(s);
    }

    private static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // A non-hex char among the four digits aborts the whole
                                // conversion.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't') aChar = '\t';
                    else if (aChar == 'r') aChar = '\r';
                    else if (aChar == 'n') aChar = '\n';
                    else if (aChar == 'f') aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }

    // 在括号和逗号后换行并按层级缩进
    private static String result(String json) {
        // Starts with a header line and depth 1, so top-level content is indented one tab.
        // Brackets, braces and commas are kept, then a newline and depth tabs follow them. An
        // opening one raises depth first, a closing one lowers it first, and a comma leaves it.
        // Example: {"a":1} gives {, a newline and two tabs, then "a":1}, a newline and one tab.
        // Quotes are not tracked, so these characters count even inside string values.
        StringBuilder result = new StringBuilder();
        result.append("\t Body----------------------\n\t");
        int number = 1;
        for (int index = 0; index < json.length(); index++) {
            char charAt = json.charAt(index);
            result.append(charAt);
            switch (charAt) {
                case '{':
                case '[':
                    number++;
                    break;
                case ']':
                case '}':
                    number--;
                    break;
                case ',':
                    break;
                default:
                    // continue skips the newline and indent step for every other character.
                    continue;
            }
            result.append("\n");
            for (int i1 = 0; i1 < number; i1++) {
                result.append("\t");
            }
        }
        return result.toString();
    }

}
