// Stand-in for com.view.circulartimerview (CircularTimerView library, not served by any registry):
// the units a timer's length is given in.
package com.view.circulartimerview;

public enum TimeFormatEnum {
    MILLIS(1L), SECONDS(1000L), MINUTES(60_000L), HOUR(3_600_000L), DAY(86_400_000L);

    final long millis;

    TimeFormatEnum(long millis) {
        this.millis = millis;
    }
}
