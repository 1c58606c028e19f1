/*
 * Hosts the app's three tab fragments in a pager and keeps the clap and whistle detection services
 * in step with the saved find-phone mode. initView creates the notification channel, registers on
 * the EventBus, restores or seeds the saved settings, builds the tabs, wires the menu and may
 * offer the rating dialog. Later mode changes arrive as MessageEvent posts handled on the main
 * thread. Each one starts at most one detection service and sets both services' static isStart
 * flags to match. Tab clicks go through tabChange, which moves the pager and then repaints the
 * menu and tells each fragment whether it is shown.
 */
package com.quaranor.app

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.quaranor.app.base.BaseActivity
import com.quaranor.app.base.BaseFragment
import com.quaranor.app.base.MessageEvent
import com.quaranor.app.main.entity.FindMobileBean
import com.quaranor.app.main.fragment.HomeFragment
import com.quaranor.app.main.fragment.RecordSoundFragment
import com.quaranor.app.main.fragment.SetFragment
import com.quaranor.app.main.service.ClapDetectionService
import com.quaranor.app.main.service.WhistleDetectionService
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.ActivityMainBinding
import com.quaranor.handclapping.databinding.LayoutMainTabMenuBinding
import com.quaranor.util.CommonUtils
import com.quaranor.util.DialogManager
import com.quaranor.util.IntentUtils
import com.quaranor.util.LogUtils
import com.quaranor.util.SoundManagerUtils
import me.jessyan.autosize.AutoSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    private var binding: ActivityMainBinding? = null
    private var bindingMenu: LayoutMainTabMenuBinding? = null
    /**
     * Order matters: index 0 is home, 1 is record sound and 2 is settings, matching the menu click
     * indices and the cases in tabMenuUISwitch; the adapter reads this list directly.
     */
    private var fragments: MutableList<BaseFragment> = mutableListOf()
    /**
     * Selected tab, kept in 0..2; tabMenuUISwitch only repaints the menu for those values.
     */
    private var curIndex = 0

    private var pagerAdapter: FragmentPagerAdapter? = null

    companion object {

        fun startActivity(context: Context) {
            val mIntent = Intent(context, MainActivity::class.java)
            context.startActivity(mIntent)
        }

        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    }

    /**
     * Ignores whatever layout id arrives and inflates the view binding instead. Passing its root
     * to the View overload below is what also binds the tab menu, so these two overrides must stay
     * paired.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // The menu is an included layout, so it gets its own binding found inside the content
        // view; its views are reached through bindingMenu, not binding.
        view?.let { bindingMenu = LayoutMainTabMenuBinding.bind(view.findViewById(R.id.included_layout_root)) }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_main
    }

    override fun initData() {
    }

    override fun initView() {
        // Built before initDefaultService may start a service, so the channel under
        // ClapDetectionService.CHANNEL_ID already exists by then; re-creating it with the same ID
        // on a later launch does not add a second channel.
        val serviceChannel = NotificationChannel(
            ClapDetectionService.CHANNEL_ID,
            "Clap Detection Service Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(serviceChannel)

        // Must be registered before any SWITCH_* event can reach onMessageEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)

        // Saves the defaults on the first run, and starts the saved detection mode again later.
        initDefaultService()

        initTabs()
        setListener()

        //初始化通用保存点击状态
        showComment()

    }

    private fun showComment() {
        // The flag is saved right after the dialog is shown, not after the user answers, so
        // dismissing it still counts and it is offered only while the saved state is false.
        if (!SoundManagerUtils.getMainCommentState(mActivity)) {
            DialogManager.showEvaluateDialog(mActivity, {
            }, { judge ->
                if (judge <= 3) {
                    DialogManager.showEmailDialog(mActivity)
                } else {
                    IntentUtils.openAppDetail(mActivity)

                }
            })

            SoundManagerUtils.saveMainCommentState(mActivity, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Density is converted again on every resume, not only at creation.
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    private var isInitService = false
    private fun initDefaultService() {
        isInitService = true
        val findMobileBean = SoundManagerUtils.getMobileRecord(this)
        val clapSensitivity = SoundManagerUtils.getClapSensitivity(this)
        val whistleSensitivity = SoundManagerUtils.getWhistleSensitivity(this)

        //初始化参数
        if (clapSensitivity == -1f) {
            // The code treats -1f as "never saved" and writes the defaults 0.6 for clap and 0.5
            // for whistle; a saved value is left as it is.
            SoundManagerUtils.saveClapSensitivity(this, 0.6f)
        }

        if (whistleSensitivity == -1f) {
            SoundManagerUtils.saveWhistleSensitivity(this, 0.5f)
        }

        if (findMobileBean == null) {
            //手机查找的默认的
            val bean = FindMobileBean(1, "拍手", false)
            // On first run the default record has id 1 with enable false, so clap is preselected
            // but no service is started until the user turns it on.
            SoundManagerUtils.saveMobileRecord(this, bean)
        } else if (findMobileBean.id != null && findMobileBean.id == 1 && findMobileBean.enable == true) {
            //拍手查找手机
            startService(Intent(this, ClapDetectionService::class.java))
            // The other detector is stopped and both flags are set so only the clap service runs;
            // id 2 mirrors this for whistle. Any other case, such as id 2 with enable false, falls
            // through to stopping both.
            stopService(Intent(this, WhistleDetectionService::class.java))
            ClapDetectionService.isStart = true
            WhistleDetectionService.isStart = false
        } else if (findMobileBean.id != null && findMobileBean.id == 2 && findMobileBean.enable == true) {
            //吹口哨查找手机
            startService(Intent(this, WhistleDetectionService::class.java))
            stopService(Intent(this, ClapDetectionService::class.java))
            ClapDetectionService.isStart = false
            WhistleDetectionService.isStart = true
        } else {
            //全关
            stopService(Intent(this, ClapDetectionService::class.java))
            stopService(Intent(this, WhistleDetectionService::class.java))
            ClapDetectionService.isStart = false
            WhistleDetectionService.isStart = false
        }
    }

    private fun setListener() {
        // The indices passed here are positions in fragments and pager pages.
        bindingMenu?.menuSecurityLayout?.setOnClickListener { tabChange(0) }
        bindingMenu?.menuSoundLayout?.setOnClickListener { tabChange(1) }
        bindingMenu?.menuSetLayout?.setOnClickListener { tabChange(2) }
    }

    private fun tabChange(curIndex: Int) {
        this.curIndex = curIndex
        // false jumps straight to the page with no scroll animation.
        binding?.vpContent?.setCurrentItem(curIndex, false)
        tabMenuUISwitch()
    }

    private fun tabMenuUISwitch() {
        // Every fragment is notified on each switch, so the two that are not selected always
        // receive onFragmentHidden.
        fragments.forEachIndexed { index, fragment ->
            if (index == curIndex) {
                fragment.onFragmentShown()
            } else {
                fragment.onFragmentHidden()
            }
        }

        when (curIndex) {
            0 -> {
                bindingMenu?.ivSecurity?.setImageResource(R.drawable.ic_tab1_check)
                bindingMenu?.ivSound?.setImageResource(R.drawable.ic_tab2)
                bindingMenu?.ivSet?.setImageResource(R.drawable.ic_tab3)
                bindingMenu?.tvSecurity?.setTextColor(getColor(R.color.menu_check_color))
                bindingMenu?.tvSound?.setTextColor(getColor(R.color.menu_normal_color))
                bindingMenu?.tvSet?.setTextColor(getColor(R.color.menu_normal_color))
            }

            1 -> {
                bindingMenu?.ivSecurity?.setImageResource(R.drawable.ic_tab1)
                bindingMenu?.ivSound?.setImageResource(R.drawable.ic_tab2_check)
                bindingMenu?.ivSet?.setImageResource(R.drawable.ic_tab3)
                bindingMenu?.tvSecurity?.setTextColor(getColor(R.color.menu_normal_color))
                bindingMenu?.tvSound?.setTextColor(getColor(R.color.menu_check_color))
                bindingMenu?.tvSet?.setTextColor(getColor(R.color.menu_normal_color))
            }

            2 -> {
                bindingMenu?.ivSecurity?.setImageResource(R.drawable.ic_tab1)
                bindingMenu?.ivSound?.setImageResource(R.drawable.ic_tab2)
                bindingMenu?.ivSet?.setImageResource(R.drawable.ic_tab3_check)
                bindingMenu?.tvSecurity?.setTextColor(getColor(R.color.menu_normal_color))
                bindingMenu?.tvSound?.setTextColor(getColor(R.color.menu_normal_color))
                bindingMenu?.tvSet?.setTextColor(getColor(R.color.menu_check_color))
            }
        }
    }

    private fun initTabs() {
        curIndex = 0
        fragments = mutableListOf(
            HomeFragment(),
            RecordSoundFragment(),
            SetFragment()
        )
        binding?.vpContent?.setCanScroll(false)
        // A limit of 3 covers all three pages, so switching tabs never destroys a page's view.
        binding?.vpContent?.offscreenPageLimit = 3
        pagerAdapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // Fragments still in the list keep their index, while one that is no longer in it
            // returns POSITION_NONE, so a data-set change would remove its page.
            override fun getItemPosition(obj: Any): Int {
                val index = fragments.indexOf(obj)
                return if (index == -1) POSITION_NONE else index
            }
        }
        binding?.vpContent?.adapter = pagerAdapter
        // Deferred until the pager has taken the new adapter. The first tabChange then selects
        // page 0, paints the menu and sends the first shown and hidden calls.
        binding?.vpContent?.post {
            tabChange(curIndex)
        }
    }

    /**
     * Runs on the main thread, so service calls and the static flags change on the UI thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        LogUtils.DEBUG.i("收到post")
        when (event.type) {
            MessageEvent.SWITCH_USE_CLAP_HAND -> {
                // The competing detector is stopped before the new one starts, so both are never
                // left running together.
                stopService(Intent(this, WhistleDetectionService::class.java))
                startService(Intent(this, ClapDetectionService::class.java))

                ClapDetectionService.isStart = true
                WhistleDetectionService.isStart = false
            }

            MessageEvent.SWITCH_USE_WHISTLE -> {
                stopService(Intent(this, ClapDetectionService::class.java))
                startService(Intent(this, WhistleDetectionService::class.java))

                ClapDetectionService.isStart = false
                WhistleDetectionService.isStart = true
            }

            MessageEvent.SWITCH_STOP_SOUND_SERVICE -> {
                stopService(Intent(this, WhistleDetectionService::class.java))
                stopService(Intent(this, ClapDetectionService::class.java))

                ClapDetectionService.isStart = false
                WhistleDetectionService.isStart = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private var backPressedTime = 0L
    /**
     * For example, a first press at time t sets the stamp; a second press at t+1500 ms exits,
     * while one at t+2500 ms shows the toast again and restarts the window.
     */
    private val timeInterval = 2000L // 2秒内按两次退出应用

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // backPressedTime starts at 0, so the first press always lands in the toast branch.
        if (backPressedTime + timeInterval > System.currentTimeMillis()) {
            // 退出应用
            super.onBackPressed()
        } else {
            // 提示用户再按一次返回键退出应用
            CommonUtils.showToast(this, "再按一次退出应用")
            backPressedTime = System.currentTimeMillis()
        }
    }
}
