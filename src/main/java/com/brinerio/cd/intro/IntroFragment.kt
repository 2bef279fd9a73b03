package com.brinerio.cd.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cd.R

private const val ARG_PAGE_NUMBER = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [IntroFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class IntroFragment : Fragment() {
    /**
     * Page index 0..3 from the arguments. It defaults to 0, the first page.
     */
    private var introPage: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page travels in the arguments bundle, which is kept when the system recreates the
        // fragment through its no-argument constructor. A missing key reads as 0.
        arguments?.let {
            introPage = it.getInt(ARG_PAGE_NUMBER)
        }
    }

    /**
     * Index 0, and any value outside 1..3, shows the first layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return when (introPage) {
            1 -> inflater.inflate(R.layout.fragment_intro_2_360, container, false)
            2 -> inflater.inflate(R.layout.fragment_intro_3_streaming, container, false)
            3 -> inflater.inflate(R.layout.fragment_intro_4_tournament, container, false)
            else -> inflater.inflate(R.layout.fragment_intro_1_insight, container, false)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment IntroFragment.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
            IntroFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PAGE_NUMBER, param1)
                }
            }
    }
}
