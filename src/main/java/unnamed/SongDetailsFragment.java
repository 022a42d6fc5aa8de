/*
 * A sheet that shows three label and value rows for one track passed in its arguments. newInstance
 * stores the track as a Parcelable under the "song" key, and onViewCreated reads it back under
 * that same key. It then builds the title, album and duration rows and hands them to a list
 * adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * A sheet listing a song's title, album and length.
 */
public final class SongDetailsFragment extends BaseSheetFragment {

    public SongDetailsFragment() {
        super(LayoutIds.fragmentSongDetails);
    }

    /**
     * Create the fragment through this method, because onViewCreated needs the "song" argument and
     * requireArguments throws if no arguments were set.
     */
    public static SongDetailsFragment newInstance(Track song) {
        SongDetailsFragment fragment = new SongDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("song", song);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Track song = requireArguments().getParcelable("song");
        // In each row the second function gives an empty string and the third gives the value
        // taken from the captured song.
        List<Object> rows = Arrays.asList(
                new InfoItem(StringIds.songDetailsTitle, context -> "", context -> song.getTitle()),
                new InfoItem(StringIds.songDetailsAlbum, context -> "", context -> song.getAlbum()),
                new InfoItem(StringIds.songDetailsDuration, context -> "", context -> TimeFormatter.format(context, song.getDuration())));
        // A plain delegation adapter with no diffing; setItems simply replaces its list with these
        // three rows.
        ListDelegationAdapter<List<? extends Object>> adapter = new ListDelegationAdapter<>(new InfoItemAdapter());
        adapter.setItems(rows);
        RecyclerView list = view.findViewById(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
    }
}
