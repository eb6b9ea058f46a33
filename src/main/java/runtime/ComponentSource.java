/*
 * Supplies the list of component definitions contributed for a given registrar, through its single
 * method.
 */
package runtime;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentSource
{
		public static final androidx.camera.lifecycle.b_2 cameraLifecycle = androidx.camera.lifecycle.b_2.y;

	public List<ComponentDefinition<?>> getComponents(
	ComponentRegistrar x0);
}
