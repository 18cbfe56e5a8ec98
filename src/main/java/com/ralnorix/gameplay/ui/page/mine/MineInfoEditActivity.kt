/*
 * Lets the signed-in user edit their avatar, nickname, profile, sex and birthday, then sends all
 * of them in one update request. initView fills the fields from the shared app view model's
 * userInfo and wires the picker dialogs. initData loads the avatar choices into headList, which
 * changeHeadImg reads each time its dialog opens. Sex moves between the dialog and the submit step
 * only as the text in tvSex. The title bar's right button turns that text into a code and calls
 * userInfoUpdate, which refreshes userInfo and closes the screen on success.
 */
package com.ralnorix.gameplay.ui.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.HeadImageListApi
import app.api.UserUpdateApi
import app.image.ImageLoader
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.app.base.BaseActivity
import com.ralnorix.gameplay.data.model.bean.ApiResponse
import com.ralnorix.gameplay.data.model.bean.HeadImgBean
import com.ralnorix.gameplay.databinding.ActivityMineInfoEditBinding
import com.ralnorix.gameplay.ui.adapter.MineHeadAdapter
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.kongzue.dialogx.datepicker.DatePickerDialog
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import java.util.Calendar
import com.hjq.bar.OnTitleBarListener
import network.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import provider.AppViewModelProvider

class MineInfoEditActivity : BaseActivity<BaseViewModel, ActivityMineInfoEditBinding>() {

    /**
     * URL of the avatar last picked in the grid; it is used only to show the circular preview,
     * since the update request sends headId.
     */
    var headImg = ""
    /**
     * Stays null until the request in initData succeeds; opening the avatar picker before then
     * leaves the grid with no adapter, so nothing can be picked.
     */
    var headList: ArrayList<HeadImgBean>? = null // 保存头像列表数据
    /**
     * Set from the id of the avatar tapped in the picker.
     */
    var headId: Int = 0

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineInfoEditActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                val nick = mViewBind.etNick.text.toString()
                val sex = mViewBind.tvSex.text.toString()
                // Text containing 男 maps to 1, text containing 女 to 2, and anything else, such as
                // 保密, to 3. For example, 男生 gives 1. The starting value 2 is always overwritten.
                var sexInt = 2
                if (sex.contains("男")) sexInt = 1
                else if (sex.contains("女")) sexInt = 2
                else sexInt = 3
                val profile = mViewBind.etProfile.text.toString()
                val birthday = mViewBind.tvBirthday.text.toString()
                // headId stays 0 unless an avatar is picked from the grid, so an unchanged avatar is
                // submitted as 0.
                userInfoUpdate(headId, nick, profile, birthday, sexInt, true)
            }
        })
        ImageLoader.loadCircle(
            this, AppViewModelProvider.appViewModel()
                .userInfo.value?.headimg, mViewBind.headImg
        )
        // This reverses the submit mapping for display. Code 1 shows 男生, and let yields null for
        // any other code, so run then picks 女生 for 2. Anything else, including a null userInfo,
        // shows 保密. For example, sex 3 gives null from let, fails the check for 2, and shows 保密.
        var sex = AppViewModelProvider.appViewModel().userInfo.value?.sex?.let {
            if (it == 1) "男生" else null
        } ?: run {
            if (AppViewModelProvider.appViewModel().userInfo.value?.sex == 2) "女生" else "保密"
        }
        mViewBind.etNick.setText(AppViewModelProvider.appViewModel().userInfo.value?.nickname)
        mViewBind.tvSex.setText(sex)
        mViewBind.etProfile.setText(AppViewModelProvider.appViewModel().userInfo.value?.profile)
        mViewBind.tvBirthday.setText(AppViewModelProvider.appViewModel().userInfo.value?.birthday)

        mViewBind.ivNick.setOnClickListener {
            mViewBind.etNick.setText("")
        }
        mViewBind.ivProfile.setOnClickListener {
            mViewBind.etProfile.setText("")
        }

        // Touching a field reveals its clear icon. Returning false leaves the touch unconsumed, so
        // the EditText still takes focus and places the cursor.
        mViewBind.etNick.setOnTouchListener { v, event ->
            mViewBind.ivNick.visibility = View.VISIBLE
            false
        }
        mViewBind.etProfile.setOnTouchListener { v, event ->
            mViewBind.ivProfile.visibility = View.VISIBLE
            false
        }

        mViewBind.llUpdateHeadimg.setOnClickListener { changeHeadImg() }
        mViewBind.llUpdateSex.setOnClickListener { changeSex() }
        mViewBind.llUpdateBirthday.setOnClickListener { changeBirthday() }


    }

    /**
     * The latest and default date is today minus 18 years, so only birthdays at least 18 years
     * back can be chosen. Calendar.MONTH counts from 0, so March reads as 2 and becomes 3 for the
     * picker.
     */
    private fun changeBirthday() { // 选择生日
        // 获取当前日期
        val calendar = Calendar.getInstance()
        calendar.time = TimeUtils.getNowDate()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，需要加1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog
            .build()
            .setMinTime(1970, 1, 1) //最小时间
            .setMaxTime(currentYear - 18, currentMonth, currentDay) //最大时间
            .setDefaultSelect(currentYear - 18, currentMonth, currentDay) //默认选中的时间
            .setTitle("选择生日") //对话框标题
            .setDoubleDateFormat(true)
            .show(object : OnDateSelected {
                override fun onSelect(birthday: String, year: Int, month: Int, day: Int) {
                    // The picker's formatted string is stored as is and later sent unchanged as
                    // the birthday.
                    mViewBind.tvBirthday.setText(birthday)
                }
            })
    }

    /**
     * Each option copies its own label into tvSex. The submit mapping therefore depends on these
     * labels containing 男 or 女, with any other label sent as 3.
     */
    private fun changeSex() {
        BottomDialog.show(object :
            OnBindView<BottomDialog>(R.layout.dialog_choose_sex) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val tvBoy = v.findViewById<TextView>(R.id.tv_box)
                val tvGirl = v.findViewById<TextView>(R.id.tv_girl)
                val tvSecret = v.findViewById<TextView>(R.id.tv_secret)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                tvCancel.setOnClickListener { dialog.dismiss() }
                tvBoy.setOnClickListener {
                    dialog.dismiss()
                    mViewBind.tvSex.setText(tvBoy.text.toString())
                }
                tvGirl.setOnClickListener {
                    dialog.dismiss()
                    mViewBind.tvSex.setText(tvGirl.text.toString())
                }
                tvSecret.setOnClickListener {
                    dialog.dismiss()
                    mViewBind.tvSex.setText(tvSecret.text.toString())
                }
            }
        })
    }

    /**
     * 更换用户头像
     */
    private fun changeHeadImg() {
        // 创建 headAdapter，仅当 headList 不为空时才传递给 MineHeadAdapter
        val headAdapter = headList?.let { MineHeadAdapter(it) }

        // The layout is inflated on every show, so the grid, its spacing decoration and the click
        // listener are set up fresh each time, using the adapter built just above from the current
        // headList.
        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_choose_head) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val recyclerView = v.findViewById<RecyclerView>(R.id.recycler_view)
                // Spacing of 24 dp is converted to pixels and shared by the three-column grid and
                // its decoration; false keeps the outer edges without spacing.
                val spacing = ConvertUtils.dp2px(24f)
                recyclerView.layoutManager = GridLayoutManager(this@MineInfoEditActivity, 3)
                recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, false))

                // 设置适配器
                recyclerView.adapter = headAdapter
                // Picking only updates the preview and the pending headId; nothing is sent until
                // the title bar's right button is pressed.
                headAdapter?.setOnItemClickListener { _, _, position ->
                    headImg = headAdapter.getItem(position).url.toString()
                    // The !! throws if the chosen item has no id.
                    headId = headAdapter.getItem(position).id!!
                    ImageLoader
                        .loadCircle(
                            this@MineInfoEditActivity,
                            headImg,
                            mViewBind.headImg
                        )
                    dialog.dismiss()
                }
            }
        })


    }

    override fun initData() {
        // The success callback receives the unwrapped list and stores it for the avatar picker.
        request({
            // 发起GET请求
            EasyHttp.get(this@MineInfoEditActivity)
                .api(HeadImageListApi())
                .execute(object : ResponseClass<ApiResponse<ArrayList<HeadImgBean>>>() {})

        }, { response ->
            headList = response
        }, isShowDialog = true)
    }

    override fun createObserver() {
    }

    /**
     * Every parameter defaults to null, but the submit path passes all of them, with headId 0 when
     * the avatar is unchanged.
     */
    private fun userInfoUpdate(
        headimg: Int? = null,
        nickname: String? = null,
        profile: String? = null,
        birthday: String? = null,
        sex: Int? = null,
        isBack: Boolean = false
    ) {
        request({
            // 发起POST请求
            EasyHttp.post(this@MineInfoEditActivity)
                .api(UserUpdateApi(headimg, nickname, profile, birthday, sex))
                .execute(object : ResponseClass<ApiResponse<Any?>>() {})

        }, { response ->
            // 刷新用户信息
            AppViewModelProvider.appViewModel().getUserInfo()
            // Only callers passing isBack true get the toast and leave the screen; otherwise the
            // screen stays open after a successful update.
            if (isBack) {
                // 返回上一页
                ToastUtils.showShort("修改成功")
                finish()
            }
        }, isShowDialog = true)
    }

}
