/*
 * A dialog that shows a privacy notice with highlighted keywords, a line containing two clickable
 * protocol links, and agree and refuse buttons. Text given through setTitle or setSubmit is stored
 * in fields. It is also written to the views at once if they are already bound, and initView
 * copies the stored text into the views once they are found. Button taps and link taps are passed
 * to the optional PrivacyClickListener, and both buttons then dismiss the dialog.
 */
package com.quaranor.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.quaranor.handclapping.R

/**
 * 隐私协议对话框
 */
class PrivacyDialog(context: Context) : BaseDialog(context) {

    /**
     * Stored texts let values set before initView reach the views later; a null or empty value
     * keeps the layout's own text.
     */
    private var mTitle: CharSequence? = null
    private var mCancel: CharSequence? = null
    private var mSubmit: CharSequence? = null
    private var mContent: CharSequence? = null

    /**
     * These stay null until initView finds them, so setters called earlier only store their text.
     */
    private var mTitleView: TextView? = null
    private var mCancelView: TextView? = null
    private var mSubmitView: TextView? = null
    private var mContentView: TextView? = null
    private var mContentFunctionView: TextView? = null

    /**
     * An optional receiver for both button taps and link taps; every call on it uses ?., so a
     * missing listener only skips the callback.
     */
    private var mSubmitListener: PrivacyClickListener? = null

    init {
        // With cancelling disabled, the dialog is meant to close through its two buttons.
        setCancelable(false)
    }

    /**
     * 对话框宽度比例
     */
    override fun getWidthScale(): Float =
        0.85f

    override fun getLayoutResource(): Int {
        return R.layout.dialog_privacy
    }

    /**
     * initContent must run before setData, because setData copies mContent into the content view.
     */
    override fun initView() {
        mTitleView = findViewById<TextView>(R.id.privacy_title_id)
        mContentView = findViewById<TextView>(R.id.privacy_content_id)
        mContentFunctionView = findViewById<TextView>(R.id.privacy_content_function_id)
        mSubmitView = findViewById<TextView>(R.id.privacy_confirm)
        mCancelView = findViewById<TextView>(R.id.privacy_cancel)
        initContent()
        setData()
        setOnClickListener()
        initContentFunction()
    }

    /**
     * Only non-empty values replace the layout text; TextUtils.isEmpty treats null as empty.
     */
    private fun setData() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleView?.text = mTitle
        }
        if (!TextUtils.isEmpty(mSubmit)) {
            mSubmitView?.text = mSubmit
        }
        if (!TextUtils.isEmpty(mCancel)) {
            mCancelView?.text = mCancel
        }
        if (!TextUtils.isEmpty(mContent)) {
            mContentView?.text = mContent
        }
    }

    /**
     * The listener is notified before dismiss, and dismiss runs even when no listener is set.
     */
    private fun setOnClickListener() {
        mSubmitView?.run {
            setOnClickListener {
                if (mSubmitListener != null) {
                    mSubmitListener?.onAgree()
                }
                dismiss()
            }
        }
        mCancelView?.run {
            setOnClickListener {
                if (mSubmitListener != null) {
                    mSubmitListener?.onRefuse()
                }
                dismiss()
            }
        }
    }

    /**
     * Appends content2, the service link, content3, the privacy link and content4, in that order,
     * after any text the view already holds.
     */
    private fun initContentFunction() {
        val serviceStr = getString(R.string.service_protocol)
        val span1 = SpannableString(serviceStr)
        val mClickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // "0" marks the service protocol here, and "1" below marks the privacy protocol.
                mSubmitListener?.onClickProtocol("0")
            }

            // Draws the link in btn_blue with no underline instead of the default link style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.btn_blue)
                ds.isUnderlineText = false
            }
        }

        val privacyStr = getString(R.string.privacy_protocol)
        val span2 = SpannableString(privacyStr)
        val mClickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mSubmitListener?.onClickProtocol("1")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.btn_blue)
                ds.isUnderlineText = false
            }
        }

        // Each span covers its whole string, so the entire protocol name is tappable.
        span1.setSpan(mClickableSpan1, 0, serviceStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span2.setSpan(mClickableSpan2, 0, privacyStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mContentFunctionView?.append(getString(R.string.privacy_dialog_content2))
        mContentFunctionView?.append(span1)
        mContentFunctionView?.append(getString(R.string.privacy_dialog_content3))
        mContentFunctionView?.append(span2)
        mContentFunctionView?.append(getString(R.string.privacy_dialog_content4))
        // Without LinkMovementMethod, ClickableSpan.onClick is never reached when the text is
        // tapped.
        mContentFunctionView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Marks only the first occurrence of each array key in red bold. Every key must appear in
     * content1, because a missing key gives start -1. For example, a 3-character key found at
     * index 5 gets spans over 5..8.
     */
    private fun initContent() {
        val contentStr = getString(R.string.privacy_dialog_content1)
        val span = SpannableString(contentStr)
        for (key in context.resources.getStringArray(R.array.privacy_dialog_arrays)) {
            val start = contentStr.indexOf(key)
            val end = start + key.length
            span.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Stored rather than set on the view; setData applies it.
        mContent = span
    }

    /**
     * Also passes the title to the base dialog's setTitle. It returns this so calls can be
     * chained.
     */
    fun setTitle(title: String): PrivacyDialog {
        super.setTitle(title)
        mTitle = title
        if (!TextUtils.isEmpty(title)) {
            mTitleView?.text = title
        }
        return this
    }

    fun setSubmit(submit: CharSequence): PrivacyDialog {
        mSubmit = submit
        if (!TextUtils.isEmpty(mSubmit)) {
            mSubmitView?.text = mSubmit
        }
        return this
    }

    /**
     * The colour is not stored, so it only takes effect once initView has bound the title view.
     */
    fun setTitleColor(color: Int): PrivacyDialog {
        mTitleView?.setTextColor(color)
        return this
    }

    fun setOnPrivacyClickListener(listener: PrivacyClickListener): PrivacyDialog {
        this.mSubmitListener = listener
        return this
    }

    /**
     * onClickProtocol receives "0" for the service link and "1" for the privacy link.
     */
    interface PrivacyClickListener {
        fun onAgree()
        fun onRefuse()
        fun onClickProtocol(name: String)
    }

}
