package hu.fennovio.novaclient.module;

/**
 * A feature the player can switch on and off; the id is its key in the config and in commands.
 */
public abstract class Module {
    private final String id;
    private final String displayName;
    private final String description;
    private final Category category;
    private boolean enabled;

    protected Module(String id, String displayName, String description, Category category, boolean enabledByDefault) {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.category = category;
        this.enabled = enabledByDefault;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * There is no matching hook for turning on; a module sees that only through isEnabled.
     */
    public void setEnabled(boolean enabled) {
        boolean wasEnabled = this.enabled;
        // Set before onDisable runs, so isEnabled already returns false inside it.
        this.enabled = enabled;
        // Only the step from on to off undoes a module's effect; setting off again does nothing.
        if (wasEnabled && !enabled) {
            onDisable();
        }
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    /**
     * Called when the module goes from on to off, so it can undo what it changed.
     */
    protected void onDisable() {
    }
}
