/*
 * Shows a static card inflated from fragment_organizer_card. Two optional strings travel through
 * the arguments bundle: newInstance writes them and onCreate reads them back into fields, so they
 * outlive recreation by the system. The subscription pager uses this card as its second page and
 * builds it without arguments, so param1 and param2 remain null in that use.
 */
package com.brinerio.cd.prouser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cd.R

/**
 * Both keys must match between newInstance and onCreate; a mismatch yields null on the reading
 * side.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [OrganizerCardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OrganizerCardFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the block is skipped entirely and the fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * The view is returned unattached (false), and the fragment manager places it in container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_organizer_card, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OrganizerCardFragment.
         */
        @JvmStatic fun newInstance(param1: String, param2: String) =
            OrganizerCardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
