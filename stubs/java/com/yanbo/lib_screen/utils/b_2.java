// Stand-in for lib_screen's obfuscated com.yanbo.lib_screen.utils.b_2 (the DLNA cast module's own class,
// name kept as the cast screen calls it): f("HH:MM:SS[.fff]") is that time in milliseconds (0 when empty
// or unreadable).
package com.yanbo.lib_screen.utils;

public class b_2 {
    public static long f(String time) {
        if (time == null || time.trim().isEmpty()) return 0;
        try {
            String[] parts = time.trim().split(":");
            double seconds = 0;
            for (String part : parts) seconds = seconds * 60 + Double.parseDouble(part);
            return (long) (seconds * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
