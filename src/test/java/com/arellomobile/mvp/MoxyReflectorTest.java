/*
 * Checks that a presenter and the view commands it issued outlive an activity recreation. The test
 * registers a view-state provider and a presenter binder for its own classes in MoxyReflector,
 * then adds a TextFragment to a BaseActivity. It expects TextPresenter's first attach to deliver
 * "loaded" through TextViewState. After recreate it looks the fragment up again by tag and expects
 * a new instance that is bound to the same presenter and holds the same text.
 */
package com.arellomobile.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.BaseActivity;
import unnamed.BaseFragment;

/**
 * Robolectric runs the activity and fragment lifecycle on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MoxyReflectorTest {
  public interface TextView extends MvpView {
    void showText(String text);
  }

  public static class TextPresenter extends MvpPresenter<TextView> {
    @Override
    protected void onFirstViewAttach() {
      getViewState().showText("loaded");
    }
  }

  public static class TextViewState extends MvpViewState<TextView> implements TextView {
    @Override
    public void showText(String text) {
      // Wrapping the call as a command lets the view state keep it and apply it again to views
      // that attach later.
      ViewCommand<TextView> command = new ViewCommand<TextView>("showText", AddToEndSingleStrategy.class) {
        @Override
        public void apply(TextView view) {
          view.showText(text);
        }
      };
      mViewCommands.beforeApply(command);
      for (TextView view : mViews) {
        command.apply(view);
      }
      mViewCommands.afterApply(command);
    }
  }

  public static class TextFragment extends BaseFragment implements TextView {
    public TextPresenter presenter;
    public String text;

    @Override
    public void showText(String text) {
      this.text = text;
    }
  }

  public static class TextFragmentBinder extends PresenterBinder<TextFragment> {
    @Override
    public List<PresenterField<TextFragment>> getPresenterFields() {
      return Collections.singletonList(new PresenterField<TextFragment>("presenter", PresenterType.LOCAL, null, TextPresenter.class) {
        @Override
        public void bind(TextFragment target, MvpPresenter presenter) {
          target.presenter = (TextPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TextFragment target) {
          return new TextPresenter();
        }
      });
    }
  }

  @Test
  public void viewCommandsAreReplayedToTheFragmentAfterRotation() {
    MoxyReflector.sViewStateProviders.put(TextPresenter.class, new ViewStateProvider() {
      @Override
      public MvpViewState getViewState() {
        return new TextViewState();
      }
    });
    MoxyReflector.sPresenterBinders.put(TextFragment.class, Collections.singletonList(new TextFragmentBinder()));
    ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
    TextFragment fragment = new TextFragment();
    // commitNow attaches the fragment before the next line runs, so the first assertion sees the
    // presenter's first attach.
    controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "text").commitNow();
    assertEquals("loaded", fragment.text);

    controller.recreate();
    // The tag "text" given at add is how the recreated fragment is found.
    TextFragment restored = (TextFragment) controller.get().getSupportFragmentManager().findFragmentByTag("text");
    assertNotSame(fragment, restored);
    assertSame(fragment.presenter, restored.presenter);
    // restored is a fresh object whose text started null, so "loaded" here means the command was
    // applied to it again.
    assertEquals("loaded", restored.text);
  }
}
