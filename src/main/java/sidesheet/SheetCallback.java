/*
 * Receives side sheet slide notifications and state changes given as integers.
 */
package sidesheet;

public interface SheetCallback
{
	public void onSlide();

	public void onStateChanged(
	int slide);
}
