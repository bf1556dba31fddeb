// Stand-in for com.view.circulartimerview (CircularTimerView library, not served by any registry):
// the callbacks of a running CircularTimerView.
package com.view.circulartimerview;

public interface CircularTimerListener {
    /** Returns the text to show for the remaining time. */
    String updateDataOnTick(long remainingTimeInMs);

    void onTimerFinished();
}
