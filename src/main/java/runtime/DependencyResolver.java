/*
 * Looks up components by key: the abstract getProvider, getSetProvider and getDeferredProvider do
 * the lookup, while the default methods turn a Class into an OptionBase key or unwrap a provider
 * into its value.
 */
package runtime;

import inject.Provider;
import inject.TaskListener;

import java.util.Set;

public interface DependencyResolver
{
	public default <T0> T0 getService(
	Class<T0> x0)
	{
		return (T0)getInstance(
		OptionBase.of(
		x0));
	}

	public <T0> Provider<Set<T0>> getSetProvider(
	OptionBase<T0> x0);

	public default <T0> Set<T0> getSet(
	OptionBase<T0> x0)
	{
		return (Set<T0>)getSetProvider(x0).get();
	}

	public default <T0> Provider<T0> getProviderByClass(
	Class<T0> x0)
	{
		return getProvider(
		OptionBase.of(
		x0));
	}

	public <T0> TaskListener<T0> getDeferredProvider(
	OptionBase<T0> x0);

	public default <T0> T0 getInstance(
	OptionBase<T0> x0)
	{
		Provider provider = getProvider(x0);
		// A key with no provider yields null rather than an exception, so callers of getInstance
		// and getService must check for it.
		if (provider == null) {
			return null;
		}
		return (T0)provider.get();
	}

	public default <T0> TaskListener<T0> getDeferredProviderByClass(
	Class<T0> x0)
	{
		return getDeferredProvider(
		OptionBase.of(
		x0));
	}

	public <T0> Provider<T0> getProvider(
	OptionBase<T0> x0);
}
