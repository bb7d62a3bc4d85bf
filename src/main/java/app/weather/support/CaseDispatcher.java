/*
 * Packs many unrelated computations into one zero-argument function object: the integer caseId
 * picks a branch, and each branch casts receiver and payload to the types it needs. Some branches
 * do Android work: they build a preferences file path, hook activity observers onto view-model
 * fields, or open the webcam filter screen. The rest build or refine type-resolution data, such as
 * constructor descriptors made from reflected Java classes, type arguments, refined supertypes,
 * loaded annotations, or a member looked up by name and signature. The helpers
 * resolveAnnotatedType, startWebcamsFilter, getBuiltInsType and computeMembers switch on the same
 * caseId again, so any id that invoke hands them without a matching case lands in their default
 * branch. All three fields are final, so an instance runs the same branch on every call.
 */
package app.weather.support;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.e4_2;

import annotations.AnnotationList;
import annotations.Annotations;

import app.favorites.ContinentViewHolder;
import app.favorites.PlaceFilterViewHolder;
import app.task.ActivityLambda;
import app.task.MultiTask;
import app.ui.FunctionObserver;
import app.weather.WeatherLambda;

import builtins.BuiltInsContainer;
import builtins.ReflectionTypes;

import callbacks.Function0;
import callbacks.Function1;

import checker.DefaultRefiners;
import checker.KotlinTypeChecker;
import checker.RefinedSupertypes;
import checker.TypeRefiner;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.Iterables;
import collections.NoLocation;

import com.google.android.gms.internal.ads.k21;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.measurement.j4_2;
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel;

import components.ActivityBinding;
import components.ResolverComponents;

import config.AdConfigProvider;

import constructors.JavaConstructorDescriptor;

import context.BrowserBinding;

import core.EmptyValue;
import core.LazyMode;
import core.LazyValue;
import core.ValuePair;

import defaults.Defaults;

import descriptorimpl.BuiltInsModule;
import descriptorimpl.SimpleFunction;
import descriptorimpl.ValueParameterImpl;

import descriptors.Annotated;
import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.ClassId;
import descriptors.DeclarationDescriptor;
import descriptors.MemberDescriptor;
import descriptors.Modality;
import descriptors.ModuleDescriptor;
import descriptors.TypeParameterDescriptor;
import descriptors.Visibility;

import deserialized.DeserializedMember;

import elements.ReflectSourceFactory;

import enhancement.SignatureEnhancement;

import errors.NoBranchMatchedException;

import functions.BuiltInsImpl;
import functions.BuiltInsPackage;
import functions.PackageSettings;
import functions.SupertypesLambda;

import intrinsics.KotlinIntrinsics;
import intrinsics.SequenceBuilder;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javadescriptors.JavaPackageFragment;
import javadescriptors.LazyJavaClass;
import javadescriptors.LazyJavaClassScope;
import javadescriptors.LazyJavaPackage;
import javadescriptors.ScopeUtils;

import javaload.AnnotatedType;
import javaload.DeserializationCache;
import javaload.JavaNames;
import javaload.JavaTypeSettings;
import javaload.JavaVisibilities;
import javaload.TypeAnnotator;

import javareflect.ConstructorMapper;
import javareflect.ReflectJavaArrayType;
import javareflect.ReflectJavaClass;
import javareflect.ReflectJavaConstructor;
import javareflect.ReflectJavaMethod;
import javareflect.ReflectJavaPackage;
import javareflect.ReflectJavaRecordComponent;
import javareflect.ReflectJavaType;
import javareflect.ReflectJavaTypeParameter;
import javareflect.SyntheticFilter;

import javaresolve.FqNameHolder;
import javaresolve.InitializerEvaluator;
import javaresolve.JavaResolver;
import javaresolve.ResolverCache;

import javastructure.JavaArrayType;
import javastructure.JavaClass;

import lambdas.AbstractLambda;

import lazyjava.JavaSettings;
import lazyjava.MemberTypeParameterResolver;
import lazyjava.ModuleClassResolver;
import lazyjava.PackageContextHolder;
import lazyjava.TypeParameterResolver;

import lookup.LookupTracker;

import mappers.ToStringMapper;

import metadata.ClassDataFinder;
import metadata.PackagePartFinder;
import metadata.TypeTable;

import models.FilterCamModel;

import names.FqName;
import names.Name;

import proto.ProtoMember;
import proto.ProtoName;

import reflect.TypeArgument;
import reflect.TypeParameter;
import reflect.Variance;

import reflection.ClassMemberScope;
import reflection.ClassTypeParameter;
import reflection.MemberSignature;
import reflection.MethodSignatureHolder;
import reflection.TypeParameterRef;
import reflection.TypeSubstitution;

import runtime.KotlinType;

import sam.SamConversionResolver;

import sequences.FilteringSequence;
import sequences.Sequence;
import sequences.Sequences;

import serialization.DeserializationComponents;
import serialization.ErrorReporter;

import sourcefactory.SourceElementFactory;

import sources.ClassFinder;
import sources.SourceElement;

import synthetic.SyntheticParts;
import synthetic.SyntheticPartsImpl;

import tables.NameTable;

import text.Strings;

import tuples.FunctionPair;

import typeattrs.TypeAttributeFactory;
import typeattrs.TypeAttributes;

import types.LazyType;
import types.SimpleType;
import types.SupertypeOwner;
import types.TypeConstructorBase;
import types.TypeProjection;
import types.TypeValue;
import types.UnwrappedType;

import typesystem.KotlinTypeMarker;

public final class CaseDispatcher extends AbstractLambda implements Function0 {
    /**
     * Chooses the branch in invoke and again in each helper; a caseId paired with the wrong
     * receiver or payload type fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final int caseId;
    /**
     * The second input of the chosen case; depending on caseId it is a name, a model, a map, a
     * type, a context or a refiner, and some cases read it only for a null test.
     */
    public final Object payload;
    /**
     * The object the chosen case acts on, cast per case; case 6 uses it as a Class and case 0 as a
     * Context.
     */
    public final Object receiver;

    /**
     * The arguments come in the order receiver, caseId, payload, which differs from the order the
     * fields are declared in, so check call sites against this signature.
     */
    public CaseDispatcher(Object receiver, int caseId, Object payload) {
        super(0);
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Serves invoke cases 13 and 14: both join the context's lazily built annotated type with
     * extra annotations through the components' type annotator, and reading lazyAnnotatedType
     * forces that value to be computed.
     */
    public final AnnotatedType resolveAnnotatedType() {
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (caseId) {
            // Here the payload is an annotated element whose annotations are pulled out first; in
            // the default branch the payload already is the Annotations.
            case 13: {
                BrowserBinding context = (BrowserBinding) receiver;
                Annotations annotations = ((Annotated) payload).getAnnotations();
                // These checks throw at once with the named parameter if either input is null,
                // before the lazy type is touched.
                KotlinIntrinsics.checkNotNullParameter(context, "<this>");
                KotlinIntrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                return ((TypeAnnotator) ((ResolverComponents) context.components).typeAnnotator)
                        .withAnnotations((AnnotatedType) ((LazyValue) context.lazyAnnotatedType).getValue(), annotations);
            }
            // Reached by case 14 and by any other id routed here, so such callers must pass an
            // Annotations payload.
            default: {
                BrowserBinding context = (BrowserBinding) receiver;
                Annotations annotations = (Annotations) payload;
                KotlinIntrinsics.checkNotNullParameter(context, "<this>");
                KotlinIntrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                return ((TypeAnnotator) ((ResolverComponents) context.components).typeAnnotator)
                        .withAnnotations((AnnotatedType) ((LazyValue) context.lazyAnnotatedType).getValue(), annotations);
            }
        }
    }

    /**
     * Both branches open WebcamsFilterActivity with an explicit Intent built from the holder's
     * context; only the holder type differs, ContinentViewHolder for case 2 and
     * PlaceFilterViewHolder otherwise.
     */
    public final void startWebcamsFilter() {
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (caseId) {
            case 2: {
                ContinentViewHolder holder = (ContinentViewHolder) receiver;
                Context context = holder.context;
                Intent intent = new Intent(holder.context, WebcamsFilterActivity.class);
                FilterCamModel model = (FilterCamModel) payload;
                // The extra keys "webcamFilterStr" and "type" must match what
                // WebcamsFilterActivity reads, and renaming either one silently drops the value.
                intent.putExtra("webcamFilterStr", model.filter);
                intent.putExtra("type", model.type);
                context.startActivity(intent);
                return;
            }
            // Reached by invoke case 3, so a case-3 instance needs a PlaceFilterViewHolder
            // receiver.
            default: {
                PlaceFilterViewHolder holder = (PlaceFilterViewHolder) receiver;
                Context context = holder.context;
                Intent intent = new Intent(holder.context, WebcamsFilterActivity.class);
                FilterCamModel model = (FilterCamModel) payload;
                intent.putExtra("webcamFilterStr", model.filter);
                intent.putExtra("type", model.type);
                context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Serves invoke cases 9 and 12, each returning the default type of a class; only case 9 builds
     * a class from package settings, and the default branch looks one up.
     */
    public final SimpleType getBuiltInsType() {
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (caseId) {
            case 9: {
                BuiltInsPackage builtInsPackage = (BuiltInsPackage) receiver;
                TypeParameter[] properties = BuiltInsPackage.PROPERTIES;
                // The class id is read from the package's settings and passed twice, once directly
                // and once inside the ActivityBinding along with the payload type.
                ClassId classId = builtInsPackage.getSettings().classId;
                PackageSettings.COMPANION.getClass();
                return com.bumptech.glide.f_2.D(classId, PackageSettings.CLASS_NAME,
                        new ActivityBinding((KotlinType) payload, builtInsPackage.getSettings().classId)).getDefaultType();
            }
            default: {
                // The default branch, reached by case 12, looks up the built-in class for the
                // holder's fully qualified name in the module's built-ins and returns its default
                // type.
                SimpleType type = ((BrowserBinding) receiver).getModule().getBuiltIns()
                        .getBuiltInClassByFqName(((FqNameHolder) payload).fqName).getDefaultType();
                KotlinIntrinsics.checkNotNullExpressionValue(type, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return type;
            }
        }
    }

    /**
     * Returns the branch's result, or EmptyValue.INSTANCE for cases 1, 2 and 3, which act only by
     * side effect; cases 2, 3, 5, 9, 12 to 14, 16, 18 to 20 and the default send the work to a
     * helper with the same caseId.
     */
    @Override
    public final Object invoke() {
        EmptyValue unit = EmptyValue.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (caseId) {
            // Builds the file for a DataStore preferences file: a name of "settings" becomes
            // "settings.preferences_pb" under "datastore/" in the app files directory, giving
            // filesDir/datastore/settings.preferences_pb.
            case 0: {
                Context context = (Context) receiver;
                KotlinIntrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((DataStoreName) payload).name;
                KotlinIntrinsics.checkNotNullParameter(name, "name");
                String fileName = KotlinIntrinsics.withPrefix(".preferences_pb", name);
                KotlinIntrinsics.checkNotNullParameter(fileName, "fileName");
                // The application context's files directory is used, so the path does not depend
                // on which Context was passed in.
                File filesDir = context.getApplicationContext().getFilesDir();
                String path = KotlinIntrinsics.withPrefix(fileName, "datastore/");
                // Only a File path object is made; nothing is created on disk here.
                return new File(filesDir, path);
            }
            // Hooks two FunctionObserver wrappers, with the activity as first argument, onto the
            // view model's liveWeather and forecast fields; the first callback carries the payload
            // text and the second does not.
            case 1: {
                LiveWeatherActivity activity = (LiveWeatherActivity) receiver;
                WebCamsViewModel model = LiveWeatherActivity.access$getViewModel(activity);
                String text = (String) payload;
                WeatherLambda onContinents = new WeatherLambda(activity, 3, text);
                FunctionObserver continentsObserver = new FunctionObserver(0, onContinents);
                model.liveWeather.d(activity, continentsObserver);
                // The view model is fetched a second time through the activity's delegate instead
                // of reusing the value read above.
                WebCamsViewModel viewModel = (WebCamsViewModel) activity.viewModel$delegate.getValue();
                ActivityLambda onCountries = new ActivityLambda(2, activity);
                FunctionObserver countriesObserver = new FunctionObserver(0, onCountries);
                viewModel.forecast.d(activity, countriesObserver);
                return unit;
            }
            // Case 2 needs a ContinentViewHolder receiver and a FilterCamModel payload, since
            // startWebcamsFilter casts both.
            case 2:
                startWebcamsFilter();
                return unit;
            case 3:
                startWebcamsFilter();
                return unit;
            // Finds exactly one member of the scope whose rendered signature equals the holder's
            // signature: "<init>" picks the constructors, and any other name picks the functions
            // with that name.
            case 4: {
                MethodSignatureHolder holder = (MethodSignatureHolder) receiver;
                ClassMemberScope scope = holder.container;
                String name = (String) payload;
                scope.getClass();
                KotlinIntrinsics.checkNotNullParameter(name, "name");
                String signature = holder.signature;
                KotlinIntrinsics.checkNotNullParameter(signature, "signature");
                // The candidates are walked twice, once to match and once for the error text, so
                // they must be iterable more than once; the constructor branch copies into a list
                // for that.
                Iterable candidates = (Iterable) (KotlinIntrinsics.areEqual(name, "<init>")
                        ? (Collection) CollectionUtils.toList((Iterable) scope.getConstructorDescriptors())
                        : scope.getFunctions(Name.identifier(name)));
                ArrayList matches = new ArrayList<>();
                for (Object candidate : candidates) {
                    if (KotlinIntrinsics.areEqual(MemberSignature.of((CallableDescriptor) candidate).asString(), signature)) {
                        matches.add(candidate);
                    }
                }
                // Zero or several matches both fail. For example, if two functions named foo exist
                // and both or neither match the signature, the exception lists both of them.
                if (matches.size() != 1) {
                    // The message lists every candidate, not just the matches, one per line, each
                    // drawn by the member renderer.
                    String rendered = CollectionUtils.joinToString(candidates, "\n", null, null,
                            ToStringMapper.MEMBER_RENDERER, 30);
                    String message = Strings.builder("Function '", name, "' (JVM signature: ", signature,
                            ") not resolved in ")
                            .append(scope).append(':')
                            .append(rendered.length() == 0 ? " no members found" : "\n".concat(rendered))
                            .toString();
                    throw new k21(message, 3);
                }
                // The size check above ensures single finds exactly one element here.
                return (CallableDescriptor) CollectionUtils.single(matches);
            }
            case 5:
                return computeMembers();
            // Renders an annotation as text: "@", the canonical class name, then the map entries
            // in parentheses separated by ", ", each entry drawn by ENTRY_RENDERER, so two entries
            // give "@pkg.Ann(<e1>, <e2>)".
            case 6: {
                Class annotationClass = (Class) receiver;
                Map values = (Map) payload;
                StringBuilder builder = new StringBuilder();
                builder.append('@');
                // getCanonicalName returns null for local and anonymous classes, and StringBuilder
                // then appends the text "null".
                builder.append(annotationClass.getCanonicalName());
                CollectionUtils.joinTo((Iterable) values.entrySet(), builder, ", ", "(", ")",
                        ToStringMapper.ENTRY_RENDERER, 48);
                String result = builder.toString();
                KotlinIntrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            }
            // Builds an abstract SimpleFunction named FUNCTION_NAME inside the declaration that
            // classLookup returns for the settings' class id, with the payload type as storage.
            case 7: {
                PackageSettings settings = (PackageSettings) receiver;
                Function1 classLookup = settings.classLookup;
                ClassId classId = settings.classId;
                DeclarationDescriptor container = (DeclarationDescriptor) classLookup.invoke(classId);
                Name functionName = PackageSettings.FUNCTION_NAME;
                Modality modality = Modality.ABSTRACT;
                // A one-element list holding the built-ins Any type is passed as the supertypes.
                Collection supertypes = (Collection) KotlinIntrinsics.listOf(classId.getBuiltIns().getAnyType());
                KotlinType storage = (KotlinType) payload;
                SimpleFunction function = new SimpleFunction(container, functionName, modality, 2, supertypes, storage);
                // initialize gets a lambda that holds the function itself, so it can only be
                // called once the constructor has returned.
                function.initialize(new SupertypesLambda(storage, function), NoLocation.INSTANCE, null);
                return function;
            }
            // Wraps the built-ins module of the receiver into a new BuiltInsPackage using the
            // payload type; the container itself is captured by the MultiTask passed along.
            case 8: {
                Object properties = BuiltInsPackage.PROPERTIES;
                BuiltInsContainer container = (BuiltInsImpl) receiver;
                BuiltInsModule module = container.getBuiltInsModule();
                KotlinIntrinsics.checkNotNullExpressionValue(module, "builtInsModule");
                KotlinType storage = (KotlinType) payload;
                MultiTask task = new MultiTask(19, container);
                return new BuiltInsPackage(module, storage, task);
            }
            case 9:
                return getBuiltInsType();
            // Makes a new LazyJavaClass for the same Java class and containing declaration as the
            // owner, with the payload descriptor as its last argument and a context built over
            // copied components.
            case 10: {
                LazyJavaClass owner = (LazyJavaClass) receiver;
                ClassDescriptor classDescriptor = (ClassDescriptor) payload;
                owner.getClass();
                BrowserBinding context = owner.context;
                ResolverComponents components = (ResolverComponents) context.components;
                components.getClass();
                // Copy every component into a fresh set for the nested class context
                KotlinType storage = (KotlinType) components.storage;
                ClassFinder classFinder = (ClassFinder) components.classFinder;
                ClassDataFinder classDataFinder = (ClassDataFinder) components.classDataFinder;
                PackagePartFinder packagePartFinder = (PackagePartFinder) components.packagePartFinder;
                JavaResolver javaResolver = (JavaResolver) components.javaResolver;
                ErrorReporter errorReporter = (ErrorReporter) components.errorReporter;
                InitializerEvaluator initializerEvaluator = (InitializerEvaluator) components.initializerEvaluator;
                SamConversionResolver samConversionResolver = (SamConversionResolver) components.samConversionResolver;
                SourceElementFactory sourceElementFactory = (SourceElementFactory) components.sourceElementFactory;
                ModuleClassResolver moduleClassResolver = (ModuleClassResolver) components.moduleClassResolver;
                TypeTable typeTable = (TypeTable) components.typeTable;
                ModuleDescriptor moduleDescriptor = (ModuleDescriptor) components.moduleDescriptor;
                LookupTracker lookupTracker = (LookupTracker) components.lookupTracker;
                ClassId classId = (ClassId) components.classId;
                ReflectionTypes reflectionTypes = (ReflectionTypes) components.reflectionTypes;
                TypeAnnotator typeAnnotator = (TypeAnnotator) components.typeAnnotator;
                SignatureEnhancement signatureEnhancement = (SignatureEnhancement) components.signatureEnhancement;
                DeserializationCache deserializationCache = (DeserializationCache) components.deserializationCache;
                JavaSettings javaSettings = (JavaSettings) components.javaSettings;
                KotlinTypeChecker typeChecker = (KotlinTypeChecker) components.typeChecker;
                JavaTypeSettings javaTypeSettings = (JavaTypeSettings) components.javaTypeSettings;
                ReflectSourceFactory reflectSourceFactory = (ReflectSourceFactory) components.reflectSourceFactory;
                // Only the ResolverComponents holder is new; every field still refers to the same
                // objects as the owner's, so changes to those objects are shared.
                ResolverComponents copiedComponents = new ResolverComponents(storage, classFinder, classDataFinder,
                        packagePartFinder, javaResolver, errorReporter, initializerEvaluator, samConversionResolver,
                        sourceElementFactory, moduleClassResolver, typeTable, moduleDescriptor, lookupTracker, classId,
                        reflectionTypes, typeAnnotator, signatureEnhancement, deserializationCache, javaSettings,
                        typeChecker, javaTypeSettings, reflectSourceFactory);
                TypeParameterResolver typeParameterResolver = (TypeParameterResolver) context.typeParameterResolver;
                LazyValue lazyQualifiers = (LazyValue) context.lazyQualifiers;
                // The new context keeps the owner's type parameter resolver and lazy qualifiers
                // unchanged.
                BrowserBinding copiedContext = new BrowserBinding(copiedComponents, typeParameterResolver, lazyQualifiers);
                DeclarationDescriptor containingDeclaration = owner.getContainingDeclaration();
                KotlinIntrinsics.checkNotNullExpressionValue(containingDeclaration, "containingDeclaration");
                JavaClass javaClass = owner.javaClass;
                return new LazyJavaClass(copiedContext, containingDeclaration, javaClass, classDescriptor);
            }
            case 12:
                return getBuiltInsType();
            case 13:
                return resolveAnnotatedType();
            case 14:
                return resolveAnnotatedType();
            // Wraps the reflected package from the payload in a LazyJavaPackage bound to the
            // holder's context.
            case 15: {
                Object properties = LazyJavaPackage.PROPERTIES;
                BrowserBinding context = ((PackageContextHolder) receiver).context;
                ReflectJavaPackage javaPackage = (ReflectJavaPackage) payload;
                return new LazyJavaPackage(context, javaPackage);
            }
            case 16:
                return computeMembers();
            // Only checks that the class finder and package name are not null; this case always
            // returns null, so callers of it must handle a null result.
            case 17: {
                ClassFinder classFinder = (ClassFinder) ((ResolverComponents) ((BrowserBinding) receiver).components).classFinder;
                FqName packageFqName = ((JavaPackageFragment) payload).javaPackage.fqName;
                classFinder.getClass();
                KotlinIntrinsics.checkNotNullParameter(packageFqName, "packageFqName");
                return null;
            }
            case 18:
                return computeMembers();
            case 19:
                return computeMembers();
            case 20:
                return computeMembers();
            // The lazy type's computation is invoked on every call rather than cached here, and
            // its result is then refined by the receiver.
            case 21:
                return ((TypeRefiner) receiver).refineType((KotlinTypeMarker) ((LazyType) payload).computation.invoke());
            // Reached by case 11, ids above 21 and negative ids; all of them fall to the default
            // branch of computeMembers.
            default:
                return computeMembers();
        }
    }

    /**
     * Each branch builds a list: type arguments (case 5), constructor descriptors (16), loaded
     * annotations (18, 19) or refined supertypes (20 and default).
     */
    public final List computeMembers() {
        // This shared empty list is what comes back for a type with no arguments, stands in as the
        // parameter list of parameterless constructors, and replaces null lazy supertypes.
        List list = EmptyList.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (caseId) {
            // Turns each projection of the receiver type into a reflected type argument, in order;
            // for example, a type with arguments K and * yields a K-based argument, then STAR.
            case 5: {
                ClassTypeParameter kType = (ClassTypeParameter) receiver;
                List arguments = kType.type.getArguments();
                if (!arguments.isEmpty()) {
                    // Created once and shared by every TypeSubstitution built in the loop below.
                    LazyValue parameterizedType = j4_2.t(LazyMode.PUBLICATION, new TypeParameterRef(kType, 0));
                    Iterable iterable = (Iterable) arguments;
                    // The payload is used only in a null test: when it is null, no type
                    // substitution is attached to the argument types.
                    Function0 computeJavaType = (Function0) payload;
                    int size = Iterables.collectionSizeOrDefault(iterable);
                    ArrayList result = new ArrayList<>(size);
                    int index = 0;
                    for (Object item : iterable) {
                        int nextIndex = index + 1;
                        // The index goes negative only after an int overflow; throw null ends the
                        // branch with a NullPointerException even if the helper returns.
                        if (index < 0) {
                            KotlinIntrinsics.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjection projection = (TypeProjection) item;
                        TypeArgument argument;
                        // Star projections become STAR and carry no type, so their type is never
                        // read.
                        if (projection.isStarProjection()) {
                            argument = TypeArgument.STAR;
                        } else {
                            Object properties = ClassTypeParameter.PROPERTIES;
                            TypeValue type = projection.getType();
                            KotlinIntrinsics.checkNotNullExpressionValue(type, "typeProjection.type");
                            // The index passed is this argument's position, so substitution i
                            // refers to argument i of the type.
                            TypeSubstitution javaType = computeJavaType == null ? null
                                    : new TypeSubstitution(kType, index, parameterizedType);
                            ClassTypeParameter argumentType = new ClassTypeParameter(type, javaType);
                            // Maps the projection kind by its enum position: 0 gives INVARIANT, 1
                            // gives IN, 2 gives OUT, and any other position throws, so reordering
                            // that enum changes the variances.
                            int ordinal = projection.getProjectionKind().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new NoBranchMatchedException(null);
                                    }
                                    Object star = TypeArgument.STAR;
                                    Variance variance = Variance.OUT;
                                    argument = new TypeArgument(variance, argumentType);
                                } else {
                                    Object star = TypeArgument.STAR;
                                    Variance variance = Variance.IN;
                                    argument = new TypeArgument(variance, argumentType);
                                }
                            } else {
                                Object star = TypeArgument.STAR;
                                Variance variance = Variance.INVARIANT;
                                argument = new TypeArgument(variance, argumentType);
                            }
                        }
                        result.add(argument);
                        index = nextIndex;
                    }
                    list = result;
                }
                return list;
            }
            // Builds constructor descriptors for a reflected Java class: declared constructors run
            // through SyntheticFilter, then a record canonical constructor, then synthetic-part
            // constructors, then a default constructor for annotation types when none exist, and
            // finally signature enhancement.
            case 16: {
                LazyJavaClassScope scope = (LazyJavaClassScope) receiver;
                Constructor[] declaredConstructors = ((ReflectJavaClass) scope.javaClass).klass.getDeclaredConstructors();
                KotlinIntrinsics.checkNotNullExpressionValue(declaredConstructors, "klass.declaredConstructors");
                Sequence constructorSequence = ArrayUtils.asSequence(declaredConstructors);
                SyntheticFilter syntheticFilter = SyntheticFilter.INSTANCE;
                Collection javaConstructors = (Collection) Sequences.toList(Sequences.map(
                        new FilteringSequence(constructorSequence, false, syntheticFilter), ConstructorMapper.INSTANCE));
                int size = javaConstructors.size();
                ArrayList constructors = new ArrayList<>(size);
                Collection result = constructors;
                Iterator iterator = javaConstructors.iterator();
                BrowserBinding scopeContext;
                ClassDescriptor classDescriptor;
                // The context and owner are read before the hasNext test, so both variables are
                // set even when the loop exits at once, and the record and annotation code below
                // relies on that.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    scopeContext = scope.context;
                    classDescriptor = scope.ownerDescriptor;
                    if (!hasNext) {
                        break;
                    }
                    ReflectJavaConstructor javaConstructor = (ReflectJavaConstructor) iterator.next();
                    JavaConstructorDescriptor descriptor = JavaConstructorDescriptor.create(classDescriptor,
                            j4_2.B(scopeContext, javaConstructor), false,
                            ((ReflectSourceFactory) (SourceElementFactory) ((ResolverComponents) scopeContext.components)
                                    .sourceElementFactory).source(javaConstructor));
                    // This offset is the count of the class's type parameters; for a class with
                    // two and a constructor with one, the constructor's own parameter gets index
                    // 2.
                    int typeParameterOffset = classDescriptor.getDeclaredTypeParameters().size();
                    LazyValue lazyQualifiers = (LazyValue) scopeContext.lazyQualifiers;
                    ResolverComponents components = (ResolverComponents) scopeContext.components;
                    MemberTypeParameterResolver resolver = new MemberTypeParameterResolver(scopeContext, descriptor,
                            javaConstructor, typeParameterOffset);
                    // The constructor context swaps in the member resolver, so parameter types can
                    // see the constructor's own type parameters.
                    BrowserBinding constructorContext = new BrowserBinding(components, resolver, lazyQualifiers);
                    Constructor member = javaConstructor.member;
                    Type[] genericParameterTypes = member.getGenericParameterTypes();
                    KotlinIntrinsics.checkNotNullExpressionValue(genericParameterTypes, "types");
                    List parameters;
                    // A constructor with no parameters reuses the shared empty list.
                    if (genericParameterTypes.length == 0) {
                        parameters = list;
                    } else {
                        Class declaringClass = member.getDeclaringClass();
                        // Inner class constructors take the outer instance as an extra first parameter
                        if (declaringClass.getDeclaringClass() != null
                                && !Modifier.isStatic(declaringClass.getModifiers())) {
                            // For example, Outer.Inner(String) seen as (Outer, String) keeps only
                            // (String).
                            genericParameterTypes = (Type[]) ArrayUtils.copyOfRange(1, genericParameterTypes.length,
                                    genericParameterTypes);
                        }
                        Annotation[][] parameterAnnotations = member.getParameterAnnotations();
                        // Fewer annotation arrays than types cannot be lined up, so the
                        // constructor is rejected with its own text in the message.
                        if (parameterAnnotations.length < genericParameterTypes.length) {
                            String message = "Illegal generic signature: " + member;
                            throw new IllegalStateException(message);
                        }
                        // Extra annotation arrays are cut from the front, keeping the last ones
                        // aligned with the types; with 3 arrays and 2 types, arrays 1 and 2 are
                        // kept.
                        if (parameterAnnotations.length > genericParameterTypes.length) {
                            parameterAnnotations = (Annotation[][]) ArrayUtils.copyOfRange(parameterAnnotations.length
                                    - genericParameterTypes.length, parameterAnnotations.length,
                                    parameterAnnotations);
                        }
                        parameters = javaConstructor.getValueParameters(genericParameterTypes, parameterAnnotations,
                                member.isVarArgs());
                    }
                    FunctionPair valueParameters = ScopeUtils.resolveValueParameters(constructorContext, descriptor,
                            parameters);
                    List classTypeParameters = classDescriptor.getDeclaredTypeParameters();
                    KotlinIntrinsics.checkNotNullExpressionValue(classTypeParameters,
                            "classDescriptor.declaredTypeParameters");
                    Collection classTypeParameterCollection = (Collection) classTypeParameters;
                    ArrayList javaTypeParameters = javaConstructor.getTypeParameters();
                    int count = Iterables.collectionSizeOrDefault(javaTypeParameters);
                    ArrayList resolvedTypeParameters = new ArrayList<>(count);
                    // Every Java type parameter must resolve through the constructor context; a
                    // null result throws at checkNotNull.
                    for (ReflectJavaTypeParameter typeParameter : (ArrayList<ReflectJavaTypeParameter>) javaTypeParameters) {
                        TypeParameterDescriptor resolved = ((TypeParameterResolver) constructorContext.typeParameterResolver)
                                .resolveTypeParameter(typeParameter);
                        KotlinIntrinsics.checkNotNull(resolved);
                        resolvedTypeParameters.add(resolved);
                    }
                    // Order matters here: the class's type parameters come first, then the
                    // constructor's own, which are numbered after them.
                    ArrayList allTypeParameters = CollectionUtils.plus(classTypeParameterCollection, resolvedTypeParameters);
                    descriptor.initializeWithTypeParameters((List) valueParameters.parameters,
                            KotlinIntrinsics.toDescriptorVisibility(KotlinIntrinsics.visibilityOf(javaConstructor)),
                            allTypeParameters);
                    // These reflected constructors get unstable parameter names, and whether names
                    // were synthesized comes from the resolution result.
                    descriptor.setHasStableParameterNames(false);
                    descriptor.setHasSynthesizedParameterNames(valueParameters.synthesizedNames);
                    descriptor.setReturnType(classDescriptor.getDefaultType());
                    ((AdConfigProvider) (ResolverCache) ((ResolverComponents) constructorContext.components).resolverCache)
                            .getClass();
                    constructors.add(descriptor);
                }
                JavaClass javaClass = scope.javaClass;
                // For a record, a canonical constructor is made with one value parameter per
                // record component, numbered 0 to n-1 in component order.
                boolean isRecord = ((ReflectJavaClass) javaClass).isRecord();
                AnnotationList emptyAnnotations = Defaults.EMPTY_ANNOTATIONS;
                if (isRecord) {
                    JavaConstructorDescriptor recordConstructor = JavaConstructorDescriptor.create(classDescriptor,
                            emptyAnnotations, true,
                            ((ReflectSourceFactory) (SourceElementFactory) ((ResolverComponents) scopeContext.components)
                                    .sourceElementFactory).source(javaClass));
                    ArrayList recordComponents = ((ReflectJavaClass) javaClass).getRecordComponents();
                    int componentCount = recordComponents.size();
                    ArrayList recordParameters = new ArrayList<>(componentCount);
                    // These type attributes differ from the annotation path below only in the
                    // boolean argument.
                    TypeAttributes attributes = TypeAttributeFactory.create(2, false, null, 2);
                    int index = 0;
                    for (ReflectJavaRecordComponent component : (ArrayList<ReflectJavaRecordComponent>) recordComponents) {
                        TypeValue type = ((ActivityBinding) scopeContext.typeResolver).transformType(component.getType(),
                                attributes);
                        Name name = component.getName();
                        SourceElement source = ((ReflectSourceFactory) (SourceElementFactory) ((ResolverComponents) scopeContext.components)
                                .sourceElementFactory).source(component);
                        recordParameters.add(new ValueParameterImpl(recordConstructor, null, index, emptyAnnotations,
                                name, type, false, false, false, null, source));
                        index++;
                    }
                    recordConstructor.setHasSynthesizedParameterNames(false);
                    Visibility visibility = classDescriptor.getVisibility();
                    KotlinIntrinsics.checkNotNullExpressionValue(visibility, "classDescriptor.visibility");
                    // Package-private visibility is widened to PROTECTED_AND_PACKAGE for the
                    // generated constructor, and other visibilities are kept as they are.
                    if (KotlinIntrinsics.areEqual(visibility, JavaVisibilities.PACKAGE)) {
                        visibility = JavaVisibilities.PROTECTED_AND_PACKAGE;
                        KotlinIntrinsics.checkNotNullExpressionValue(visibility, "PROTECTED_AND_PACKAGE");
                    }
                    recordConstructor.initialize(recordParameters, visibility);
                    recordConstructor.setHasStableParameterNames(false);
                    recordConstructor.setReturnType(classDescriptor.getDefaultType());
                    String signature = com.bumptech.glide.c_2.k(recordConstructor, 2);
                    // Only add the record constructor when no existing constructor has the same signature
                    boolean unique = true;
                    // The scan covers only the reflected constructors collected so far;
                    // synthetic-part constructors are added later and are not compared.
                    for (Object existing : constructors) {
                        if (KotlinIntrinsics.areEqual(com.bumptech.glide.c_2.k((MemberDescriptor) existing, 2), signature)) {
                            unique = false;
                            break;
                        }
                    }
                    if (unique) {
                        constructors.add(recordConstructor);
                        ((AdConfigProvider) (ResolverCache) ((ResolverComponents) ((BrowserBinding) payload).components)
                                .resolverCache).getClass();
                        if (javaClass == null) {
                            AdConfigProvider.reportNull(3);
                            throw null;
                        }
                    }
                }
                // The payload context drives the synthetic parts and the enhancement, while
                // scope.context built the descriptors; the two may differ.
                BrowserBinding context = (BrowserBinding) payload;
                ((SyntheticPartsImpl) (SyntheticParts) ((ResolverComponents) context.components).syntheticParts)
                        .generateConstructors(classDescriptor, constructors);
                SignatureEnhancement enhancement = (SignatureEnhancement) ((ResolverComponents) context.components)
                        .signatureEnhancement;
                // Only an annotation type with no constructors gets a default one; for any other
                // class defaultConstructor stays null and the result is an empty list.
                if (constructors.isEmpty()) {
                    ReflectJavaClass reflectClass = (ReflectJavaClass) javaClass;
                    boolean isAnnotation = reflectClass.isAnnotationType();
                    if (!reflectClass.klass.isInterface()) {
                        javaClass.getClass();
                    }
                    JavaConstructorDescriptor defaultConstructor;
                    if (!isAnnotation) {
                        defaultConstructor = null;
                    } else {
                        defaultConstructor = JavaConstructorDescriptor.create(classDescriptor, emptyAnnotations, true,
                                ((ReflectSourceFactory) (SourceElementFactory) ((ResolverComponents) scopeContext.components)
                                        .sourceElementFactory).source(javaClass));
                        List parameters;
                        if (isAnnotation) {
                            // The annotation's methods become constructor parameters, with the
                            // method named PRIMARY_MEMBER_NAME split from the others so it can
                            // come first.
                            Collection methods = ((ReflectJavaClass) javaClass).getMethods();
                            int methodCount = methods.size();
                            ArrayList annotationParameters = new ArrayList<>(methodCount);
                            TypeAttributes attributes = TypeAttributeFactory.create(2, true, null, 2);
                            Iterable iterable = (Iterable) methods;
                            ArrayList primaryMembers = new ArrayList<>();
                            ArrayList otherMembers = new ArrayList<>();
                            for (Object method : iterable) {
                                if (KotlinIntrinsics.areEqual(((ReflectJavaMethod) method).getName(),
                                        JavaNames.PRIMARY_MEMBER_NAME)) {
                                    primaryMembers.add(method);
                                    continue;
                                }
                                otherMembers.add(method);
                            }
                            primaryMembers.size();
                            // Only the first primary-named method is used.
                            ReflectJavaMethod primary = (ReflectJavaMethod) CollectionUtils.firstOrNull(primaryMembers);
                            if (primary != null) {
                                ReflectJavaType returnType = primary.getReturnType();
                                ValuePair types;
                                // An array return makes the primary member a vararg parameter: for
                                // a String[] value(), the parameter type is the array type and its
                                // element type is String.
                                if (returnType instanceof JavaArrayType) {
                                    ActivityBinding typeResolver = (ActivityBinding) scopeContext.typeResolver;
                                    JavaArrayType arrayType = (JavaArrayType) returnType;
                                    UnwrappedType varargType = typeResolver.transformArrayType(arrayType, attributes, true);
                                    TypeValue elementType = ((ActivityBinding) scopeContext.typeResolver).transformType(
                                            ((ReflectJavaArrayType) arrayType).componentType, attributes);
                                    types = new ValuePair(varargType, elementType);
                                } else {
                                    TypeValue type = ((ActivityBinding) scopeContext.typeResolver).transformType(returnType,
                                            attributes);
                                    types = new ValuePair(type, null);
                                }
                                scope.addAnnotationValueParameter(annotationParameters, defaultConstructor, 0, primary,
                                        (TypeValue) types.first, (TypeValue) types.second);
                            }
                            // Other members are numbered after the primary one: with value, x and
                            // y they get 0, 1 and 2, and without value, x gets 0 and y gets 1.
                            int offset = primary != null ? 1 : 0;
                            int index = 0;
                            for (ReflectJavaMethod method : (ArrayList<ReflectJavaMethod>) otherMembers) {
                                scope.addAnnotationValueParameter(annotationParameters, defaultConstructor, index + offset,
                                        method, ((ActivityBinding) scopeContext.typeResolver).transformType(
                                                method.getReturnType(), attributes), null);
                                index++;
                            }
                            parameters = annotationParameters;
                        } else {
                            parameters = Collections.emptyList();
                        }
                        defaultConstructor.setHasSynthesizedParameterNames(false);
                        Visibility visibility = classDescriptor.getVisibility();
                        KotlinIntrinsics.checkNotNullExpressionValue(visibility, "classDescriptor.visibility");
                        if (KotlinIntrinsics.areEqual(visibility, JavaVisibilities.PACKAGE)) {
                            visibility = JavaVisibilities.PROTECTED_AND_PACKAGE;
                            KotlinIntrinsics.checkNotNullExpressionValue(visibility, "PROTECTED_AND_PACKAGE");
                        }
                        defaultConstructor.initialize(parameters, visibility);
                        // Here the parameter names are marked stable and not synthesized, unlike
                        // the reflected constructors above.
                        defaultConstructor.setHasStableParameterNames(true);
                        defaultConstructor.setReturnType(classDescriptor.getDefaultType());
                        ((AdConfigProvider) (ResolverCache) ((ResolverComponents) scopeContext.components).resolverCache)
                                .getClass();
                    }
                    // listOfNotNull gives an empty list when defaultConstructor is null, or a
                    // one-element list otherwise.
                    result = (Collection) KotlinIntrinsics.listOfNotNull(defaultConstructor);
                }
                // Enhancement runs on either the collected constructors or the default list, and
                // the result is copied into a List.
                return CollectionUtils.toList(enhancement.enhance(context, result));
            }
            // Loads the type annotations for the payload proto through the annotation loader and
            // name table reached through the receiver's C value.
            case 18: {
                lt annotationContext = (lt) ((e4_2) receiver).C;
                return ((DeserializationComponents) annotationContext.a).annotationLoader
                        .loadTypeAnnotations((ProtoName) payload, (NameTable) annotationContext.b);
            }
            // Loads the annotations for the member's owner and the payload proto, then copies them
            // into a List.
            case 19: {
                DeserializedMember member = (DeserializedMember) receiver;
                return CollectionUtils.toList((Iterable) ((DeserializationComponents) member.context.a).annotationLoader
                        .loadMemberAnnotations(member.owner, (ProtoMember) payload));
            }
            // Refines each supertype of the payload with DefaultRefiners.INSTANCE, keeping their
            // order; the receiver only has to be non-null.
            case 20: {
                ((TypeConstructorBase) receiver).getClass();
                Iterable supertypes = (Iterable) ((SupertypeOwner) payload).getSupertypes();
                SequenceBuilder refiner = DefaultRefiners.INSTANCE;
                KotlinIntrinsics.checkNotNullParameter(supertypes, "<this>");
                ArrayList refined = new ArrayList<>(Iterables.collectionSizeOrDefault(supertypes));
                for (UnwrappedType type : (Iterable<UnwrappedType>) supertypes) {
                    refined.add(type.refine((TypeRefiner) refiner));
                }
                return refined;
            }
            // Forces the lazy supertypes and treats null as empty; each one is refined by the
            // payload refiner in order, so three supertypes give three refined types.
            default: {
                List supertypes = (List) ((RefinedSupertypes) receiver).lazySupertypes.getValue();
                Iterable iterable = (Iterable) (supertypes != null ? supertypes : list);
                TypeRefiner refiner = (TypeRefiner) payload;
                int size = Iterables.collectionSizeOrDefault(iterable);
                ArrayList refined = new ArrayList<>(size);
                for (UnwrappedType type : (Iterable<UnwrappedType>) iterable) {
                    refined.add(type.refine(refiner));
                }
                return refined;
            }
        }
    }
}
