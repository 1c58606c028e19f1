/*
 * Shows a full-screen dialog whose container the caller fills with a splash ad. The init block
 * makes the window full screen and, on Android P and later, lets it extend into the display
 * cutout. onCreate inflates the layout and looks up the container, show() then passes that
 * container to onShow, and every dismissal calls onDismiss.
 */
package com.quaranor.app.ad

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.quaranor.handclapping.R

/**
 * 全屏展示开屏广告的对话框
 */
class TTHotSplashAdvDialog(
    context: Context, private val onShow: (ViewGroup) -> Unit, private val onDismiss: () -> Unit
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen),
    DialogInterface.OnDismissListener,
    DialogInterface.OnCancelListener {


    /**
     * Stays null until onCreate runs; Dialog.show() creates the dialog on first use, so it is set
     * by the time show() reaches onShow.
     */
    private var adLayout: FrameLayout? = null

    init {
        window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.decorView.setPadding(0, 0, 0, 0) //全屏
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            //沉浸式适配 刘海屏，设置显示到刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = it.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = lp
                val decorView = it.decorView
                val flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = flag
            }
            // Writing the attributes back is what applies the MATCH_PARENT width and height to the
            // window.
            it.attributes = attributes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_splash)
        // Only outside taps are blocked; the back key can still cancel, which ends in a dismiss.
        setCanceledOnTouchOutside(false) //外部点击取消
        setOnDismissListener(this)
        setOnCancelListener(this)
        adLayout = findViewById<FrameLayout>(R.id.splash_container)

    }

    override fun show() {
        super.show()
        //请求广告
        runCatching {
            adLayout?.let {
                onShow(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Runs for every dismissal, whether it comes from dismiss() or from a cancel.
        onDismiss()
    }

    /**
     * Cancel always leads into dismiss, which notifies the caller once.
     */
    override fun onCancel(dialog: DialogInterface?) {
    }

}
