package com.brinerio.organizer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.organizer.databinding.FragmentLiveVideosBinding

/**
 * The organizer's videos page (SecondaryActivity, page type 9). For now it shows its layout: the
 * player frame and the video list.
 */
class LiveVideosFragment : Fragment() {

    private lateinit var binding: FragmentLiveVideosBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveVideosBinding.inflate(inflater, container, false)
        return binding.root
    }
}
