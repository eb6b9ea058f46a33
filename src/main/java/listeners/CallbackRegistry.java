package listeners;

import java.util.LinkedHashSet;

/**
 * Holds no state; every instance is empty.
 */
public final class CallbackRegistry {
  public CallbackRegistry() {
    super();
    // The sets are created but not kept
    new LinkedHashSet<>();
    new LinkedHashSet<>();
    new LinkedHashSet<>();
  }
}
