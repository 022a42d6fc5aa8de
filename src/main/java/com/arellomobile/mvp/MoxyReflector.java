/*
 * Holds three class-keyed lookup tables that the static initializer fills once, when the class is
 * first initialized, and exposes them through three static getters. getViewState looks up a
 * provider by presenter class and asks it for a new view state on every call. getPresenterBinders
 * and getStrategy return the stored object itself, so every caller shares the same binder list and
 * the same strategy instance. All lookups use the exact Class key of a HashMap, so an unregistered
 * class, including a subclass of a registered one, yields null rather than an error. The getters
 * only read, and the only writes shown happen inside the static block.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.MvpViewState;
import unnamed.AlbumPresenter;
import unnamed.AlbumViewState;
import unnamed.AlbumsPresenter;
import unnamed.AlbumsViewState;
import unnamed.EqualizerPresenter;
import unnamed.EqualizerViewState;
import unnamed.SelectPresetPresenter;
import unnamed.SelectPresetViewState;
import unnamed.SongsPresenter;
import unnamed.SongsViewState;
import unnamed.PlayerQueuePresenter;
import unnamed.PlayerViewState;
import unnamed.QueuePresenter;
import unnamed.QueueViewState;
import unnamed.PlaylistsPresenter;
import unnamed.PlaylistsViewState;
import unnamed.PlaylistPresenter;
import unnamed.PlaylistViewState;
import unnamed.ArtistsPresenter;
import unnamed.ArtistsViewState;
import unnamed.ArtistPresenter;
import unnamed.ArtistViewState;
import unnamed.CreatePlaylistPresenter;
import unnamed.PlaylistDialogViewState;
import unnamed.SongSelectionPresenter;
import unnamed.AddToPlaylistViewState;
import unnamed.EditTagsPresenter;
import unnamed.EditTagsViewState;
import unnamed.SearchPresenter;
import unnamed.SearchViewState;
import unnamed.GenreDetailsPresenter;
import unnamed.GenreDetailsViewState;
import unnamed.GenresViewState;
import unnamed.GenresPresenter;
import unnamed.PlayerMvpViewState;
import unnamed.PlayerStateController;
import unnamed.AddToPlaylistFragment;
import unnamed.AddToPlaylistFragmentPresentersBinder;
import com.oblevik.app.album.AlbumFragment;
import unnamed.AlbumFragmentPresentersBinder;
import unnamed.AlbumsFragment;
import unnamed.AlbumsFragmentPresentersBinder;
import unnamed.ArtistFragment;
import unnamed.ArtistFragmentPresentersBinder;
import unnamed.CreatePlaylistDialogFragment;
import unnamed.CreatePlaylistDialogFragmentPresentersBinder;
import unnamed.EditTagsFragment;
import unnamed.EditTagsFragmentPresentersBinder;
import unnamed.EqualizerFragment;
import unnamed.EqualizerFragmentPresentersBinder;
import unnamed.GenreDetailsFragment;
import unnamed.GenreDetailsFragmentPresentersBinder;
import unnamed.ArtistsFragment;
import unnamed.ArtistsFragmentPresentersBinder;
import unnamed.GenresFragment;
import unnamed.GenresFragmentPresentersBinder;
import unnamed.MainFragment;
import unnamed.MainFragmentPresentersBinder;
import unnamed.PlayerFragment;
import unnamed.PlayerFragmentPresentersBinder;
import unnamed.PlaylistFragment;
import unnamed.PlaylistFragmentPresentersBinder;
import unnamed.PlaylistsFragment;
import unnamed.PlaylistsFragmentPresentersBinder;
import unnamed.QueueFragment;
import unnamed.QueueFragmentPresentersBinder;
import unnamed.SearchFragment;
import unnamed.SearchFragmentPresentersBinder;
import unnamed.SelectPresetFragment;
import unnamed.SelectPresetFragmentPresentersBinder;
import unnamed.SongsFragment;
import unnamed.SongsFragmentPresentersBinder;

/**
 * The registry Moxy reads: the view state of each presenter class, the presenter binders of each
 * screen class and one instance of each state strategy. Each screen adds its two entries here.
 */
public final class MoxyReflector {

    /**
     * Maps a presenter class to a ViewStateProvider stored as Object. getViewState casts it back,
     * and that cast holds for every entry the static block puts here, since each is an anonymous
     * ViewStateProvider.
     */
    static Map<Class<?>, Object> sViewStateProviders;
    /**
     * Maps a screen class to an immutable one-element list holding that screen's binder. The list
     * and the binder are created once and handed to every caller.
     */
    static Map<Class<?>, List<Object>> sPresenterBinders;
    /**
     * Maps a strategy class to a single shared instance of that same class, so a lookup by
     * AddToEndStrategy.class returns an AddToEndStrategy.
     */
    static Map<Class<?>, Object> sStrategies;

    static {
        // The fields are non-final statics, so they are assigned here and not at declaration, and
        // class initialization finishes this block before any getter can run. HashMap.put replaces
        // the value on a repeated key, so a second entry for one presenter class would silently
        // override the first.
        sViewStateProviders = new HashMap<>();
        // Each provider creates the view state inside getViewState rather than once here. Each
        // call therefore yields a distinct object, and two presenters of one class never share a
        // view state object.
        sViewStateProviders.put(EqualizerPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new EqualizerViewState();
            }
        });
        sViewStateProviders.put(SelectPresetPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new SelectPresetViewState();
            }
        });
        sViewStateProviders.put(SongsPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new SongsViewState();
            }
        });
        // Keys and view state names need not match. PlayerQueuePresenter is paired with
        // PlayerViewState here, and likewise CreatePlaylistPresenter, SongSelectionPresenter and
        // PlayerStateController below map to PlaylistDialogViewState, AddToPlaylistViewState and
        // PlayerMvpViewState.
        sViewStateProviders.put(PlayerQueuePresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new PlayerViewState();
            }
        });
        sViewStateProviders.put(QueuePresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new QueueViewState();
            }
        });
        sViewStateProviders.put(AlbumsPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new AlbumsViewState();
            }
        });
        sViewStateProviders.put(AlbumPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new AlbumViewState();
            }
        });
        sViewStateProviders.put(PlaylistsPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new PlaylistsViewState();
            }
        });
        sViewStateProviders.put(PlaylistPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new PlaylistViewState();
            }
        });
        sViewStateProviders.put(ArtistsPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new ArtistsViewState();
            }
        });
        sViewStateProviders.put(ArtistPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new ArtistViewState();
            }
        });
        sViewStateProviders.put(CreatePlaylistPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new PlaylistDialogViewState();
            }
        });
        sViewStateProviders.put(SongSelectionPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new AddToPlaylistViewState();
            }
        });
        sViewStateProviders.put(EditTagsPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new EditTagsViewState();
            }
        });
        sViewStateProviders.put(SearchPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new SearchViewState();
            }
        });
        sViewStateProviders.put(GenresPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new GenresViewState();
            }
        });
        sViewStateProviders.put(GenreDetailsPresenter.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new GenreDetailsViewState();
            }
        });
        sViewStateProviders.put(PlayerStateController.class, new ViewStateProvider() {
            @Override
            public MvpViewState getViewState() {
                return new PlayerMvpViewState();
            }
        });

        // Each of the 18 screen entries wraps a single binder. The explicit <Object> type argument
        // makes singletonList return List<Object>, which matches the map's value type, instead of
        // a list of the binder's own type.
        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(AddToPlaylistFragment.class, Collections.<Object>singletonList(new AddToPlaylistFragmentPresentersBinder()));
        // The key is the AlbumFragment imported from com.oblevik.app.album, so a same-named class
        // in another package would not match it.
        sPresenterBinders.put(AlbumFragment.class, Collections.<Object>singletonList(new AlbumFragmentPresentersBinder()));
        sPresenterBinders.put(AlbumsFragment.class, Collections.<Object>singletonList(new AlbumsFragmentPresentersBinder()));
        sPresenterBinders.put(ArtistFragment.class, Collections.<Object>singletonList(new ArtistFragmentPresentersBinder()));
        sPresenterBinders.put(CreatePlaylistDialogFragment.class, Collections.<Object>singletonList(new CreatePlaylistDialogFragmentPresentersBinder()));
        sPresenterBinders.put(EditTagsFragment.class, Collections.<Object>singletonList(new EditTagsFragmentPresentersBinder()));
        sPresenterBinders.put(EqualizerFragment.class, Collections.<Object>singletonList(new EqualizerFragmentPresentersBinder()));
        sPresenterBinders.put(GenreDetailsFragment.class, Collections.<Object>singletonList(new GenreDetailsFragmentPresentersBinder()));
        sPresenterBinders.put(ArtistsFragment.class, Collections.<Object>singletonList(new ArtistsFragmentPresentersBinder()));
        sPresenterBinders.put(GenresFragment.class, Collections.<Object>singletonList(new GenresFragmentPresentersBinder()));
        sPresenterBinders.put(MainFragment.class, Collections.<Object>singletonList(new MainFragmentPresentersBinder()));
        sPresenterBinders.put(PlayerFragment.class, Collections.<Object>singletonList(new PlayerFragmentPresentersBinder()));
        sPresenterBinders.put(PlaylistFragment.class, Collections.<Object>singletonList(new PlaylistFragmentPresentersBinder()));
        sPresenterBinders.put(PlaylistsFragment.class, Collections.<Object>singletonList(new PlaylistsFragmentPresentersBinder()));
        sPresenterBinders.put(QueueFragment.class, Collections.<Object>singletonList(new QueueFragmentPresentersBinder()));
        sPresenterBinders.put(SearchFragment.class, Collections.<Object>singletonList(new SearchFragmentPresentersBinder()));
        sPresenterBinders.put(SelectPresetFragment.class, Collections.<Object>singletonList(new SelectPresetFragmentPresentersBinder()));
        sPresenterBinders.put(SongsFragment.class, Collections.<Object>singletonList(new SongsFragmentPresentersBinder()));

        // Four strategies, each created once here. Because getStrategy returns the same instance
        // to every caller, any state a strategy held would be shared by all view states that use
        // it.
        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * Returns a new view state for the exact presenter class, or null when that class has no
     * entry.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // HashMap.get returns null for a missing key and casting null succeeds, so the null check
        // below is what handles unregistered presenter classes.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }
        // Delegates to the provider. For example, EqualizerPresenter.class yields a fresh
        // EqualizerViewState on each call.
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the shared singleton list, or null for a screen class with no entry. The list is
     * immutable, so calling add or remove on it throws UnsupportedOperationException.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns the one shared instance for a listed strategy class, or null for any other class,
     * and never creates one on demand.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
