/*
 * Shows a form for adding a JLBean made of a title and a date picked from a DatePickerDialog.
 * Picking a date writes its yyyy-MM-dd text into the second field and keeps the matching Date in
 * selectTime. Push saves through vmContent, raises isUpdateCPUi and closes the fragment. getData
 * asks vmContent to load the JLBean list.
 */
package com.ralsator.white.fragment.story

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.PushAnswerBinding
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.AppBase
import com.ralsator.white.base.FragmentBase
import com.ralsator.white.bean.JLBean
import com.ralsator.white.pop.PopPushS
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddJLFragment(layoutRes: Int = R.layout.fragment_add_jl) :
    FragmentBase<PushAnswerBinding>(layoutRes), PopPushS.IProtocolActionListener {
    /**
     * Set only by the date dialog; without it no bean is built even if the date field holds text.
     */
    private var selectTime: Date? = null
    private var jlBean: JLBean? = null

    override fun getData() {
        vmContent.getJLBeanList(requireContext())
    }

    override fun lazyLoad() {
        // The dialog opens on today's year, month and day.
        val calendar: Calendar = Calendar.getInstance()
        val y: Int = calendar.get(Calendar.YEAR)
        val m: Int = calendar.get(Calendar.MONTH)
        val d: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(
            requireActivity(),
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val calendar1 = Calendar.getInstance()
                // Indexed assignment calls Calendar.set(year, month, day); the time of day stays
                // that of getInstance, and the month is zero-based as the dialog supplies it, so
                // index 2 formats as 03.
                calendar1[year, monthOfYear] = dayOfMonth
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(calendar1.time)
                selectTime = calendar1.time
                bind.guessAnswerEt2.setText(date)
            },
            y,
            m,
            d
        )
        bind.navBack.setOnClickListener {
            removeFullScreenFrag(AddJLFragment::class.java.name)
        }
        bind.ll2.setOnClickListener {
            dialog.show()
        }
        bind.ivPush.setOnClickListener {
            val str1 = bind.guessAnswerEt.text.toString()
            val str2 = bind.guessAnswerEt2.text.toString()
            // Both fields must be non-empty; typed date text without a dialog pick passes this
            // check but still saves nothing.
            if (str1.isEmpty() || str2.isEmpty()) {
                Toast.makeText(requireContext(), "请输入完整信息", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // jlBean is null when no date was picked, and then the click does nothing, with no
            // toast.
            jlBean =
                selectTime?.let {
                    JLBean(
                        id = 0,
                        img = 0,
                        title = str1,
                        date = str2,
                        time = it
                    )
                }
            if (jlBean != null) {
                // Saving, the toast, closing and the flag all run only for a built bean.
                vmContent.saveJLBeanList(requireContext(), jlBean)
                Toast.makeText(requireContext(), "保存成功", Toast.LENGTH_SHORT).show()
                removeFullScreenFrag(AddJLFragment::class.java.name)
                AppBase.instance.isUpdateCPUi.value = true
            }
        }
    }

    override fun onAgreeClickListener() {
        removeFullScreenFrag(AddJLFragment::class.java.name)
    }

    override fun createBinding(view: View) = PushAnswerBinding.bind(view)

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    companion object {

        /**
         * Creates the fragment with empty arguments.
         */
        fun newInstance(): AddJLFragment {
            val args = Bundle()
            val fragment = AddJLFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
