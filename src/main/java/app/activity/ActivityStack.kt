/*
 * Keeps a process-wide list of open activities in creation order, and getTopActivity reads the
 * last entry as the top. ActivityLifecycleTracker keeps the list in step through pushActivity and
 * popActivity. finishTop only calls finish, so the entry is removed later, when
 * onActivityDestroyed calls popActivity.
 */
package app.activity

import android.app.Activity
import java.util.LinkedList

/**
 * 描述打开的页面的栈
 * */
object ActivityStack {

    val activities = LinkedList<Activity>()

    /**
     * 移除并关闭指定的页面
     * */
    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        activity.finish()
    }

    /**
     * 移除第一个指定的class的页面
     * */
    fun finishFirstOfClass(clazz: Class<*>) {
        for (activity in activities) {
            // Compares the exact runtime class, so subclasses of clazz do not match. The break
            // right after remove stops the for-each before its iterator touches the changed list.
            if (activity::class.java == clazz) {
                activities.remove(activity)
                activity.finish()
                break
            }
        }
    }

    /**
     * 移除所有的页面
     * */
    fun finishAll() {
        activities.forEach { activity ->
            activity.finish()
        }
        // Clearing happens right away because destroy callbacks arrive later, and popActivity on
        // the emptied list then does nothing.
        activities.clear()
    }

    /**
     * 获取栈顶的页面
     * */
    fun getTopActivity(): Activity? {
        return if (activities.isEmpty()) {
            null
        } else {
            activities.last
        }
    }

    /**
     * 将指定页面入栈
     * */
    fun pushActivity(activity: Activity) {
        if (activities.contains(activity)) {
            // If the activity is present but not last, it is moved to the end; if it is already
            // last, the list is left as it is.
            if (activities.last != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }
    }

    /**
     * 关闭栈顶的页面
     * */
    fun finishTop() {
        getTopActivity()?.finish()
    }

    /**
     * 从栈中移除指定的页面
     * */
    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }
}
