/*
 * Packs many unrelated small roles into one final class, where the kind number picks the role and
 * the three untyped slots primary, secondary and payload hold that role's state. Each constructor
 * fixes the kind and fills the slots that the matching methods later cast back. The roles include
 * a work-request builder that hands out a request and then re-keys its spec, a resolver that turns
 * reflected class, array and wildcard types into type descriptors, an upload job scheduler, a
 * network watcher, a locale cache and an operation recorder whose entries applyChanges replays in
 * order. A method called on a holder built for a different kind fails at its first cast.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Adler32;

/**
 * Each interface method reads the slots in the layout one particular constructor set up, so a
 * holder answers only the methods that belong to its own kind.
 */
public final class StateHolder implements ContentInfoSource, NetworkMonitor, StateSource, OperationSink, Releasable {
    /**
     * Static, so this one lock object is shared by every instance of every kind.
     */
    public static final Object LOCK = new Object();
    /**
     * Set once by each constructor. The switch constructor reads it to choose which slots to fill,
     * and toString reads it to choose its output format.
     */
    public final int kind;
    /**
     * The three slots are declared as Object so that one class can hold every role. What each one
     * holds depends only on kind, and every method casts them to the types its constructor stored
     * there.
     */
    public Object payload;
    public Object primary;
    public Object secondary;



    /**
     * Leaves all three slots null for callers that fill them directly. The boolean is never read;
     * it only selects this overload over the one that runs the switch.
     */
    public StateHolder(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Fills the slots for the kinds handled in the switch. Kinds that have no case fall to the
     * default branch.
     */
    public StateHolder(int kind) {
        this.kind = kind;
        switch(kind)
        {
            // Sets up a map, a list map and an ElementKey sized 20. Kind 2 uses all three slots.
            case 2:
            {
                this.primary = new ObjectMap(16);
                long[] emptyMetadata = GroupMetadata.EMPTY;
                this.secondary = new ListMap();
                this.payload = new ElementKey(20);
                break;
            }
            // Creates the three node sets that isPending, hasPendingOps and distribute read.
            // primary and secondary hold the two queues, and payload holds the combined set.
            case 9:
            {
                this.primary = new NodeSet(23);
                this.secondary = new NodeSet(23);
                this.payload = new NodeSet(23);
                break;
            }
            // Only primary gets a list map here. secondary and payload stay null until something
            // else assigns them.
            case 10:
            {
                this.primary = new ListMap();
                break;
            }
            // primary holds an id derived from a fresh random UUID string, so two holders of this
            // kind get distinct ids. payload starts as an empty list.
            case 20:
            {
                String id = UUID.randomUUID().toString();
                EmptyValue emptyValue = EmptyValue.INSTANCE;
                Object tmp = Shared.idOf(id);
                this.primary = tmp;
                this.secondary = DefaultValues.INITIAL;
                this.payload = new ArrayList();
                break;
            }
            // Puts only an ElementKey in payload, which getLocales locks on. primary and secondary
            // stay null, so the first getLocales call on such a holder always builds its locale
            // list.
            default:
            {
                this.payload = new ElementKey(20);
                break;
            }
        }
    }

    /**
     * Stores the arguments in the order primary, secondary, payload. toString's kind 21 branch
     * expects a Uri, an action string and a mime type here, and prints each one only if it is
     * non-null.
     */
    public StateHolder(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.primary = arg0;
        this.secondary = arg1;
        this.payload = arg2;
    }

    /**
     * Kind 6 keeps the URL in primary, the policy in payload and the key string in secondary. Note
     * that this order differs from the argument order.
     */
    public StateHolder(URL id, ConnectionPolicy policy, String apiKey) {
        kind = 6;
        primary = id;
        payload = policy;
        secondary = apiKey;
    }

    /**
     * secondary is derived from the registry's source, and payload wraps the registry's store in
     * the read-only stream that getStream returns.
     */
    public StateHolder(Registry callbackDescriptor) {
        kind = 4;
        primary = callbackDescriptor;
        secondary = Types.stateFor(((SourceState)callbackDescriptor.source));
        payload = new ReadOnlyValueStream(((StateStore)callbackDescriptor.store));
    }

    /**
     * Keeps the callback spec, the candidate methods and the chosen method as given. Kind 12 does
     * not check any of them here.
     */
    public StateHolder(CallbackSpec callbackName,Method[] methods, Method method) {
        kind = 12;
        this.primary = callbackName;
        this.secondary = methods;
        this.payload = method;
    }

    /**
     * Sets up the type resolver. primary's value must be the ResolverComponents used by
     * resolveType, resolveClassifier and resolveTypeAdapter, secondary resolves type variables,
     * and payload is the projection computer used for parameters that have no type arguments.
     */
    public StateHolder(ContextHolder intf, TypeParameterResolver trivialCheckers) {
        kind = 15;
        this.primary = intf;
        this.secondary = trivialCheckers;
        ElementKey typeKeys = new ElementKey(14);
        this.payload = new ProjectionComputer(typeKeys);
    }

    /**
     * binder and aliases must be non-null or requireNonNull throws. bindings may be null and is
     * stored as is.
     */
    public StateHolder(BindingSource binder, List aliases, StateHolder bindings) {
        kind = 25;
        Objects.requireNonNull(binder);
        Objects.requireNonNull(aliases);
        this.primary = binder;
        this.secondary = aliases;
        this.payload = bindings;
    }

    /**
     * Builds two lists that run in parallel with the entity list: index i of primary is a path
     * over entity i's points, and index i of secondary is a copy of entity i's style. An empty
     * entity list gives two empty lists.
     */
    public StateHolder(List entities) {
        kind = 18;
        this.payload = entities;
        this.primary = new ArrayList(entities.size());
        this.secondary = new ArrayList(entities.size());

        for(int i = 0; i < entities.size(); ++i)
        {
            ((ArrayList)this.primary).add(new PointPath((List) ((ShapeEntry) entities.get(i)).geometry.points));
            ((ArrayList)this.secondary).add(((ShapeEntry) entities.get(i)).style.copy());
        }

    }

    /**
     * primary gets the application context only when the callback is a View. Any other callback
     * leaves primary null, while payload always keeps the given map.
     */
    public StateHolder(Drawable.Callback callback, Map map) {
        kind = 0;
        if (TextUtils.isEmpty(null)) {
            this.secondary = null;
            payload = map;
            if (!(callback instanceof View)) {
                primary = null;
            } else {
                primary = ((View) callback).getContext().getApplicationContext();
            }
        } else {
            throw null;
        }
    }

    /**
     * payload starts as an empty concurrent map, so the sink and the loop in the other two slots
     * can share it across threads.
     */
    public StateHolder(EventSink sink, EventLoop eventLoop) {
        kind = 24;
        primary = sink;
        secondary = eventLoop;
        payload = new ConcurrentHashMap();
    }

    /**
     * payload is the draw state that the density, config, status and timestamp accessors below
     * read and write through.
     */
    public StateHolder(DrawScopeState helper) {
        kind = 5;
        payload = helper;
        primary = new NodeSet(this,14);
    }

    /**
     * Sets up a work-request builder. primary is a random id, secondary is a spec keyed by that
     * id's string with the component class name as worker class, and payload is a tag set.
     */
    public StateHolder(Class componentClass) {
        kind = 23;
        Objects.requireNonNull(componentClass);
        primary = UUID.randomUUID();
        // Every field not given is passed as null, zero or false. The final int is passed through
        // to JobSpec unchanged.
        secondary = new JobSpec(Objects.requireNonNull(((UUID) this.primary).toString()), null, componentClass.getName(), null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null,  0, 0L, 0, 0, null, null, 33554426);

        Set tmp;
        // The tag set starts out holding just the component class name. Being a LinkedHashSet, it
        // keeps tags in the order they were added.
        ArrayHelpers.copyInto(new String[]{componentClass.getName()}, tmp = new LinkedHashSet(CollectionCapacity.forSize((1))));
        payload = tmp;
    }

    /**
     * payload is an action that receives this holder and the selection. It is created last so that
     * it sees primary and secondary already filled.
     */
    public StateHolder(Selection selection) {
        kind = 22;
        primary = new IdCounter(0);
        secondary = new ContextHolder(1);

        payload = new DispatchingAction(9,this,selection);
    }

    /**
     * Registers the listener as soon as the holder is built, so callbacks can arrive before the
     * constructor's caller continues. shutdown must be called to unregister the same listener,
     * which payload keeps.
     */
    public StateHolder(ConnectivityManager connectivityManager, LoaderCallbacks connectivityMonitor) {
        kind = 26;
        this.primary = connectivityManager;
        this.secondary = connectivityMonitor;
        NetworkListener listener = new NetworkListener(this, 2);
        this.payload = listener;
        // The request asks for capability 12, the same capability that hasActiveNetwork and
        // updateNetworkState test.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), listener);

    }

    /**
     * secondary is a lazy value in NONE mode, built from a lambda over this holder. payload wraps
     * the owner view.
     */
    public StateHolder(View owner) {
        kind = 14;
        primary = owner;
        secondary = Lazies.lazyOf(LazyMode.NONE, new DispatchingLambda(this,29));
        payload = new ViewWrapper(owner);
    }

    /**
     * Sets up the operation recorder. primary collects int op codes and operands, secondary
     * collects object operands, and both start empty for the recording methods and applyChanges.
     */
    public StateHolder(Object data) {
        kind = 27;
        primary = new OpCodeList();
        secondary = new ObjectList();
        payload = data;
    }

    /**
     * The handler is bound to the main looper, so every dispatch that postFrame posts runs on the
     * main thread. payload stays null until the first postFrame.
     */
    public StateHolder(SystemForegroundService systemForegroundService) {
        kind = 29;
        primary = new ServiceLifecycle(systemForegroundService,true);
        secondary = new Handler(Looper.getMainLooper());

    }


    /**
     * Returns secondary as a clip description. The cast fails unless this holder was built with
     * one there.
     */
    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) secondary;
    }

    @Override
    public StateView getHolder() {
        return (StateHandle) this.secondary;
    }

    /**
     * For kind 4 this is the read-only stream over the registry's store that the constructor
     * created.
     */
    @Override
    public ValueStream getStream() {
        return (ReadOnlyValueStream) this.payload;
    }

    /**
     * Reads primary as a Uri. This is the same slot that toString's kind 21 branch prints as uri.
     */
    @Override
    public Uri getUri() {
        return (Uri) this.primary;
    }

    /**
     * Reads payload as a Uri, with the same cast rule as getUri.
     */
    @Override
    public Uri getFallbackUri() {
        return (Uri) this.payload;
    }

    /**
     * Does nothing for any kind, so calling it more than once is harmless.
     */
    @Override
    public void release() {

    }

    /**
     * Returns null for every kind.
     */
    @Override
    public Object getSnapshot() {
        return null;
    }

    /**
     * Returns payload unchanged. For the recorder kind, this is the data object given to its
     * constructor.
     */
    @Override
    public Object getCurrent() {
        return this.payload;
    }

    /**
     * Builds a request from the current id, spec and tags, then gives the builder a new random id
     * and a copied spec so the next call produces a separate request. Returns null after logging
     * when an expedited spec breaks the rules.
     */
    public WorkRequest buildWorkRequest() {
        UUID id = (UUID) this.primary;
        JobSpec spec = (JobSpec) this.secondary;
        LinkedHashSet tags = (LinkedHashSet) this.payload;
        // The request keeps the current id and spec; the builder then moves on to a fresh copy.
        WorkRequest request = new WorkRequest(id, spec, tags);
        JobConstraints constraints = spec.constraints;
        // True when the spec has any trigger or requires battery-not-low, charging or device idle.
        // For example, a spec whose only constraint is charging makes this true.
        boolean hasOtherConstraints = !(((Collection) constraints.triggers).isEmpty() && !constraints.requiresBatteryNotLow && !constraints.requiresCharging && !constraints.requiresDeviceIdle);
        JobSpec current = (JobSpec) this.secondary;
        // An expedited spec is rejected if it has any of the constraints counted above, or any
        // positive initial delay.
        if (current.expedited) {
            if (hasOtherConstraints) {
                Logger.illegalArgument("Expedited jobs only support network and storage constraints");
                return null;
            }

            if (current.initialDelay > 0L) {
                Logger.illegalArgument("Expedited jobs cannot be delayed");
                return null;
            }
        }
        // current is still the spec held by the returned request, so the trace tag set here shows
        // up in that request too. A missing tag becomes the last part of the worker class name
        // split on ".", and the only part when there is no dot. Any tag longer than 127 characters
        // is passed through truncate with 127.
        String traceTag = current.traceTag;
        if (traceTag == null) {
            List parts = StringUtils.split(current.workerClassName, new String[]{"."});
            String shortName;
            if (parts.size() == 1) {
                shortName = (String)parts.get(0);
            } else {
                shortName = (String)ListHelpers.last(parts);
            }
            current.traceTag = shortName.length() > 127 ? StringUtils.truncate(127, shortName) : shortName;
        } else if (traceTag.length() > 127) {
            ((JobSpec)this.secondary).traceTag = StringUtils.truncate(127, traceTag);
        }
        // From here on, the builder's id and spec are replaced, but the tag set in payload is kept
        // for the next request.
        UUID newId = UUID.randomUUID();
        this.primary = newId;
        Object specTag = JobSpec.TAG;
        String newIdString = newId.toString();
        JobSpec source = (JobSpec) this.secondary;
        String workerClassName = source.workerClassName;
        JobState state = source.state;
        String inputMergerClassName = source.inputMergerClassName;
        Object emptyData = JobData.EMPTY;
        // Input, output and constraints are rebuilt as new objects from the old spec's values, not
        // taken over by reference.
        JobData input = new JobData(source.input);
        JobData output = new JobData(source.output);
        long initialDelay = source.initialDelay;
        long intervalDuration = source.intervalDuration;
        long flexDuration = source.flexDuration;
        Object noConstraints = JobConstraints.NONE;
        JobConstraints copiedConstraints = new JobConstraints(source.constraints);
        int runAttemptCount = source.runAttemptCount;
        BackoffPolicy backoffPolicy = source.backoffPolicy;
        long backoffDelayDuration = source.backoffDelayDuration;
        long lastEnqueueTime = source.lastEnqueueTime;
        long minimumRetentionDuration = source.minimumRetentionDuration;
        long scheduleRequestedAt = source.scheduleRequestedAt;
        boolean expedited = source.expedited;
        OutOfQuotaPolicy outOfQuotaPolicy = source.outOfQuotaPolicy;
        int periodCount = source.periodCount;
        long nextScheduleTimeOverride = source.nextScheduleTimeOverride;
        int overrideGeneration = source.overrideGeneration;
        int stopReason = source.stopReason;
        String copiedTraceTag = source.traceTag;
        Boolean extraFlag = source.extraFlag;

        // The new spec copies every field of the old one except its id, which becomes the new
        // UUID's string. The final int is passed to JobSpec unchanged.
        this.secondary = new JobSpec(newIdString, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, copiedConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, nextScheduleTimeOverride, overrideGeneration, stopReason, copiedTraceTag, extraFlag, 524288);
        return request;
    }

    /**
     * Resolves a reflected class or type-variable type to a simple type, or returns null when the
     * constructor cannot be found. It reads three mode fields: usage, flexibility and the
     * annotation-parameter flag.
     */
    public SimpleType resolveClassifier(ClassTypeAdapter classTypeInfo, TypeUsageInfo mode, SimpleType alternativeClassifier) {
        int variance = mode.usage;
        int classifierKind = mode.flexibility;
        boolean collectionsMapped = mode.forAnnotationParameter;
        ContextHolder intf = (ContextHolder) primary;
        ResolverComponents typeSystem = (ResolverComponents)intf.value;
        TypeAttributes constructor;
        // Attributes come from the alternative type when it has them. Otherwise they are built
        // from the annotations on the type itself.
        if (alternativeClassifier == null || (constructor = alternativeClassifier.attributes()) == null) {
            constructor = DurationParams.fromAnnotations(new AnnotatedSequence(intf,classTypeInfo,false));
        }
        Classifier classifier = classTypeInfo.classifier;
        TypeConstructor classNode;
        if (classifier instanceof ClassClassifier) {
            ClassClassifier classClassifier = (ClassClassifier) classifier;
            FqName specialClassId = classClassifier.fqName();
            ClassDescriptor descriptor;
            // Inside an annotation parameter, the special class is looked up by the capitalized
            // name of the first reflection property, first in the reflection scope and then in the
            // registry.
            if (collectionsMapped && specialClassId.equals(ReflectNames.SPECIAL_CLASS)) {
                ReflectionTypes reflectionTypes = typeSystem.reflectionTypes;
                PropertyRef property = ReflectionTypes.PROPERTIES[0];
                Name specialClassIdentity = Name.identifier(ShapeBase.capitalize(property.getName()));
                ClassifierDescriptor found = ((Scope) reflectionTypes.scope.getValue()).classifier(specialClassIdentity, 8);
                if (found instanceof ClassDescriptor) {
                    descriptor = (ClassDescriptor) found;
                } else {
                    descriptor = null;
                }
                if (descriptor == null) {
                    Registry registry = reflectionTypes.registry;
                    FqName enumClassId = PackageNames.BASE;
                    descriptor = registry.lookup(new TypeDeserializer(enumClassId,specialClassIdentity), Checks.listOf(1));
                }
            } else {
                // Any other class goes through ClassMapping. A class whose built-in descriptor is
                // a key of READ_ONLY_MAP may then be passed through ReadOnlyMapping.convert.
                BuiltIns builtIns = typeSystem.module.builtIns;
                TypeDeserializer mapped = ClassMapping.map(specialClassId);
                if (mapped != null) {
                    descriptor = builtIns.classByName(mapped.fqName());
                } else {
                    descriptor = null;
                }
                if (descriptor == null) {
                    descriptor = null;
                } else {
                    UnsafeFqName descriptorName = DescriptorNames.fqNameOf(descriptor);
                    HashMap readOnlyMap = ClassMapping.READ_ONLY_MAP;
                    if (readOnlyMap.containsKey(descriptorName)) {
                        // When flexibility is 3 or usage is 1, the descriptor is converted without
                        // any further check. Otherwise it is converted only when the first type
                        // argument is a wildcard with a bound, whose first upper bound is Object,
                        // and the first parameter of the mapped read-only class has a variance
                        // other than 0 or 3.
                        if (classifierKind != 3 && variance != 1) {
                            PropertyType firstArgument = (PropertyType) ListHelpers.firstOrNull(classTypeInfo.typeArguments());
                            WildcardTypeAdapter wildcard;
                            if (firstArgument instanceof WildcardTypeAdapter) {
                                wildcard = (WildcardTypeAdapter) firstArgument;
                            } else {
                                wildcard = null;
                            }
                            if (wildcard != null && wildcard.bound() != null) {
                                Type[] upperBounds = wildcard.wildcard.getUpperBounds();
                                if (Checks.areEqual(ArrayHelpers.firstElement(upperBounds), Object.class)) {
                                    UnsafeFqName mutableName = DescriptorNames.fqNameOf(descriptor);
                                    String prefix = ClassMapping.PREFIX;
                                    FqName readOnlyName = (FqName) readOnlyMap.get(mutableName);
                                    if (readOnlyName == null) {
                                        Internal.throwIllegal(descriptor, " is not a read-only collection", "Given class ");
                                        return null;
                                    }
                                    List parameters = DescriptorModules.builtInsOf(descriptor).classByName(readOnlyName).typeConstructor().getParameters();
                                    TypeParameter firstParameter = (TypeParameter) ListHelpers.firstOrNull(parameters);
                                    if (firstParameter != null) {
                                        int parameterVariance = firstParameter.variance();
                                        if (parameterVariance != 0 && parameterVariance != 3) {
                                            descriptor = ReadOnlyMapping.convert(descriptor);
                                        }
                                    }
                                }
                            }
                        } else {
                            descriptor = ReadOnlyMapping.convert(descriptor);
                        }
                    }
                }
            }
            // If none of the paths above found a descriptor, the Java class resolver is asked. The
            // resolver must already be set, or an uninitialized-property error is thrown.
            if (descriptor == null) {
                ClassResolver resolver = (ClassResolver) typeSystem.resolverHolder.resolver;
                if (resolver == null) {
                    Checks.throwUninitialized("resolver");
                    throw null;
                }
                descriptor = resolver.resolveClass(classClassifier);
            }
            if (descriptor == null || (classNode = descriptor.typeConstructor()) == null) {
                Object root = FqName.ROOT;
                throw new UnsupportedOperationException("Type not found: " + classTypeInfo.type);
            }

        } else {
            // A type variable is resolved through secondary. Any classifier that is neither a
            // class nor a type variable is reported as an illegal state.
            if (!(classifier instanceof TypeVariableClassifier)) {
                Errors.illegalState(classifier, "Unknown classifier kind: ");
                return null;
            }
            ClassifierDescriptor resolved = ((TypeParameterResolver) this.secondary).resolve((TypeVariableClassifier) classifier);
            if (resolved != null) {
                classNode = resolved.typeConstructor();
            } else {
                classNode = null;
            }
        }
        if (classNode == null) {
            return null;
        }
        // This flag is true only when flexibility is not 3, the type is outside an annotation
        // parameter, and usage is not 1. It is passed to Types.simple and also gates the shortcut
        // below.
        boolean collectionsNotNeeded = classifierKind != 3 && !collectionsMapped && variance != 1;
        // resolveType's second call passes the first result as the alternative. When both resolve
        // to the same constructor, the type is not raw and the flag holds, the result is that
        // first type marked nullable instead of a newly built one.
        if (Checks.areEqual(alternativeClassifier != null ? alternativeClassifier.constructor() : null, classNode) && !classTypeInfo.isRaw() && collectionsNotNeeded) {
            return alternativeClassifier.withNullability(true);
        }
        boolean renderNullability;
        // True for raw types, and for types used without arguments whose constructor has
        // parameters, such as a two-parameter class written bare. Each parameter then gets a
        // projection of its own.
        if (classTypeInfo.isRaw() || (classTypeInfo.typeArguments().isEmpty() && !classNode.getParameters().isEmpty())) {
            renderNullability = true;
        } else {
            renderNullability = false;
        }
        List projectionModes = classNode.getParameters();
        List arguments;

        if (renderNullability) {
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(projectionModes, 10));
            arguments = projections;
            for (TypeParameter parameter : (List<TypeParameter>) projectionModes) {
                TypeProjection projection;
                // A parameter already in mode.visited gets a star projection, which keeps
                // recursive bounds from being expanded again. Any other parameter gets a
                // projection computed by payload from an erased bound that is resolved lazily
                // through the storage.
                if (TypeUtils.isVisited(parameter, null, mode.visited)) {
                    projection = StarProjections.of(parameter, mode);
                } else {
                    DeferredType erasedBound = new DeferredType(typeSystem.storage, new DeferredBound(this, parameter, mode, classNode, classTypeInfo));
                    projection = ElementKey.computeProjection(parameter, TypeUsageInfo.copy(mode, 0, classTypeInfo.isRaw(), null, null, 59), (ProjectionComputer) payload, erasedBound);
                }
                projections.add(projection);
            }
        } else if (projectionModes.size() == classTypeInfo.typeArguments().size()) {
            IndexedIterable indexedArguments = ListHelpers.withIndex(classTypeInfo.typeArguments());
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(indexedArguments, 10));
            Iterator iterator = indexedArguments.iterator();
            while (true) {
                IndexingIterator indexing = (IndexingIterator) iterator;
                if (!indexing.source.hasNext()) {
                    break;
                }
                IndexedItem item = (IndexedItem) indexing.next();
                int index = item.index;
                PropertyType argument = (PropertyType) item.value;
                projectionModes.size();
                TypeParameter parameter = (TypeParameter) projectionModes.get(index);
                TypeUsageInfo argumentMode = AttributeFactory.create(2, false, null, 7);
                TypeProjection projection;
                if (argument instanceof WildcardTypeAdapter) {
                    WildcardTypeAdapter wildcard = (WildcardTypeAdapter) argument;
                    PropertyType bound = wildcard.bound();
                    Type[] upperBounds = wildcard.wildcard.getUpperBounds();
                    // A wildcard whose first upper bound is not Object gets variance 3, and one
                    // whose first upper bound is Object gets variance 2. The bound is kept only
                    // when the parameter's variance is 1 or equals this value; in every other case
                    // the argument becomes a star projection.
                    int boundVariance;
                    if (!Checks.areEqual(ArrayHelpers.firstElement(upperBounds), Object.class)) {
                        boundVariance = 3;
                    } else {
                        boundVariance = 2;
                    }
                    if (bound != null && (parameter.variance() == 1 || boundVariance == parameter.variance())) {
                        if (wildcard.bound() == null) {
                            Logger.illegalArgument("Nullability annotations on unbounded wildcards aren't supported");
                            return null;
                        }
                        // Look for the first annotation on the wildcard that marks nullability.
                        Iterator annotations = new AnnotatedSequence(intf, wildcard, false).iterator();
                        Object match;
                        // The labeled break leaves both loops holding the first annotation whose
                        // name is in NULLABLE. Running out of annotations leaves match null.
                        search: while (true) {
                            FilteringIterator filtering = (FilteringIterator) annotations;
                            if (!filtering.hasNext()) {
                                match = null;
                                break;
                            }
                            match = filtering.next();
                            AnnotationDescriptor annotation = (AnnotationDescriptor) match;
                            FqName[] nullableNames = NullabilityNames.NULLABLE;
                            for (FqName name : nullableNames) {
                                if (Checks.areEqual(annotation.fqName(), name)) {
                                    break search;
                                }
                            }
                        }
                        AnnotationDescriptor nullability = (AnnotationDescriptor) match;
                        TypeDescriptor boundType = resolveType(bound, AttributeFactory.create(2, false, null, 7));
                        if (nullability != null) {
                            // The nullability annotation found is added to the bound type's own
                            // annotations. An empty result is replaced by the shared
                            // NO_ANNOTATIONS.
                            ArrayList merged = ListHelpers.plus(boundType.getAnnotations(), nullability);
                            boundType = TypeUtils.replaceAnnotations(boundType, merged.isEmpty() ? Shared.NO_ANNOTATIONS : new CompositeAnnotations(merged, 0));
                        }
                        projection = TypeUtils.projectionOf(boundType, boundVariance, parameter);
                    } else {
                        projection = StarProjections.of(parameter, argumentMode);
                    }
                } else {
                    // A non-wildcard argument is resolved with its own fresh mode, not the
                    // caller's mode, and wrapped with projection kind 1.
                    TypeDescriptor argumentType = resolveType(argument, argumentMode);
                    projection = new ProjectionImpl(1, argumentType);
                }
                projections.add(projection);
            }
            arguments = ListHelpers.toList(projections);
        } else {
            // The counts differ, so every parameter gets an error-type argument named after it.
            // For example, two parameters given one argument produce two error arguments.
            ArrayList projections = new ArrayList<>(CollectionSizes.sizeOrDefault(projectionModes, 10));
            Iterator iterator = projectionModes.iterator();
            while (iterator.hasNext()) {
                NamedDescriptor parameter = (TypeParameter) iterator.next();
                ErrorType error = ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, parameter.getName().asString());
                projections.add(new ProjectionImpl(1, error));
            }
            arguments = ListHelpers.toList(projections);
        }

        return Types.simple(constructor, classNode, arguments, collectionsNotNeeded);
    }

    /**
     * Dispatches on the adapter's type. On failure it returns an error type named after the Java
     * type instead of null, so callers always receive a type unless an exception is thrown.
     */
    public TypeDescriptor resolveType(PropertyType bgType, TypeUsageInfo mode) {
        ResolverComponents typeSystem = (ResolverComponents)((ContextHolder)this.primary).value;
        // void maps to the unit type. Any other primitive maps to the built-in primitive type
        // found through its JVM name.
        if (bgType instanceof PrimitiveArrayType) {
            Class primitiveClass = ((PrimitiveArrayType)bgType).type;
            PrimitiveKind primitive = null;
            if (!primitiveClass.equals(Void.TYPE)) {
                primitive = JvmPrimitive.forName(primitiveClass.getName()).primitiveType();
            }
            if (primitive != null) {
                return typeSystem.module.builtIns.primitiveType(primitive);
            }

            return typeSystem.module.builtIns.unitType();
        } else if (bgType instanceof ClassTypeAdapter) {
            ClassTypeAdapter classTypeInfo = (ClassTypeAdapter)bgType;
            Type javaType = classTypeInfo.type;
            // A type that is neither raw nor in need of an alternative is resolved once. Otherwise
            // it is resolved twice, a lower form and then an upper form given the lower one as
            // alternative, and the two are combined.
            boolean shouldResolveAlternative = !mode.forAnnotationParameter && mode.usage != 1;
            boolean nullabilityNeeded = classTypeInfo.isRaw();
            ErrorKind errorKind = ErrorKind.UNRESOLVED_JAVA_CLASS;
            if (!nullabilityNeeded && !shouldResolveAlternative) {
                SimpleType resolved = this.resolveClassifier(classTypeInfo,mode,null);
                if (resolved != null) {
                    return resolved;
                }
                return ErrorTypes.create(errorKind, javaType.toString());
            }
            SimpleType lowerType = this.resolveClassifier(classTypeInfo,TypeUsageInfo.copy(mode,3,false,null,null, 61),null);
            if (lowerType == null) {
                return ErrorTypes.create(errorKind, javaType.toString());
            }

            SimpleType alternativeType = this.resolveClassifier(classTypeInfo,
                    TypeUsageInfo.copy(mode,2,false,null,null, 61),lowerType);
            if (alternativeType == null) {
                return ErrorTypes.create(errorKind, javaType.toString());
            }

            // A type that is not raw becomes a flexible type between the two forms. A raw type
            // becomes a RawType instead, after FlexibilityChecker verifies the pair.
            if (!nullabilityNeeded) {
                return Types.flexible(lowerType,alternativeType);
            } else {
                RawType rawType = new RawType(lowerType,alternativeType,0);
                FlexibilityChecker.INSTANCE.verify(lowerType, alternativeType);
                return rawType;
            }
        } else if (bgType instanceof GenericArrayTypeAdapter) {
            return this.resolveTypeAdapter((GenericArrayTypeAdapter)bgType,mode,false);
        } else if (bgType instanceof WildcardTypeAdapter) {
            // A wildcard resolves to its bound when it has one, and to the default bound
            // otherwise. A null adapter also gets the default bound.
            PropertyType bgBound = ((WildcardTypeAdapter)bgType).bound();
            if (bgBound != null) {
                return this.resolveType(bgBound,mode);
            }
            return typeSystem.module.builtIns.defaultBound();
        } else {
            if (bgType != null) {
                Internal.throwUnsupported(bgType, "Unsupported type: ");
                return null;
            }

            return typeSystem.module.builtIns.defaultBound();
        }
    }

    /**
     * Resolves an array type. The array's own annotations are attached to the result in both
     * branches.
     */
    public UnwrappedType resolveTypeAdapter(GenericArrayTypeAdapter array, TypeUsageInfo mode, boolean permitPrimitiveStore) {
        ContextHolder intf = (ContextHolder)this.primary;
        ResolverComponents typeSystem = (ResolverComponents)intf.value;
        boolean collectionsNotNull = mode.forAnnotationParameter;
        PropertyType component = array.componentType;
        PrimitiveArrayType primitiveComponent = component instanceof PrimitiveArrayType ? (PrimitiveArrayType) component : null;
        PrimitiveKind target = null;
        if (primitiveComponent != null && !primitiveComponent.type.equals(Void.TYPE)) {
            target = JvmPrimitive.forName(primitiveComponent.type.getName()).primitiveType();
        }

        AnnotatedSequence extraAnnotations = new AnnotatedSequence(intf, array, true);
        TypeDescriptor specializedComponent;
        // An array of a non-void primitive becomes the built-in primitive array type with both
        // annotation sets merged. It stays as is inside annotation parameters, and otherwise
        // becomes flexible against its nullable form.
        if (target != null) {
            specializedComponent = typeSystem.module.builtIns.primitiveArrayType(target);
            TypeDescriptor componentType = TypeUtils.replaceAnnotations(specializedComponent,new CompositeAnnotations(new Annotations[]{specializedComponent.getAnnotations(), extraAnnotations}));
            SimpleType result = (SimpleType)componentType;
            return collectionsNotNull ? result : Types.flexible(result,result.withNullability(true));
        } else {
            // For any other component, the component is resolved first. Inside annotation
            // parameters a single array type is built, with variance 3 when permitPrimitiveStore
            // is set and 1 otherwise.
            TypeUsageInfo componentMode = AttributeFactory.create(2,collectionsNotNull,null, 6);
            specializedComponent = this.resolveType(component,componentMode);
            if (collectionsNotNull) {
                int indexVariance;
                if (permitPrimitiveStore) {
                    indexVariance = 3;
                } else {
                    indexVariance = 1;
                }

                return typeSystem.module.builtIns.arrayType(indexVariance,specializedComponent,extraAnnotations);
            } else {
                // Outside annotation parameters, the result is flexible from a variance-1 array to
                // a nullable variance-3 array, both built over the same component.
                return Types.flexible(typeSystem.module.builtIns.arrayType(1,specializedComponent,extraAnnotations),typeSystem.module.builtIns.arrayType(3,specializedComponent,extraAnnotations).withNullability(true));
            }
        }

    }

    /**
     * Detaches payload's observer from the list kept under secondary's key in primary. A missing
     * key does nothing.
     */
    public void removeObserver() {
        ListMap observers = (ListMap) this.primary;
        String key = (String) this.secondary;
        List list = (List) observers.get(key);
        if (list != null) {
            // List.remove(Object) removes only the first element that equals the observer.
            list.remove((Observer) this.payload);
        }
        // Only a list that still has observers is written back.
        if (list != null && !list.isEmpty()) {
            observers.put(key, list);
        }
    }

    /**
     * A null name is rejected through Errors.nullPointer and leaves the previous name in place.
     * build reads this slot.
     */
    public void setBackendName(String backendName) {
        if (backendName != null) {
            this.secondary = backendName;
        } else {
            Errors.nullPointer("Null backendName");
        }
    }

    /**
     * These accessors work through payload's params, so they need a kind 5 holder. getCallbackRef
     * returns what setStatusRecord stored, and getCounter returns what setTimestamp stored.
     */
    public void setSettings(Density settings) {
        ((DrawScopeState)payload).params.density = settings;
    }

    public Density getSettings() {
        return ((DrawScopeState)payload).params.density;
    }

    public void setConfig(DrawConfig config) {
        ((DrawScopeState)payload).params.config = config;
    }

    public DrawConfig getConfig() {
        return ((DrawScopeState)payload).params.config;
    }

    public void setStatusRecord(StatusRecord statusRecord) {

        ((DrawScopeState)payload).params.statusRecord = statusRecord;
    }

    public StatusRecord getCallbackRef() {
        return ((DrawScopeState)payload).params.statusRecord;
    }

    public void setTimestamp(long timestamp) {
        ((DrawScopeState)payload).params.timestamp = timestamp;
    }

    public long getCounter() {
        return ((DrawScopeState)payload).params.timestamp;
    }

    /**
     * Needs a backend name in secondary and a priority in payload. primary's extras bytes may be
     * null.
     */
    public TransportContext build() {
        String missing;
        // Collects the names of missing fields. With both fields missing, the message reads
        // "Missing required properties: backendName priority". In that case null is returned after
        // the log call.
        if ((String)secondary == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((Priority) payload == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new TransportContext((String)secondary, (byte[])primary, (Priority) payload);
        }

        Logger.illegalState("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * A node with no parent always gives false. Any other node is pending when it sits in the
     * primary or the secondary set.
     */
    public boolean isPending(TrackedNode node) {
        boolean scheduledNow = node.parent == null;
        boolean scheduledEventually = ((OrderedSet)((NodeSet)this.primary).set).contains(node) || ((OrderedSet)((NodeSet)this.secondary).set).contains(node);
        return !scheduledNow && scheduledEventually;
    }

    /**
     * True when at least one of the three sets is non-empty.
     */
    public boolean hasPendingOps() {
        return !(((OrderedSet)((NodeSet)this.primary).set).isEmpty() && ((OrderedSet)((NodeSet)this.payload).set).isEmpty() && ((OrderedSet)((NodeSet)this.secondary).set).isEmpty());
    }

    /**
     * Ordinals 0 and 1 add the node to primary or secondary and always to payload as well.
     * Ordinals 2 and 3 add a node that has a parent only to payload, and a root node only to
     * primary or secondary.
     */
    public void distribute(TrackedNode node, UpdateKind priority) {
        NodeSet primarySet = (NodeSet)this.primary;
        NodeSet secondarySet = (NodeSet)this.secondary;
        NodeSet payloadSet = (NodeSet)this.payload;
        switch (priority.ordinal()) {
            case 0:
                primarySet.add(node);
                payloadSet.add(node);
                return;
            case 1:
                secondarySet.add(node);
                payloadSet.add(node);
                return;
            case 2:
                if (node.parent != null) {
                    payloadSet.add(node);
                    return;
                }
                primarySet.add(node);
                return;
            case 3:
                if (node.parent != null) {
                    payloadSet.add(node);
                    return;
                }
                secondarySet.add(node);
                return;
            default:
                Logger.noBranch();
                return;
        }
    }

    /**
     * Schedules an upload job for the context. The job id is a checksum of the context, so
     * rescheduling the same context reuses the same id, and JobScheduler replaces a job scheduled
     * under an existing id.
     */
    public void createAndScheduleJob(TransportContext transportContext, int attemptNumber, boolean aggressively)
    {
        SchedulerConfig config = (SchedulerConfig)payload;
        Context context = (Context)this.primary;
        ComponentName serviceComponent = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The checksum covers the package name, the backend name, the 4-byte priority value and
        // the extras when present. Its value is then cut to an int.
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = transportContext.backendName;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
        Priority priority = transportContext.priority;
        checksum.update(buffer.putInt(PriorityMapping.toValue(priority)).array());
        byte[] extras = transportContext.extras;
        if (extras != null) {
            checksum.update(extras);
        }

        int jobId = (int)checksum.getValue();
        // Unless scheduling aggressively, the first pending job with the same id decides the
        // outcome. If its attempt is at least the new one, nothing is scheduled; for example,
        // pending attempt 2 against a new attempt 1 returns, while a new attempt 3 goes on to
        // reschedule.
        if (!aggressively) {
            // A pending job for the same context with an attempt at least as high is kept as it is.
            for (JobInfo pendingJob : scheduler.getAllPendingJobs()) {
                int pendingAttempt = pendingJob.getExtras().getInt("attemptNumber");
                if (pendingJob.getId() != jobId) {
                    continue;
                }

                if (pendingAttempt >= attemptNumber) {
                    ComposeNodeHelper.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                    return;
                }
                break;
            }
        }

        // Reads the backend's next allowed request time from the event store. A missing row counts
        // as 0, and the cursor is closed even if reading fails.
        Cursor cursor = ((EventStore)this.secondary).database().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(PriorityMapping.toValue(priority))});
        Long nextRequestMs;
        try {
            if (cursor.moveToNext()) {
                nextRequestMs = cursor.getLong(0);
            } else {
                nextRequestMs = 0L;
            }
        } finally {
            cursor.close();
        }

        long backendTime = nextRequestMs;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
        // The minimum latency comes from the scheduler config for this priority, backend time and
        // attempt. config.configs must hold an entry for the priority, or the flags lookup below
        // throws.
        builder.setMinimumLatency(config.delayFor(priority, backendTime, attemptNumber));
        Set flags = ((ConfigValue)config.configs.get(priority)).flags;
        if (flags.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }

        if (flags.contains(SchedulerFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }

        if (flags.contains(SchedulerFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }

        // The extras bundle holds the attempt, the backend name, the priority value and
        // Base64-encoded extras. The attempt stored here is what the duplicate check above reads
        // on later calls.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", attemptNumber);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", PriorityMapping.toValue(priority));
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0));
        }

        builder.setExtras(bundle);
        // The delay is computed a second time only for the debug log. It is the same call with the
        // same arguments as the one used for the latency.
        Object[] logArgs = new Object[]{transportContext, jobId, config.delayFor(priority, backendTime, attemptNumber), nextRequestMs, attemptNumber};
        String tag = ComposeNodeHelper.tagFor("JobInfoScheduler");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", logArgs));
        }
        scheduler.schedule(builder.build());
    }

    /**
     * Each recording method appends its op code to primary, then its int operands to primary and
     * its object operands to secondary. applyChanges reads them back in exactly that order. clear
     * is code 4 and has no operands.
     */
    @Override
    public void clear() {
        ((OpCodeList) this.primary).add(4);

    }

    /**
     * Code 1 takes no int operands but takes one object, the node.
     */
    @Override
    public void down(Object node) {
        ((OpCodeList) this.primary).add(1);
        ((ObjectList) this.secondary).add(node);

    }

    /**
     * Code 5 is followed by the index in primary, and the instance goes to secondary.
     */
    @Override
    public void insertBottomUp(int index, Object instance) {
        ((OpCodeList) this.primary).add(5);
        ((OpCodeList) this.primary).add(index);
        ((ObjectList) this.secondary).add(instance);

    }

    /**
     * Code 6 uses the same layout as code 5: one int index and one object.
     */
    @Override
    public void insertTopDown(int index, Object instance) {
        ((OpCodeList) this.primary).add(6);
        ((OpCodeList) this.primary).add(index);
        ((ObjectList) this.secondary).add(instance);
    }

    /**
     * Code 3 is followed by three ints in the order from, to, count.
     */
    @Override
    public void move(int from, int to, int count) {
        ((OpCodeList) this.primary).add(3);
        ((OpCodeList) this.primary).add(from);
        ((OpCodeList) this.primary).add(to);
        ((OpCodeList) this.primary).add(count);
    }

    /**
     * Code 2 is followed by two ints, index then count.
     */
    @Override
    public void remove(int index, int count) {
        ((OpCodeList) this.primary).add(2);
        ((OpCodeList) this.primary).add(index);
        ((OpCodeList) this.primary).add(count);
    }

    /**
     * Code 8 has no operands. On replay it reads the applier's current node itself.
     */
    @Override
    public void reuse() {
        ((OpCodeList) this.primary).add(8);
    }

    /**
     * Code 0 has no operands.
     */
    @Override
    public void up() {
        ((OpCodeList) this.primary).add(0);
    }

    /**
     * Returns true as soon as any network reports capability 12. A network whose capabilities are
     * null is skipped, and no networks at all gives false.
     */
    @Override
    public boolean hasActiveNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.primary;
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasCapability(12)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unregisters the listener the constructor registered. payload must still hold that same
     * listener.
     */
    @Override
    public void shutdown() {
        ((ConnectivityManager) primary).unregisterNetworkCallback((NetworkListener) payload);
    }

    /**
     * Recomputes whether any network is active. The network from the event is judged by the flag
     * passed in, not by a capability lookup; for example, that network being disconnected with no
     * other capable network gives false.
     */
    public void updateNetworkState(Network network, boolean isCurrentNetworkConnected) {
        Network[] networks = ((ConnectivityManager) primary).getAllNetworks();
        boolean hasActiveNetworks = false;
        for (Network current : networks) {
            boolean isNetworkReallyActive;
            if (Checks.areEqual(current, network)) {
                isNetworkReallyActive = isCurrentNetworkConnected;
            } else {
                NetworkCapabilities capabilities = ((ConnectivityManager) primary).getNetworkCapabilities(current);
                isNetworkReallyActive = capabilities != null && capabilities.hasCapability(12);
            }
            if (isNetworkReallyActive) {
                hasActiveNetworks = true;
                break;
            }
        }

        LoaderCallbacks callbacks = (LoaderCallbacks) secondary;
        // The update runs under the callbacks' own lock. If the loader reference has been cleared,
        // the callbacks are shut down instead of being updated.
        synchronized (callbacks) {
            if ((RealImageLoader) callbacks.loaderRef.get() != null) {
                callbacks.online = hasActiveNetworks;
            } else {
                callbacks.shutdown();
            }
        }
    }

    /**
     * Returns the cached locales while the default LocaleList is the same instance seen last time,
     * compared with ==. Otherwise it rebuilds the cache under payload's lock, which the default
     * constructor branch creates.
     */
    public Locales getLocales() {
        LocaleList supportedLocales = LocaleList.getDefault();
        synchronized ((ElementKey)payload)
        {
            Locales locales = (Locales) secondary;
            if(locales != null && supportedLocales == ((LocaleList)primary))
                return locales;
            int numberOfLocales = supportedLocales.size();
            ArrayList<LocaleInfo> intermediate = new ArrayList<>(numberOfLocales);
            for(int i = 0; i < numberOfLocales; i++)
                intermediate.add(new LocaleInfo(supportedLocales.get(i)));
            Locales value = new Locales(intermediate);
            primary = supportedLocales;
            secondary = value;
            return value;
        }

    }

    /**
     * Code 7 has no int operands but two objects, first the block and then the value, which is the
     * order applyChanges reads them in.
     */
    @Override
    public void apply(Function2 block, Object value) {
        ((OpCodeList) this.primary).add(7);
        ((ObjectList) this.secondary).add(block);
        ((ObjectList) this.secondary).add(value);

    }

    /**
     * Any previously stored dispatch is run directly on the calling thread before it is replaced.
     * The new dispatch goes to the front of the main queue and stays in payload until the next
     * call.
     */
    public void postFrame(LifecycleEvent postFrameCallback) {
        EventDispatch pending = (EventDispatch)this.payload;
        if (pending != null) {
            pending.run();
        }

        EventDispatch dispatch = new EventDispatch((ServiceLifecycle) this.primary, postFrameCallback);
        this.payload = dispatch;
        ((Handler)this.secondary).postAtFrontOfQueue(dispatch);

    }

    /**
     * For kind 21, null fields are left out. An action of "VIEW" alone gives "NavDeepLinkRequest{
     * action=VIEW }". Any other kind uses Object's default format.
     */
    @Override
    public String toString() {
        switch (kind)
        {
            case 21:
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");

                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(uri);
                }

                String action = (String) this.secondary;
                if (action != null) {
                    sb.append(" action=");
                    sb.append(action);
                }

                String mimeType = (String) this.payload;
                if (mimeType != null) {
                    sb.append(" mimetype=");
                    sb.append(mimeType);
                }

                sb.append(" }");

                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Replays the recorded operations on the applier between onBeginChanges and onEndChanges. Ints
     * are read from primary and objects from secondary, each with its own cursor.
     */
    public void applyChanges(ChangeApplier applier, ReuseContext invalidateScope) {
        IntSequence pendingOperations = (OpCodeList) primary;
        // The count is read once, so anything recorded during the replay is not replayed in this
        // pass, yet it is still dropped when the size is reset at the end.
        int operationCount = pendingOperations.size;
        ObjectList pendingDataSources = (ObjectList) secondary;
        ObjectList reusedNodes = new ObjectList();
        applier.onBeginChanges();
        try {
            // position always points one past the last slot read, so position - 1 names the failing slot.
            int position = 0;
            int dataIndex = 0;
            try {
                while (position < operationCount) {
                    int opIndex = position;
                    position = opIndex + 1;
                    switch (pendingOperations.get(opIndex)) {
                        case 0 /*up*/:
                            applier.up();
                            break;
                        case 1 /*down*/:
                            applier.down(pendingDataSources.get(dataIndex));
                            dataIndex++;
                            break;
                        // position is moved past each operand before that operand is read, so a
                        // failing read is reported at its own slot.
                        case 2 /*remove*/: {
                            position = opIndex + 2;
                            int index = pendingOperations.get(opIndex + 1);
                            position = opIndex + 3;
                            applier.remove(index, pendingOperations.get(opIndex + 2));
                            break;
                        }
                        case 3 /*move*/: {
                            position = opIndex + 2;
                            int from = pendingOperations.get(opIndex + 1);
                            position = opIndex + 3;
                            int to = pendingOperations.get(opIndex + 2);
                            position = opIndex + 4;
                            applier.move(from, to, pendingOperations.get(opIndex + 3));
                            break;
                        }
                        case 4 /*clear*/:
                            applier.clear();
                            break;
                        case 5 /*insertBottomUp*/: {
                            position = opIndex + 2;
                            int destination = pendingOperations.get(opIndex + 1);
                            applier.insertBottomUp(destination, pendingDataSources.get(dataIndex));
                            dataIndex++;
                            break;
                        }
                        case 6 /*insertTopDown*/: {
                            position = opIndex + 2;
                            int destination = pendingOperations.get(opIndex + 1);
                            applier.insertTopDown(destination, pendingDataSources.get(dataIndex));
                            dataIndex++;
                            break;
                        }
                        // checkArity makes sure the first object is a two-argument function before
                        // the cast. Both objects are consumed, and the value is read only after
                        // the cursor has moved past them.
                        case 7 /*apply*/: {
                            int valueIndex = dataIndex + 1;
                            Object data = pendingDataSources.get(dataIndex);
                            DataStoreEditor.checkArity(2, data);
                            Function2 block = (Function2) data;

                            dataIndex += 2;
                            applier.apply(block, pendingDataSources.get(valueIndex));
                            break;
                        }
                        // The current node is deactivated only if invalidateScope's reusable set
                        // holds it. Either way it is kept in reusedNodes for the error report.
                        case 8 /*reuse*/: {
                            Object current = applier.getCurrent();
                            if (current instanceof ReusableNode) {
                                ReusableNode node = (ReusableNode) current;
                                if (((ReusableSet) invalidateScope.reusables).contains(node)) {
                                    node.deactivate();
                                }
                            }
                            reusedNodes.add(current);

                            applier.reuse();
                            break;
                        }
                        // An unknown code consumes no operands, and the loop carries on with the
                        // next slot.
                        default:
                            break;
                    }
                }
                // Every recorded object must have been read. For example, one down and one apply
                // consume three objects, so secondary must hold exactly three.
                if (dataIndex != pendingDataSources.size) {
                    ComposeErrors.fail("Applier operation size mismatch");
                }
                // Both buffers are emptied only after a full, successful replay, which leaves the
                // recorder ready for new entries. The int buffer is reset by setting its size to
                // 0.
                pendingDataSources.clear();
                pendingOperations.size = 0;
            } catch (Exception e) {
                // The wrapped exception carries the unconsumed buffers, the nodes reused so far
                // and the failing slot index, so a failed replay can be inspected.
                throw new ApplyException(pendingDataSources, reusedNodes, pendingOperations, position - 1, e);
            }
        } finally {
            // onEndChanges is paired with onBeginChanges even when the replay throws.
            applier.onEndChanges();
        }
    }

}
