/*
 * Side sheet callback that cancels the owning dialog when the sheet reaches state 5, and ignores
 * slides and all other states.
 */
package sidesheet;

import com.google.android.material.sidesheet.SideSheetDialog;

public final class DialogSheetCallback extends AbstractSheetCallback
{
	public final SideSheetDialog dialog;

	public DialogSheetCallback(
	SideSheetDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override public final void onSlide()
	{	
	}

	@Override public final void onStateChanged(
	int m)
	{	
		switch (m)
		{
			// 5 is the hidden state
			case 5:
			{
				dialog.cancel();
				break;
			}
		}
	}
}
