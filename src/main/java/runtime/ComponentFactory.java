/*
 * Builds one component instance from the dependencies a resolver supplies.
 */
package runtime;

public interface ComponentFactory<T0>
{
	public T0 create(
	DependencyResolver x0);
}
