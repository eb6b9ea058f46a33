package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;

public final class TextColorCallback implements OnColorSelectedListener {
  /**
   * Shared instance; onColorSelected does nothing, so that event is ignored.
   */
  public static final TextColorCallback instance = new TextColorCallback();

  @Override
  public final void onColorSelected(int selectedColor) {}
}
