// Stand-in for Fabric Loader's client entrypoint type: the host creates the class that fabric.mod.json names and calls this.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
