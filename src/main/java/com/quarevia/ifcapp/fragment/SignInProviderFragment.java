/*
 * Shows the sign-in providers (MVPDProvider) in one of two modes: a short one with only preferred
 * providers as logos, and a full one with every provider. The More Providers button switches
 * between them. One second after the view is created, the list is taken from MVPDManager if it
 * already holds one, or else requested through MVPDDataFactory. Either way it goes through
 * setProvidersMainAndFullList, which picks the subset for the mode, rebinds the RecyclerView and
 * registers a login callback with AuthenticationManager. Tapping a row sets the chosen provider on
 * AuthenticationManager and logs an analytics event. A login URL the manager reports afterwards
 * reaches the hosting activity through OnFragmentInteractionListener.
 */
package com.quarevia.ifcapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.adapter.SignInProviderAdapter;
import com.quarevia.ifcapp.adapter.SignInProviderLogoAdapter;
import com.quarevia.ifcapp.controls.SimpleDividerItemDecoration;
import com.quarevia.ifcapp.dataaccess.MVPDDataFactory;
import com.quarevia.ifcapp.managers.MVPDManager;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.managers.auth.AuthenticationManager;
import com.quarevia.ifcapp.model.MVPDProvider;
import com.quarevia.ifcapp.model.MVPDResponse;
import com.quarevia.ifcapp.utils.IFCViewEvents;
import com.quarevia.ifcapp.utils.RecyclerItemClickListener;

import java.util.ArrayList;

public class SignInProviderFragment extends Fragment {
    /**
     * Rebuilt on every bindData call: a SignInProviderAdapter in full mode and a
     * SignInProviderLogoAdapter otherwise.
     */
    private RecyclerView.Adapter mAdapter;
    private View rootView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private Button mMoreProvidersButton;
    /**
     * False shows only preferred providers and true shows all of them; the More Providers button
     * flips it, and it is kept across recreation under the "fullList" key.
     */
    private boolean isFullList = false;
    private int mOverallYScroll;
    /**
     * The list currently bound to the RecyclerView; row taps index into it, so it must hold the
     * same data as the adapter.
     */
    private ArrayList<MVPDProvider> mProviders;
    private SignInProviderFragment.OnFragmentInteractionListener mListener;

    /**
     * Created on first use and then reused, so every later registration hands
     * AuthenticationManager the same object.
     */
    private AuthenticationManager.AuthProvidersCallback providersCallback;

    public ArrayList<MVPDProvider> getProviders() { return mProviders; }
    /**
     * Rebinds at once, so it may only be called after onCreateView has found mRecyclerView.
     */
    public void setProviders(ArrayList<MVPDProvider> providers) {
        this.mProviders = providers;
        bindData();
    }

    public static SignInProviderFragment newInstance() {
        return new SignInProviderFragment();
    }

    /**
     * A list MVPDManager already holds is used straight away; only when it has none is a fetch
     * started, and its result arrives later through the same setProvidersMainAndFullList path.
     */
    private void loadData() {
        if (MVPDManager.getInstance().getMvpdProviders() != null) {
            setProvidersMainAndFullList(MVPDManager.getInstance().getMvpdProviders());
        }
        else {
            requestMVPD();
        }
    }

    /**
     * Registration runs on every load, not only when the callback is first made, so after onDetach
     * has cleared it the next load sets it again.
     */
    private void addProviderCallback() {
        if (providersCallback == null) {
            providersCallback = new AuthenticationManager.AuthProvidersCallback() {
                @Override
                public void onProviderSelectedWithLoginUrl(String loginUrl) {
                    mProgressBar.setVisibility(View.GONE);
                    mListener.onFragmentInteraction(IFCViewEvents.SI_PROVIDER_SELECTED, loginUrl);
                }
            };
        }
        AuthenticationManager.getInstance().setCallback(providersCallback);
    }

    /**
     * In short mode the preferred subset is filtered from MVPDManager's list and the argument is
     * not used; in full mode the argument is bound as it is. In both modes the spinner is hidden
     * and the callback registered only after binding.
     */
    private void setProvidersMainAndFullList(ArrayList<MVPDProvider> providers) {
        if (!isFullList) {
            setProviders(getPreferredProviders(MVPDManager.getInstance().getMvpdProviders()));
        } else {
            setProviders(providers);
        }
        mProgressBar.setVisibility(View.GONE);
        addProviderCallback();
    }

    private void requestMVPD() {
        MVPDDataFactory dataFactory = new MVPDDataFactory(getActivity());
        dataFactory.getMVPDSData(new MVPDDataFactory.MVPDDataReceivedCallback() {
                                     @Override
                                     public void OnMVPDDataReceived(MVPDResponse response) {
                                         setProvidersMainAndFullList(response.getMvpdsProviders());
                                     }

                                     @Override
                                     public void OnMVPDDataFailed(Exception e) {
                                         // No list: the spinner goes, and More Providers asks again.
                                         mProgressBar.setVisibility(View.GONE);
                                     }
                                 });
    }

    /**
     * Each tap flips the mode and reloads; with a cached list this only refilters and rebinds.
     */
    private View.OnClickListener moreProvidersButtonOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isFullList = !isFullList;
            setMoreButtonText();
            loadData();
        }
    };

    /**
     * Keeps providers whose isPreferredProvider is true, in their original order; while the
     * fragment has no activity nothing is added, so the result is empty.
     */
    private ArrayList<MVPDProvider> getPreferredProviders(ArrayList<MVPDProvider> providers) {
        ArrayList<MVPDProvider> preferedProviders = new ArrayList<>();
        for (MVPDProvider provider : providers) {
            if (getActivity() != null) {
                if (provider.isPreferredProvider())
                    preferedProviders.add(provider);
            }
        }
        return preferedProviders;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_signin_provider, container, false);
        // extra top padding on top of the default padding
        rootView.setPadding(0, rootView.getPaddingTop() + 40, 0, 0);
        initUI();

        if(savedInstanceState != null) {
            // The restored mode must be read before setMoreButtonText so that the button text
            // matches it.
            isFullList = savedInstanceState.getBoolean("fullList");
        }

        setMoreButtonText();

        // The Handler takes the UI thread's looper here, so loadData runs on that thread one
        // second after the view is made, with the spinner showing until then.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 1000);

        return rootView;
    }

    private void initUI() {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.providersRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources()));

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Adapter positions are one ahead of mProviders: position 0 maps to no
                        // provider and position n maps to mProviders[n-1]. NO_POSITION (-1) maps
                        // to none either.
                        if (position > 0) {
                            MVPDProvider tappedProvider = mProviders.get(position - 1);
                            AuthenticationManager.getInstance().setProvider(tappedProvider.getMvpd());
                            // The label lowercases the display name and turns spaces into
                            // underscores: a provider shown as "Big City TV" gives "login |
                            // big_city_tv".
                            GoogleAnalyticsManager.getInstance().sendLoginEvent(
                                    "adobepass",
                                    "login | " + tappedProvider.getMvpd().getDisplayName().toLowerCase().replaceAll(" ", "_"),
                                    "active");

                        }
                    }
                })
        );

        mProgressBar =  (ProgressBar)  rootView.findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.VISIBLE);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mMoreProvidersButton = (Button) rootView.findViewById(R.id.moreProvidersButton);
        mMoreProvidersButton.setOnClickListener(moreProvidersButtonOnClick);
    }

    /**
     * The adapter is picked from the current mode, so bind only after isFullList holds its new
     * value; the list then scrolls back to its first row.
     */
    private void bindData() {
        if (isFullList) {
            mAdapter = new SignInProviderAdapter(getActivity(), mProviders);
        } else {
            mAdapter = new SignInProviderLogoAdapter(getActivity(), mProviders);
        }

        // Set the adapter for the RecyclerView.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(0);

    }

    /**
     * The label names the mode a tap switches to, not the current one.
     */
    private void setMoreButtonText() {
        if(isFullList) {
            mMoreProvidersButton.setText("Show Most Popular only");
        }
        else {
            mMoreProvidersButton.setText("More Providers");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement OnFragmentInteractionListener leaves mListener null.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        }
        catch (ClassCastException e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment no longer refers to the activity, and the manager no
        // longer to the fragment: a login URL that comes later finds no callback.
        mListener = null;
        if (providersCallback != null) {
            AuthenticationManager.getInstance().setCallback(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The mode saved here is read back in onCreateView.
        savedInstanceState.putInt("SignInYScroll", mOverallYScroll);
        savedInstanceState.putBoolean("fullList", isFullList);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null) {
            savedInstanceState.putInt("SignInYScroll", mOverallYScroll);
            savedInstanceState.putBoolean("fullList", isFullList);
        }
    }

    /**
     * Receives SI_PROVIDER_SELECTED together with the login URL that AuthenticationManager reports
     * for the tapped provider.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(IFCViewEvents event, String loginUrl);
    }
}
