package com.zoho.desk.asap.common.utils

/**
 * A class to manage a group of dispatchers and synchronize their completion.
 */
class ASAPDispatcherGroup {
    private var count: Int = 0
    private var runnable: (() -> Unit)? = null

    /**
     * Notifies the group and executes the associated runnable if all dispatchers have
     * completed their execution.
     */
    private fun notifyGroup() {
        // The check is <= rather than == so a leave() without a matching enter() still fires the
        // runnable.
        if (count <= 0) {
            runnable?.invoke()
        }
    }

    /**
     * Increments the count to indicate that a new dispatcher has entered the group.
     */
    @Synchronized
    fun enter() {
        count++
    }

    /**
     * Decrements the count to indicate that a dispatcher has left the group and notifies the group.
     */
    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    /**
     * Sets the runnable to be executed when all dispatchers in the group have completed.
     */
    fun notify(r: () -> Unit) {
        // notify() fires at once if the count is already zero, and fires again on every later
        // leave() that drops the count to zero or below.
        runnable = r
        notifyGroup()
    }
}
