/*
 * Converter factory that builds JSON request and response converters from adapters looked up on
 * the moshi field by type and qualifier annotations. Both converter methods run the parameter's
 * annotations through filterQualifiers first, so annotations that are not qualifiers do not affect
 * which adapter is chosen.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QualifierAwareFactory extends ConverterFactory {
    public final BillingContext moshi;

    public QualifierAwareFactory(BillingContext moshi) {
        this.moshi = moshi;
    }

    @Override
    public final BodyConverter responseConverter(Type type, Annotation[] annotations) {
        return new JsonResponseConverter(this.moshi.adapter(type, filterQualifiers(annotations)));
    }

    @Override
    public final BodyConverter requestConverter(Type type, Annotation[] annotations, ConverterHost config) {
        return new JsonRequestConverter(this.moshi.adapter(type, filterQualifiers(annotations)));
    }

    /**
     * Keeps annotations whose own type carries QualifierAnnotation, in declaration order. The set
     * is allocated only on the first match, and the result cannot be modified.
     */
    public static Set filterQualifiers(Annotation[] annotationArr) {
        Set qualifiers = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(QualifierAnnotation.class)) {
                if (qualifiers == null) {
                    qualifiers = new LinkedHashSet();
                }
                qualifiers.add(annotation);
            }
        }
        if (qualifiers != null) {
            return Collections.unmodifiableSet(qualifiers);
        }
        // With no qualifiers, the shared empty set is returned instead of a new one.
        return Collections.EMPTY_SET;
    }
}
