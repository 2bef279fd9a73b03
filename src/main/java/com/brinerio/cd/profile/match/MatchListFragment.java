/*
 * Loads a user's match list one server page at a time and shows it in a RecyclerView. newInstance
 * packs the list type, status filter and user id into arguments that onCreate reads back.
 * getMatchesApi combines them with the view model's device key and current page into a
 * Match/match-tab-list request. Each Success page from the fragment-scoped MatchListViewModel is
 * appended to the matches list kept here. Scrolling and setFilter both go back through
 * getMatchesApi, so the view model's currentPage is the one page cursor they share.
 */
package com.brinerio.cd.profile.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinerio.cd.databinding.FragmentProfileMatchListBinding;
import com.brinerio.cd.profile.ProfileVMProviderFactory;
import com.brinerio.cricdost.adapters.MatchAdapter;
import com.brinerio.cricdost.models.MatchModel;
import com.brinerio.cricdost.repository.AppRepository;
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener;
import com.brinerio.cricdost.utils.Resource;
import com.brinerio.cricdost.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of matches of one list type ("MY_MATCHES", "CD_MATCHES"), narrowed by a status filter
 * ("ALL", "Live", "Upcoming", "Recent"), paged as the user scrolls (Match/match-tab-list). A tap opens
 * the match. Java, so that Kotlin callers can use both filter and setFilter()/getFilter().
 */
public class MatchListFragment extends Fragment {

    /**
     * These Bundle keys are shared by newInstance and onCreate, so renaming one means changing
     * both.
     */
    private static final String ARG_LIST_TYPE = "list_type";
    private static final String ARG_FILTER = "filter";
    private static final String ARG_USER_ID = "user_id";

    private String listType = "MY_MATCHES";
    private String filter = "ALL";
    private String userId = "";
    private FragmentProfileMatchListBinding binding;
    private MatchListViewModel viewModel;
    private MatchAdapter adapter;
    /**
     * Holds every match loaded so far, in page order. Adapter positions index into this list, so
     * it must stay in step with what was last submitted.
     */
    private final ArrayList<MatchModel> matches = new ArrayList<>();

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
            // Bundle.getString with a default returns the field's current value when the key is
            // absent or holds null. A null userId from newInstance therefore still becomes an
            // empty string.
            listType = args.getString(ARG_LIST_TYPE, listType);
            filter = args.getString(ARG_FILTER, filter);
            userId = args.getString(ARG_USER_ID, userId);
        }
        // The view model is scoped to this fragment, not the activity, so each MatchListFragment
        // keeps its own page cursor.
        viewModel = new ViewModelProvider(this,
                new ProfileVMProviderFactory(requireActivity().getApplication(), new AppRepository()))
                .get(MatchListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileMatchListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MatchAdapter(position -> {
            // Returning Unit.INSTANCE satisfies the Kotlin function type of the adapter's
            // listener. The tapped position is looked up in matches.
            Utils.openMatchDetails(requireContext(), matches.get(position).getMATCH_DETAILS().getMATCH_ID(), "");
            return Unit.INSTANCE;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
                // The first page is asked for below; further pages only while the server has more.
                if (viewModel.getCurrentPage() > 1) {
                    getMatchesApi();
                }
            }
        });
        // Only Success and Error act here. Loading, and a null content (instanceof fails on null),
        // leave the list as it is.
        viewModel.getXscResponse().observe(getViewLifecycleOwner(), event -> {
            Resource<MatchList> response = event.getContentIfNotHandled();
            if (response instanceof Resource.Success) {
                matches.addAll(response.getData().getMATCH());
                // A new copy is submitted each time, so the adapter never holds the list this
                // fragment keeps appending to.
                adapter.submitList(new ArrayList<>(matches));
            } else if (response instanceof Resource.Error) {
                Utils.showToast(requireContext(), response.getMessage());
            }
        });
        // Each new view starts again from page 1 with an empty list, even when the fragment and
        // view model survived, so rows are not loaded twice after a return from the back stack.
        viewModel.setCurrentPage(1);
        matches.clear();
        getMatchesApi();
    }

    private void getMatchesApi() {
        JSONObject subAction = new JSONObject();
        try {
            subAction.put("DEVICE_KEY", viewModel.getDeviceKey());
            subAction.put("CURRENT_PAGE", viewModel.getCurrentPage());
            subAction.put("LIST_TYPE", listType);
            // The filter is sent in upper case: "Live" becomes "LIVE" and "ALL" stays "ALL".
            // Locale.ROOT keeps this mapping the same in every device language.
            subAction.put("MATCH_TYPE", filter.toUpperCase(Locale.ROOT));
            if (!userId.isEmpty()) {
                subAction.put("USER_ID", userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> request = new HashMap<>();
        request.put("mod", "Match");
        request.put("actionType", "match-tab-list");
        request.put("subAction", subAction.toString());
        viewModel.makeApiCall(request);
    }

    public String getFilter() {
        return filter;
    }

    /** Shows the matches of that status from the first page on. */
    public void setFilter(String filter) {
        this.filter = filter;
        // Before the view exists, only the field changes, and onViewCreated later loads page 1
        // with it. Once the view exists, the list is emptied and page 1 of the new filter is
        // requested.
        if (binding != null) {
            viewModel.setCurrentPage(1);
            matches.clear();
            adapter.submitList(null);
            getMatchesApi();
        }
    }
}
