/*
 * Shows the app's date, time, confirmation and custom dialogs, and formats times as strings. The
 * date and time pickers open on one shared Calendar and write back into it. So
 * getDateTimeTimestamp, getSelectCurrentDate and getSelectCurrentTime report whatever a picker
 * last stored, while the getCurrent helpers and getCurrentSystemTime read a fresh Calendar on each
 * call. The custom-layout dialogs inflate a layout, set a transparent window background and a
 * gravity, and wire their controls to dismiss or to caller callbacks. Of all the dialogs, only
 * showCustomCenterDialog returns its dialog.
 */
package com.quaranor.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.quaranor.handclapping.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("StaticFieldLeak", "SuspiciousIndentation")
object DialogManager {

    /**
     * Created once, when the object first loads. Only picker selections change it and nothing
     * resets it to the current time, so each picker opens on the last chosen value.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Chains a date picker into a time picker. Confirming a date stores it in the shared calendar
     * and opens the time picker, whose choice is stored too and shown in tvDate as yyyy/MM/dd
     * HH:mm. If the time picker is cancelled, the new date stays stored but tvDate is not changed.
     */
    fun showDateTimePicker(
        context: Context,
        tvDate: TextView?
    ) {
        // The initial picker values come from the shared calendar, not from the clock.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(context, { _, selectedYear, selectedMonth, selectedDay ->

            calendar.set(Calendar.YEAR, selectedYear)
            calendar.set(Calendar.MONTH, selectedMonth)
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay)


            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            // Opened only inside the date callback, so it appears after a date is confirmed; true
            // selects 24-hour mode.
            val timePickerDialog = TimePickerDialog(context, { _, selectedHour, selectedMinute ->

                calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
                calendar.set(Calendar.MINUTE, selectedMinute)

                // Picker months are zero-based, hence the +1. For example, selectedMonth 0,
                // selectedDay 5, hour 9 and minute 7 format as /01/05 09:07 after a four-digit
                // zero-padded year.
                val formattedDateTime = String.format(
                    "%04d/%02d/%02d %02d:%02d",
                    selectedYear, selectedMonth + 1, selectedDay,
                    selectedHour, selectedMinute
                )

                tvDate?.text = formattedDateTime

            }, hour, minute, true)
            timePickerDialog.show()

        }, year, month, day)

        datePickerDialog.show()
    }

    /**
     * A fresh Calendar reads the current time and leaves the shared one untouched.
     */
    fun getCurrentSystemTime(): String {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so the first month reads 0 and prints as 01.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return String.format("%04d/%02d/%02d %02d:%02d", year, month, day, hour, minute)
    }

    /**
     * Date-only picker that stores the chosen day in the shared calendar and shows it as dd MMM
     * yyyy, with the month abbreviation in the device locale.
     */
    fun showDatePickerDialog(
        context: Context,
        tvDate: TextView?
    ) {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            context, { _, year, month, day ->
                calendar.set(year, month, day)
                val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                val formattedDate = sdf.format(calendar.time)
                tvDate?.text = formattedDate
        }, year, month, day)
        datePickerDialog.show()
    }

    // 显示时间选择器
    fun showTimePickerDialog(context: Context, tvTime: TextView?) {

        // Time-only picker in 24-hour mode. It keeps the stored date, updates hour and minute, and
        // shows them as HH:mm.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(context, { _, hourOfDay, minuteOfMinute ->

            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minuteOfMinute)

            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedTime = sdf.format(calendar.time)
            tvTime?.text = formattedTime

        }, hour, minute, true)
        timePickerDialog.show()
    }

    /**
     * Epoch milliseconds of the shared calendar: the load-time moment, adjusted by every date or
     * time picked since. Seconds and milliseconds stay at their load-time values because the
     * pickers never set them.
     */
    fun getDateTimeTimestamp(): Long {
        return calendar.timeInMillis
    }
    /**
     * Today's date from a fresh Calendar, in the same dd MMM yyyy form that showDatePickerDialog
     * writes.
     */
    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return sdf.format(calendar.time)
    }
    /**
     * Today's date as year, month abbreviation and day joined by underscores, with no spaces or
     * slashes.
     */
    fun getCurrentDateCsv(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy_MMM_dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }
    /**
     * Formats the shared calendar rather than the current time, so after a picker is used this
     * returns the picked date.
     */
    fun getSelectCurrentDate(): String {
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return sdf.format(calendar.time)
    }
    /**
     * Formats the shared calendar's hour and minute, which reflect any earlier picker choice.
     */
    fun getSelectCurrentTime(): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(calendar.time)
    }
    /**
     * The current clock time as HH:mm, independent of any picker choice.
     */
    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(calendar.time)
    }
    /**
     * Two-button alert. The positive button runs callBack and then dismisses; the negative button
     * only dismisses. Cancelling with back or an outside tap dismisses without calling callBack.
     */
    fun showDeleteConfirmationDialog(context: Context, callBack:()->Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(
            UIUtils.getString(
                context,
                R.string.delete_tip
            )
        )
        builder.setPositiveButton(
            UIUtils.getString(
                context,
                R.string.delete_tip_sure
            )
        ) { dialog, _ ->
            callBack.invoke()
            dialog.dismiss()
        }
        builder.setNegativeButton(UIUtils.getString(context,R.string.delete_tip_cancle)) { dialog, _ -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Inflates the custom layout and pins its window to the top of the screen. tvGo runs goClick
     * without dismissing, so the caller closes the dialog through the returned reference; tvCancel
     * dismisses it.
     */
    fun showCustomCenterDialog(context: Context,goClick:()->Unit):AlertDialog{
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_custom_center, null)
        val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
        val tvContent = layout.findViewById<TextView>(R.id.tv_content)
        val tvGo = layout.findViewById<TextView>(R.id.tv_go)
        val tvCancel = layout.findViewById<TextView>(R.id.tv_cancel)
        val dialog = AlertDialog.Builder(context)
            .setView(layout)
            .setCancelable(true)
            .create()
        val window = dialog.window
        // The window is null-checked, and its default dialog background is replaced by a
        // transparent one so only the inflated layout shows.
        window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.TOP
            it.attributes = lp
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        tvGo.setOnClickListener {
            goClick.invoke()
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        return dialog
    }

    /**
     * Centered dialog whose only wired control is tvCancel, which dismisses it.
     */
    fun showEmailDialog(context: Context){
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_email, null)
        val tvCancel = layout.findViewById<TextView>(R.id.tv_cancel)
        val dialog = AlertDialog.Builder(context)
            .setView(layout)
            .setCancelable(true)
            .create()
        val window = dialog.window
        window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            it.attributes = lp
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Five-star rating dialog. Star taps only record and display the rating, and tvSetUp submits
     * it.
     */
    fun showEvaluateDialog(context: Context,goClick:()->Unit,onRatingSelected:(Int)->Unit){
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_positive_reviews, null)
        val ivClose = layout.findViewById<ImageView>(R.id.iv_close)
        val tvSetUp = layout.findViewById<TextView>(R.id.tv_set_up)
        val starViews = listOf<ImageView>(
            layout.findViewById(R.id.star1),
            layout.findViewById(R.id.star2),
            layout.findViewById(R.id.star3),
            layout.findViewById(R.id.star4),
            layout.findViewById(R.id.star5)
        )

        val dialog = AlertDialog.Builder(context)
            .setView(layout)
            .setCancelable(true)
            .create()
        val window = dialog.window
        window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            it.attributes = lp
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        // Captured by the listeners below, and stays 0 if no star is tapped before submitting.
        var selectedRating = 0
        // Runs dismiss, then goClick, then onRatingSelected with the current rating. Closing
        // through ivClose or back calls neither callback.
        tvSetUp.setOnClickListener {
            dialog.dismiss()
            goClick.invoke()
            onRatingSelected(selectedRating)
        }

        // The star at index i stands for rating i+1. For example, tapping the third star (index 2)
        // sets 3 and fills stars one to three.
        starViews.forEachIndexed { index, star ->
            star.setOnClickListener {
                selectedRating = index + 1
                updateStars(starViews, selectedRating)
            }
        }
        dialog.show()
    }
    /**
     * Fills each star whose index is below rating and empties the rest, so rating 0 empties all
     * five and rating 5 fills all five.
     */
    private fun updateStars(starViews: List<ImageView>, rating: Int) {
        for (i in starViews.indices) {
            if (i < rating) {
                starViews[i].setImageResource(R.drawable.star_selected) // 设置为填充星星
            } else {
                starViews[i].setImageResource(R.drawable.star_unselected) // 设置为空心星星
            }
        }
    }
}
