/*
 * Mirrors a search bar's window attachment. On attach it passes the bar's C0 and D0 fields to
 * g1.c_2.a, and on detach it passes the same two fields to g1.c_2.b.
 */
package listeners;

import android.view.View;

import com.google.android.material.search.SearchBar;

public final class SearchBarAttachListener implements View.OnAttachStateChangeListener {
  public final SearchBar searchBar;

  public SearchBarAttachListener(SearchBar searchBar) {
    this.searchBar = searchBar;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    SearchBar bar = this.searchBar;
    // The bar's fields are read at each event, not saved when the listener is built.
    g1.c_2.a(bar.C0, bar.D0);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    SearchBar bar = this.searchBar;
    g1.c_2.b(bar.C0, bar.D0);
  }
}
