/*
 * Lets the user pick one reason from a list loaded from the server and submit a report about the
 * item named in the launch extras. start() puts the source type, id and name into the Intent, and
 * lazy properties read them on first access. initData loads the reasons for sourceType into the
 * adapter. Tapping a row checks only that row and remembers its id and title. The submit button
 * calls userReport, which checks the choice, posts the report and closes the screen on success,
 * while failures go to the callback objects.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ralnorix.gameplay.app.App
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.data.model.bean.question.ReportReasonBean
import com.ralnorix.gameplay.databinding.ActivityReportBinding
import com.ralnorix.gameplay.ui.adapter.ReportReasonAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.api.ReportApi
import app.api.ReportReasonApi
import network.request

class ReportActivity : BaseActivity<BaseViewModel, ActivityReportBinding>() {

    /**
     * Created on first access, in initView; the same instance receives the loaded reasons and the
     * item clicks.
     */
    private val adapter by lazy { ReportReasonAdapterFactory() }
    /**
     * 0 means no reason chosen, and userReport tests for it, so a reason whose id is 0 would count
     * as unselected.
     */
    private var reasonId: Int? = 0
    /**
     * Compared in userReport to decide whether the extra description is required.
     */
    private var reasonTitle :String ?=""
    /**
     * Filled from the extras written by start(); a missing number falls back to 0 and a missing
     * name to null.
     */
    private val sourceType: Int by lazy { intent.getIntExtra("source_type",0) }
    private val sourceId: Int by lazy { intent.getIntExtra("source_id",0) }
    private val sourceName: String? by lazy { intent.getStringExtra("source_name") }
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        mViewBind.tvName.text = sourceName
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.recyclerView.adapter = adapter
        // Single choice: every item is cleared first and then the tapped one is set, so one row is
        // left checked and all rows are redrawn.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEach { reason ->
                reason.check = false
            }
            val bean= adapter.getItem(position)
            if (bean.check == false) {
                bean.check = true
                reasonId = bean.id
                reasonTitle= bean.title
            }
            adapter.notifyDataSetChanged()
        }
        mViewBind.tvBtn.setOnClickListener {
            userReport()
        }
    }

    /**
     * Check flags are reset before the rows are added, so no row starts out selected.
     */
    private fun getReportReason() {
        request({
            EasyHttp.get(App.instance).api(ReportReasonApi(sourceType))
                .execute(ReportReasonResponse())
        }, {
            for (reason in it){
                reason.check = false
            }
            adapter.addData(it)
        }, ReportReasonCallback)

    }
    /**
     * Stops with a toast if reasonId is still 0, or if the "other" title is chosen with empty
     * content; otherwise it posts the type, id, reason, content and image list.
     */
    fun userReport(){
        val content=mViewBind.etContent.text.toString()
        if (reasonId == 0) {
            ToastUtils.showShort("未选择原因")
            return
        }

        // The "other" reason requires a supplementary description
        if (reasonTitle.equals("其他")){
            if (content.isEmpty()){
                ToastUtils.showShort("请填写补充说明")
                return
            }
        }
        var imgsList: ArrayList<String>? = null
        request({
            EasyHttp.post(App.instance)
                .api(ReportApi(sourceType,sourceId,reasonId,content,imgsList))
                .execute(ReportSubmitResponse())
        }, {
            ToastUtils.showShort("举报成功")
            finish()
        }, ReportSubmitCallback)


    }

    override fun createObserver() {}

    /**
     * The list stays empty until this request returns.
     */
    override fun initData() {
        getReportReason()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    companion object {

        /**
         * These extra keys must match the ones the lazy properties read.
         */
        fun start(context: Context, sourceType: Int, sourceId: Int, sourceName: String) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("source_type", sourceType)
            intent.putExtra("source_id", sourceId)
            intent.putExtra("source_name",sourceName)
            context.startActivity(intent)
        }
    }
}
