/*
 * Wraps one call in an Android trace section so that it shows up under a given name in system
 * traces. b opens the section, calls the wrapped object's f.b with the same argument, and closes
 * the section.
 */
package app.tracing;

import runtime.c_2;
import runtime.d_2;
import runtime.f;

/** Provides a trace of calls to component factories. */
public final class TraceWrapper implements f {

  /**
   * Label passed to Trace.beginSection for every call.
   */
  public final String sectionName;
  public final c_2 delegate;

  public TraceWrapper(String name, c_2 component) {
    this.sectionName = name;
    this.delegate = component;
  }

  @Override
  public final Object b(d_2 container) {
    String sectionName = this.sectionName;
    c_2 delegate = this.delegate;
    Object instance;
    try {
      // The section opens on the calling thread just before the delegated call.
      android.os.Trace.beginSection(sectionName);
      instance = delegate.f.b(container);
    } finally {
      // endSection is in finally, so the section is closed even if the delegated call throws.
      android.os.Trace.endSection();
    }

    return instance;
  }
}
