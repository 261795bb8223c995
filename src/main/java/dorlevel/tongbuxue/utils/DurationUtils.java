package dorlevel.tongbuxue.utils;

public class DurationUtils {

    /**
     * A duration in seconds as "mm:ss" (or "h:mm:ss"); text that is not a number comes back as is.
     */
    public static String getDurationUtils(String duration) {
        try {
            return TimeUtils.stringForTime((long) Double.parseDouble(duration));
        } catch (NumberFormatException | NullPointerException e) {
            return duration == null ? "" : duration;
        }
    }
}
