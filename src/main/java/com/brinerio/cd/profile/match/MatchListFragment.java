package com.brinerio.cd.profile.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinerio.cd.databinding.FragmentProfileMatchListBinding;

/**
 * A list of matches of one list type ("MY_MATCHES", "CD_MATCHES"), narrowed by a status filter.
 * Java, so that Kotlin callers can use both filter and setFilter()/getFilter().
 */
public class MatchListFragment extends Fragment {

    private static final String ARG_LIST_TYPE = "list_type";
    private static final String ARG_FILTER = "filter";
    private static final String ARG_USER_ID = "user_id";

    private String listType = "MY_MATCHES";
    private String filter = "ALL";
    private String userId = "";
    private FragmentProfileMatchListBinding binding;

    public static MatchListFragment newInstance(String listType, String filter, String userId) {
        MatchListFragment fragment = new MatchListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LIST_TYPE, listType);
        args.putString(ARG_FILTER, filter);
        args.putString(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getString(ARG_LIST_TYPE, listType);
            filter = args.getString(ARG_FILTER, filter);
            userId = args.getString(ARG_USER_ID, userId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileMatchListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
