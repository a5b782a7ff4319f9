/*
 * Builds a static list of platform services once, when the class loads; it holds a single
 * DefaultPlatformService.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
    public static final List services;

    static {
        Iterator it;
        try {
            // Any failure while creating the service surfaces as a ServiceConfigurationError,
            // which fails class initialization.
            it = Arrays.asList(new PlatformService[]{new DefaultPlatformService()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        services = SequenceUtils.toList(SequenceUtils.asSequence(it));
    }
}
