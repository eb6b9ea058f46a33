/*
 * Builds a new list from a Firebase ComponentRegistrar's getComponents(), keeping the order. Each
 * entry whose a field is non-null is rebuilt with the same fields, except that its f slot becomes
 * a TraceWrapper named after a; entries with a null a are added unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import runtime.c_2;
import runtime.g_2;

/** Wraps component factories of a {@link ComponentRegistrar} in a trace. */
public final class TracingComponentRegistrar implements g_2 {

  @Override
  public final List<c_2<?>> b(ComponentRegistrar registrar) {
    List<c_2<?>> components = new ArrayList<>();
    Iterator<c_2<?>> iter = registrar.getComponents().iterator();

    while (iter.hasNext()) {
      c_2<?> component = iter.next();
      String name = component.a;
      // Only named entries are wrapped, since the name becomes the trace section label.
      if (name != null) {
        // The rebuilt entry copies b, c, d, e and g, and the original entry is kept inside the
        // TraceWrapper for the traced call.
        component = new c_2<>(
                name,
                component.b,
                component.c,
                component.d,
                component.e,
                new TraceWrapper(name, component),
                component.g);
      }

      components.add(component);
    }

    return components;
  }
}
