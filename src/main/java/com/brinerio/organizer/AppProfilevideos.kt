/*
 * Shows a gallery entry and a videos entry, and sends each tap to a Utils helper with the
 * fragment's context.
 */
package com.brinerio.organizer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.databinding.FragmentAppProfilevideosBinding

class AppProfilevideos : Fragment() {
    lateinit var binding: FragmentAppProfilevideosBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppProfilevideosBinding.inflate(inflater, container, false)
        // Both entries are forced visible, whatever the layout declares.
        binding.gallery.visibility = View.VISIBLE
        binding.linearVideos.visibility = View.VISIBLE
        handleClickEvents()

        return binding.root
    }

    /**
     * Must run after binding is assigned, and requireContext is resolved at tap time.
     */
    fun handleClickEvents(){
        binding.gallery.setOnClickListener {
            Utils.openGallery(requireContext())
        }
        binding.linearVideos.setOnClickListener {
            Utils.openVideoPage(requireContext())
        }
    }


}
