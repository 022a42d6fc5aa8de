/*
 * Checks framework pieces inside a Robolectric BaseActivity: the fragment navigator, a lazily
 * built component held by a fragment, the edge-to-edge padding helper, the permission-granted
 * signal and the dialog builder. Each test gets a new activity, already driven through setup. The
 * main looper is idled after fragment transactions, so the committed changes have run before any
 * lifecycle state is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import io.reactivex.observers.TestObserver;
import kotlin.Lazy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
  /**
   * The component is built on first getValue by a factory that makes a new Object.
   * FragmentProvider ties it to this fragment, and the test checks that the same object comes back
   * after the activity is recreated.
   */
  public static class ComponentFragment extends BaseFragment {
    public final Lazy<Object> component = new LazyImpl<>(new FragmentProvider(this), new FactoryProvider<>(Object::new));
  }

  /**
   * setup moves the activity up to resumed before each test.
   */
  private final ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
  private final BaseActivity activity = controller.get();

  @Test
  public void navigatorCapsTheCoveredFragmentAtStartedAndResumesItOnBack() {
    FrameLayout container = new FrameLayout(activity);
    container.setId(ViewIds.container);
    activity.setContentView(container);
    // The same ViewIds.container id is set on the container view and given to the navigator, so
    // the navigator's fragments go into that view.
    FragmentNavigator navigator = new FragmentNavigator(activity.getSupportFragmentManager(), ViewIds.container);
    Fragment first = new Fragment();
    Fragment second = new Fragment();
    navigator.navigateTo(first);
    shadowOf(Looper.getMainLooper()).idle();
    // Mask 2 leaves the argument after the fragment at its default, so this is a plain navigation
    // to second.
    Router.DefaultImpls.navigateTo$default(navigator, second, null, 2, null);
    shadowOf(Looper.getMainLooper()).idle();
    // The covered fragment is hidden and held at STARTED, while the new top fragment is RESUMED.
    assertTrue(first.isHidden());
    assertEquals(Lifecycle.State.STARTED, first.getLifecycle().getCurrentState());
    assertEquals(Lifecycle.State.RESUMED, second.getLifecycle().getCurrentState());

    // goBack reports true when there was a fragment to go back to. After idling, first is current
    // and resumed again.
    assertTrue(navigator.goBack());
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(first, navigator.currentFragment());
    assertEquals(Lifecycle.State.RESUMED, first.getLifecycle().getCurrentState());
  }

  @Test
  public void retainedComponentSurvivesRecreation() {
    ComponentFragment fragment = new ComponentFragment();
    // commitNow adds the view-less fragment at once, under a tag that lets it be found after
    // recreation.
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "component").commitNow();
    Object component = fragment.component.getValue();
    // recreate destroys and rebuilds the activity, so the fragment manager restores a new
    // ComponentFragment. Its component is still the first object, so the value outlives the
    // fragment instance.
    controller.recreate();
    ComponentFragment restored = (ComponentFragment) controller.get().getSupportFragmentManager().findFragmentByTag("component");
    assertNotSame(fragment, restored);
    assertSame(component, restored.component.getValue());
  }

  @Test
  public void edgeToEdgeHelperPadsTheChosenSidesByTheDispatchedInsets() {
    View view = new View(activity);
    view.setPadding(1, 2, 3, 4);
    // With these flags only top and bottom change: top becomes 2+20=22 and bottom 4+40=44, while
    // left and right keep 1 and 3.
    EdgeToEdgeHelper.applyInsets(view, true, true, false, false);
    WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
    view.dispatchApplyWindowInsets(insets);
    // A second dispatch must not stack the insets. Otherwise top would reach 42, so the helper has
    // to add the insets to the original padding.
    view.dispatchApplyWindowInsets(insets);
    assertEquals(1, view.getPaddingLeft());
    assertEquals(22, view.getPaddingTop());
    assertEquals(3, view.getPaddingRight());
    assertEquals(44, view.getPaddingBottom());
  }

  @Test
  public void permissionGrantCompletesTheGrantedSignal() {
    // Subscribes before the request so that the later completion is observed.
    TestObserver<Void> granted = PermissionUtils.observePermissionGranted().test();
    PermissionUtils.requestPermissions(activity);
    shadowOf(Looper.getMainLooper()).idle();
    // Making the request alone does not complete the signal.
    granted.assertNotComplete();

    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // The permissions are granted in the shadow application, and then the result is delivered to
    // the activity, which completes the signal.
    shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    granted.assertComplete();
  }

  @Test
  public void dialogButtonDismissesOnlyWhenAskedTo() {
    int[] clicked = {0};
    // Passing false makes the positive button keep the dialog open after its listener records
    // which button was hit. The negative button has no listener.
    AppDialog dialog = new AppDialog.AppDialogBuilder(activity)
        .setTitle("Title")
        .setPositiveButton(android.R.string.ok, false, (d, which) -> clicked[0] = which)
        .setNegativeButton("Cancel", null)
        .show();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue(dialog.isShowing());
    assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
    // The negative button dismisses the dialog even with a null listener.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertFalse(dialog.isShowing());
  }
}
