/*
 * Renders a millisecond duration as compact unit text such as 1d1h1m1s1ms. The text is either
 * appended to a caller's builder or returned as a string built in one shared builder under its
 * lock.
 */
package app.location.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeFormatter {
    public static final StringBuilder builder;

    /**
     * Emits days, hours, minutes, seconds and milliseconds from largest to smallest, skipping any
     * unit that is zero. For example, 90061001 gives 1d1h1m1s1ms, 3600000 gives 1h, and zero gives
     * 0s. Negative values get a leading minus sign.
     */
    public static void appendDuration(long duration, StringBuilder builder) {
        String suffix;
        if(duration == 0) {
            suffix = "0s";
            builder.append(suffix);
        }else {
            // 27 is exactly the length of the Long.MIN_VALUE output, -106751991167d7h12m55s808ms.
            builder.ensureCapacity(27 + builder.length());
            boolean wasMinValue = false;
            if(duration < 0) {
                builder.append("-");
                if(Long.MIN_VALUE != duration) {
                    duration = -duration;
                }else {
                    duration = Long.MAX_VALUE;
                    wasMinValue = true;
                }
            }

            if(duration >= 86400000) {
                // 0x5265C00 equals 86400000, the one-day threshold checked just above.
                builder.append(duration / 0x5265C00L);
                builder.append("d");
                duration %= 0x5265C00;
            }

            // Long.MIN_VALUE cannot be negated; use its exact remainder below one day.
            if(wasMinValue) {
                duration = 25975808L;
            }


            // The remaining hours, minutes, seconds and milliseconds each take the quotient and
            // keep the remainder. For example, 25975808 gives 7h, then 12m, then 55s and then
            // 808ms.
            if(duration >= 3600000L) {
                builder.append(duration / 3600000L);
                builder.append("h");
                duration %= 3600000;
            }

            if(duration >= 60000L) {
                builder.append(duration / 60000L);
                builder.append("m");
                duration %= 60000;
            }

            if(duration >= 1000L) {
                builder.append(duration / 1000L);
                builder.append("s");
                duration %= 1000;
            }

            if(duration > 0L) {
                builder.append(duration);
                suffix = "ms";
            }else {
                return;
            }

            builder.append(suffix);
        }
    }

    public static String formatDuration(long duration) {
        StringBuilder builder = TimeFormatter.builder;
        // The shared builder is reset and reused under its own lock, so each concurrent caller
        // gets a complete string.
        synchronized(builder) {
            builder.setLength(0);
            appendDuration(duration, TimeFormatter.builder);
            return builder.toString();
        }
    }

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        // Capacity 33 exceeds the 27 characters that appendDuration reserves.
        builder = new StringBuilder(33);
    }
}
