/*
 * Runs one of several behaviours chosen by the integer label fixed at construction, using the
 * receiver and captured fields as that behaviour's inputs, each cast to the type that behaviour
 * needs. Label 0, label 10 and every label without its own case in invoke go through
 * handleCompletion and return the unit value. Those branches settle a future completer from a
 * finished deferred value, remove a posted callback from a handler, or pass the captured value to
 * an element handler. Labels 4 to 9 are lookups that return a result or null: accessor candidates,
 * nested classes and enum entries of a member scope, classes of a package scope, qualifiers by
 * index, parameter–argument pairs of a type, and deserialized enum entries.
 */
package app.weather;

import ads.AdsManager;

import adunits.AdUnitIds;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import base.UnitValue;

import binary.BinaryClassRef;
import binary.ClassFinderResult;
import binary.DeserializedDescriptorResolver;
import binary.KotlinClassFinder;

import channels.ElementHandler;

import checks.Checks;

import collections.CollectionHelper;
import collections.IterableHelper;

import com.bumptech.glide.o_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity;
import com.sellerel.android.webcamapplication.weather.LiveWeather;

import common.TextHelper;
import common.UnmatchedBranchException;

import coroutines.DeferredValue;

import descriptors.ClassSymbol;
import descriptors.SourceInfo;
import descriptors.StringHelper;

import deserialization.ClassData;
import deserialization.DeserializationComponents;

import deserialized.DeserializedClass;
import deserialized.LazyAnnotations;

import functions.UnaryFunction;

import futures.CompleterFuture;
import futures.FutureCompleter;

import header.HeaderKind;

import holders.EnumEntryTable;
import holders.LiveWeatherBinding;
import holders.ResolverComponents;

import impl.EnumEntrySymbol;
import impl.PackageSymbol;
import impl.PropertySymbol;
import impl.PropertySymbolImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javaapi.JavaClassRef;

import javamodel.JavaClassImpl;
import javamodel.JavaFieldImpl;

import lambdas.LambdaBase;

import lookup.ClassRequest;
import lookup.DefaultQualifiers;
import lookup.QualifierResolver;
import lookup.QualifierResolverImpl;

import names.ClassIdentifier;
import names.Identifier;
import names.QualifiedName;

import proto.EnumEntryProto;

import qualifiers.IndexedQualifiers;
import qualifiers.TypeAndDefaults;
import qualifiers.TypeQualifiers;

import reflection.BinaryClassFactory;

import resolution.ResolverContext;

import resolve.ClassIds;

import resource.Resource;

import runtime.BinaryClass;
import runtime.BinaryClassFinder;
import runtime.ClassFinder;

import scopes.ClassLookupRequest;
import scopes.ClassMemberScope;
import scopes.LazyClassDescriptor;
import scopes.LookupFound;
import scopes.LookupNotFound;
import scopes.LookupSynthetic;
import scopes.PackageScope;
import scopes.ScopeTask;

import sources.SourceElementFactory;

import sourcing.SourceFactory;

import storage.LockBasedStorage;
import storage.LockedLazy;
import storage.NotNullLazy;
import storage.StorageManager;

import support.AppServices;
import support.TypeEnhancement;

import tasks.TaskLambda;

import timers.HandlerHost;

import types.FlexibleType;
import types.RawType;
import types.TypeArgument;
import types.TypeRef;

import typesystem.TypeConstructorMarker;
import typesystem.TypeMarker;
import typesystem.TypeParameterMarker;
import typesystem.TypeSystemContext;

/* Shared one-argument function object; {@code label} selects which behaviour runs. */
public final class WeatherLambda extends LambdaBase implements UnaryFunction {
    /**
     * Picks the branch in both handleCompletion and invoke. Any value without its own case reaches
     * the default branch of both methods, so receiver must then be an ElementHandler.
     */
    public final int label;
    /**
     * Its type depends on label and it is cast without a check, so a receiver that does not match
     * its label throws ClassCastException when the branch runs.
     */
    public final Object receiver;
    /**
     * Second input, with the same rule: its expected type is set by label, for example a Runnable
     * for label 10 or a DeferredValue for label 0.
     */
    public final Object captured;

    public WeatherLambda(Object obj, int label, Object obj2) {
        // The 1 passed to LambdaBase matches the single parameter that invoke takes.
        super(1);
        this.label = label;
        this.receiver = obj;
        this.captured = obj2;
    }

    /**
     * A null th means the deferred value finished normally. Each completer path sets
     * attemptedSetting first. It clears tag, future and cancellationFuture only when the delegate
     * accepted the outcome, so a missing or already settled future leaves those references in
     * place.
     */
    public final void handleCompletion(Throwable th) {
        switch (this.label) {
            case 0:
                // Forwards the outcome of a finished deferred value to the future completer.
                if (th != null) {
                    // Cancellation is checked before the general failure case, so a cancelled
                    // deferred value cancels the future with cancel(true) rather than storing the
                    // CancellationException as a failure.
                    if (th instanceof CancellationException) {
                        FutureCompleter completer = (FutureCompleter) this.receiver;
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        if (future == null || !future.delegate.cancel(true)) {
                            return;
                        }
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                        return;
                    }
                    // Any other throwable is stored on the delegate as the failure via
                    // setException.
                    FutureCompleter failedCompleter = (FutureCompleter) this.receiver;
                    failedCompleter.attemptedSetting = true;
                    CompleterFuture failedFuture = failedCompleter.future;
                    if (failedFuture == null || !failedFuture.delegate.setException(th)) {
                        return;
                    }
                    failedCompleter.tag = null;
                    failedCompleter.future = null;
                    failedCompleter.cancellationFuture = null;
                    return;
                }
                FutureCompleter doneCompleter = (FutureCompleter) this.receiver;
                // getCompleted is read only on this success path, after the null check on th, so
                // it is called only for a value that finished without an exception.
                Object value = ((DeferredValue) this.captured).getCompleted();
                doneCompleter.attemptedSetting = true;
                CompleterFuture doneFuture = doneCompleter.future;
                if (doneFuture == null || !doneFuture.delegate.set(value)) {
                    return;
                }
                doneCompleter.tag = null;
                doneCompleter.future = null;
                doneCompleter.cancellationFuture = null;
                return;
            case 10:
                ((HandlerHost) this.receiver).handler.removeCallbacks((Runnable) this.captured);
                return;
            default:
                ((ElementHandler) this.receiver).handle(this.captured);
                return;
        }
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Object result = null;
        switch (this.label) {
            case 0:
                // A null obj casts cleanly to Throwable and is read by handleCompletion as
                // success.
                handleCompletion((Throwable) obj);
                return unit;
            case 4: {
                Identifier accessorName = (Identifier) obj;
                Checks.checkParameterNotNull(accessorName, "accessorName");
                PropertySymbol property = (PropertySymbolImpl) this.receiver;
                Collection collection;
                // When the accessor name equals the property's own name, the property alone is the
                // answer. Otherwise the candidates are the methods of that name in the scope
                // combined with same-named methods found through the scope's supertypes.
                if (Checks.areEqual(property.getName(), accessorName)) {
                    collection = (Collection) Checks.listOf(property);
                } else {
                    ClassMemberScope scope = (ClassMemberScope) this.captured;
                    ArrayList list = ClassMemberScope.findMethodsByName(scope, accessorName);
                    collection = CollectionHelper.plus(ClassMemberScope.findSupertypeMethodsByName(scope, accessorName), list);
                }
                return collection;
            }
            case 5: {
                Identifier name = (Identifier) obj;
                Checks.checkParameterNotNull(name, "name");
                ClassMemberScope scope = (ClassMemberScope) this.receiver;
                // Nested class names are checked before enum fields, so a name in both sets
                // resolves to the nested class. A name in neither set returns null.
                if (!((Set) scope.nestedClassNames.getValue()).contains(name)) {
                    JavaFieldImpl field = (JavaFieldImpl) ((Map) scope.enumEntryFields.getValue()).get(name);
                    if (field != null) {
                        ResolverContext resolverContext = (ResolverContext) this.captured;
                        StorageManager storageManager = resolverContext.getStorageManager();
                        // The entry-name list is wrapped in a LockedLazy over the storage lock, so
                        // the ScopeTask built with label 2 runs only when the names are first
                        // needed.
                        ScopeTask task = new ScopeTask(scope, 2);
                        // The storage manager must be a LockBasedStorage; any other implementation
                        // fails on this cast.
                        LockBasedStorage storage = (LockBasedStorage) storageManager;
                        LockedLazy lazyNames = new LockedLazy(storage, task);
                        result = EnumEntrySymbol.create(resolverContext.getStorageManager(), scope.ownerClass, name, lazyNames,
                                j4_2.B(resolverContext, field),
                                ((SourceElementFactory) (SourceFactory) ((ResolverComponents) resolverContext.components).sourceFactory).sourceOf(field));
                    }
                } else {
                    ResolverContext resolverContext = (ResolverContext) this.captured;
                    ClassFinder classFinder = (ClassFinder) ((ResolverComponents) resolverContext.components).classFinder;
                    ClassSymbol owner = scope.ownerClass;
                    ClassIdentifier ownerId = ClassIds.getClassId(owner);
                    // The owner must have a class id; a null id fails this check before the nested
                    // id is built.
                    Checks.checkNotNull(ownerId);
                    ClassIdentifier nestedId = ownerId.createNested(name);
                    JavaClassRef outerClass = scope.javaClass;
                    JavaClassImpl nestedClass = classFinder.findClass(new ClassRequest(nestedId, outerClass, 2));
                    // If the finder returns no class, result stays null and the caller sees no
                    // nested class.
                    if (nestedClass != null) {
                        LazyClassDescriptor descriptor = new LazyClassDescriptor(resolverContext, owner, nestedClass, null);
                        result = descriptor;
                    }
                }
                return result;
            }
            case 6: {
                ClassLookupRequest request = (ClassLookupRequest) obj;
                Checks.checkParameterNotNull(request, "request");
                PackageScope packageScope = (PackageScope) this.receiver;
                QualifiedName packageName = packageScope.packageDescriptor.fqName;
                Identifier className = request.name;
                // The class id is the scope's package name plus the requested simple name, and it
                // is used both for the binary lookup and for any later source lookup.
                ClassIdentifier classId = new ClassIdentifier(packageName, className);
                ResolverContext resolverContext = (ResolverContext) this.captured;
                JavaClassRef javaClass = request.javaClass;
                ClassFinderResult finderResult;
                // When the request already carries a Java class, the binary is located by loading
                // its qualified name through the finder's class loader. Otherwise the finder
                // searches by class id. A failure at either step leaves finderResult null.
                if (javaClass != null) {
                    BinaryClassFinder binaryFinder = (BinaryClassFinder) (KotlinClassFinder) ((ResolverComponents) resolverContext.components).kotlinClassFinder;
                    String qualifiedName = ((JavaClassImpl) javaClass).getFqName().asString();
                    Class loadedClass = com.bumptech.glide.f_2.i0(binaryFinder.classLoader, qualifiedName);
                    if (loadedClass != null) {
                        BinaryClass binaryClass = BinaryClassFactory.create(loadedClass);
                        if (binaryClass != null) {
                            finderResult = new ClassFinderResult(binaryClass);
                        } else {
                            finderResult = null;
                        }
                    } else {
                        finderResult = null;
                    }
                } else {
                    finderResult = ((BinaryClassFinder) (KotlinClassFinder) ((ResolverComponents) resolverContext.components).kotlinClassFinder).findBinaryClass(classId);
                }
                BinaryClassRef binaryRef = finderResult != null ? finderResult.binaryClass : null;
                ClassIdentifier foundId = binaryRef != null ? ((BinaryClass) binaryRef).getClassId() : null;
                // A binary whose id is nested or local skips resolution and returns null. Only a
                // top-level hit, or no hit at all, goes on to deserialization or the source
                // fallback.
                if (foundId == null || !foundId.isNested() && !foundId.local) {
                    com.bumptech.glide.c_2 lookupResult = LookupNotFound.INSTANCE;
                    if (binaryRef != null) {
                        BinaryClass binaryClass = (BinaryClass) binaryRef;
                        // Only a CLASS header is deserialized. Any other header kind gives
                        // LookupSynthetic, which ends with null and no source lookup.
                        if ((HeaderKind) binaryClass.header.kind == HeaderKind.CLASS) {
                            DeserializedDescriptorResolver descriptorResolver = (DeserializedDescriptorResolver) ((ResolverComponents) packageScope.context.components).descriptorResolver;
                            ClassData classData = descriptorResolver.readClassData(binaryRef);
                            ClassSymbol descriptor;
                            // Unreadable class data, or a deserializer that returns null, leaves
                            // the result as LookupNotFound, so the source fallback below still
                            // runs.
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                DeserializationComponents components = descriptorResolver.getComponents();
                                ClassIdentifier binaryId = binaryClass.getClassId();
                                descriptor = components.classDeserializer.deserializeClass(binaryId, classData);
                            }
                            if (descriptor != null) {
                                lookupResult = new LookupFound(descriptor);
                            }
                        } else {
                            lookupResult = LookupSynthetic.INSTANCE;
                        }
                    }
                    if (lookupResult instanceof LookupFound) {
                        result = ((LookupFound) lookupResult).descriptor;
                    } else if (!(lookupResult instanceof LookupSynthetic)) {
                        if (!(lookupResult instanceof LookupNotFound)) {
                            // The three lookup kinds are the only ones handled, and any other kind
                            // throws.
                            throw new UnmatchedBranchException(null);
                        }
                        // The source finder is asked only when the request did not already supply
                        // a Java class, so a supplied class is reused instead of being searched
                        // again.
                        if (javaClass == null) {
                            javaClass = ((ClassFinder) ((ResolverComponents) resolverContext.components).classFinder).findClass(new ClassRequest(classId, null, 4));
                        }
                        QualifiedName fqName = javaClass != null ? ((JavaClassImpl) javaClass).getFqName() : null;
                        // A class is accepted only when its parent name equals this package. For
                        // package a.b, class a.b.C is accepted, while a.b.c.D or a root name gives
                        // null.
                        if (fqName != null && !fqName.isRoot()) {
                            QualifiedName parent = fqName.parent();
                            PackageSymbol packageDescriptor = packageScope.packageDescriptor;
                            if (Checks.areEqual(parent, packageDescriptor.fqName)) {
                                LazyClassDescriptor lazyClass = new LazyClassDescriptor(resolverContext, packageDescriptor, javaClass, null);
                                result = lazyClass;
                            }
                        }
                    }
                }
                return result;
            }
            case 7: {
                // An index found in the explicit per-index map wins. Otherwise a default from the
                // captured array is used when the index is in range, and anything else gets
                // TypeQualifiers.NONE.
                int intValue = ((Number) obj).intValue();
                IndexedQualifiers indexed = (IndexedQualifiers) this.receiver;
                TypeQualifiers qualifiers;
                if (indexed != null) {
                    Map byIndex = indexed.byIndex;
                    if (byIndex != null) {
                        qualifiers = (TypeQualifiers) byIndex.get(intValue);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                TypeQualifiers[] defaults = (TypeQualifiers[]) this.captured;
                // Negative indices skip the array entirely. For an array of length 3, index 2
                // returns defaults[2], while index 3 or -1 returns NONE.
                if (intValue >= 0) {
                    Checks.checkParameterNotNull(defaults, "<this>");
                    if (intValue <= defaults.length - 1) {
                        return defaults[intValue];
                    }
                }
                qualifiers = TypeQualifiers.NONE;
                return qualifiers;
            }
            case 8: {
                TypeAndDefaults typeAndDefaults = (TypeAndDefaults) obj;
                Checks.checkParameterNotNull(typeAndDefaults, "it");
                TypeEnhancement enhancement = (TypeEnhancement) this.receiver;
                // When raw types are skipped, a type that is both flexible and raw yields null,
                // which gives that type no child entries.
                boolean skipRawTypes = enhancement.skipRawTypes;
                TypeMarker type = typeAndDefaults.type;
                if (skipRawTypes) {
                    RawType rawType;
                    if (type != null) {
                        TypeSystemContext typeSystem = (TypeSystemContext) this.captured;
                        FlexibleType flexibleType = typeSystem.asFlexibleType(type);
                        if (flexibleType != null) {
                            rawType = typeSystem.asRawType(flexibleType);
                        } else {
                            rawType = null;
                        }
                    } else {
                        rawType = null;
                    }
                    if (rawType != null) {
                        return result;
                    }
                }
                // A null type, a missing constructor or missing parameters also yield null rather
                // than an empty list.
                if (type != null) {
                    TypeSystemContext typeSystem = (TypeSystemContext) this.captured;
                    TypeConstructorMarker constructor = typeSystem.typeConstructor(type);
                    if (constructor != null) {
                        List parameters = typeSystem.getParameters(constructor);
                        if (parameters != null) {
                            Iterable parameterList = (Iterable) parameters;
                            Iterable argumentList = (Iterable) typeSystem.getArguments(type);
                            Iterator parameterIterator = parameterList.iterator();
                            Iterator argumentIterator = argumentList.iterator();
                            // The smaller size only sets the initial capacity. The loop itself
                            // stops at whichever iterator ends first, so 2 parameters with 3
                            // arguments give 2 pairs and the extra argument is ignored.
                            int min = Math.min(IterableHelper.sizeOrDefault(parameterList), IterableHelper.sizeOrDefault(argumentList));
                            ArrayList pairs = new ArrayList<>(min);
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                Object next = parameterIterator.next();
                                TypeArgument argument = (TypeArgument) argumentIterator.next();
                                TypeParameterMarker parameter = (TypeParameterMarker) next;
                                boolean starProjection = typeSystem.isStarProjection(argument);
                                DefaultQualifiers defaults = typeAndDefaults.defaults;
                                TypeAndDefaults element;
                                // A star projection keeps the parent's defaults and has no type. A
                                // real argument gets defaults recomputed from the parent's
                                // defaults and its own annotations.
                                if (starProjection) {
                                    element = new TypeAndDefaults(null, defaults, parameter);
                                } else {
                                    TypeRef argumentType = typeSystem.getType(argument);
                                    QualifierResolver qualifierResolver = (QualifierResolverImpl) ((ResolverComponents) ((ResolverContext) enhancement.context).components).qualifierResolver;
                                    Checks.checkParameterNotNull(argumentType, "<this>");
                                    DefaultQualifiers argumentDefaults = qualifierResolver.computeDefaults(defaults, argumentType.getAnnotations());
                                    element = new TypeAndDefaults(argumentType, argumentDefaults, parameter);
                                }
                                pairs.add(element);
                            }
                            result = pairs;
                        }
                    }
                }
                return result;
            }
            case 9: {
                Identifier name = (Identifier) obj;
                Checks.checkParameterNotNull(name, "name");
                EnumEntryTable table = (EnumEntryTable) this.receiver;
                // The enum entry is found by name in the table's map. A name that is not an entry
                // returns null.
                EnumEntryProto entry = (EnumEntryProto) ((Map) table.entries).get(name);
                if (entry != null) {
                    DeserializedClass owner = (DeserializedClass) this.captured;
                    // Annotations are wrapped in LazyAnnotations over a TaskLambda built with
                    // label 19 and the entry proto, so they are read only on first access. The
                    // source is SourceInfo.NONE.
                    result = EnumEntrySymbol.create(owner.context.getStorageManager(), owner, name, (NotNullLazy) table.entryNames,
                            new LazyAnnotations(owner.context.getStorageManager(), new TaskLambda(owner, 19, entry)), SourceInfo.NONE);
                }
                return result;
            }
            case 10:
                // obj is cast to Throwable even though the label 10 branch ignores it, so a
                // non-null argument that is not a Throwable throws here.
                handleCompletion((Throwable) obj);
                return unit;
            default:
                // Labels without their own case, including 1 to 3, end here and hand the captured
                // element to the receiver's ElementHandler. The argument must be null or a
                // Throwable.
                handleCompletion((Throwable) obj);
                return unit;
        }
    }
}
