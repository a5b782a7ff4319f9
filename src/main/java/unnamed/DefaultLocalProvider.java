/*
 * Produces one default value per call, chosen by an integer variant fixed at construction. Some
 * variants build a fresh object on each call, some return a shared constant or null, and three
 * throw because the composition local they back has no usable default and must be provided by an
 * enclosing scope.
 */
package unnamed;

import android.graphics.PathMeasure;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;

import java.util.UUID;

public final class DefaultLocalProvider implements ActionCallback2 {

    public final int variant;

    public DefaultLocalProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 differ only in the Boolean passed. Values with no case of their own,
        // such as 29 or -1, fall to default and get the same result as variant 0.
        switch (this.variant) {
            case 0:
                return androidx.compose.runtime.e.e(Boolean.FALSE);
            case 1:
                return androidx.compose.runtime.e.e(Boolean.TRUE);
            case 2:
                // Throwing here means that reading this local without a provider fails at once,
                // instead of handing back a placeholder.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 3:
                return new StateHolderWrapper(new DefaultStateHolder());
            case 4:
                return null;
            case 5:
                return IndicationKt.a();
            case 6:
                return null;
            case 7:
                return new qv0(48.0f);
            case 8:
                return Boolean.TRUE;
            case 9:
            case 10:
                return ul4.a;
            case 11:
                return new BillingContext.Builder().add(new DefaultReportingEntry()).build();
            case 12:
                return new LayoutNodeFactory(3);
            case 13:
                return LazyLayoutItemAnimation.a();
            case 14:
                return null;
            case 15:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 16:
                return null;
            case 17:
                return null;
            case 18:
                // reading the field initializes its holder class first
                ThemeExtras base = ThemeExtrasDefaults.base;
                return ThemeExtrasHolder.DEFAULT;
            case 19:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 20:
                return Boolean.FALSE;
            case 21:
                return DefaultOwner.INSTANCE;
            case 22:
                // A new random UUID is generated on every call rather than cached.
                return UUID.randomUUID();
            case 23:
                return new SavedStateStore();
            case 24:
                // Builds a registry holding one factory, keyed by the ServiceInterface class.
                // build() runs after the registration, so the result includes it.
                ServiceRegistryBuilder serviceRegistry = new ServiceRegistryBuilder(1);
                serviceRegistry.register(ClassKeys.INSTANCE.of(ServiceInterface.class), new ServiceFactory(5));
                return serviceRegistry.build();
            case 25:
                ModuleGraph graph = ModuleRegistry.create(DefaultModules.DEFAULT);
                // The graph is attached with a null second argument before it is returned, so
                // callers receive it already attached.
                ModuleRegistry.attach(graph, null);
                return graph;
            case 26:
                return androidx.compose.runtime.e.e("yearly");
            case 27:
                return OverscrollConfiguration_androidKt.a();
            case 28:
                return new PathMeasureWrapper(new PathMeasure());
            default:
                return androidx.compose.runtime.e.e(Boolean.FALSE);
        }
    }

    public DefaultLocalProvider(HostHolder hostHolder, int i) {
        this(i);
    }
}
