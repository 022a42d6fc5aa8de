/*
 * Binds the full player layout: a ConstraintLayout root holding a guideline, a DiscreteScrollView
 * of tracks, title and details text, a seek bar with position and duration text, and a row of
 * image buttons. bind finds each child by id in a fixed order and builds the binding only when
 * every one is present. The first missing child stops the search and ends in a
 * NullPointerException naming that id. The fields are public and final, so callers read views
 * straight off the binding.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class PlayerContentBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final Guideline guideline;

  public final DiscreteScrollView trackScroller;

  public final TextView titleText;

  public final TextView detailsText;

  public final SeekBar seekBar;

  public final TextView positionText;

  public final TextView durationText;

  public final AppCompatImageButton previousButton;

  public final AppCompatImageButton playButton;

  public final AppCompatImageButton nextButton;

  public final AppCompatImageButton shuffleButton;

  public final AppCompatImageButton repeatButton;

  public final AppCompatImageButton endSeekButton;

  public final AppCompatImageButton equalizerButton;

  public final AppCompatImageButton sleepTimerButton;

  public final AppCompatImageButton playCurrentButton;

  /**
   * Arguments are positional and many share a type, so swapping two AppCompatImageButton arguments
   * still compiles but wires the wrong button; bind passes them in field order.
   */
  public PlayerContentBinding(ConstraintLayout rootView, Guideline guideline, DiscreteScrollView trackScroller, TextView titleText, TextView detailsText, SeekBar seekBar, TextView positionText, TextView durationText, AppCompatImageButton previousButton, AppCompatImageButton playButton, AppCompatImageButton nextButton, AppCompatImageButton shuffleButton, AppCompatImageButton repeatButton, AppCompatImageButton endSeekButton, AppCompatImageButton equalizerButton, AppCompatImageButton sleepTimerButton, AppCompatImageButton playCurrentButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.trackScroller = trackScroller;
    this.titleText = titleText;
    this.detailsText = detailsText;
    this.seekBar = seekBar;
    this.positionText = positionText;
    this.durationText = durationText;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.endSeekButton = endSeekButton;
    this.equalizerButton = equalizerButton;
    this.sleepTimerButton = sleepTimerButton;
    this.playCurrentButton = playCurrentButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: view is the player content layout's root and is a ConstraintLayout, or the cast
   * at the end throws ClassCastException after all lookups succeed. The nested ifs make the
   * lookups short-circuit: if titleText is absent, for example, detailsText and every later child
   * are never searched.
   */
  public static PlayerContentBinding bind(final View view) {
    // One variable tracks the id being looked up. Because it is overwritten just before each
    // lookup, it still holds the failing id when a check fails, and the error below reports that
    // id.
    int id;
    id = ViewIds.guideline;
    // The guideline is looked up first, so a layout missing both it and later views reports the
    // guideline.
    final Guideline guideline = ViewBindings.findChildViewById(view, id);
    if (guideline != null) {
      id = ViewIds.trackScroller;
      // findChildViewById is generic, so the declared type of each local fixes the cast; a child
      // of a different class under this id throws ClassCastException here instead of yielding
      // null.
      final DiscreteScrollView trackScroller = ViewBindings.findChildViewById(view, id);
      if (trackScroller != null) {
        id = ViewIds.titleText;
        final TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
          id = ViewIds.detailsText;
          final TextView detailsText = ViewBindings.findChildViewById(view, id);
          if (detailsText != null) {
            id = ViewIds.seekBar;
            final SeekBar seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar != null) {
              id = ViewIds.positionText;
              final TextView positionText = ViewBindings.findChildViewById(view, id);
              if (positionText != null) {
                id = ViewIds.durationText;
                final TextView durationText = ViewBindings.findChildViewById(view, id);
                if (durationText != null) {
                  id = ViewIds.previousButton;
                  final AppCompatImageButton previousButton = ViewBindings.findChildViewById(view, id);
                  if (previousButton != null) {
                    id = ViewIds.playButton;
                    final AppCompatImageButton playButton = ViewBindings.findChildViewById(view, id);
                    if (playButton != null) {
                      id = ViewIds.nextButton;
                      final AppCompatImageButton nextButton = ViewBindings.findChildViewById(view, id);
                      if (nextButton != null) {
                        id = ViewIds.shuffleButton;
                        final AppCompatImageButton shuffleButton = ViewBindings.findChildViewById(view, id);
                        if (shuffleButton != null) {
                          id = ViewIds.repeatButton;
                          final AppCompatImageButton repeatButton = ViewBindings.findChildViewById(view, id);
                          if (repeatButton != null) {
                            id = ViewIds.queueButton;
                            final AppCompatImageButton endSeekButton = ViewBindings.findChildViewById(view, id);
                            if (endSeekButton != null) {
                              id = ViewIds.equalizerButton;
                              final AppCompatImageButton equalizerButton = ViewBindings.findChildViewById(view, id);
                              if (equalizerButton != null) {
                                id = ViewIds.sleepTimerButton;
                                final AppCompatImageButton sleepTimerButton = ViewBindings.findChildViewById(view, id);
                                if (sleepTimerButton != null) {
                                  id = ViewIds.menuButton;
                                  final AppCompatImageButton playCurrentButton = ViewBindings.findChildViewById(view, id);
                                  if (playCurrentButton != null) {
                                    // Reached only when all sixteen lookups returned non-null; the
                                    // root cast happens here.
                                    return new PlayerContentBinding((ConstraintLayout) view, guideline, trackScroller, titleText, detailsText, seekBar, positionText, durationText, previousButton, playButton, nextButton, shuffleButton, repeatButton, endSeekButton, equalizerButton, sleepTimerButton, playCurrentButton);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any failed check falls through to here. getResourceName turns the numeric id into its full
    // resource name for the message, and itself throws Resources.NotFoundException if the id is
    // unknown.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
