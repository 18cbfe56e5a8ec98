/*
 * Works as a plain function value: invoking the object returns a new ReportReasonAdapter over its
 * own empty list, so no two callers share data.
 */
package com.ralnorix.gameplay.ui.page.mine

import com.ralnorix.gameplay.ui.adapter.ReportReasonAdapter

/**
 * Each call builds a new adapter over an empty mutable list, filled later through addData.
 */
internal object ReportReasonAdapterFactory : () -> ReportReasonAdapter  {
    override fun invoke(): ReportReasonAdapter {
        return ReportReasonAdapter(arrayListOf())
    }

}
