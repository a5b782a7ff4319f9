/*
 * A zero-argument supplier for a lazy package view, picked by variant. Variant 0 looks up the
 * package's fragments, variant 1 collects them into a fresh list, and any other value builds the
 * view's member scope from the fragments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PackageViewSupplier extends ArityLambda implements ActionCallback2 {

    public final int variant;
    public final LazyPackageView packageView;

    public PackageViewSupplier(LazyPackageView lazyPackageView, int i) {
        super(0);
        this.variant = i;
        this.packageView = lazyPackageView;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        LazyPackageView lazyPackageView = this.packageView;
        switch (i) {
            case 0:
                ModuleImpl module = lazyPackageView.module;
                // The module is validated before its fragment provider is read.
                module.assertValid();
                return FragmentLookup.fragmentsOf((FragmentProvider) module.fragmentProvider.getValue(), lazyPackageView.fqName);
            case 1:
                ModuleImpl module2 = lazyPackageView.module;
                module2.assertValid();
                FragmentProvider fragmentProvider = (FragmentProvider) module2.fragmentProvider.getValue();
                QualifiedName fqName = lazyPackageView.fqName;
                fragmentProvider.getClass();
                fqName.getClass();
                ArrayList arrayList = new ArrayList();
                // collectFragments fills the list in place, and that same list is returned.
                fragmentProvider.collectFragments(fqName, arrayList);
                return arrayList;
            default:
                PropertyRef propertyRef = LazyPackageView.PROPERTIES[1];
                LazyValueRef emptyValue = lazyPackageView.emptyValue;
                QualifiedName fqName2 = lazyPackageView.fqName;
                ModuleImpl module3 = lazyPackageView.module;
                // When the stored empty flag is true, no fragments are read and the shared empty
                // scope is returned.
                if (((Boolean) StorageValues.read(emptyValue, propertyRef)).booleanValue()) {
                    return EmptyMemberScope.EMPTY;
                }
                Iterable iterable = (List) StorageValues.read(lazyPackageView.fragments, LazyPackageView.PROPERTIES[0]);
                // The list is presized through CollectionHelpers.sizeOrDefault, with 10 as its
                // second argument.
                ArrayList arrayList2 = new ArrayList(CollectionHelpers.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((PackageFragment) it.next()).memberScope());
                }
                // The fragment scopes are followed by a NestedPackageScope for the same module and
                // name. For a package a.b, the debug name is "package view scope for a.b in"
                // followed by the module's name.
                return CompositeScopes.create("package view scope for " + fqName2 + " in " + module3.getName(), ListHelpers.plusElement(arrayList2, new NestedPackageScope(module3, fqName2)));
        }
    }
}
