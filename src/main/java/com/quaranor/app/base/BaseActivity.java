/*
 * Base for screens: it keeps the display awake and runs a fixed setup sequence in onCreate through
 * hooks that subclasses override. The order is beforeSuperOnCreateMethod, the framework onCreate,
 * the content view from getLayoutResource, saved state (only when present), the intent extras,
 * initView, initStatusBar and finally initData.
 */
package com.quaranor.app.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranor.common.HashCodeHelper;

public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity mActivity;
    protected HashCodeHelper mHashCodeHelperWrap = null;
    protected int iNotchHeight = 0;
    protected boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and before any content view exists, so overrides must
        // not touch views.
        beforeSuperOnCreateMethod();
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不锁屏不息屏
        mActivity = this;
        setContentView(getLayoutResource());

        if (savedInstanceState != null) readSavedInstanceState(savedInstanceState);
        // getExtras returns null when the intent has none, so every readBundle override must
        // accept null.
        readBundle(getIntent().getExtras());
        initView();
        initStatusBar();
        initData();
    }

    protected void beforeSuperOnCreateMethod() {

    }

    protected  void initStatusBar(){
    }

    protected boolean usingBlackFontOnStatus(){
        return false;
    };
    protected boolean usingWhiteFontOnStatus(){
        return false;
    };

    protected void beforeContentView(){}

    protected abstract int getLayoutResource();

    protected void readSavedInstanceState(Bundle bundle) {
    }

    protected void readBundle(Bundle bundle) {
    }

    protected abstract void initView();

    protected abstract void initData();

    public void finishActivityByHashCode(String hashCode) {

    }


}
