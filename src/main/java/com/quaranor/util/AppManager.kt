/*
 * Maps an integer flag to a new fragment. FLAG_USE_DETAIL returns a fresh UseDetailFragment, and
 * any other flag returns null.
 */
package com.quaranor.util

import com.quaranor.app.base.BaseFragment
import com.quaranor.app.main.fragment.UseDetailFragment

object AppManager {

    fun getFragmentByFlag(flag:Int):BaseFragment?{
        return when(flag){
            FLAG_USE_DETAIL->{
                UseDetailFragment()
            }
            else -> {
                return null
            }
        }
    }
    const val FLAG_USE_DETAIL = 10000
}
