/*
 * Optional per-tick hook for modules; the default implementation does nothing.
 */
package hu.fennovio.novaclient.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public interface ClientModule {
	default void tick(class_310 client) {
	}
}
