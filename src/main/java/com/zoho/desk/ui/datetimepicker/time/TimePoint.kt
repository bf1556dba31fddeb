package com.zoho.desk.ui.datetimepicker.time

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange

/**
 * A unit that represents the time throughout this library.
 * `TimePoint` is similar in use to Java's standard `Calendar` class.
 *
 * You can parcel this object.
 */
class TimePoint : Parcelable, Comparable<TimePoint> {

    /**
     * Which measurement of time to set or increment.
     */
    enum class TimeUnit {
        HOUR, MINUTE, SECOND
    }

    /**
     * Get the hour in 24-hour time.
     */
    @get:IntRange(from = 0, to = 23)
    var hour = 0
        private set
    /**
     * Get the minute in 60-minute time.
     */
    @get:IntRange(from = 0, to = 59)
    var minute = 0
        private set
    /**
     * Get the seconds in 60-second time.
     */
    @get:IntRange(from = 0, to = 59)
    var second = 0
        private set

    /**
     * Create a TimePoint with the given times.
     */
    @JvmOverloads
    constructor(
        @IntRange(from = 0, to = 23) hour: Int,
        @IntRange(from = 0, to = 59) minute: Int = 0,
        @IntRange(from = 0, to = 59) second: Int = 0
    ) {
        // Out-of-range input wraps, so 25 becomes hour 1 and 61 becomes minute 1.
        this.hour = hour % 24
        this.minute = minute % 60
        this.second = second % 60
    }

    /**
     * Create a shallow copy of the given TimePoint.
     */
    constructor(time: TimePoint) : this(time.hour, time.minute, time.second)

    /**
     * Read any saved TimePoint out of a Parcel.
     */
    internal constructor(`in`: Parcel) {
        // Read in the same order writeToParcel writes: hour, minute, second.
        this.hour = `in`.readInt()
        this.minute = `in`.readInt()
        this.second = `in`.readInt()
    }

    /**
     * Change the time by a certain number of units.
     *
     * ```
     *      [TimePoint time = new TimePoint(13, 29, 59);
     *      // t.getHour() == 13
     *      // t.getMinute() == 29
     *      // t.getSecond() == 59
     *      time.add(TimePoint.TimeUnit.SECOND, 2);
     *      // t.getHour() == 13
     *      // t.getMinute() == 30
     *      // t.getSecond() == 1
     * ```
     *
     * @param type The time measurement to increment
     * @param amount The amount to change the time. Negative values can also be supplied to
     * subtract
     */
    fun add(type: TimeUnit, amount: Int) {
        // Everything is converted to seconds from midnight. Each field is then derived again from
        // the sum.
        var amountInSec = amount
        var hoursAdded = 0

        if (type == TimeUnit.MINUTE) {
            amountInSec *= 60
        } else if (type == TimeUnit.HOUR) {
            amountInSec *= 3600
        }

        val currentTimeInSec = (this.hour * 3600) + (this.minute * 60) + this.second

        val addedTimeInSec = ((currentTimeInSec + amountInSec) % 86400 + 86400) % 86400
        // Example: 13:29:59 plus 2 seconds gives 48599 + 2 = 48601. That is hour 48601 / 3600 =
        // 13, minute (48601 / 60) % 60 = 30, and second 48601 % 60 = 1.
        when (type) {
            TimeUnit.SECOND -> {
                val i = (addedTimeInSec / 60) % 60
                this.second = ((addedTimeInSec % 3600) % 60).let {
                    if (it < 0) {
                        add(TimeUnit.MINUTE, -1)
                        it + 60
                    } else it
                }
                this.minute = i.let {
                    if (it < 0) {
                        add(TimeUnit.HOUR, -1)
                        it + 60
                    } else it
                }
                hoursAdded = (addedTimeInSec / 3600) % 24
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is moved into
                // 0..23 by adding 24.
                hoursAdded = if (hoursAdded < 0) hoursAdded + 24 else hoursAdded
            }
            TimeUnit.MINUTE -> {
                this.minute = ((addedTimeInSec % 3600) / 60).let {
                    if (it < 0) {
                        add(TimeUnit.HOUR, -1)
                        it + 60
                    } else it
                }
                hoursAdded = (addedTimeInSec / 3600) % 24
                hoursAdded = if (hoursAdded < 0) hoursAdded + 24 else hoursAdded
            }
            TimeUnit.HOUR -> {
                hoursAdded = (addedTimeInSec / 3600) % 24
                hoursAdded = if (hoursAdded < 0) hoursAdded + 24 else hoursAdded
            }
        }

        this.hour = hoursAdded
    }

    /**
     * Compare two TimePoints
     */
    override fun compareTo(t: TimePoint): Int {
        // Hash codes are seconds from midnight, 0..86399, so the difference cannot overflow. Its
        // sign orders the times by time of day.
        return hashCode() - t.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Check if this TimePoint has the same numerical values as the other TimePoint.
     *
     * @param other A TimePoint to compare to this TimePoint.
     * @param resolution The smallest unit of measurement to compare with.
     */
    fun equals(other: TimePoint?, resolution: TimeUnit): Boolean {
        return if (other == null) {
            false
        } else {
            when (resolution) {
                TimeUnit.HOUR -> other.hour == hour
                TimeUnit.MINUTE -> other.minute == minute && other.hour == hour
                else -> other.second == second && other.minute == minute && other.hour == hour
            }
        }
    }

    /**
     * Check if this time equals another.
     *
     * Two times are equal by this definition when all their numerical values are the same. For
     * example, 14:15:16 equals 14:15:16, but not 2:15:16.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Equal seconds from midnight means equal hour, minute and second when those fields
            // are in range.
            other != null && TimePoint::class.java == other::class.java -> hashCode() == other.hashCode()
            else -> false
        }
    }


    /**
     * Get the numerical measurement of the desired time unit. For example,
     * ```
     * [TimePoint t = new TimePoint(14, 15, 16);
     * t.get(TimePoint.TimeUnit.MINUTE)
     * // returns 15`
     * ```
     */
    operator fun get(type: TimeUnit): Int = when (type) {
        TimeUnit.SECOND -> second
        TimeUnit.MINUTE -> minute
        else -> hour
    }

    /**
     * Get hash code. The hash code is this time measured in seconds.
     */
    override fun hashCode(): Int {
        return toSeconds()
    }

    /**
     * Check if this time occurs before noon.
     */
    fun isAM(): Boolean {
        return this.hour < 12
    }

    /**
     * Check if this time occurs after noon.
     */
    fun isPM(): Boolean {
        return !isAM()
    }

    /**
     * Set the time to the equivalent time in the AM.
     * ```
     * [TimePoint t = new TimePoint(14, 15, 30);
     * // t.getHour() = 14
     * t.setAM();
     * // t.getHour() = 2]`
     * ```
     */
    fun setAM() {
        if (hour >= 12) {
            // 12 becomes 0 and 14 becomes 2. Hours already below 12 are unchanged.
            hour %= 12
        }
    }

    /**
     * Set the time to the equivalent time in the PM.
     * ```
     * [TimePoint t = new TimePoint(2, 15, 30);
     * // t.getHour() = 2
     * t.setPM();
     * // t.getHour() = 14]`
     * ```
     */
    fun setPM() {
        if (hour < 12) {
            // hour is below 12 here, so % 24 never wraps. For example, 2 becomes 14.
            hour = (hour + 12) % 24
        }
    }

    /**
     * Get the total number of seconds elapsed after midnight
     */
    fun toSeconds(): Int {
        // Example: 01:02:03 is 3 + 120 + 3600 = 3723.
        return this.second + this.minute * 60 + this.hour * 3600
    }

    /**
     * Get a readable representation of this timepoint
     */
    override fun toString(): String {
        return "${hour}h ${minute}m ${second}s"
    }

    /**
     * Write this TimePoint to a parcel to save it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.hour)
        out.writeInt(this.minute)
        out.writeInt(this.second)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimePoint> = object : Parcelable.Creator<TimePoint> {
            override fun createFromParcel(`in`: Parcel): TimePoint? {
                return TimePoint(`in`)
            }

            override fun newArray(size: Int): Array<TimePoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
