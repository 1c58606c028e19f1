/*
 * Base fragment that logs lifecycle steps, keeps state flags and owns a main-thread Handler.
 * onViewCreated runs a fixed setup: readBundle with the arguments, then initLayout, initStatusBar
 * and initData. isInitDone becomes true on each onResume and false in onAttach and onDestroy. It
 * is passed to onFragmentShown and onFragmentHidden, which a container calls to report visibility.
 * The host activity is cached in mActivity during onCreate and is also the preferred Context
 * returned by getContext.
 */
package com.quaranor.app.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaranor.util.BUtils;
import com.quaranor.util.LogUtils;

/**
 * @ClassName BaseFragment
 */
public abstract class BaseFragment extends Fragment implements Handler.Callback {
    protected boolean isInitDone = false;

    protected boolean isInitData = false;

    protected boolean isFragmentShown = false;

    public BaseActivity mActivity;

    protected View mMyRootView;

    protected boolean isPaused = false;

    /**
     * Messages sent to this handler are delivered on the main thread to handleMessage. By default,
     * handleMessage reports them as not handled.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);


    public void finish() {
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        isInitDone = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onActivityCreated()" + savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onCreate()" + savedInstanceState);
        initApp();
    }

    /**
     * If the host is not a BaseActivity, the cast fails. The ClassCastException is caught and
     * logged, and mActivity stays null.
     */
    private void initApp() {
        try {
            if (null == mActivity) {
                mActivity = (BaseActivity) getActivity();
            }
        } catch (Exception e) {
            LogUtils.DEBUG.w("BaseFragment", "activity no extend BaseActivity");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onPause()");
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onResume()");
        isPaused = false;
        isInitDone = true;
    }

    protected boolean isPaused() {
        return isPaused;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onDestroy()");
        if (null != mHandler) {
            // Removing all pending callbacks and messages stops them from running after
            // destruction. getHandler builds a new handler if one is requested later.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        isInitDone = false;
        mActivity = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onCreateView()");
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onViewCreated()");
        mMyRootView = view;
        // getArguments is null when no arguments were set, so readBundle overrides must accept
        // null.
        readBundle(getArguments());
        initLayout(view);
        initStatusBar(view);
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onDestroyView()");
        mMyRootView = null;
    }

    /**
     * 当碎片显示时
     */
    public final void onFragmentShown() {
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onFragmentShown()");
        // The flag is set before the hook runs, so the override already sees the new visibility.
        isFragmentShown = true;
        onFragmentShown(isInitDone);
    }

    /**
     * 当碎片隐藏时
     */
    public final void onFragmentHidden() {
        LogUtils.DEBUG.d(getClass().getSimpleName(), "onFragmentHidden()");
        isFragmentShown = false;
        onFragmentHidden(isInitDone);
    }

    /**
     * 当碎片显示时
     *
     * @param isInitDone 碎片初始化标识符
     *                   <p>
     *                   参考 {@link #onPause()} #onResume()
     *                   </p>
     */
    protected void onFragmentShown(boolean isInitDone) {

    }

    /**
     * 当碎片不显示时
     *
     * @param isInitDone 碎片初始化标识符
     *                   <p>
     *                   参考 {@link #onPause()} #onResume()
     *                   </p>
     */
    protected void onFragmentHidden(boolean isInitDone) {
    }


    /*
     * @return 布局文件的资源
     */
    protected abstract int getLayoutResource();

    protected void readBundle(Bundle bundle) {

    }

    protected void initStatusBar(View view) {

    }

    protected abstract void initLayout(View rootView);

    protected abstract void initData();


    public final Handler getHandler() {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper(), this);
        }
        return mHandler;
    }


    @Override
    public Context getContext() {
        // The cached activity takes priority. Without it, the framework context is used, and only
        // if that is also null does it fall back to BUtils.getApp().
        Context context = super.getContext();
        if (mActivity != null) {
            context=mActivity;
        }else{
            if (context==null){
                context= BUtils.getApp();
            }
        }
        return context;
    }

}
