/*
 * Shows the premium card and passes a tap on its subscribe button to whichever host implements
 * OnFragmentInteractionListener. The listener is looked up on attach and cleared on detach. The
 * view binding lives only from onCreateView to onDestroyView.
 */
package com.brinerio.cd.prouser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cd.databinding.FragmentUserCardBinding

/**
 * The premium user card, first page of the Subscribe Pro pager. Its subscribe button asks the
 * host (the pager's parent fragment, else the activity) to start the payment.
 */
class UserCardFragment : Fragment() {

    private var _binding: FragmentUserCardBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView, where _binding is null.
     */
    private val binding get() = _binding!!
    private var mListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the activity. If neither implements the interface,
        // mListener stays null and the button does nothing.
        mListener = parentFragment as? OnFragmentInteractionListener
            ?: context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserCardBinding.inflate(inflater, container, false)
        binding.txtSubscribeNowUser.setOnClickListener { mListener?.goForProPayment() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface OnFragmentInteractionListener {
        fun goForProPayment()
    }
}
