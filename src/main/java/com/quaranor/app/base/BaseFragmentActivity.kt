/*
 * Hosts one BaseFragment chosen by an integer flag. start() writes the flag into the extras,
 * readBundle reads it back into mPageFlag, and initView asks AppManager for the matching fragment.
 * That fragment receives the whole extras bundle and is added to the empty root layout. Resume,
 * stop, finish and activity results are then forwarded to the fragment.
 */
package com.quaranor.app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.ActivityEmptyBinding
import com.quaranor.util.AppManager

/**
 * Single-fragment host; the fragment is picked by the KEY_TYPE flag from the launching extras.
 */
class BaseFragmentActivity : BaseActivity() {
    private var extra: Bundle? = null
    private var mPageFlag = 0
    private var mCurrentFragment: BaseFragment? = null
    override fun getLayoutResource(): Int =
        R.layout.activity_empty

    private var binding: ActivityEmptyBinding? = null

    /**
     * The passed resource id is ignored; the view hierarchy comes from the generated binding
     * instead.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActivityEmptyBinding.inflate(layoutInflater)
        super.setContentView(binding?.root)
    }

    override fun initView() {
        mCurrentFragment = createFragment()

        if (null != mCurrentFragment) {
            if (null != extra) {
                mCurrentFragment!!.arguments = extra
            }

            // commitAllowingStateLoss lets the add go through even after state has been saved. If
            // no fragment matches the flag, nothing is added and the forwarding below has no
            // effect.
            supportFragmentManager.beginTransaction().add(R.id.empty_root_layout_id, mCurrentFragment!!).commitAllowingStateLoss()
        }
    }

    override fun initData() {}

    override fun readBundle(bundle: Bundle?) {
        extra = bundle
        if (null != extra) {
            // Without a bundle the flag stays 0.
            mPageFlag = extra!!.getInt(KeyManager.KEY_TYPE)
        }
    }

    override fun onResume() {
        super.onResume()
        // onFragmentShown runs only while the fragment does not report itself as shown; onStop
        // reports it as hidden again.
        if (null != mCurrentFragment && !mCurrentFragment!!.isFragmentShown) {
            if (null != mCurrentFragment) mCurrentFragment!!.onFragmentShown()
        }
    }

    override fun onStop() {
        super.onStop()
        mCurrentFragment?.onFragmentHidden()
    }

    fun createFragment(): BaseFragment? {
        return AppManager.getFragmentByFlag(mPageFlag)
    }

    override fun finish() {
        // The fragment's finish runs before the activity's own finish.
        if (null != mCurrentFragment) mCurrentFragment!!.finish()

        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (null != mCurrentFragment) {
            // Forwarded explicitly so the hosted fragment sees results for requests made through
            // this activity.
            mCurrentFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * The flag is written into the given bundle (or a new one) under KEY_TYPE, overwriting any
         * existing value; NEW_TASK lets non-activity contexts start it.
         */
        fun start(context: Context, flag: Int, bd: Bundle? = null) {
            val intent = Intent(context, BaseFragmentActivity::class.java)
            val bd = bd ?: Bundle()
            bd.putInt(KeyManager.KEY_TYPE, flag)
            intent.putExtras(bd)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
