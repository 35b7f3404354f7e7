/*
 * Shows one episode's details in an EpisodeFragment declared in the layout, fetching the data with
 * DetailFeedDataFactory. onCreate reads an optional "Detail" item and pid from the launching
 * intent. With no pid it fetches by the item's id, and it skips the fetch when a recreated
 * fragment still holds its item. With a pid it fetches by pid with no type, as a deep link. A
 * successful response goes to the fragment and swaps the progress bar for the content. onDestroy
 * clears the fragment reference and cancels the request so a late callback does nothing.
 */
package com.quarevia.ifcapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.comscore.analytics.comScore;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.dataaccess.DetailFeedDataFactory;
import com.quarevia.ifcapp.dataaccess.EpisodeDataFactory;
import com.quarevia.ifcapp.fragment.EpisodeFragment;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.DetailFeedResponse;
import com.quarevia.ifcapp.model.Episode;
import com.quarevia.ifcapp.utils.DisplayUtils;

import org.parceler.Parcels;

public class EpisodeActivity extends BaseActivity  {

    /**
     * Key shared by createIntent, onCreate and the saved-state bundle.
     */
    private static final String EXTRA_PID = "pid";

    private ContentItem mDetail;
    private Episode mEpisode;
    private EpisodeFragment mRootFragment;
    private EpisodeDataFactory mEpisodeDataFactory;
    private String pid;
    private ViewGroup mainLayout;
    private ProgressBar progressBar;
    private DetailFeedDataFactory dataFactory;
    private final String TAG = "DetailsActivity";

    /**
     * Carries only a pid, so onCreate takes the deep-link branch.
     */
    public static Intent createIntent(Context context, String pid){
        Intent intent = new Intent(context, EpisodeActivity.class);
        intent.putExtra(EXTRA_PID, pid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initui, which looks up views and the fragment declared in this layout.
        setContentView(R.layout.activity_details);
        initui();

        Intent intent = getIntent();
        mDetail = Parcels.unwrap(intent.getParcelableExtra("Detail"));
        pid = intent.getStringExtra(EXTRA_PID);
        // A non-null pid selects the deep-link fetch; otherwise the "Detail" item supplies the id.
        if(pid == null) {
            loadData(savedInstanceState);
        } else {
            loadDeepLinkData();
        }

    }

    @Override
    public String getLocalyticsScreenName() {
        return getString(R.string.localytics_episode);
    }

    private void initui(){
        mainLayout = (FrameLayout)findViewById(R.id.details_layout_main);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        // The fragment comes from the layout rather than a transaction, so after recreation it is
        // the restored instance that may still hold its item.
        mRootFragment = (EpisodeFragment)getSupportFragmentManager().findFragmentById(R.id.detailFragment);
    }

    private  void loadData(Bundle savedInstanceState){
        //Get the type and item
        Intent intent = getIntent();
        mDetail = Parcels.unwrap(intent.getParcelableExtra("Detail"));
        pid = intent.getStringExtra(EXTRA_PID);
        final String type = Parcels.unwrap(intent.getParcelableExtra("Type"));

        // A fresh launch, or a restored fragment that lost its item, fetches again; otherwise the
        // content is shown at once. This path needs a "Detail" extra, since mDetail supplies the
        // id.
        if (savedInstanceState == null || mRootFragment.getItem() == null) {
            getVideoData(type, mDetail.getId(), mDetail.isFromSearch());
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void getVideoData(final String type, String id,boolean isFromSearch){
        // Kept in a field so onDestroy can cancel the pending request.
        dataFactory = new DetailFeedDataFactory(this);
        dataFactory.getDetailsFeed(new DetailFeedDataFactory.DetailFeedDataFactoryCallback() {
            @Override
            public void onRecivedData(DetailFeedResponse feedResponse) {
                Log.d(TAG, "Got data!");
                // A null response, or a fragment cleared by onDestroy, only hides the spinner and
                // leaves the content hidden.
                if (mRootFragment != null && feedResponse != null) {
                    // Sponsorship comes from the launching item; it is null when there is no
                    // "Detail" item.
                    mRootFragment.setItem(feedResponse, type, mDetail!=null ? mDetail.getSponsorship() : null);
                    if (mainLayout != null) {
                        mainLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
                else
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // On failure the spinner is hidden but no content or retry is shown.
                progressBar.setVisibility(View.GONE);
            }

        }, id, isFromSearch);

    }

    private void loadDeepLinkData() {
        //Get detail object
        getVideoData(null, pid,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause(){
        super.onPause();
        comScore.onExitForeground();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The pid is wrapped only when present; only mDetail is read back in
        // onRestoreInstanceState.
        savedInstanceState.putParcelable("Detail", Parcels.wrap(mDetail));
        if (pid != null) {
            savedInstanceState.putParcelable(EXTRA_PID, Parcels.wrap(pid));
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);
        if( savedInstanceState != null){
            mDetail = Parcels.unwrap(savedInstanceState.getParcelable("Detail"));
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // With this cleared, a callback arriving after destroy skips setItem.
        mRootFragment = null;

        if (dataFactory!=null)
            dataFactory.cancelRequests();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //to catch the appropriate hardware button
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The label joins the show and episode names with no separator between them, and super
            // still handles the key so back navigation proceeds.
            if (mDetail!=null && mDetail.getShow()!=null && mDetail.getName() !=null)
                GoogleAnalyticsManager.getInstance().sendShowEvent("home:"+ DisplayUtils.regExForGA(mDetail.getShow()) + DisplayUtils.regExForGA(mDetail.getName()), "back");
        }
        return super.onKeyDown(keyCode, event);
    }
}
