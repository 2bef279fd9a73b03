/*
 * Shows the user's sent and received queries as two pages of a ViewPager, each a
 * QueriesListFragment, with two button-like layouts above that switch pages and highlight the
 * chosen one. onCreateView inflates the binding and copies its views into fields first. It then
 * builds the pager, wires the clicks and selects the sent page, and all three of those steps read
 * the fields. The back view hands off to the hosting activity's back handling.
 */
package com.brinerio.organizer.contactus.myqueries;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinerio.organizer.R;
import com.brinerio.organizer.databinding.MyQueriesLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class MyQueriesFragment extends Fragment {

    private static final String ARG_MY_QUERIES_TYPE = "param1";
    MyQueriesLayoutBinding binding;
    ViewPager viewPager;
    LinearLayout queriesSend, queriesReceived;
    TextView sendTitle, receivedTitle, sendCount, receivedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment system attaches the returned root to
        // container itself.
        binding = MyQueriesLayoutBinding.inflate(inflater, container, false);
        viewPager = binding.viewPager;
        queriesSend = binding.queriesSend;
        queriesReceived = binding.queriesReceived;
        sendTitle = binding.sendTitle;
        receivedTitle = binding.receivedTitle;
        sendCount = binding.sendCount;
        receivedCount = binding.receivedCount;
        setupViewPager(viewPager);
        handleClickEvents();
        viewSendQueries();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void showProgressBar(boolean progress){

    }

    /**
     * Sets up the ViewPager with its adapter
     *
     * @param viewPager ViewPagerContext
     */

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager so the page fragments belong to this fragment; pages are
        // added in order, giving index 0 for sent and index 1 for received, which the two view
        // methods rely on.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(QueriesListFragment.Companion.newInstance("send"), "Sent");
        adapter.addFragment(QueriesListFragment.Companion.newInstance("received"), "Received");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    void handleClickEvents() {
        queriesSend.setOnClickListener(v -> viewSendQueries());
        binding.goBack.setOnClickListener(v -> goBack());
        queriesReceived.setOnClickListener(v -> viewReceivedQueries());
    }

    /**
     * Button styling changes only here and in viewReceivedQueries, so it follows taps on the
     * buttons rather than paging inside the ViewPager.
     */
    void viewSendQueries() {
        // Selects page 0 and styles the sent button as active (white text, primary-colour
        // background) and the received one as inactive (grey text, light-grey background);
        // viewReceivedQueries mirrors this for page 1.
        viewPager.setCurrentItem(0);
        sendTitle.setTextColor(Color.parseColor("#ffffff"));
        sendCount.setTextColor(Color.parseColor("#ffffff"));
        // SRC_ATOP tints the background drawable with the colour while keeping its shape;
        // getActivity() must be non-null, so this only works while the fragment is attached.
        queriesSend.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        receivedTitle.setTextColor(Color.parseColor("#615F5F"));
        receivedCount.setTextColor(Color.parseColor("#615F5F"));
        queriesReceived.getBackground().setColorFilter(Color.parseColor("#E6E7ED"), PorterDuff.Mode.SRC_ATOP);

    }

    void viewReceivedQueries() {
        viewPager.setCurrentItem(1);
        receivedTitle.setTextColor(Color.parseColor("#ffffff"));
        receivedCount.setTextColor(Color.parseColor("#ffffff"));
        queriesReceived.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        sendTitle.setTextColor(Color.parseColor("#615F5F"));
        sendCount.setTextColor(Color.parseColor("#615F5F"));
        queriesSend.getBackground().setColorFilter(Color.parseColor("#E6E7ED"), PorterDuff.Mode.SRC_ATOP);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void goBack() {
        getActivity().onBackPressed();
    }


    /**
     * Adapter for the viewpager using FragmentStatePagerAdapter
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The two lists are kept in step by addFragment, so index i in both belongs to the same
         * page.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            // With this behaviour only the visible page reaches RESUMED; the other pages are held
            // at STARTED at most.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier rather than creating one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
