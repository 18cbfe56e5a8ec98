/*
 * Base for one row type of a BaseProviderMultiAdapter. Subclasses supply itemViewType and layoutId
 * and bind each item in convert, while the open hooks default to doing nothing or returning false.
 * The adapter is set through setAdapter and held only weakly, so getAdapter gives null once the
 * adapter has been collected. View ids registered through addChildClickViewIds and
 * addLongClickViewIds are handed out as the live lists.
 */
package app.ui.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.util.inflate
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Created on first access without locking, so it must be used from a single thread only.
     */
    private val childClickIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    private val longClickIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    abstract val itemViewType: Int

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(
        helper: BaseViewHolder,
        item: T,
        payloads: List<Any>
    ) {
    }

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    /**
     * Returning false marks the long click as not handled.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    open fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        return false
    }

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates layoutId into parent through the inflate extension; viewType is not used here.
        return BaseViewHolder(parent.inflate(layoutId))
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.weakAdapter = WeakReference(adapter)
    }

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            childClickIds.add(it)
        }
    }

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickIds.add(it)
        }
    }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return weakAdapter?.get()
    }

    /**
     * Returns the backing list itself, so changes made by callers show up in later reads.
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return childClickIds
    }

    fun getLongClickViewIds(): ArrayList<Int> {
        return longClickIds
    }
}
