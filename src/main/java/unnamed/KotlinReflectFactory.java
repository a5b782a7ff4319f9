/*
 * Builds Kotlin reflection objects for functions, properties, classes and packages, and renders
 * lambdas as signature strings. Function and property references are wrapped with the container
 * from ownerOf plus their name, signature and, except for two-receiver properties, bound receiver.
 * Class and package lookups go through per-class caches that create a value on first request.
 * renderFunction reads a lambda class's Kotlin metadata, rebuilds its function descriptor and
 * prints receiver, parameter types and return type, falling back to the superclass rendering when
 * that fails to produce a function.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

public class KotlinReflectFactory extends ReflectFactoryBase {

  /**
   * Owners that aren't a ContainerImpl, a null owner included, map to EmptyContainer.INSTANCE, so
   * callers get a container in every case.
   */
  public static ContainerImpl ownerOf(CallableRef property) {
    ReflectedContainer owner = property.getOwner();
    if (owner instanceof ContainerImpl) {
      return (ContainerImpl) owner;
    }
    return EmptyContainer.INSTANCE;
  }

  @Override
  public final ReflectedFunction function(FunctionRef function) {
    ContainerImpl owner = ownerOf(function);
    String name = function.getName();
    String signature = function.getSignature();
    Object boundReceiver = function.getBoundReceiver();
    return new FunctionImpl(owner, name, signature, null, boundReceiver);
  }

  @Override
  public final ReflectedClass classFor(Class jClass) {
    ClassValueCache cache = ClassCaches.CLASSES;
    ConcurrentHashMap map = (ConcurrentHashMap) cache.map;
    Object value = map.get(jClass);
    // Lookup then putIfAbsent: two threads may both build a value, but only the first stored one
    // is kept and returned to both, so each class maps to a single instance.
    if (value == null) {
      value = ((SingleArgFunction) cache.factory).invoke(jClass);
      Object previous = map.putIfAbsent(jClass, value);
      if (previous != null) {
        value = previous;
      }
    }
    return (ClassImpl) value;
  }

  @Override
  public final ReflectedContainer packageFor(Class jClass, String signature) {
    ClassValueCache cache = ClassCaches.PACKAGES;
    ConcurrentHashMap map = (ConcurrentHashMap) cache.map;
    Object value = map.get(jClass);
    if (value == null) {
      value = ((SingleArgFunction) cache.factory).invoke(jClass);
      Object previous = map.putIfAbsent(jClass, value);
      if (previous != null) {
        value = previous;
      }
    }
    return (ReflectedContainer) value;
  }

  @Override
  public final ReflectedMutableProperty0 mutableProperty0(MutablePropertyRef0 property) {
    return new MutableProperty0Impl(ownerOf(property), property.getName(), property.getSignature(), property.getBoundReceiver());
  }

  @Override
  public final ReflectedMutableProperty1 mutableProperty1(MutablePropertyRef1 property) {
    return new MutableProperty1Impl(ownerOf(property), property.getName(), property.getSignature(), property.getBoundReceiver());
  }

  @Override
  public final ReflectedProperty0 property0(PropertyRef0 property) {
    return new Property0Impl(ownerOf(property), property.getName(), property.getSignature(), property.getBoundReceiver());
  }

  @Override
  public final ReflectedProperty1 property1(PropertyRef1 property) {
    return new Property1Impl(ownerOf(property), property.getName(), property.getSignature(), property.getBoundReceiver());
  }

  @Override
  public final ReflectedProperty2 property2(PropertyRef2 property) {
    // Two-receiver properties are built without a bound receiver.
    return new Property2Impl(ownerOf(property), property.getName(), property.getSignature());
  }

  @Override
  public final String renderFunction(FunctionObject lambda) {
    try {
      Metadata metadata = lambda.getClass().getAnnotation(Metadata.class);
      FunctionImpl elem = null;
      if (metadata != null) {
        String[] d1 = metadata.d1();
        // An empty d1 array is treated like missing metadata and leads to the fallback rendering.
        if (d1.length == 0) {
          d1 = null;
        }
        if (d1 != null) {
          String[] d2 = metadata.d2();
          // d1 decodes to one byte stream read in order: first the string table, resolved with d2,
          // then the function message from the same position.
          ByteArrayInputStream dataInput = new ByteArrayInputStream(BytesDecoder.decode(d1));
          NameTable nameResolverDesc = JvmProtoReader.readStringTable(dataInput, d2);
          ProtoExtensions extensionRegistry = JvmProtoReader.EXTENSIONS;
          ProtoParser parser = FunctionProto.PARSER;
          CodedInput input = new CodedInput(dataInput);
          MessageBase proto = (MessageBase) parser.parse(input, extensionRegistry);
          try {
            if (false) {
              throw (ProtoParseException) null;
            }
            // checkLastTag(0) confirms the message ended at end of input; a mismatch rethrows with
            // the partly parsed message attached.
            input.checkLastTag(0);
          } catch (ProtoParseException e) {
            e.unfinished = proto;
            throw e;
          }
          // A message missing required fields is rejected the same way, carrying the partial
          // message.
          if (!proto.isInitialized()) {
            Throwable error = new UninitializedError();
            ProtoParseException e = new ProtoParseException(error.getMessage());
            e.unfinished = proto;
            throw e;
          }
          FunctionProto parsedFile = (FunctionProto) proto;
          // The metadata version and one bit of the extra-int flags form the version info passed
          // to deserialization.
          MetadataVersionInfo filePacket = new MetadataVersionInfo(
              metadata.mv(),
              (metadata.xi() & 8) != 0
          );

          // A function proto without a type table fails at requireNonNull with
          // NullPointerException.
          LoadedFunction descriptor = (LoadedFunction) ReflectionUtil.deserialize(
              lambda.getClass(),
              parsedFile,
              nameResolverDesc,
              new TypeTableView(Objects.requireNonNull(parsedFile.typeTable)),
              filePacket,
              FunctionLoader.INSTANCE
          );
          elem = new FunctionImpl(EmptyContainer.INSTANCE, descriptor);
        }
      }

      if (elem != null) {
        FunctionImpl simpleVal = ReflectionUtil.toFunctionImpl(elem);
        if (simpleVal != null) {
          FunctionInfo function = simpleVal.descriptor();
          StringBuilder asString = new StringBuilder();

          // The text is the receiver, the parameter types in parentheses joined by ", ", then " ->
          // " and the return type, e.g. (Int, String) -> Boolean for a two-argument lambda without
          // receiver.
          SignatureRenderer.appendReceiver(function, asString);
          List parameters = function.valueParameters();
          CollectionsUtil.joinTo(
              parameters,
              asString,
              ", ",
              "(",
              ")",
              ParamTypeRenderer.INSTANCE,
              48
          );

          StringBuilder builder = asString.append(" -> ");
          TypeInfo returnType = function.getReturnType();
          return builder.append(SignatureRenderer.RENDERER.renderType(returnType)).toString();
        }
      }
      // Reached when metadata is missing or empty, or the descriptor gives no function.
      return super.renderFunction(lambda);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final String renderLambda(ArityLambda lambda) {
    return renderFunction(lambda);
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast unchecked at runtime, so the original throwable propagates; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
