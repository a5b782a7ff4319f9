/*
 * Presents the annotations of an AnnotationOwner as resolved annotations. Each raw AnnotationRef
 * goes through lazyMapper, a function the storage manager creates once per instance from a
 * DispatchLambda over this set. findAnnotation prefers the owner's own matching reference. It
 * falls back to AnnotationMapper.mapAnnotation when there is none or when that reference maps to
 * null. iterator chains the mapped references with the entry AnnotationMapper gives for
 * KnownNames.mappedName and filters the result.
 */
package unnamed;

import java.util.Iterator;

public final class AnnotatedSequence implements AnnotationSet {
    public final ResolverContext owner;
    public final AnnotationOwner annotated;
    public final boolean includeInherited;
    public final MemoizedFunction lazyMapper;

    public AnnotatedSequence(ResolverContext owner, AnnotationOwner annotated, boolean includeInherited) {
        // getClass() on each argument throws NullPointerException before any field is set, so a
        // null owner or annotated is rejected.
        owner.getClass();
        annotated.getClass();
        this.owner = owner;
        this.annotated = annotated;
        this.includeInherited = includeInherited;
        // The storage manager is reached through the owner's components, so the cast fails unless
        // those components are ResolverComponents.
        this.lazyMapper = ((ResolverComponents) owner.components).storageManager.createMemoizedFunction(new DispatchLambda(this, 17));
    }

    @Override
    public final boolean hasAnnotation(QualifiedName name) {
        return ButtonText.hasAnnotation(this, name);
    }

    @Override
    public final ResolvedAnnotation findAnnotation(QualifiedName name) {
        name.getClass();
        AnnotationOwner annotated = this.annotated;
        AnnotationRef ref = annotated.findAnnotation(name);
        if (ref != null) {
            ResolvedAnnotation resolved = (ResolvedAnnotation) this.lazyMapper.invoke(ref);
            if (resolved != null) {
                return resolved;
            }
        }
        AnnotationMapping scope = AnnotationMapper.mapping;
        return AnnotationMapper.mapAnnotation(name, annotated, this.owner);
    }

    @Override
    public final boolean isEmpty() {
        return this.annotated.getAnnotations().isEmpty();
    }

    @Override
    public final Iterator iterator() {
        AnnotationOwner annotated = this.annotated;

        Iterable annotations = annotated.getAnnotations();
        SimpleSequence list = CollectionSequences.asSequence(annotations);
        MemoizedFunction lazy_mapper = this.lazyMapper;
        lazy_mapper.getClass();
        MappedSequence sequence_map = new MappedSequence(list, lazy_mapper);

        AnnotationMapping scope = AnnotationMapper.mapping;
        MappedAnnotation annotation_locations = AnnotationMapper.mapAnnotation(KnownNames.mappedName, annotated, this.owner);

        // Mapped references come first, then the AnnotationMapper entry, flattened into one
        // sequence.
        FlattenedSequence with_excluded = SequenceOps.flatten(ArraySequences.of(new ItemSequence[]{sequence_map, new SimpleSequence(annotation_locations, 4)}));

        FilterPredicate predicate = new FilterPredicate(5);
        FilteredSequence filtered_without_excluded = new FilteredSequence(with_excluded, false, predicate);

        return new FilteredIterator(filtered_without_excluded);
    }
}
