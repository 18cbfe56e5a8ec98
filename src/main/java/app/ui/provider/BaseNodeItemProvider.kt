/*
 * Narrows getAdapter to BaseNodeAdapter, giving null when the adapter is gone or of another type.
 */
package app.ui.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter

abstract class BaseNodeItemProvider : BaseItemProvider<BaseNode>() {

    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }
}
