package com.zoho.desk.platform.sdk

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * # ActivityLauncher
 *
 * Wraps [ActivityResultLauncher] and forwards each received result to an optional listener.
 *
 * ## Usage
 * - Instances are created through the companion [ActivityResultLauncherFactory].
 * - Each instance is bound to the caller & contract supplied at creation time.
 * - [unregister] unregisters the underlying launcher.
 */
class ActivityLauncher<Input, Result>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    onActivityResult: ActivityResultLauncherFactory.ActivityResultListener<Result>?
) {
    /**
     * A factory to create [ActivityLauncher] instances.
     */
    companion object ActivityResultLauncherFactory {
        /**
         * A listener for the result of an activity launch.
         */
        fun interface ActivityResultListener<O> {
            fun onActivityResult(result: O)
        }

        /**
         * Creates an [ActivityLauncher] for starting an Activity for a result using [ActivityResultContracts.StartActivityForResult].
         *
         * @param caller The [ActivityResultCaller] to be used to manage result callbacks. This can be an Activity or a Fragment.
         * @return A new [ActivityLauncher] instance.
         */
        fun createForStartActivity(
            caller: ActivityResultCaller
        ): ActivityLauncher<Intent, ActivityResult> {
            // The input is an Intent and the result is an ActivityResult holding the result code
            // and data. No listener is attached, so the result is seen only if launch is given a
            // lambda.
            return createWithContract(caller, ActivityResultContracts.StartActivityForResult())
        }

        /**
         * Creates an [ActivityLauncher] for a custom [ActivityResultContract], without a result listener.
         *
         * @param caller The [ActivityResultCaller] to be used to manage result callbacks.
         * @param contract The [ActivityResultContract] to be used for the launch.
         * @return A new [ActivityLauncher] instance.
         */
        fun <Input, Result> createWithContract(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ): ActivityLauncher<Input, Result> {
            return create(caller, contract, null)
        }

        /**
         * Creates an [ActivityLauncher] with a listener for a custom [ActivityResultContract].
         *
         * @param caller The [ActivityResultCaller] to be used to manage result callbacks.
         * @param contract The [ActivityResultContract] to be used for the launch.
         * @param onActivityResult The listener to be called with the result.
         * @return A new [ActivityLauncher] instance.
         */
        fun <Input, Result> create(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ActivityResultListener<Result>?
        ): ActivityLauncher<Input, Result> {
            return ActivityLauncher(caller, contract, onActivityResult)
        }
    }

    private val launcher: ActivityResultLauncher<Input>
    /**
     * This is a var because launch can replace the listener supplied at construction.
     */
    private var callback: ActivityResultLauncherFactory.ActivityResultListener<Result>?
    init {
        callback = onActivityResult
        // AndroidX requires registerForActivityResult to run before the caller reaches STARTED, so
        // instances must be created while the caller is initializing. The lambda goes through
        // callOnActivityResult so that a listener swapped in later by launch still receives the
        // result.
        launcher = caller.registerForActivityResult(contract) { result ->
            callOnActivityResult(result)
        }
    }

    /**
     * Adapts a lambda to [ActivityResultLauncherFactory.ActivityResultListener].
     */
    private class ResultCallbackAdapter<Result>(
        private val function: (Result) -> Unit
    ) : ActivityResultLauncherFactory.ActivityResultListener<Result> {
        override fun onActivityResult(result: Result) {
            function.invoke(result)
        }
    }

    /**
     * Unregisters the underlying [ActivityResultLauncher].
     */
    fun unregister() {
        // After this, the AndroidX launcher rejects further launch calls on this instance.
        launcher.unregister()
    }

    /**
     * Dispatches the result of an activity launch to the registered listener, if any.
     *
     * @param result The result produced by the contract.
     */
    private fun callOnActivityResult(result: Result) {
        // The listener is read when the result is delivered, not when the launcher was registered.
        // With no listener, the result is dropped.
        callback?.onActivityResult(result)
    }

    /**
     * Launches the activity for the input and registers the result callback.
     *
     * @param input The input parameter for this launcher.
     * @param onActivityResult (Optional) A lambda function to be invoked with the result of the activity.
     */
    fun launch(input: Input, onActivityResult: ((Result) -> Unit)?) {
        // A non-null lambda replaces the current listener and stays in place for later launches.
        // Passing null keeps whichever listener was set last.
        if(onActivityResult != null){
            callback = ResultCallbackAdapter(onActivityResult)
        }
        // The result arrives later through the registered callback, not from this call.
        launcher.launch(input)
    }
}
