/*
 * Key that combines a descriptor, an owner and a config, where equality and hashing depend only on
 * the descriptor and the config. The owner is required to be non-null when equals or hashCode
 * runs, but it never affects the result.
 */
package unnamed;

public final class ConfigKey {
    public final Descriptor descriptor;
    public final PendingPurchasesConfig owner;
    public final RealImageLoader config;

    public ConfigKey(Descriptor descriptor, PendingPurchasesConfig owner, RealImageLoader config) {
        this.descriptor = descriptor;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConfigKey)) {
                return false;
            }
            ConfigKey descriptorKey = (ConfigKey) obj;
            Descriptor descriptor = descriptorKey.descriptor;
            // The owner is only dereferenced, as a null check; two keys with different owners can
            // still be equal.
            this.owner.getClass();
            if (!(this.descriptor == descriptor || this.descriptor.equals(descriptor)) || !this.config.equals(descriptorKey.config)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        this.owner.getClass();
        // Hash uses the descriptor's id instead of the whole descriptor, plus the config hash, and
        // leaves the owner out as equals does.
        return this.config.hashCode() + this.descriptor.id.hashCode() * 31;
    }
}
