/*
 * Click command holding a side sheet behavior and a state; each click passes the state to the
 * behavior's s method and returns true.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import callbacks.ViewCommand;

public final class HideOnClickListener implements ViewCommand
{
	public final SideSheetBehavior behavior;

	public final int state;

	public HideOnClickListener(
	SideSheetBehavior sideBehavior,
	int behavior)
	{
		this.behavior=sideBehavior;
		this.state=behavior;
	}

	@Override public final boolean onClick(
	View v)
	{
		behavior.s(
		state);
		return true;
	}
}
