package hu.fennovio.novaclient.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Keeps modules in registration order, which the HUD draws in and the click GUI lists them in.
 */
public final class ModuleManager {
    private final List<Module> modules = new ArrayList<>();

    public void register(Module module) {
        // Ids are not checked for duplicates; getById then finds the first registered.
        modules.add(module);
    }

    public List<Module> getModules() {
        // A read-only view that also shows modules registered later.
        return Collections.unmodifiableList(modules);
    }

    public Optional<Module> getById(String id) {
        return modules.stream().filter(module -> module.getId().equals(id)).findFirst();
    }

    public List<Module> getByCategory(Category category) {
        return modules.stream().filter(module -> module.getCategory() == category).toList();
    }
}
