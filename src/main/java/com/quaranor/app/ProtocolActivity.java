/*
 * Shows one protocol text, read from an app asset, on a single screen with an optional button that
 * closes it. A caller goes through start, which puts a title, the hide-button flag and a protocol
 * type into the intent extras. BaseActivity.onCreate then calls readBundle, initView and initData
 * in that order, so the fields are set before the views use them. The type selects an asset name
 * in getFileName, and that asset's text fills the text view.
 */
package com.quaranor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quaranor.app.base.BaseActivity;
import com.quaranor.app.base.KeyManager;
import com.quaranor.handclapping.R;
import com.quaranor.util.FileUtils;

public class ProtocolActivity extends BaseActivity {

    public static final int WITHOUT_LIABILITY = 0;

    public static final int USER_PROTOCOL = 1;

    public static final int REGISTER_PROTOCOL = 2;

    public static final int SERVICE_PROTOCOL = 3;

    public static final int PRIVACY_PROTOCOL = 4;

    public static final int RISK_PROTOCOL = 5;

    protected Button mAgreeView;
    private TextView mTxtContext;
    private boolean noSubmitButton = false;
    private int protocolType = WITHOUT_LIABILITY;

    public static void start(Context context, String title, boolean noSubmitButton, int what) {
        start(context, title, noSubmitButton, what, ProtocolActivity.class);
    }

    /**
     * The cls overload lets a subclass reuse the same extras. FLAG_ACTIVITY_NEW_TASK is added so
     * that a Context which is not an activity, such as the application context, can start the
     * screen.
     */
    public static void start(Context context, String title, boolean noSubmitButton, int what, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        bundle.putString(KeyManager.KEY_TITLE, title);
        bundle.putBoolean(KeyManager.KEY_ARG, noSubmitButton);
        bundle.putInt(KeyManager.KEY_WHAT, what);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void readBundle(Bundle bundle) {
        super.readBundle(bundle);
        if (bundle != null) {
            noSubmitButton = bundle.getBoolean(KeyManager.KEY_ARG, false);
            // A null bundle or missing keys keep the defaults: the button is shown and the type is
            // WITHOUT_LIABILITY.
            protocolType = bundle.getInt(KeyManager.KEY_WHAT, WITHOUT_LIABILITY);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_state_without_res;
    }

    @Override
    protected void initView() {
        mTxtContext = findViewById(R.id.txt_context);
        mAgreeView = findViewById(R.id.btn_agreement);
        // readBundle has run, so the noSubmitButton flag decides whether the button shows.
        mAgreeView.setVisibility(noSubmitButton ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        initialize();
        iniEvent();
    }

    private void iniEvent() {
        // Agreeing only closes the screen. No result is sent back to the caller.
        mAgreeView.setOnClickListener(v -> finish());
    }

    private void initialize() {
        String strContext = FileUtils.readAssetsTxt(this, getFileName());
        mTxtContext.setText(strContext);
    }

    /**
     * Maps the type to an asset name, and subclasses may override it. For example, type 2
     * (REGISTER_PROTOCOL) shares its case with USER_PROTOCOL, so both use the same name. Any value
     * outside 0..5 returns null, which is passed on to FileUtils.readAssetsTxt.
     */
    protected String getFileName() {
        switch (protocolType) {
            case WITHOUT_LIABILITY:
                return "withoutres";
            case USER_PROTOCOL:
            case REGISTER_PROTOCOL:
                return "registerProtocol_cn";
            case SERVICE_PROTOCOL:
                return "service_protocol";
            case PRIVACY_PROTOCOL:
                return "privacy_protocol";
            case RISK_PROTOCOL:
                return "risk_protocol";
            default:
                return null;
        }
    }
}
