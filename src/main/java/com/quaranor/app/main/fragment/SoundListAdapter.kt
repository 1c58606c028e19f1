/*
 * Binds SoundBean items with the shared recycler base adapter, drawing each cell through
 * SoundItemRenderer.
 */
package com.quaranor.app.main.fragment

import com.quaranor.app.base.AbsRecyclerAdapterKt
import com.quaranor.app.base.BaseActivity
import com.quaranor.app.main.entity.SoundBean

internal class SoundListAdapter(activity: BaseActivity, layoutRes: Int, list: MutableList<SoundBean>, itemRenderer: SoundItemRenderer) :
    AbsRecyclerAdapterKt<SoundBean>(activity, layoutRes, list, itemRenderer) {

}
