/*
 * Fragment base that builds its view from a ViewBinding instead of inflating a layout id. The
 * binding is created in onCreateView, and the inherited initLayout step is routed to initView.
 */
package com.quaranor.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDataFragment<DB extends ViewBinding> extends BaseFragment {
    protected DB binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This override replaces BaseFragment's layout-id inflation. The binding field is set
        // here, so initView and later steps can read its views.
        binding = createViewBinding(inflater,container);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View rootView) {
        initView();
    }

    protected abstract DB createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

}
