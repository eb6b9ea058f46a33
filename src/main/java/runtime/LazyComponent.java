/*
 * Provider that builds a component on demand by calling its definition's factory.
 */
package runtime;

import inject.Provider;

public final class LazyComponent implements Provider
{
	public final RuntimeContainer container;

	public final ComponentDefinition component;

	@Override public final Object get()
	{
		ComponentDefinition component0;
		component0 = this.component;
		
		// A new LifecycleStep and a new factory call happen on every get(); nothing here caches
		// the result.
		DependencyResolver ca = new LifecycleStep(
				component0,this.container);
		
		return component0.factory.create(ca);
	}

	public LazyComponent(
			RuntimeContainer container,
	ComponentDefinition x1)
	{
		this.container=container;
		this.component=x1;
	}
}
