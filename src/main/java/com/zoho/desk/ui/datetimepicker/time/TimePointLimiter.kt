package com.zoho.desk.ui.datetimepicker.time

import android.os.Parcelable

/**
 * A class to help you limit the maximum and minimum available times on the time picker.
 */
interface TimePointLimiter : Parcelable {
    /**
     * Query whether a time shall be rejected during creation of the TimePicker's view.
     *
     * @param timepoint The TimePoint representation of the time. Its `Resolution` depends
     * in the specified resolution param.
     * @param index Provides the context in which the timepoint will be used (e.g. hour vs. minute)
     * @param resolution The desired [TimePoint.TimeUnit] of the timepoint. This was
     * chosen to prevent chaining calls to round-up and then test for selectability.
     *
     * @return True if that time is unselectable and should be rejected, false if the time
     * should be visible in the time picker
     */
    fun isOutOfRange(timepoint: TimePoint?, index: Int, resolution: TimePoint.TimeUnit): Boolean

    /**
     * Return a time close to the supplied one that is valid by this limiter. It can also
     * return the same Timepoint instance if the supplied one was valid.
     *
     * @param timepoint The TimePoint representation of the time. Its `Resolution` depends
     * in the specified resolution param.
     * @param index The [TimePoint.TimeUnit] in which the timepoint will be used (e.g. hour vs. minute)
     * @param resolution The desired [TimePoint.TimeUnit] of the timepoint.
     *
     * @return the closest valid time by this rounder
     */
    fun roundToNearest(timepoint: TimePoint, index: TimePoint.TimeUnit?, resolution: TimePoint.TimeUnit): TimePoint

    /**
     * Query whether the PM segment of the clock is disabled
     *
     * @return true if PM shall be disabled, false otherwise
     */
    val isPmDisabled: Boolean

    /**
     * Query whether the AM segment of the clock is disabled
     *
     * @return true if AM shall be disabled, false otherwise
     */
    val isAmDisabled: Boolean
}
