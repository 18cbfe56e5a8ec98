/*
 * Registered as the Application's activity lifecycle callbacks, it adds each created activity to
 * ActivityStack and removes it on destruction. It logs every other transition through logD, except
 * saving instance state.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.logD

/**
 * Logs the life cycle of each [Activity] and keeps [ActivityStack] up to date.
 * */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Pushing on creation keeps the newest activity at the end of the list. If the activity is
        // already present, pushActivity moves it to the end instead of adding a duplicate.
        ActivityStack.pushActivity(activity)
        logD("onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logD("onActivityDestroyed : ${activity.localClassName}")
        // The event is logged before removal. popActivity changes nothing if the activity is no
        // longer in the list.
        ActivityStack.popActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        logD("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        logD("onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        logD("onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        logD("onActivityStopped : ${activity.localClassName}")
    }
}
