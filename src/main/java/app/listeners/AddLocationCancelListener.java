/*
 * Dialog cancel listener whose onCancel does nothing, shared through the single static instance.
 */
package app.listeners;

import android.content.DialogInterface;

public final class AddLocationCancelListener implements DialogInterface.OnCancelListener {

  public static final AddLocationCancelListener instance = new AddLocationCancelListener();

  @Override
  public final void onCancel(DialogInterface dialog) {}
}
