/*
 * Hides the list and shows a separate empty view whenever the adapter has no items. The view swaps
 * back when items arrive, rechecking on every adapter change through a registered observer.
 */
package com.brisarex.wireless.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
  private View emptyView;

  public EmptyRecyclerView(Context context) {
    super(context);
  }

  public EmptyRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Only full changes, inserts and removals can change the item count, so these three callbacks
   * are enough to trigger a recheck.
   */
  final private AdapterDataObserver observer = new AdapterDataObserver() {
    @Override
    public void onChanged() {
      updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      updateEmptyState();
    }
  };

  private void updateEmptyState() {
    // Does nothing until both an empty view and an adapter are set; both setters call this, so
    // they may be called in either order.
    if (emptyView != null && getAdapter() != null) {
      final boolean emptyViewVisible =
        getAdapter().getItemCount() == 0;
      // With 0 items the empty view becomes VISIBLE and the list GONE; any other count reverses
      // both.
      emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
      setVisibility(emptyViewVisible ? GONE : VISIBLE);
    }
  }

  @Override
  public void setAdapter(Adapter adapter) {
    final Adapter oldAdapter = getAdapter();
    // Detaching the observer from the old adapter stops its later changes from toggling
    // visibility.
    if (oldAdapter != null) {
      oldAdapter.unregisterAdapterDataObserver(observer);
    }
    super.setAdapter(adapter);
    if (adapter != null) {
      adapter.registerAdapterDataObserver(observer);
    }

    updateEmptyState();
  }

  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    updateEmptyState();
  }
}
