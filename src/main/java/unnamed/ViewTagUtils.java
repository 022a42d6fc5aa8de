/*
 * Keeps per-view state in view tags: a PoolingContainerListenerHolder under one key, created on
 * first access, and a Boolean under another. The two clear methods walk views and call onRelease
 * on each holder through getTagHolder. As a result, a view without a holder gets one created just
 * before it is released.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

public final class ViewTagUtils {

	/**
	 * These are view tag keys. The first stores each view's PoolingContainerListenerHolder, the
	 * second the boolean set by setFlag.
	 */
	public static final int CALLBACK_LIST_TAG = ViewIds.callbackListTag;
	public static final int FLAG_TAG = ViewIds.flagTag;

	public static final void clearTags(View view) {
		// getAllViews yields the view itself and every descendant, depth-first, so the whole
		// subtree is released.
		for (Iterator<View> iterator = ViewKt.getAllViews(view).iterator(); iterator.hasNext();) {
			View v = iterator.next();
			ViewTagUtils.getTagHolder(v).onRelease();
		}
	}

	public static final void clearGroupTags(ViewGroup group) {
		// Only direct children are visited; the group itself and deeper descendants are skipped.
		for (Iterator<View> iterator = ViewGroupKt.getChildren(group).iterator(); iterator.hasNext();) {
			View v = iterator.next();
			ViewTagUtils.getTagHolder(v).onRelease();
		}
	}

	/**
	 * Get-or-create: later calls on the same view return the stored holder for as long as the tag
	 * is not replaced.
	 */
	public static final PoolingContainerListenerHolder getTagHolder(View view) {
		int key= CALLBACK_LIST_TAG;
		PoolingContainerListenerHolder instance = (PoolingContainerListenerHolder)view.getTag(key);
		if (instance == null) {
			PoolingContainerListenerHolder value = new PoolingContainerListenerHolder();
			view.setTag(key, value);
			instance = value;
		}
		return instance;
	}

	public static final void setFlag(android.view.View view, boolean flag) {
		// Always stores a Boolean object, so a reader can tell an explicit false from a null,
		// unset tag.
		view.setTag(FLAG_TAG, flag ? Boolean.TRUE : Boolean.FALSE);
	}
}
