/*
 * Runnable that applies a stored state to a side sheet behavior when it runs.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetUpdateRunnable implements Runnable
{
	public final SideSheetBehavior behavior;

	public final int state;

	public SheetUpdateRunnable(
	SideSheetBehavior sideBehavior,
	int behavior)
	{
		this.behavior=sideBehavior;
		this.state=behavior;
	}

	@Override public final void run()
	{
		int sideBehavior;
		sideBehavior = this.state;
		SideSheetBehavior sheetBehavior = this.behavior;
		View v0 = (View) sheetBehavior.o.get();
		
		// The view read from the behavior's o reference may be null; in that case the run does
		// nothing.
		if (v0 != null) 
		{
			sheetBehavior.v(v0, 
			sideBehavior, false);
		}
	}
}
