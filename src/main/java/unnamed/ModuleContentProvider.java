/*
 * Lazily supplies one of three values for a module, chosen by kind: kind 0 wraps the module in a
 * qw1, kind 1 builds a composite provider from the module's dependencies, and any other kind
 * returns the r field of module.T(m54.h).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModuleContentProvider extends j32 implements cd1 {
    public final int kind;
    public final cj2 module;

    public ModuleContentProvider(cj2 module, int i) {
        super(0);
        this.kind = i;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new qw1(this.module);
            case 1:
                cj2 descriptor = this.module;
                gu0 dependencies = descriptor.r;
                // Without dependencies, the message text is passed to wv1.q and null is returned.
                if (dependencies != null) {
                    List list = dependencies.a;
                    descriptor.q0();
                    list.contains(descriptor);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((cj2) it.next()).getClass();
                    }
                    // Providers are added in list order, so the composite keeps the order of
                    // dependencies.a, one s provider per dependency.
                    ArrayList arrayList = new ArrayList(h60.q0(list, 10));
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ay2 provider = ((cj2) it2.next()).s;
                        provider.getClass();
                        arrayList.add(provider);
                    }
                    return new xa0(arrayList, "CompositeProvider@ModuleDescriptor for " + descriptor.getName());
                }
                String str = descriptor.getName().k;
                str.getClass();
                wv1.q(str, " were not set before querying module content", "Dependencies of module ");
                return null;
            default:
                return this.module.T(m54.h).r;
        }
    }
}
