/*
 * Draws one sound grid cell and, for the selected cell, also updates the fragment's shared views
 * and its selectBean field. It runs for each bound item, so a notifyDataSetChanged on the list
 * updates the fragment's selection.
 */
package com.quaranor.app.main.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.quaranor.app.main.entity.SoundBean
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.FragmentRecordSoundBinding
import com.quaranor.util.UIUtils

// The fragment's binding is protected, so it is handed in as a provider.
internal class SoundItemRenderer(
    private val fragment: RecordSoundFragment,
    private val binding: () -> FragmentRecordSoundBinding?
): Function3<View, SoundBean, Int, Unit> {
    override fun invoke(it: View, bean: SoundBean, position: Int) {

        val imageView = it.findViewById<ImageView>(R.id.iv_img)
        val textView = it.findViewById<TextView>(R.id.tv_sound_name)
        val ivSelect = it.findViewById<ImageView>(R.id.iv_select)
        val selector = it.findViewById<MaterialCardView>(R.id.root_layout)
        imageView.setImageResource(bean.imageRes ?: 0)
        textView.text = bean.soundName
        // The check mark shows the active (enabled) sound, which can differ from the selected one.
        ivSelect.visibility = if (bean.enabled == true) View.VISIBLE else View.GONE

        if (bean.select == true) {
            // The record button shows only when the custom sound (id 6) is selected; its label
            // depends on whether a recording file already exists.
            binding()?.tvRecording?.visibility = if (bean.id == 6) View.VISIBLE else View.GONE
            if (fragment.fileIsExist()) {
                binding()?.tvRecording?.text = fragment.getString(R.string.use_detail_type_reset_record_sound)
            } else {
                binding()?.tvRecording?.text = fragment.getString(R.string.use_detail_type_start_record_sound)
            }
            // This is where the fragment learns the current selection that the set-up button and
            // saving use.
            fragment.selectBean = bean
            selector.setStrokeColor(
                UIUtils.getColor(
                    fragment.context,
                    R.color.sound_select_border_color
                )
            )
            binding()?.ivSound?.setImageResource(bean.imageRes ?: 0)
            binding()?.tvSoundName?.text = bean.soundName
        } else {
            selector.setStrokeColor(
                UIUtils.getColor(
                    fragment.context,
                    R.color.sound_no_select_border_color
                )
            )
        }

    }

}
