package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * Artist details: a header, the artist's songs, play all, similar artists and albums.
 */
public interface ArtistView extends MvpView {
    void setItems(List<Object> items);
}
