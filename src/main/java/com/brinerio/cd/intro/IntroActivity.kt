/*
 * Shows a four-page onboarding pager, then opens the dashboard. SectionsPagerAdapter creates one
 * IntroFragment per position, and TabLayoutMediator links the tab strip to the pager so the tabs
 * act as page dots. The next button moves forward until the last page. Only pressing next on the
 * last page clears the first-time flag; skip opens the dashboard without writing it.
 */
package com.brinerio.cd.intro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cd.dashboard.DashboardActivity
import com.brinerio.cd.databinding.ActivityIntroBinding
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.viewpagerUtils.ZoomOutPageTransformer
import kotlinx.coroutines.launch

class IntroActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIntroBinding

    class SectionsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun createFragment(position: Int): Fragment {
            return IntroFragment.newInstance(position)
        }

        override fun getItemCount(): Int {
            // This count must match the `current < 3` check in the next handler and the four
            // layouts IntroFragment picks for positions 0 to 3.
            return 4
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up the ViewPager with the sections adapter.
        val pagerAdapter = SectionsPagerAdapter(this)
        val viewPager: ViewPager2 = binding.viewPager
        viewPager.adapter = pagerAdapter
        viewPager.setPageTransformer(ZoomOutPageTransformer())


        val tabLayout = binding.tabLayout

        // Tabs only act as page indicators; no text or icon is set.
        TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
        }.attach()
        binding.next.setOnClickListener {
            val current = viewPager.currentItem
            // For example, on index 2 next moves to 3; on index 3 it saves the flag and leaves.
            if(current < 3){
                viewPager.currentItem = current + 1
            } else {
                // The flag write is launched in lifecycleScope, and openDashboard runs right away
                // without waiting for it.
                lifecycleScope.launch {
                    PrefUtils.setIsFirstTime(false)
                }
                openDashboard()
            }
        }
        binding.skip.setOnClickListener {
            openDashboard()
        }
    }

    fun openDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java))
        // Finishing removes the intro from the back stack, so pressing back in the dashboard does
        // not return here.
        finish()
    }
}
