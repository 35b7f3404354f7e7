/*
 * Shows three filter buttons (extras, episodes, movies) whose text colour doubles as their
 * selection state: filter_click means selected and filter_default means not. A tap toggles the
 * tapped button's colour, resetting the other listed buttons when it becomes selected, and only
 * then tells the listener, which reads the new colour. setItemCount labels each button with its
 * count and hides empty categories, while resetFilters returns every listed button to the default
 * colour. The colours are saved and restored across recreation, so a selection survives it.
 */
package com.quarevia.ifcapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarevia.ifcapp.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchFilterFragment extends Fragment {

    public static String TAG = SearchFilterFragment.class.getSimpleName();
    /**
     * Bundle keys under which each button's text colour, and with it its selection state, is
     * saved.
     */
    private final String EXTRAS_TEXT_COLOR = "extras_background";
    private final String EPISODES_TEXT_COLOR = "episodes_background";
    private final String MOVIES_TEXT_COLOR = "movies_background";
    private Button mExtras;
    private Button mEpisodes;
    private Button mMovies;
    /**
     * Must be set through setFilterListener before any button is tapped, because button_click
     * calls it without a null check.
     */
    private SearchFilterButtonListener mFilterListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEpisodes = (Button) view.findViewById(R.id.episodes_button);
        mExtras = (Button) view.findViewById(R.id.extras_button);
        mMovies = (Button) view.findViewById(R.id.movies_button);

        if (savedInstanceState != null) {
            // -1 is only the fallback for a missing key; normally the saved colour comes back, so
            // a selected button stays selected.
            mExtras.setTextColor(savedInstanceState.getInt(EXTRAS_TEXT_COLOR, -1));
            mEpisodes.setTextColor(savedInstanceState.getInt(EPISODES_TEXT_COLOR, -1));
            mMovies.setTextColor(savedInstanceState.getInt(MOVIES_TEXT_COLOR, -1));
        } else {
            // Fresh start: every button unselected.
            mExtras.setTextColor(getResources().getColor(R.color.filter_default));
            mEpisodes.setTextColor(getResources().getColor(R.color.filter_default));
            mMovies.setTextColor(getResources().getColor(R.color.filter_default));
        }
        mExtras.setOnClickListener(button_click);
        mEpisodes.setOnClickListener(button_click);
        mMovies.setOnClickListener(button_click);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(EXTRAS_TEXT_COLOR, mExtras.getCurrentTextColor());
        outState.putInt(EPISODES_TEXT_COLOR, mEpisodes.getCurrentTextColor());
        outState.putInt(MOVIES_TEXT_COLOR, mMovies.getCurrentTextColor());
    }

    private View.OnClickListener button_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The colour is toggled first so that the listener sees the button's new state.
            initButtonColors(v.getId());
            mFilterListener.onFilterButtonClick(v);
        }
    };

    public void setFilterListener(SearchFilterButtonListener filterListener) {
        this.mFilterListener = filterListener;
    }

    /**
     * Each label becomes the resource string plus the count in brackets; for example, extrasCount
     * 3 gives the extras text followed by " (3)". A count of 0 hides that button with GONE, so
     * setItemCount(0, 0, 0) hides all three.
     */
    public void setItemCount(int extrasCount, int episodeCount, int moviesCount) {

        mExtras.setText(getString(R.string.extras) + " (" + String.valueOf(extrasCount) + ")");
        mEpisodes.setText(getString(R.string.episodes) + " (" + String.valueOf(episodeCount) + ")");
        mMovies.setText(getString(R.string.movies) + " (" + String.valueOf(moviesCount) + ")");

        mExtras.setVisibility(extrasCount == 0 ? View.GONE : View.VISIBLE);
        mEpisodes.setVisibility(episodeCount == 0 ? View.GONE : View.VISIBLE);
        mMovies.setVisibility(moviesCount == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Toggles the tapped button. Selection compares the exact colour int with filter_click, so any
     * other colour counts as unselected and a tap selects it.
     */
    private void initButtonColors(int clickedId) {
        if (getView() != null) {
            Button clickedButton = (Button) getView().findViewById(clickedId);
            if (clickedButton.getCurrentTextColor() == getResources().getColor(R.color.filter_click)) {
                clickedButton.setTextColor(getResources().getColor(R.color.filter_default));
            } else {
                clickedButton.setTextColor(getResources().getColor(R.color.filter_click));

                // Every entry in filter_buttons must match the tag of a view in this layout, and
                // the tapped button must have a tag, or the lookups below throw
                // NullPointerException.
                ArrayList<String> filterButtons =
                        new ArrayList<>(
                                Arrays.asList(
                                        getActivity().getResources()
                                                .getStringArray(R.array.filter_buttons)));
                for (String filter : filterButtons) {
                    Button button = (Button) getView().findViewWithTag(filter);
                    // Each listed button except the tapped one goes back to the default colour,
                    // leaving the tapped one as the only selected button among those listed.
                    if (!clickedButton.getTag().equals(filter)) {
                        button.setTextColor(getResources().getColor(R.color.filter_default));
                    }
                }
            }
        }

    }

    /**
     * Unlike initButtonColors, this does not check getView(), so it must run only while the view
     * exists. It changes colours only, not labels, visibility or the listener.
     */
    public void resetFilters() {
        ArrayList<String> filterButtons =
                new ArrayList<>(
                        Arrays.asList(
                                getActivity().getResources()
                                        .getStringArray(R.array.filter_buttons)));

        for (String filter : filterButtons) {
            Button button = (Button) getView().findViewWithTag(filter);
            button.setTextColor(getResources().getColor(R.color.filter_default));
        }
    }

    public interface SearchFilterButtonListener {
        /**
         * Receives the tapped button after its colour has been toggled.
         */
        void onFilterButtonClick(View v);
    }
}
