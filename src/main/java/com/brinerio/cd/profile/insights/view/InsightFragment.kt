/*
 * Hosts a two-page ViewPager2 and keeps two tab buttons in step with it. Tapping a tab only sets
 * the pager's current item. The registered page callback then calls showSelectedTab, so swipes and
 * taps both go through the same colouring path. The binding exists only between onCreateView and
 * onDestroyView, and the callback is registered and removed within that same window.
 */
package com.brinerio.cd.profile.insights.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentInsightBinding

/**
 * The player's insights: two pages, batting and bowling, switched by the two tabs above them or by
 * swiping. The selected tab is drawn in the primary colour.
 */
class InsightFragment : Fragment() {

    /**
     * Backing field, so the view can be dropped in onDestroyView while the fragment stays alive;
     * binding throws if read outside the view's lifetime.
     */
    private var _binding: FragmentInsightBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            showSelectedTab(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInsightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built on this fragment, so the page fragments are children of it and
        // follow its lifecycle.
        binding.viewPager.adapter = InsightPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Taps only move the pager; the colours change through onPageSelected, not here.
        binding.batting.setOnClickListener {
            binding.viewPager.currentItem = PAGE_BATTING
        }
        binding.bowling.setOnClickListener {
            binding.viewPager.currentItem = PAGE_BOWLING
        }
        // Paints the tabs for the page showing now, so they are correct even before any page
        // change is reported.
        showSelectedTab(binding.viewPager.currentItem)
    }

    /**
     * Each tab gets one of two colours: position 0 gives batting colorPrimary with white text and
     * bowling light_gray with dark text. Position 1 gives the reverse.
     */
    private fun showSelectedTab(position: Int) {
        val selected = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val unselected = ContextCompat.getColor(requireContext(), R.color.light_gray)
        val selectedText = ContextCompat.getColor(requireContext(), R.color.white)
        val unselectedText = ContextCompat.getColor(requireContext(), R.color.dark)
        binding.batting.backgroundTintList =
            ColorStateList.valueOf(if (position == PAGE_BATTING) selected else unselected)
        binding.battingInsight.setTextColor(if (position == PAGE_BATTING) selectedText else unselectedText)
        binding.bowling.backgroundTintList =
            ColorStateList.valueOf(if (position == PAGE_BOWLING) selected else unselected)
        binding.bowlingInsight.setTextColor(if (position == PAGE_BOWLING) selectedText else unselectedText)
    }

    override fun onDestroyView() {
        // Unregistered before _binding is cleared, because after that binding would throw.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        _binding = null
    }

    class InsightPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        /**
         * Anything other than PAGE_BATTING becomes the bowling page; with getItemCount at 2, that
         * means only position 1.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == PAGE_BATTING) BattingInsightFragment() else BowlingInsightFragment()
    }

    companion object {
        const val PAGE_BATTING = 0
        const val PAGE_BOWLING = 1
    }
}
