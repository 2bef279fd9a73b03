/*
 * Shows a dashboard of tappable tiles and opens CricDetailsActivity for the tapped tile, naming
 * the page to show in the PAGE_TYPE string extra. The view binding is created in onCreateView,
 * where the click listeners are also attached, and released in onDestroyView, so the listeners
 * only run while a binding exists. newInstance takes no arguments and returns a plain instance.
 */
package com.brinerio.cd.dashboard.cric360

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cd.databinding.FragmentDashboardCric360Binding

class Cric360Fragment : Fragment() {
    /**
     * Nullable backing field, so the inflated view tree can be dropped when the view is destroyed
     * while the fragment object itself lives on.
     */
    private var _binding: FragmentDashboardCric360Binding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here lets the old view hierarchy be garbage collected; reading
        // binding after this point throws.
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardCric360Binding.inflate(inflater, container, false)

        // Listeners must be attached after _binding is assigned, because handleClickEvents reads
        // binding.
        handleClickEvents()

        return binding.root
    }

    /**
     * Each tile builds its own explicit Intent, and only the PAGE_TYPE value differs between them;
     * CricDetailsActivity hands that extra to its navigation graph as the start arguments.
     */
    private fun handleClickEvents(){
        binding.layoutGround.setOnClickListener {
            val intent = Intent(requireContext(), CricDetailsActivity::class.java)
            intent.putExtra("PAGE_TYPE","GROUND")
            startActivity(intent)
        }
        binding.layoutAcademy.setOnClickListener {
            val intent = Intent(requireContext(), CricDetailsActivity::class.java)
            intent.putExtra("PAGE_TYPE","ACADEMY")
            startActivity(intent)
        }
        binding.layoutUmpires.setOnClickListener {
            val intent = Intent(requireContext(), CricDetailsActivity::class.java)
            intent.putExtra("PAGE_TYPE","Umpire")
            startActivity(intent)
        }
        binding.layoutStreamer.setOnClickListener {
            val intent = Intent(requireContext(), CricDetailsActivity::class.java)
            intent.putExtra("PAGE_TYPE","Videographer")
            startActivity(intent)
        }
        binding.layoutScorer.setOnClickListener {
            val intent = Intent(requireContext(), CricDetailsActivity::class.java)
            intent.putExtra("PAGE_TYPE","Scorer")
            startActivity(intent)
        }
        binding.layoutCoaches.setOnClickListener {
            val intent = Intent(requireContext(), CricDetailsActivity::class.java)
            intent.putExtra("PAGE_TYPE","Coach")
            startActivity(intent)
        }
        binding.layoutCommentator.setOnClickListener {
            val intent = Intent(requireContext(), CricDetailsActivity::class.java)
            intent.putExtra("PAGE_TYPE","Commentator")
            startActivity(intent)
        }

    }
    companion object {
        fun newInstance(): Cric360Fragment {
            return Cric360Fragment()
        }
    }
}
