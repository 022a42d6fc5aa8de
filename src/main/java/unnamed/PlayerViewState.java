/*
 * Moxy view state standing between the player presenter and its attached PlayerView instances.
 * Each PlayerView call is wrapped in a command object, offered to the command queue through
 * beforeApply, forwarded to every attached view, and then reported through afterApply. When a view
 * attaches, Moxy replays the queued commands, so state such as the playing flag, track list,
 * current track and progress survives recreation. Which commands stay queued depends on the
 * strategy each command class passes to its constructor.
 */
package unnamed;

import com.oblevik.app.service.PlaybackController;
import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class PlayerViewState extends MvpViewState<PlayerView> implements PlayerView {

    /**
     * Each method follows one pattern: build the command, queue it per its strategy, then deliver
     * it. If no view is attached, the method returns before afterApply, so the queued copy, if
     * any, is what the next view receives.
     */
    @Override
    public void setPlaying(boolean isPlaying) {
        // Example: setPlaying(true) then setPlaying(false) while detached leave only the false
        // command, since AddToEndSingleStrategy removes an earlier queued command of the same
        // kind.
        SetPlayingTask viewAction = new SetPlayingTask(isPlaying);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.setPlaying(isPlaying);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showPosition(long position) {
        ShowPositionTask viewAction = new ShowPositionTask(position);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.showPosition(position);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showError() {
        // showError uses SkipStrategy, so nothing is queued: an error raised while no view is
        // attached is dropped and never replayed.
        ShowErrorTask viewAction = new ShowErrorTask();
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.showError();
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void openPlaylistPicker() {
        // SkipStrategy keeps this out of the queue, so a recreated view does not reopen the
        // picker.
        OpenPlaylistPickerTask viewAction = new OpenPlaylistPickerTask();
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.openPlaylistPicker();
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void showTracks(List<Track> tracks) {
        // The command keeps the same list reference it was given, so changes made to that list
        // after the call show up in a later replay.
        ShowTracksTask viewAction = new ShowTracksTask(tracks);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.showTracks(tracks);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void bindTrack(Track track) {
        // bindTrack and showTracks are separate kinds, so a new view gets both the latest list and
        // the latest single track, applied in the order they were last called.
        BindTrackTask viewAction = new BindTrackTask(track);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.bindTrack(track);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void updateRepeatMode(PlaybackController.RepeatMode mode) {
        UpdateRepeatModeTask viewAction = new UpdateRepeatModeTask(mode);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.updateRepeatMode(mode);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void updateProgress(long progress) {
        // updateProgress and showPosition queue separately, each keeping only its own latest
        // value, so a new view gets the last progress and the last position.
        UpdateProgressTask viewAction = new UpdateProgressTask(progress);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.updateProgress(progress);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void openTrackMenu(Track track) {
        // SkipStrategy: the menu opens only on a view attached at call time.
        OpenTrackMenuTask viewAction = new OpenTrackMenuTask(track);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.openTrackMenu(track);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void scrollToItem(int pos, boolean animate) {
        // pos and animate travel together in one command, so a replay repeats the last scroll
        // request exactly; if a scroll to 5 with animation came last, that is what a new view
        // receives.
        ScrollToItemTask viewAction = new ScrollToItemTask(pos, animate);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.scrollToItem(pos, animate);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    @Override
    public void setShuffleEnabled(boolean isShuffled) {
        SetShuffleEnabledTask viewAction = new SetShuffleEnabledTask(isShuffled);
        this.mViewCommands.beforeApply(viewAction);
        Set<PlayerView> views = this.mViews;
        if (views == null || views.isEmpty()) {
            return;
        }
        for (PlayerView v : this.mViews) {
            v.setShuffleEnabled(isShuffled);
        }
        this.mViewCommands.afterApply(viewAction);
    }

    /**
     * Each command class carries the call's arguments in final fields so apply can repeat the
     * exact call on a view attached later; the string given to super is the command's tag.
     */
    public class SetPlayingTask extends ViewCommand<PlayerView> {
        public final boolean isPlaying;

        public SetPlayingTask(boolean isPlaying) {
            super("setPlaying", AddToEndSingleStrategy.class);
            this.isPlaying = isPlaying;
        }

        @Override
        public void apply(PlayerView view) {
            view.setPlaying(isPlaying);
        }
    }

    public class ShowPositionTask extends ViewCommand<PlayerView> {
        public final long position;

        public ShowPositionTask(long position) {
            super("showPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PlayerView view) {
            view.showPosition(position);
        }
    }

    /**
     * No fields: the command only triggers the view method.
     */
    public class ShowErrorTask extends ViewCommand<PlayerView> {
        public ShowErrorTask() {
            super("showError", SkipStrategy.class);
        }

        @Override
        public void apply(PlayerView view) {
            view.showError();
        }
    }

    public class OpenPlaylistPickerTask extends ViewCommand<PlayerView> {
        public OpenPlaylistPickerTask() {
            super("openPlaylistPicker", SkipStrategy.class);
        }

        @Override
        public void apply(PlayerView view) {
            view.openPlaylistPicker();
        }
    }

    /**
     * Holds the list shown in the scroller; replay hands this stored list to the new view.
     */
    public class ShowTracksTask extends ViewCommand<PlayerView> {
        public final List<Track> tracks;

        public ShowTracksTask(List<Track> tracks) {
            super("showTracks", AddToEndSingleStrategy.class);
            this.tracks = tracks;
        }

        @Override
        public void apply(PlayerView view) {
            view.showTracks(tracks);
        }
    }

    public class BindTrackTask extends ViewCommand<PlayerView> {
        public final Track track;

        public BindTrackTask(Track track) {
            super("bindTrack", AddToEndSingleStrategy.class);
            this.track = track;
        }

        @Override
        public void apply(PlayerView view) {
            view.bindTrack(track);
        }
    }

    /**
     * Holds the repeat mode as of the call; replay restores it on a new view.
     */
    public class UpdateRepeatModeTask extends ViewCommand<PlayerView> {
        public final PlaybackController.RepeatMode mode;

        public UpdateRepeatModeTask(PlaybackController.RepeatMode mode) {
            super("updateRepeatMode", AddToEndSingleStrategy.class);
            this.mode = mode;
        }

        @Override
        public void apply(PlayerView view) {
            view.updateRepeatMode(mode);
        }
    }

    public class UpdateProgressTask extends ViewCommand<PlayerView> {
        public final long progress;

        public UpdateProgressTask(long progress) {
            super("updateProgress", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(PlayerView view) {
            view.updateProgress(progress);
        }
    }

    /**
     * Carries the track so the menu opens for the track chosen at call time.
     */
    public class OpenTrackMenuTask extends ViewCommand<PlayerView> {
        public final Track track;

        public OpenTrackMenuTask(Track track) {
            super("openTrackMenu", SkipStrategy.class);
            this.track = track;
        }

        @Override
        public void apply(PlayerView view) {
            view.openTrackMenu(track);
        }
    }

    public class ScrollToItemTask extends ViewCommand<PlayerView> {
        public final int pos;
        public final boolean animate;

        public ScrollToItemTask(int pos, boolean animate) {
            super("scrollToItem", AddToEndSingleStrategy.class);
            this.pos = pos;
            this.animate = animate;
        }

        @Override
        public void apply(PlayerView view) {
            view.scrollToItem(pos, animate);
        }
    }

    /**
     * The latest shuffle flag wins in the queue, as with the other AddToEndSingle commands.
     */
    public class SetShuffleEnabledTask extends ViewCommand<PlayerView> {
        public final boolean isShuffled;

        public SetShuffleEnabledTask(boolean isShuffled) {
            super("setShuffleEnabled", AddToEndSingleStrategy.class);
            this.isShuffled = isShuffled;
        }

        @Override
        public void apply(PlayerView view) {
            view.setShuffleEnabled(isShuffled);
        }
    }
}
