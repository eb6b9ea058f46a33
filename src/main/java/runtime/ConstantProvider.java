/*
 * Provider whose result is picked by an integer kind fixed at construction; the two shared
 * instances cover both branches.
 */
package runtime;

import com.google.firebase.perf.session.gauges.GaugeManager;

import inject.Provider;

import java.util.Collections;

public final class ConstantProvider implements Provider
{
	public static final ConstantProvider EMPTY_SET_PROVIDER = new ConstantProvider(0);
	public static final ConstantProvider GAUGE_PROVIDER = new ConstantProvider(1);

	public final int kind;

	public ConstantProvider(
	int x0)
	{
		this.kind=x0;
	}

	@Override public final Object get()
	{
		// Kind 0 yields an immutable empty set; every other value, including 1, falls to the
		// default branch.
		switch (this.kind)
		{
			case 0:
			{
				return (Collections.emptySet());
			}
			default:
			{
				return (GaugeManager.a());
			}
		}
	}
}
