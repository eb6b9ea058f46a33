// Kept out of the build (pom.xml <excludes>): the library click actions that the decompiler merged into
// MultiClickListener (Material SearchView's show on click, a dialog's cancel on an outside touch), which no
// path of the app reaches. The first commit's lines are moved here unchanged; the app's actions stay in
// MultiClickListener.java.
package listeners;

import android.content.res.TypedArray;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.y0_2;

import com.google.android.material.search.SearchView;

import i8.x_2;

import java.util.Objects;

import app.camera.IndexedRunnable;

/**
 * Runs one action per click, chosen by actionId. target must have the type that case casts to, or
 * the click throws ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 works on a SearchView and 1 on an r8.d_2. Any other value
     * makes the click do nothing.
     */
    public final int actionId;
    public final Object target; // The object the selected action works on

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // The cast runs before the state check, so a target of the wrong type throws even
                // when the view is already shown.
                SearchView searchView = (SearchView)target;
                // Does nothing while SHOWN or SHOWING, so repeated clicks never restart the show.
                if(!searchView.S.equals(SearchView.c_2.SHOWN) && !searchView.S.equals(SearchView.c_2.SHOWING)) {
                    com.google.android.material.search.e_2 searchHelper = searchView.I;
                    // With m null nothing is copied; c is just hidden and the posted runnable
                    // takes over.
                    if(searchHelper.m == null) {
                        if(searchHelper.a.c()) {
                            View parentSearchView = searchHelper.a;
                            Objects.requireNonNull(parentSearchView);
                            // The j_2 runnable gets the view and the index 5 and runs on the main
                            // thread about 150 ms after the click.
                            parentSearchView.postDelayed(new androidx.activity.j_2(parentSearchView, 5), 150L);
                        }

                        // 4 is View.INVISIBLE, so c keeps its layout space while hidden.
                        searchHelper.c.setVisibility(4);
                        // post defers IndexedRunnable until this click handler returns, by which
                        // time c is already INVISIBLE.
                        searchHelper.c.post(new IndexedRunnable(searchHelper, 4));
                    }
                    else {
                        if(searchHelper.a.c()) {
                            // d runs only when c on a returns true; otherwise the branch goes
                            // straight to the state change.
                            searchHelper.a.d();
                        }

                        // State becomes SHOWING before the posted runnable runs, so the check
                        // above ignores clicks meanwhile.
                        searchHelper.a.setTransitionState(SearchView.c_2.SHOWING);
                        // Items left from a previous show are cleared before any new menu is
                        // added.
                        Menu menu = searchHelper.g.getMenu();
                        if(menu != null) {
                            menu.clear();
                        }

                        // A menu id of -1 or O false hides g; 8 is View.GONE, which also frees its
                        // space.
                        if(searchHelper.m.getMenuResId() == -1 || ! searchHelper.a.O) {
                            searchHelper.g.setVisibility(8);
                        }
                        else {
                            searchHelper.g.o(searchHelper.m.getMenuResId());
                            // When x_2.a returns null the children are left untouched, but g is
                            // still made visible below.
                            ViewGroup menuView = x_2.a(searchHelper.g);
                            if(menuView != null) {
                                // Each menu child is made inert to clicks and focus, so the menu
                                // only displays.
                                for(int index = 0; index < menuView.getChildCount(); ++index) {
                                    // Example: a menu with three items gives three children, and
                                    // each loses click and both kinds of focus.
                                    View child = menuView.getChildAt(index);
                                    child.setClickable(false);
                                    child.setFocusable(false);
                                    child.setFocusableInTouchMode(false);
                                }
                            }

                            // 0 is View.VISIBLE; this is reached only after g has been given m's
                            // menu resource.
                            searchHelper.g.setVisibility(0);
                        }

                        // m's text is copied into i, so the field opens showing what m showed.
                        searchHelper.i.setText(searchHelper.m.getText());
                        EditText editText = searchHelper.i;
                        // Places the cursor after the copied text; empty text gives position 0.
                        editText.setSelection(editText.getText().length());
                        searchHelper.c.setVisibility(4);
                        // As in the other branch, c stays INVISIBLE until the posted y0_2 runnable
                        // runs after this click returns.
                        searchHelper.c.post(new y0_2(searchHelper, 5));
                    }

                    // Runs in both branches but is skipped with them when the view is already
                    // SHOWN or SHOWING.
                    searchView.setModalForAccessibility(true);
                }
                break;
            case 1: // clickOutside
                r8.d_2 dialog = (r8.d_2) target;
                // Outside taps are ignored unless B is set and the dialog is on screen.
                if (dialog.B && dialog.isShowing()) {
                    // The theme attribute is read once; D records that C already holds the result.
                    if (!dialog.D) {
                        // The attribute is resolved against the dialog's own context theme, so two
                        // dialogs with different themes can differ.
                        TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // Defaults to true when the theme leaves windowCloseOnTouchOutside unset.
                        dialog.C = attributes.getBoolean(0, true);
                        // recycle returns the TypedArray to a shared pool; attributes must not be
                        // read after this line.
                        attributes.recycle();
                        dialog.D = true;
                    }
                    if (dialog.C) {
                        // cancel rather than dismiss, so the dialog's cancel listener runs before
                        // it closes.
                        dialog.cancel();
                    }
                }
                break;
        }
    }
}
