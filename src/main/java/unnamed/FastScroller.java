/*
 * Draws a fading fast-scroll thumb over a vertical RecyclerView and lets the user drag it. Scroll
 * events and adapter insert/remove notifications recompute the thumb's size and position in
 * updateThumb, which moves scrollState between hidden and visible. Touch handling switches the
 * state to dragging and turns finger movement into scrolling. The fade is tracked separately in
 * animState: delayed hide runnables start a fade-out, the ValueAnimator's listeners record how
 * each fade ends, and onDrawOver paints only when both states are non-zero. The constructor wires
 * itself into the RecyclerView, so the adapter and the layout manager must already be set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

public final class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
   public static final FastScroller.Companion Companion = new FastScroller.Companion(null);
   public final RecyclerView recyclerView;
   /**
    * This and the next four sizes are in pixels, converted once from dp with the display density;
    * at density 2.0 the thumb is 16 px wide and the touch strip is 48 px.
    */
   public final float thumbWidth;
   public final float touchRegionWidth;
   public final float minThumbLength;
   public final float thumbRadius;
   public final float thumbMargin;
   /**
    * Top of the thumb in view pixels, from 0 up to trackRange.
    */
   public float thumbTop;
   public float thumbHeight;
   /**
    * Distance the thumb can travel: view height minus thumb height.
    */
   public float trackRange;
   public int viewWidth;
   public int viewHeight;
   /**
    * Content pixels that can be scrolled: total vertical scroll range minus view height.
    */
   public int scrollRange;
   /**
    * Set by the adapter observer; onDrawOver then recomputes the thumb before it draws.
    */
   public boolean needsUpdate;
   // 0 = hidden, 1 = visible, 2 = thumb is being dragged
   public int scrollState;
   /**
    * Y of the previous drag event, so each move scrolls by its own increment only.
    */
   public float lastTouchY;
   public final RecyclerView.LayoutManager layoutManager;
   /**
    * Current fade level from 0 to 1; it scales the thumb's alpha.
    */
   public float animValue;
   // 0 = hidden, 1 = fading in, 2 = shown, 3 = fading out
   public int animState;
   public final ValueAnimator animator;
   /**
    * Kept in a field so cancelHide removes the same instance that scheduleHide posted.
    */
   public final Runnable hideRunnable;
   public final int thumbColor;
   public final Paint paint;
   public final RectF thumbRect;

   public FastScroller(RecyclerView recyclerView, DefaultConstructorMarker marker) {
      this(recyclerView);
   }

   public FastScroller(RecyclerView recyclerView) {
      super();
      this.recyclerView = recyclerView;
      this.thumbWidth = this.dpToPx(8);
      this.touchRegionWidth = this.dpToPx(24);
      this.minThumbLength = this.dpToPx(48);
      this.thumbRadius = this.dpToPx(4);
      this.thumbMargin = this.dpToPx(4);
      this.needsUpdate = true;
      // Read once here; a layout manager set on the RecyclerView later is not seen.
      this.layoutManager = this.recyclerView.getLayoutManager();
      // Starts fully opaque, so the first fadeIn animates from 1 to 1 and the thumb appears at
      // once.
      this.animValue = 1.0F;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.addListener(new FastScroller.FadeListener());
      animator.addUpdateListener(new FastScroller.ScrollUpdateListener());
      this.animator = animator;
      this.hideRunnable = () -> {
         runHide(this);
      };
      this.thumbColor = this.resolveThemeColor(AttrIds.colorAccent);
      this.paint = new Paint();
      this.thumbRect = new RectF();
      // The platform scrollbars are turned off so only this thumb is shown.
      this.recyclerView.setVerticalScrollBarEnabled(false);
      this.recyclerView.setHorizontalScrollBarEnabled(false);
      this.recyclerView.addItemDecoration(this);
      this.recyclerView.addOnItemTouchListener(this);
      this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            FastScroller.this.updateThumb();
         }
      });
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      Unit result;
      if (adapter != null) {
         // Only inserts and removals are watched; they mark the thumb stale for the next draw.
         // Other notifications, such as a full data-set change, do not mark it.
         adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
               this.markNeedsUpdate();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
               this.markNeedsUpdate();
            }

            public final void markNeedsUpdate() {
               FastScroller.this.needsUpdate = true;
            }
         });
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      // A missing adapter fails construction; the thumb needs adapter notifications and the item
      // count.
      if (result == null) {
         throw new IllegalStateException("adapter == null".toString());
      }
   }

   public final float dpToPx(int dp) {
      return (float)dp * this.recyclerView.getResources().getDisplayMetrics().density;
   }

   private final boolean isInThumb(float x, float y) {
      // The hit area is a strip touchRegionWidth wide at the right edge, wider than the drawn
      // thumb. Vertically it covers exactly the thumb, with the top included and the bottom
      // excluded.
      if (x >= (float)this.viewWidth - this.touchRegionWidth) {
         float top = this.thumbTop;
         if (y >= top && y < top + this.thumbHeight) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   @Override
   public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
      // A size change, including the first draw because both sizes start at 0, only records the
      // new size and hides the thumb. setScrollState(0) invalidates, so the next draw runs with
      // matching sizes.
      if (this.viewWidth == this.recyclerView.getWidth() && this.viewHeight == this.recyclerView.getHeight()) {
         if (this.needsUpdate) {
            this.updateThumb();
         }

         if (this.animState != 0 && this.scrollState != 0) {
            c.save();
            // Two margins are left at the right edge. For example, with width 480, thumbWidth 16
            // and margin 8, left is 448, the thumb spans 456–472 and 8 px stay free. The clip ends
            // at the thumb's right edge.
            float left = (float)this.viewWidth - this.thumbWidth - 2.0F * this.thumbMargin;
            c.clipRect(left, this.thumbTop, left + this.thumbWidth + this.thumbMargin, this.thumbTop + this.thumbHeight);
            int color = this.thumbColor;
            // For example, alpha 255 at fade 0.5 becomes 127 (truncated), and the RGB bits stay
            // the same.
            float fade = this.animValue;
            // scale the color's alpha by the fade progress
            int paintColor = fade != 1.0F ? ((int)((float)(color >>> 24) * fade) & 255) << 24 | color & 16777215 : color;
            float x = left + this.thumbMargin;
            float y = this.thumbTop;
            this.thumbRect.set(x, y, x + this.thumbWidth, y + this.thumbHeight);
            this.paint.setColor(paintColor);
            float radius = this.thumbRadius;
            c.drawRoundRect(this.thumbRect, radius, radius, this.paint);
            c.restore();
         }
      } else {
         this.viewWidth = this.recyclerView.getWidth();
         this.viewHeight = this.recyclerView.getHeight();
         this.setScrollState(0);
      }
   }

   @Override
   public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
      boolean handled;
      // Returning true takes the gesture away from the list, so the thumb owns a drag from press
      // to release.
      switch (e.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // A press starts a drag only while the thumb is visible and only on its hit area. The
            // pending hide is cancelled so the thumb stays during the drag.
            if (this.scrollState == 1 && this.isInThumb(e.getX(), e.getY())) {
               this.cancelHide();
               this.setScrollState(2);
               this.updateView();
               this.lastTouchY = e.getY();
               handled = true;
               break;
            }

            handled = false;
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            // Releasing a drag goes back to visible; setScrollState schedules a 3000 ms hide
            // because the state leaves 2.
            if (this.scrollState == 2) {
               this.setScrollState(1);
               this.updateView();
               handled = true;
            } else {
               handled = false;
            }
            break;
         case MotionEvent.ACTION_MOVE:
            if (this.scrollState == 2) {
               handled = true;
            } else {
               handled = false;
            }
            break;
         default:
            handled = false;
      }

      return handled;
   }

   @Override
   public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
      // Down, up and cancel go through onInterceptTouchEvent and its result is ignored; only drag
      // moves are handled here.
      if (this.scrollState != 0) {
         switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
               this.onInterceptTouchEvent(recyclerView, e);
               break;
            case MotionEvent.ACTION_MOVE:
               // The finger delta becomes a fraction of the track. With trackRange 400, a 40 px
               // move is 0.1, which scrollByFraction turns into 0.1 × scrollRange content pixels.
               // The trackRange check guards the division.
               if (this.scrollState == 2 && this.trackRange > 0.0F) {
                  // Reverses a fade-out that may have started during a long drag.
                  this.fadeIn();
                  float y = e.getY();
                  float delta = (y - this.lastTouchY) / this.trackRange;
                  this.lastTouchY = y;
                  this.scrollByFraction(delta);
               }
         }

      }
   }

   private final void setScrollState(int state) {
      // Hiding only invalidates the view, and the next draw paints nothing; any other state starts
      // a fade-in or keeps one going. Leaving drag schedules a 3000 ms hide, and going to visible
      // schedules 1500 ms, so each scroll update pushes the hide back. The field is written last
      // because the checks need the old state.
      if (state == 0) {
         this.updateView();
      } else {
         this.fadeIn();
      }

      if (this.scrollState == 2 && state != 2) {
         this.scheduleHide(3000);
      } else if (state == 1) {
         this.scheduleHide(1500);
      }

      this.scrollState = state;
   }

   public final void updateThumb() {
      this.needsUpdate = false;
      // The thumb's length is proportional to the visible share of the content, with a floor of
      // minThumbLength, and its top is the scroll fraction times trackRange. For example, view
      // 1000, range 5000 and offset 2000 give scrollRange 4000 and fraction 0.5. If minThumbLength
      // is below 200, the height is 200, the track is 800 and the top is 400.
      int offset = this.recyclerView.computeVerticalScrollOffset();
      int range = this.recyclerView.computeVerticalScrollRange();
      int height = this.viewHeight;
      this.scrollRange = range - height;
      if (this.scrollRange > 0) {
         float fraction = (float)offset / (float)this.scrollRange;
         this.thumbHeight = Math.max((float)height / (float)range * (float)height, this.minThumbLength);
         float track = (float)this.viewHeight - this.thumbHeight;
         if (track > 0.0F) {
            this.trackRange = track;
            this.thumbTop = fraction * this.trackRange;
            // While dragging, the state stays 2 so scroll updates don't end the drag.
            if (this.scrollState == 0 || this.scrollState == 1) {
               this.setScrollState(1);
            }

            return;
         }
      }

      // Reached when the content fits the view or when the thumb would be as tall as the view.
      this.setScrollState(0);
   }

   private final void updateView() {
      this.recyclerView.invalidateItemDecorations();
   }

   public final void fadeIn() {
      ValueAnimator fadeAnimator = this.animator;
      // A running fade-out is cancelled and restarted as a 200 ms fade-in from the current level,
      // so the alpha doesn't jump. The cancel makes FadeListener ignore the end callback that
      // follows it. A fade-in already running, or the shown state, is left alone.
      if (this.animState == 3) {
         fadeAnimator.cancel();
         this.animState = 0;
      }

      if (this.animState == 0) {
         this.animState = 1;
         fadeAnimator.setFloatValues(new float[]{this.animValue, 1.0F});
         fadeAnimator.setDuration(200L);
         fadeAnimator.setStartDelay(0L);
         fadeAnimator.start();
      }

   }

   private final void animateFade(int duration) {
      ValueAnimator fadeAnimator = this.animator;
      // A running fade-in is cut off and treated as shown, and then a fade-out from the current
      // level runs for duration ms. If the thumb is hidden or already fading out, nothing happens.
      if (this.animState == 1) {
         fadeAnimator.cancel();
         this.animState = 2;
      }

      if (this.animState == 2) {
         this.animState = 3;
         fadeAnimator.setFloatValues(new float[]{this.animValue, 0.0F});
         fadeAnimator.setDuration((long)duration);
         fadeAnimator.start();
      }

   }

   private final void cancelHide() {
      this.recyclerView.removeCallbacks(this.hideRunnable);
   }

   private final void scheduleHide(int delay) {
      this.cancelHide();
      this.recyclerView.postDelayed(this.hideRunnable, (long)delay);
   }

   public final int getFirstVisiblePosition() {
      RecyclerView.LayoutManager manager = this.layoutManager;
      int position;
      // GridLayoutManager is a LinearLayoutManager subclass and both branches call the same
      // method. Any other manager type throws, and so does the scroll method further down.
      if (manager instanceof GridLayoutManager) {
         position = ((GridLayoutManager)manager).findFirstVisibleItemPosition();
      } else {
         if (!(manager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("Unknown layoutManager type: " + Reflection.getOrCreateKotlinClass(this.layoutManager.getClass()));
         }

         position = ((LinearLayoutManager)manager).findFirstVisibleItemPosition();
      }

      return position;
   }

   public final int getLastVisiblePosition() {
      RecyclerView.LayoutManager manager = this.layoutManager;
      int position;
      if (manager instanceof GridLayoutManager) {
         position = ((GridLayoutManager)manager).findLastVisibleItemPosition();
      } else {
         if (!(manager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("Unknown layoutManager type: " + Reflection.getOrCreateKotlinClass(this.layoutManager.getClass()));
         }

         position = ((LinearLayoutManager)manager).findLastVisibleItemPosition();
      }

      return position;
   }

   public final void scrollToFraction(float fraction) {
      // Scales the fraction over the item count minus one page of items and adds the result to the
      // first visible position. With 100 items, 10 visible, first 20 and fraction 0.3, 90 × 0.3 =
      // 27, so item 47 is placed at the top with offset 0.
      int first = this.getFirstVisiblePosition();
      int visibleRange = this.getLastVisiblePosition() + 1 - first;
      int position = MathKt.roundToInt((float)(this.recyclerView.getAdapter().getItemCount() - visibleRange) * fraction);
      this.scrollToPositionWithOffset(first + position, 0);
   }

   public final void scrollByFraction(float delta) {
      // A delta of one view height or less scrolls by pixels. A larger jump scrolls by item
      // position instead: with scrollRange 4000, view 1000 and delta 0.3, 1200 px is more than
      // 1000, so scrollToFraction(0.3) is used.
      int pixelDelta = (int)((float)this.scrollRange * delta);
      if (Math.abs(pixelDelta) > this.viewHeight) {
         this.scrollToFraction(delta);
      } else {
         this.recyclerView.scrollBy(0, pixelDelta);
      }

   }

   public final void scrollToPositionWithOffset(int position, int offset) {
      RecyclerView.LayoutManager manager = this.layoutManager;
      if (manager instanceof GridLayoutManager) {
         ((GridLayoutManager)manager).scrollToPositionWithOffset(position, offset);
      } else {
         if (!(manager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("Unknown layoutManager type: " + Reflection.getOrCreateKotlinClass(this.layoutManager.getClass()));
         }

         ((LinearLayoutManager)manager).scrollToPositionWithOffset(position, offset);
      }

   }

   public final int resolveThemeColor(int attr) {
      // Follows attribute references and returns data as is, which for a color attribute is its
      // ARGB value. If the theme lacks the attribute, data keeps its default of 0.
      TypedValue value = new TypedValue();
      this.recyclerView.getContext().getTheme().resolveAttribute(attr, value, true);
      return value.data;
   }

   public static final void runHide(FastScroller scroller) {
      // A scheduled hide fades out over 500 ms.
      scroller.animateFade(500);
   }

   // Default-argument bridge: bit 2 of the mask means the offset was omitted
   public static void scrollToPositionWithOffsetDefault(FastScroller scroller, int position, int offset, int mask, Object marker) {
      scroller.scrollToPositionWithOffset(position, (mask & 2) != 0 ? 0 : offset);
   }

   /**
    * These static accessors let the inner listener classes reach private state;
    * setScrollStateFromAnim still goes through setScrollState, with its hide scheduling.
    */
   public static final ValueAnimator animatorOf(FastScroller scroller) {
      return scroller.animator;
   }

   public static final void invalidateFromAnim(FastScroller scroller) {
      scroller.updateView();
   }

   public static final void setAnimValue(FastScroller scroller, float value) {
      scroller.animValue = value;
   }

   public static final void setScrollStateFromAnim(FastScroller scroller, int state) {
      scroller.setScrollState(state);
   }

   public static final void setAnimState(FastScroller scroller, int state) {
      scroller.animState = state;
   }

   public static final void updateThumbFromScroll(FastScroller scroller) {
      scroller.updateThumb();
   }

   public static final void setNeedsUpdate(FastScroller scroller, boolean needsUpdate) {
      scroller.needsUpdate = needsUpdate;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      /**
       * The new scroller registers itself with the RecyclerView as a decoration and as a touch and
       * scroll listener.
       */
      public final FastScroller attach(RecyclerView recyclerView) {
         return new FastScroller(recyclerView, null);
      }
   }

   public final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
         // Each frame stores the level and invalidates, so onDrawOver repaints with the new alpha.
         FastScroller.this.animValue = (Float)animation.getAnimatedValue();
         FastScroller.invalidateFromAnim(FastScroller.this);
      }
   }

   public final class FadeListener extends AnimatorListenerAdapter {
      /**
       * Set by a cancel so the end callback that follows it is ignored; it is cleared there so the
       * next run's end counts.
       */
      public boolean cancelled;

      @Override
      public void onAnimationCancel(Animator animation) {
         this.cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
         if (this.cancelled) {
            this.cancelled = false;
         } else {
            // Ending at 0 is a completed fade-out, which hides the thumb in both state machines.
            // Any other end value is a completed fade-in, recorded as shown.
            if ((Float)FastScroller.animatorOf(FastScroller.this).getAnimatedValue() == 0.0F) {
               FastScroller.setAnimState(FastScroller.this, 0);
               FastScroller.setScrollStateFromAnim(FastScroller.this, 0);
            } else {
               FastScroller.setAnimState(FastScroller.this, 2);
               FastScroller.invalidateFromAnim(FastScroller.this);
            }

         }
      }
   }
}
