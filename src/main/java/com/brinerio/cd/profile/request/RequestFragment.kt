package com.brinerio.cd.profile.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cd.databinding.FragmentMyRequestBinding

/**
 * The user's received requests (SecondaryActivity page 5).
 */
class RequestFragment : Fragment() {

    private lateinit var binding: FragmentMyRequestBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRequestBinding.inflate(inflater, container, false)
        return binding.root
    }
}
