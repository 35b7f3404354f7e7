/*
 * Shows a show's details in a ShowFragment and fetches them with ShowFeedDataFactory. It can be
 * launched by show id, by show id plus season number, or by a ContentItem with a type. On a fresh
 * start it adds the fragment; after recreation it finds the restored one. In both cases it fetches
 * the details again and passes the show, type and season to the fragment. The SHOW_ID extra takes
 * precedence over the item's id. Fetch failures are ignored.
 */
package com.quarevia.ifcapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.comscore.analytics.comScore;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.dataaccess.ShowFeedDataFactory;
import com.quarevia.ifcapp.fragment.ShowFragment;
import com.quarevia.ifcapp.managers.analytics.GoogleAnalyticsManager;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.ShowDetailsResponse;
import com.quarevia.ifcapp.utils.DisplayUtils;

import org.parceler.Parcels;

public class ShowActivity extends BaseActivity {

    /**
     * Intent extra keys for the show id and the season number.
     */
    public static final String SHOW_ID ="showId";
    public  static final String SEASON_NUMBER="season_number";

    private ShowFragment mRootFragment;
    private ContentItem mShow;
    /**
     * Stays 0 unless the intent carries a SEASON_NUMBER extra.
     */
    private int mDeepLinkSeasonNumber;
    private ViewGroup mRetryViewContainer;

    /**
     * Extra keys for the wrapped ContentItem and the wrapped type string.
     */
    public static final String SHOW ="Show" ;
    public static final String TYPE = "Type" ;


    /**
     * Id-based launches always use the type "show".
     */
    public static Intent createIntent(Context context, String showId){

        Intent intent = new Intent(context,  ShowActivity.class);
        intent.putExtra(SHOW_ID, showId);
        intent.putExtra(TYPE, Parcels.wrap("show"));
        return intent;
    }

    public static Intent createIntent(Context context, String showId, int seasonNumber){
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra(SHOW_ID, showId);
        intent.putExtra(SEASON_NUMBER, seasonNumber);
        intent.putExtra(TYPE, Parcels.wrap("show"));
        return intent;
    }

    /**
     * Carries no SHOW_ID, so loadData takes the id from the item.
     */
    public static Intent createIntent(Context context, ContentItem show, String type){
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra(SHOW, Parcels.wrap(show));
        intent.putExtra(TYPE, Parcels.wrap(type));
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        // After recreation the FragmentManager has restored the fragment into layout_main, so it
        // is looked up instead of being added a second time.
        if (savedInstanceState == null) {
            initRootFragment();
            loadData();
        } else {
            mRootFragment = (ShowFragment) getSupportFragmentManager().findFragmentById(R.id.layout_main);
            loadData(); // WIll bind data to fragment once its ready.
        }
    }

    @Override
    public String getLocalyticsScreenName() {
        // Delegates to the fragment, so the name is null before one exists.
        return mRootFragment != null ? mRootFragment.getLocalyticsScreenName() : null;
    }

    private void initRootFragment() {
        mRootFragment = new ShowFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.layout_main, mRootFragment)
                .commit();
    }

    private void loadData(){
        //Get the type and item
        Intent intent = getIntent();
        mShow = Parcels.unwrap(intent.getParcelableExtra(SHOW));
        final String type = Parcels.unwrap(intent.getParcelableExtra(TYPE));
        // Stays empty when the intent has neither a SHOW_ID extra nor an item.
        String showId="";
        if(intent.hasExtra(SEASON_NUMBER))
            mDeepLinkSeasonNumber= intent.getIntExtra(SEASON_NUMBER,-1);
        if(intent.hasExtra(SHOW_ID))
            showId=intent.getStringExtra(SHOW_ID);
        else if(mShow!=null)
            showId=mShow.getId();

        Log.d("SHOW_ID","show_id: "+showId);
        //Request the data from the data asset
        ShowFeedDataFactory dataFactory = new ShowFeedDataFactory(this);

        // The factory is local and never cancelled; the null check on mRootFragment is what stops
        // a callback after onDestroy.
        dataFactory.getShowMovieComedyDetails(new ShowFeedDataFactory.DetailsDataReceivedCallback() {
            @Override
            public void OnDetailsDataDetailsReceived(ShowDetailsResponse showDetailsResponse) {
                Log.d("ShowActivity", "Got data!");
                if (mRootFragment != null) {
                    mRootFragment.setShow(showDetailsResponse.getShow(), type, mDeepLinkSeasonNumber);
                }
            }
            @Override
            public void onDetailsDataDetailsFailed(Exception e) {
                //fail silently
            }

        }, showId);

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
        // Saves the item under the same key as the intent extra; loadData still reads it from the
        // intent.
        savedInstanceState.putParcelable(SHOW, Parcels.wrap(mShow));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);

        if( savedInstanceState != null){
            mShow = Parcels.unwrap(savedInstanceState.getParcelable(SHOW));
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // With this cleared, a late details callback skips setShow.
        mRootFragment = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //to catch the appropriate hardware button
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Logs a back event labelled with "home:" and the show title, only when a show item
            // with a title is known.
            if (mShow!=null && mShow.getTitle()!= null)
            GoogleAnalyticsManager.getInstance().sendShowEvent("home:"+DisplayUtils.regExForGA(mShow.getTitle()), "back");
        }
        return super.onKeyDown(keyCode, event);
    }

}
