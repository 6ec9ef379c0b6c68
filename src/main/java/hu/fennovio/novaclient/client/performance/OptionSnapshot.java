/*
 * Holds one option's getter name and the value it had before the tuner changed it.
 */
package hu.fennovio.novaclient.client.performance;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record OptionSnapshot(String getterName, Object value) {
}
