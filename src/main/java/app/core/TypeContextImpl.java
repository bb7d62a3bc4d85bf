/*
 * Collects unrelated stateless operations in one final class. Its static methods build simple and
 * flexible types with member scopes, convert JVM type descriptors to and from rc.v_2 trees,
 * assemble a z2_2 ad request from request parameters and global settings, and check an APK's
 * signing certificate against two stored SHA-256 digests. Its instance methods gate log output by
 * level, resize card padding after an elevation change, register encoder pairs on a d9.b_2 config,
 * and answer many type-checker queries, mostly by forwarding to static helpers on v4_2. The class
 * has no instance fields, so the static instances behave identically.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.v4_2;

import g5.c2;
import g5.i2_2;
import g5.z2_2;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import pd.d1_2;
import pd.j1_2;
import pd.k1_2;

import u8.a2_2;
import u8.b1_2;
import u8.b2_2;
import u8.d2_2;
import u8.e2_2;
import u8.f2_2;
import u8.g1_2;
import u8.h1_2;
import u8.i1_2;
import u8.l1_2;
import u8.m1_2;
import u8.n1_2;
import u8.o1_2;
import u8.p1_2;
import u8.q1_2;
import u8.r1_2;
import u8.s1_2;
import u8.t1_2;
import u8.u1_2;
import u8.v1_2;
import u8.w1_2;
import u8.x1_2;
import u8.y1_2;
import u8.z1_2;

public final class TypeContextImpl implements m_2, ac.y0_2, eb.g_2, cc.a_2, cc.e_2, ld.r_2, hc.b_2, j3.d0_2, jc.h_2, lc.a_2, ld.n_2, ld.u_2, qd.b_2, rc.h0_2, d9.a_2, w3.t_2 {
    /**
     * Every INSTANCE_* value is a separate object of this field-less class, so any of them gives
     * the same results; which one a caller uses only matters for identity comparisons.
     */
    public static final TypeContextImpl INSTANCE_B = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_C = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_D = new TypeContextImpl();
    public static final bc.g_2 EMPTY_SCOPE = new bc.g_2();
    public static final TypeContextImpl INSTANCE_F = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_G = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_H = new TypeContextImpl();
    /**
     * SHA-256 digest of the encoded signing certificate that verifyApkSignature accepts on every
     * build type.
     */
    public static final byte[] releaseSignatureHash = new byte[]{61, 122, 18, 35, 1, -102, -93, -99, -98, -96,
            -29, 67, 106, -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74};
    /**
     * Second accepted certificate digest, checked only after the release digest fails and only
     * when Build.TYPE is not "user".
     */
    public static final byte[] debugSignatureHash = new byte[]{-110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54,
            -125, -28, -57, -125, -127, -7, 17, 102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83};
    public static final TypeContextImpl INSTANCE_K = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_L = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_M = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_N = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_O = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_P = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_Q = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_R = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_S = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_T = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_U = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_V = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_W = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_X = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_Y = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_Z = new TypeContextImpl();
    public static final TypeContextImpl INSTANCE_A0 = new TypeContextImpl();

    /**
     * If u8.h0_2.a holds for the two bounds, the lower bound is returned as is; otherwise both
     * bounds are wrapped in a new pd.s.
     */
    public static final j1_2 flexibleType(pd.e0_2 lowerBound, pd.e0_2 upperBound) {
        u8.h0_2.j(lowerBound, "lowerBound");
        u8.h0_2.j(upperBound, "upperBound");
        return u8.h0_2.a(lowerBound, upperBound)
                ? lowerBound : new pd.s(lowerBound, upperBound);
    }

    /**
     * Builds a non-nullable type with the shared cb.s.B as its argument list and a scope made by
     * rd.j_2.a(2, true, ...) carrying the given message. Argument order differs from this method's
     * own, because simpleTypeWithScope takes the arguments list first.
     */
    public static final pd.e0_2 integerLiteralType(pd.r0_2 attributes, dd.m_2 constructor) {
        u8.h0_2.j(attributes, "attributes");
        u8.h0_2.j(constructor, "constructor");
        return simpleTypeWithScope(cb.s.B, rd.j_2.a(2,
                true, "unknown integer literal type"), attributes, constructor, false);
    }

    /**
     * Reads the type constructor from the descriptor and builds a non-nullable type with no
     * explicit refiner, so computeSimpleType falls back to qd.g_2.a for class descriptors.
     */
    public static final pd.e0_2 simpleTypeFromDescriptor(pd.r0_2 attributes, ac.g_2 descriptor, List arguments) {
        u8.h0_2.j(attributes, "attributes");
        u8.h0_2.j(descriptor, "descriptor");
        u8.h0_2.j(arguments, "arguments");
        pd.w0_2 typeConstructor = descriptor.i();
        u8.h0_2.i(typeConstructor, "descriptor.typeConstructor");
        return computeSimpleType(attributes, typeConstructor, arguments, false, (qd.h_2) null);
    }

    /**
     * The result is either the declaration's ready-made default type or a new pd.f0_2. The member
     * scope is chosen from the kind of the constructor's declaration, and a pd.z_2 factory
     * captures the same arguments, attributes, constructor and nullability.
     */
    public static pd.e0_2 computeSimpleType(pd.r0_2 attributes,
                                            pd.w0_2 constructor, List arguments, boolean nullable, qd.h_2 refiner) {
        qd.h_2 defaultKotlinTypeRefiner;
        u8.h0_2.j(attributes, "attributes");
        u8.h0_2.j(constructor, "constructor");
        u8.h0_2.j(arguments, "arguments");
        // Fast path: with no attributes, no arguments, not nullable and a known declaration, the
        // declaration's existing l() type is reused and no new type object is built.
        if (attributes.isEmpty() && arguments.isEmpty() && !nullable && constructor.d() != null) {
            pd.e0_2 defaultType = constructor.d().l();
            u8.h0_2.i(defaultType, "constructor.declarationDescriptor!!.defaultType");
            return defaultType;
        }
        ac.j_2 descriptor = constructor.d();
        id.n_2 memberScope;
        // Scope selection runs in this order: ac.z0_2 declarations, class declarations (ac.g_2),
        // dc.g_2 declarations, then pd.x_2 constructors. Anything else is rejected below.
        if (descriptor instanceof ac.z0_2) {
            memberScope = ((ac.z0_2) descriptor).l().z0();
        } else if (descriptor instanceof ac.g_2) {
            // A caller-supplied refiner wins; with null, qd.g_2.a is used.
            if (refiner != null) {
                defaultKotlinTypeRefiner = refiner;
            } else {
                fd.d_2.i(fd.d_2.j(descriptor));
                defaultKotlinTypeRefiner = qd.g_2.a;
            }
            // With type arguments, a substitution built from the constructor and arguments is
            // applied to the scope. A refinable class (dc.d0_2) is asked first via A(...), and a
            // null answer falls back to t0(substitution).
            if (!arguments.isEmpty()) {
                d1_2 substitution = pd.y0_2.b.e(constructor, arguments);
                ac.g_2 classDescriptor = (ac.g_2) descriptor;
                u8.h0_2.j(classDescriptor, "<this>");
                dc.d0_2 refinableDescriptor = null;
                if (classDescriptor instanceof dc.d0_2) {
                    refinableDescriptor = (dc.d0_2) classDescriptor;
                }
                // Without arguments, the refinable path uses V(refiner), and a null answer falls
                // back to the unsubstituted v0() scope, as non-refinable classes always do.
                if (refinableDescriptor != null) {
                    id.n_2 refinedScope = refinableDescriptor.A(substitution, defaultKotlinTypeRefiner);
                    memberScope = refinedScope == null ? classDescriptor.t0(substitution) : refinedScope;
                } else {
                    memberScope = classDescriptor.t0(substitution);
                    u8.h0_2.i(memberScope, "this.getMemberScope(\n   \u2026ubstitution\n            )");
                }
            } else {
                ac.g_2 classDescriptor = (ac.g_2) descriptor;
                u8.h0_2.j(classDescriptor, "<this>");
                dc.d0_2 refinableDescriptor = null;
                if (classDescriptor instanceof dc.d0_2) {
                    refinableDescriptor = (dc.d0_2) classDescriptor;
                }
                if (refinableDescriptor != null) {
                    id.n_2 refinedScope = refinableDescriptor.V(defaultKotlinTypeRefiner);
                    memberScope = refinedScope == null ? classDescriptor.v0() : refinedScope;
                } else {
                    memberScope = classDescriptor.v0();
                    u8.h0_2.i(memberScope, "this.unsubstitutedMemberScope");
                }
            }
        } else if (descriptor instanceof dc.g_2) {
            // The scope is built with rd.j_2.a(4, true, ...) from the declaration's name rather
            // than taken from the declaration.
            memberScope = rd.j_2.a(4, true, ((dc.g_2) descriptor).getName().B);
        } else if (constructor instanceof pd.x_2) {
            // The scope is built by xc.g_2.b from the pd.x_2 constructor's b field.
            memberScope = xc.g_2.b("member scope for intersection type", ((pd.x_2) constructor).b);
        } else {
            // Any other classifier is unsupported, and the exception message names both the
            // declaration and the constructor.
            throw new IllegalStateException("Unsupported classifier: " + descriptor + " for constructor: " + constructor);
        }
        // The pd.z_2 factory receives the same four inputs used for the type itself.
        return simpleTypeWithMemberScope(attributes, constructor, arguments, nullable, memberScope,
                new pd.z_2(arguments, attributes, constructor, nullable));
    }

    /**
     * Same as simpleTypeWithMemberScope but supplies its own pd.a0_2 factory, which also captures
     * the member scope.
     */
    public static final pd.e0_2 simpleTypeWithScope(List arguments, id.n_2 memberScope, pd.r0_2 attributes, pd.w0_2 constructor, boolean nullable) {
        u8.h0_2.j(attributes, "attributes");
        u8.h0_2.j(constructor, "constructor");
        u8.h0_2.j(arguments, "arguments");
        u8.h0_2.j(memberScope, "memberScope");
        pd.e0_2 type = new pd.f0_2(constructor, arguments, nullable, memberScope, new pd.a0_2(arguments, memberScope, attributes, constructor, nullable));
        // Attributes are attached only through a pd.g0_2 wrapper, so a type with empty attributes
        // stays a bare pd.f0_2.
        if (!attributes.isEmpty()) {
            return new pd.g0_2(type, attributes);
        }
        return type;
    }

    /**
     * The caller chooses the factory handed to pd.f0_2. A pd.g0_2 wrapper is added only when
     * attributes are present.
     */
    public static final pd.e0_2 simpleTypeWithMemberScope(pd.r0_2 attributes, pd.w0_2 constructor, List arguments, boolean nullable, id.n_2 memberScope, lb.b_2 factory) {
        u8.h0_2.j(attributes, "attributes");
        u8.h0_2.j(constructor, "constructor");
        u8.h0_2.j(arguments, "arguments");
        u8.h0_2.j(memberScope, "memberScope");
        pd.e0_2 type = new pd.f0_2(constructor, arguments, nullable, memberScope, factory);
        return !attributes.isEmpty() ? new pd.g0_2(type, attributes) : type;
    }

    /**
     * Recursive inverse of parseJvmType. For example, an array of an array of object type
     * "java/lang/String" becomes "[" + "[" + "L" + "java/lang/String" + ";" =
     * "[[Ljava/lang/String;".
     */
    public static String jvmTypeDescriptor(rc.v_2 type) {
        String descriptor;
        u8.h0_2.j(type, "type");
        if (type instanceof rc.s) {
            StringBuilder sb = new StringBuilder("[");
            sb.append(jvmTypeDescriptor(((rc.s) type).i));
            return sb.toString();
        } else if (type instanceof rc.u_2) {
            gd.c_2 primitive = ((rc.u_2) type).i;
            // A missing primitive or a primitive without a descriptor string is written as "V".
            if (primitive == null || (descriptor = primitive.c()) == null) {
                return "V";
            }
            return descriptor;
        } else if (type instanceof rc.t_2) {
            StringBuilder sb2 = new StringBuilder("L");
            sb2.append(((rc.t_2) type).i);
            sb2.append(';');
            return sb2.toString();
        } else {
            // Any rc.v_2 subtype other than the three handled ones ends in an h1.x_2 exception.
            throw new h1.x_2(null);
        }
    }

    /**
     * Builds the request object in this order: keyword set, test-device flag, adapter extras
     * bundle, calling class, then merged settings. The global settings object from i2_2.c().h
     * supplies the values that are not per request.
     */
    public static z2_2 buildAdResponse(Context context, c2 requestParams) {
        String caller;
        requestParams.getClass();
        Set set = requestParams.b;
        List list = null;
        // An empty set gives null rather than an empty list; otherwise the result is an
        // unmodifiable snapshot of the set's elements.
        if (!set.isEmpty()) {
            list = Collections.unmodifiableList(new ArrayList(set));
        }
        z4.p_2 settings = (z4.p_2) i2_2.c().h;
        k5.d_2 util = g5.o_2.f.a;
        String deviceId = k5.d_2.o(context);
        boolean isTestDevice = true;
        // The device counts as a test device if its id is listed in the request or in the global
        // settings list; both lists are searched.
        if (!requestParams.e.contains(deviceId)) {
            ArrayList arrayList = new ArrayList(settings.d);
            settings.getClass();
            if (!arrayList.contains(deviceId)) {
                isTestDevice = false;
            }
        }
        String name = AdMobAdapter.class.getName();
        // Extras registered under the AdMobAdapter class name; this is null when the request has
        // none.
        Bundle bundle = requestParams.c.getBundle(name);
        Context applicationContext = context.getApplicationContext();
        // Without an application context, no package name is available and caller stays null.
        if (applicationContext == null) {
            caller = null;
        } else {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Find the class that called one of the known loadAd entry points
            String callerClass = null;
            int i = 0;
            // The loop stops one element early, so stackTrace[i2] is always a valid index when a
            // match is found.
            while (true) {
                int i2 = i + 1;
                if (i2 >= stackTrace.length) {
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[i];
                String className = stackTraceElement.getClassName();
                // A frame matches only if its method is "loadAd", ignoring case, and its class
                // equals one of the six k5.d_2 names. The frame after it supplies the caller's
                // class.
                if (!"loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) || (!k5.d_2.c.equalsIgnoreCase(className) && !k5.d_2.d.equalsIgnoreCase(className) && !k5.d_2.e.equalsIgnoreCase(className) && !k5.d_2.f.equalsIgnoreCase(className) && !k5.d_2.g.equalsIgnoreCase(className) && !k5.d_2.h.equalsIgnoreCase(className))) {
                    i = i2;
                } else {
                    callerClass = stackTrace[i2].getClassName();
                    break;
                }
            }
            caller = null;
            if (packageName != null) {
                // Keep at most the first three segments of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    // Two extra tokens at most. For example, "com.example.app.feature" becomes
                    // "com.example.app", and a single-segment name stays unchanged.
                    for (int i3 = 2; i3 > 0 && stringTokenizer.hasMoreElements(); i3--) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // A caller whose class name contains the shortened package prefix is left out, so
                // only callers outside that prefix are reported. A missing caller also leaves
                // null.
                if (!(callerClass == null || callerClass.contains(packageName))) {
                    caller = callerClass;
                }
            }
        }
        boolean requestFlag = requestParams.h;
        z4.p_2 currentSettings = (z4.p_2) i2_2.c().h;
        // The larger of the request value and the settings value is used. For example, 1 and 2
        // give 2.
        int max = Math.max(requestParams.d, currentSettings.a);
        // The setting string is replaced by "" when null, then Collections.max picks between it
        // and null using the y.g_2(5) comparator.
        String maxValue = Collections.max(Arrays.asList(new String[]{null, currentSettings.c == null ? "" : currentSettings.c}), new y.g_2(5));
        ArrayList listCopy = new ArrayList(requestParams.a);
        return new z2_2(8, -1L, bundle, -1, list, isTestDevice, max, false, null, null, null, null, requestParams.c, requestParams.f, Collections.unmodifiableList(new ArrayList(requestParams.g)), null, caller, requestFlag, null, currentSettings.b, maxValue, listCopy, requestParams.i, null, currentSettings.e.B, requestParams.j);
    }

    /**
     * Returns true for the release digest, false for a non-matching certificate, and throws
     * GeneralSecurityException when certificates cannot be read or the signer count is wrong.
     */
    public static boolean verifyApkSignature(File file) throws GeneralSecurityException {
        String absolutePath = file.getAbsolutePath();
        X509Certificate[][] certificates;
        try {
            // A b8_2 failure is reported as an unsigned package, and IO or runtime failures as
            // failed verification; both are rethrown as GeneralSecurityException with the cause
            // attached.
            certificates = com.bumptech.glide.d_2.f0(absolutePath);
        } catch (b8_2 e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e2) {
            throw new GeneralSecurityException("Failed to verify signatures", e2);
        }
        // Any outer length other than one, including zero, is rejected with the same message.
        if (certificates.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        // Only the first certificate of the single entry is hashed; an empty inner array would
        // throw ArrayIndexOutOfBoundsException here.
        Certificate certificate = certificates[0][0];
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        if (Arrays.equals(releaseSignatureHash, digest)) {
            return true;
        }
        // The second signature is only accepted on non-user builds
        if ("user".equals(Build.TYPE)) {
            return false;
        }
        return Arrays.equals(debugSignatureHash, digest);
    }

    /**
     * Decides from the first character alone, so an empty string throws
     * StringIndexOutOfBoundsException. Arrays recurse on the rest of the string.
     */
    public static rc.v_2 parseJvmType(String representation) {
        gd.c_2 primitive;
        u8.h0_2.j(representation, "representation");
        char charAt = representation.charAt(0);
        gd.c_2[] values = gd.c_2.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                primitive = null;
                break;
            }
            primitive = values[i];
            // The first gd.c_2 value whose descriptor starts with this character wins, and this
            // check runs before the 'V' and '[' cases.
            if ((primitive.c().charAt(0) == charAt ? 1 : 0) != 0) {
                break;
            }
            i++;
        }
        if (primitive != null) {
            return new rc.u_2(primitive);
        }
        // 'V' maps to an rc.u_2 with no primitive, which jvmTypeDescriptor writes back as "V".
        if (charAt == 'V') {
            return new rc.u_2((gd.c_2) null);
        }
        // One '[' is removed per level. For example, "[[Ljava/lang/String;" recurses twice before
        // reaching the object case.
        if (charAt == '[') {
            String substring = representation.substring(1);
            u8.h0_2.i(substring, "this as java.lang.String).substring(startIndex)");
            return new rc.s(parseJvmType(substring));
        }
        if (charAt == 'L' && representation.length() > 0) {
            u8.h0_2.v(representation.charAt(zd.l_2.i0(representation)), ';', false);
        }
        // Every other input is treated as an object type by dropping its first and last
        // characters. "Ljava/lang/String;" gives "java/lang/String", whatever the first character
        // is.
        String substring2 = representation.substring(1, representation.length() - 1);
        u8.h0_2.i(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return new rc.t_2(substring2);
    }

    /**
     * Wraps the internal name directly, with no leading 'L' or trailing ';' expected or added.
     */
    public static rc.t_2 objectTypeOf(String internalName) {
        u8.h0_2.j(internalName, "internalName");
        return new rc.t_2(internalName);
    }

    /**
     * Many overrides below forward to static v4_2 helpers. Those that pass this let the helper
     * call back into this instance's other queries.
     */
    @Override
    public j1_2 A(sd.g_2 first, sd.g_2 second) {
        return v4_2.n(this, first, second);
    }

    /**
     * Debug output appears only if isLoggable(3) passes, which needs Log.isLoggable for the tag.
     */
    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable) null);
        }
    }

    /**
     * A null value throws NullPointerException here.
     */
    @Override
    public Object B(Object value) {
        return value.toString();
    }

    /**
     * C, E, g and p0 ignore their inputs and return the shared cb.s.B object.
     */
    @Override
    public Collection C(nd.i_2 classDescriptor) {
        u8.h0_2.j(classDescriptor, "classDescriptor");
        return cb.s.B;
    }

    /**
     * Checks index against u(type) before calling u0, so out-of-range indexes give null instead of
     * reaching the helper. For example, with u(type) == 2, index 2 returns null.
     */
    @Override
    public pd.z0_2 D(sd.g_2 type, int index) {
        u8.h0_2.j(type, "$receiver");
        return (index >= 0 && index < u(type)) ? u0(type, index) : null;
    }

    /**
     * Non-sd.g_2 types return false without calling c.
     */
    public boolean isSimpleAndChecked(sd.f_2 type) {
        u8.h0_2.j(type, "$receiver");
        return type instanceof sd.g_2 && c((sd.g_2) type);
    }

    @Override
    public Collection E(nd.i_2 classDescriptor) {
        u8.h0_2.j(classDescriptor, "classDescriptor");
        return cb.s.B;
    }

    public boolean checkType(sd.f_2 type) {
        return v4_2.T(type);
    }

    /**
     * F and N both take the constructor x(type) and test it, with w and R respectively.
     */
    @Override
    public boolean F(sd.g_2 type) {
        u8.h0_2.j(type, "$receiver");
        return w(x(type));
    }

    /**
     * Falls back to the original type whenever q0 gives null or l(simple, true) gives null.
     */
    public sd.f_2 adjustType(sd.f_2 type) {
        pd.e0_2 adjusted;
        u8.h0_2.j(type, "$receiver");
        pd.e0_2 simple = q0(type);
        return (simple == null || (adjusted = l(simple, true)) == null) ? type : adjusted;
    }

    @Override
    public boolean G(sd.i_2 constructor) {
        return v4_2.S(constructor);
    }

    /**
     * The drawable is reconfigured only when elevation, compat padding or overlap prevention
     * changed, which avoids recomputing and redrawing on repeated calls with the same values.
     */
    public void updateElevation(t4_2 delegate, float elevation) {
        o.a_2 drawable = (o.a_2) ((Drawable) delegate.C);
        boolean useCompatPadding = ((CardView) delegate.D).getUseCompatPadding();
        boolean preventOverlap = delegate.z();
        if (!(elevation == drawable.e && drawable.f == useCompatPadding && drawable.g == preventOverlap)) {
            drawable.e = elevation;
            drawable.f = useCompatPadding;
            drawable.g = preventOverlap;
            // After its fields are updated, the drawable is recomputed through c(null) and redrawn
            // through invalidateSelf.
            drawable.c(null);
            drawable.invalidateSelf();
        }
        // With compat padding off, the padding is reset to zero on all four values.
        if (!((CardView) delegate.D).getUseCompatPadding()) {
            delegate.J(0, 0, 0, 0);
            return;
        }
        o.a_2 currentDrawable = (o.a_2) ((Drawable) delegate.C);
        float elevationValue = currentDrawable.e;
        float radius = currentDrawable.a;
        // Reads the drawable's stored elevation after the update, and rounds up so fractional
        // shadow sizes are not cut off. For example, 4.2 becomes 5. The values are passed as
        // horizontal, vertical, horizontal, vertical.
        int horizontal = (int) Math.ceil(o.b_2.a(elevationValue, radius, delegate.z()));
        int vertical = (int) Math.ceil(o.b_2.b(elevationValue, radius, delegate.z()));
        delegate.J(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public j1_2 H(sd.c_2 type) {
        return v4_2.b0(type);
    }

    @Override
    public pd.n_2 I(sd.g_2 type) {
        return v4_2.e(type);
    }

    @Override
    public sd.f_2 J(sd.f_2 type) {
        return v4_2.r0(this, type);
    }

    /**
     * Reads one value and returns the boxed product with scale.
     */
    @Override
    public Object K(k3.c_2 reader, float scale) throws k3.a_2 {
        return j3.n_2.d(reader) * scale;
    }

    /**
     * Always throws, and the message includes the descriptor.
     */
    @Override
    public void L(ac.d_2 descriptor) {
        u8.h0_2.j(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " +
                descriptor);
    }

    /**
     * Converts the projection's kind to an int through com.bumptech.glide.c_2.m.
     */
    @Override
    public int M(pd.z0_2 projection) {
        u8.h0_2.j(projection, "$receiver");
        k1_2 projectionKind = projection.b();
        u8.h0_2.i(projectionKind, "this.projectionKind");
        return com.bumptech.glide.c_2.m(projectionKind);
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, (Throwable) null);
        }
    }

    @Override
    public boolean N(sd.g_2 type) {
        u8.h0_2.j(type, "$receiver");
        return R(x(type));
    }

    /**
     * Warning level 5 is at least 4, so isLoggable always lets these through regardless of the tag
     * setting.
     */
    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    @Override
    public boolean O(sd.i_2 constructor) {
        return v4_2.K(constructor);
    }

    @Override
    public boolean P(sd.i_2 constructor) {
        return v4_2.Q(constructor);
    }

    @Override
    public void Q(sd.g_2 type, sd.i_2 constructor) {
    }

    @Override
    public boolean R(sd.i_2 constructor) {
        return v4_2.J(constructor);
    }

    /**
     * True only when G accepts the type's constructor and checkType rejects the type.
     */
    @Override
    public boolean S(sd.f_2 type) {
        u8.h0_2.j(type, "$receiver");
        return G(j0(type)) && !checkType(type);
    }

    /**
     * Ignores the input and always returns the shared w3.b0_2.a.
     */
    @Override
    public w3.s T(w3.y_2 input) {
        return w3.b0_2.a;
    }

    @Override
    public pd.d0_2 U(sd.e_2 type) {
        return v4_2.h(type);
    }

    @Override
    public boolean V(sd.j_2 parameter, sd.i_2 constructor) {
        return v4_2.F(parameter, constructor);
    }

    /**
     * True when c gives different answers for the results of d0(type) and i(type).
     */
    @Override
    public boolean W(j1_2 type) {
        u8.h0_2.j(type, "$receiver");
        return c(d0(type)) != c(i(type));
    }

    @Override
    public Collection X(sd.g_2 type) {
        return v4_2.f0(this, type);
    }

    @Override
    public pd.z0_2 Y(cd.b_2 marker) {
        return v4_2.g0(marker);
    }

    @Override
    public sd.h_2 Z(sd.g_2 type) {
        return v4_2.c(type);
    }

    @Override
    public List a(sd.i_2 constructor) {
        return v4_2.w(constructor);
    }

    /**
     * True only when both q0(type) and h(...) on its result are non-null.
     */
    @Override
    public boolean a0(sd.g_2 type) {
        u8.h0_2.j(type, "$receiver");
        pd.e0_2 simple = q0(type);
        return (simple != null ? h(simple) : null) != null;
    }

    @Override
    public int b(sd.h_2 arguments) {
        return v4_2.h0(this, arguments);
    }

    @Override
    public boolean b0(sd.g_2 type) {
        return v4_2.N(type);
    }

    @Override
    public boolean c(sd.g_2 type) {
        return v4_2.R(type);
    }

    @Override
    public boolean c0(sd.i_2 constructor) {
        return v4_2.M(constructor);
    }

    /**
     * Registers 26 encoders, each passed to config.a twice, once with each of two model classes,
     * for 52 calls in all. Each pair shares one static encoder instance.
     */
    @Override
    public void configure(d9.b_2 config) {
        Class<f2_2> modelClass1 = f2_2.class;
        u8.d_2 encoder1 = u8.d_2.a;
        config.a(modelClass1, encoder1);
        config.a(u8.a0_2.class, encoder1);
        Class<e2_2> modelClass2 = e2_2.class;
        u8.j_2 encoder2 = u8.j_2.a;
        config.a(modelClass2, encoder2);
        config.a(u8.g0_2.class, encoder2);
        Class<m1_2> modelClass3 = m1_2.class;
        u8.g_2 encoder3 = u8.g_2.a;
        config.a(modelClass3, encoder3);
        config.a(u8.i0_2.class, encoder3);
        Class<l1_2> modelClass4 = l1_2.class;
        u8.h_2 encoder4 = u8.h_2.a;
        config.a(modelClass4, encoder4);
        config.a(u8.j0_2.class, encoder4);
        Class<d2_2> modelClass5 = d2_2.class;
        u8.z_2 encoder5 = u8.z_2.a;
        config.a(modelClass5, encoder5);
        config.a(b1_2.class, encoder5);
        Class<u8.c2> modelClass6 = u8.c2.class;
        u8.y_2 encoder6 = u8.y_2.a;
        config.a(modelClass6, encoder6);
        config.a(u8.a1_2.class, encoder6);
        Class<n1_2> modelClass7 = n1_2.class;
        u8.i_2 encoder7 = u8.i_2.a;
        config.a(modelClass7, encoder7);
        config.a(u8.k0_2.class, encoder7);
        Class<b2_2> modelClass8 = b2_2.class;
        u8.t_2 encoder8 = u8.t_2.a;
        config.a(modelClass8, encoder8);
        config.a(u8.l0_2.class, encoder8);
        Class<v1_2> modelClass9 = v1_2.class;
        u8.k_2 encoder9 = u8.k_2.a;
        config.a(modelClass9, encoder9);
        config.a(u8.m0_2.class, encoder9);
        Class<t1_2> modelClass10 = t1_2.class;
        u8.m_2 encoder10 = u8.m_2.a;
        config.a(modelClass10, encoder10);
        config.a(u8.n0_2.class, encoder10);
        Class<s1_2> modelClass11 = s1_2.class;
        u8.p_2 encoder11 = u8.p_2.a;
        config.a(modelClass11, encoder11);
        config.a(u8.r0_2.class, encoder11);
        Class<r1_2> modelClass12 = r1_2.class;
        u8.q_2 encoder12 = u8.q_2.a;
        config.a(modelClass12, encoder12);
        config.a(u8.s0_2.class, encoder12);
        Class<p1_2> modelClass13 = p1_2.class;
        u8.n_2 encoder13 = u8.n_2.a;
        config.a(modelClass13, encoder13);
        config.a(u8.p0_2.class, encoder13);
        Class<h1_2> modelClass14 = h1_2.class;
        u8.b_2 encoder14 = u8.b_2.a;
        config.a(modelClass14, encoder14);
        config.a(u8.b0_2.class, encoder14);
        Class<g1_2> modelClass15 = g1_2.class;
        u8.a_2 encoder15 = u8.a_2.a;
        config.a(modelClass15, encoder15);
        config.a(u8.c0_2.class, encoder15);
        Class<q1_2> modelClass16 = q1_2.class;
        u8.o_2 encoder16 = u8.o_2.a;
        config.a(modelClass16, encoder16);
        config.a(u8.q0_2.class, encoder16);
        Class<o1_2> modelClass17 = o1_2.class;
        u8.l_2 encoder17 = u8.l_2.a;
        config.a(modelClass17, encoder17);
        config.a(u8.o0_2.class, encoder17);
        Class<i1_2> modelClass18 = i1_2.class;
        u8.c_2 encoder18 = u8.c_2.a;
        config.a(modelClass18, encoder18);
        config.a(u8.d0_2.class, encoder18);
        Class<u1_2> modelClass19 = u1_2.class;
        u8.r_2 encoder19 = u8.r_2.a;
        config.a(modelClass19, encoder19);
        config.a(u8.t0_2.class, encoder19);
        Class<w1_2> modelClass20 = w1_2.class;
        u8.s encoder20 = u8.s.a;
        config.a(modelClass20, encoder20);
        config.a(u8.u0_2.class, encoder20);
        Class<x1_2> modelClass21 = x1_2.class;
        u8.u_2 encoder21 = u8.u_2.a;
        config.a(modelClass21, encoder21);
        config.a(u8.w0_2.class, encoder21);
        Class<a2_2> modelClass22 = a2_2.class;
        u8.x_2 encoder22 = u8.x_2.a;
        config.a(modelClass22, encoder22);
        config.a(u8.z0_2.class, encoder22);
        Class<z1_2> modelClass23 = z1_2.class;
        u8.v_2 encoder23 = u8.v_2.a;
        config.a(modelClass23, encoder23);
        config.a(u8.x0_2.class, encoder23);
        Class<y1_2> modelClass24 = y1_2.class;
        u8.w_2 encoder24 = u8.w_2.a;
        config.a(modelClass24, encoder24);
        config.a(u8.y0_2.class, encoder24);
        Class<u8.k1_2> modelClass25 = u8.k1_2.class;
        u8.e_2 encoder25 = u8.e_2.a;
        config.a(modelClass25, encoder25);
        config.a(u8.e0_2.class, encoder25);
        Class<u8.j1_2> modelClass26 = u8.j1_2.class;
        u8.f_2 encoder26 = u8.f_2.a;
        config.a(modelClass26, encoder26);
        config.a(u8.f0_2.class, encoder26);
    }

    @Override
    public pd.j0_2 d(sd.f_2 type) {
        return v4_2.j(type);
    }

    @Override
    public sd.g_2 d0(sd.f_2 type) {
        return v4_2.a0(this, type);
    }

    /**
     * Reads the projection's type and returns its N0() form.
     */
    @Override
    public j1_2 e(pd.z0_2 projection) {
        u8.h0_2.j(projection, "$receiver");
        return projection.getType().N0();
    }

    @Override
    public boolean e0(sd.c_2 type) {
        u8.h0_2.j(type, "$receiver");
        return type instanceof cd.a_2;
    }

    @Override
    public boolean f(sd.c_2 type) {
        return v4_2.V(type);
    }

    @Override
    public Collection f0(sd.i_2 constructor) {
        return v4_2.j0(constructor);
    }

    @Override
    public Collection g(yc.f_2 name, nd.i_2 classDescriptor) {
        u8.h0_2.j(name, "name");
        u8.h0_2.j(classDescriptor, "classDescriptor");
        return cb.s.B;
    }

    @Override
    public int g0(sd.j_2 parameter) {
        return v4_2.D(parameter);
    }

    @Override
    public sd.c_2 h(sd.g_2 type) {
        return v4_2.d(this, type);
    }

    @Override
    public pd.e0_2 h0(sd.d_2 type) {
        return v4_2.d0(type);
    }

    @Override
    public sd.g_2 i(sd.f_2 type) {
        return v4_2.p0(this, type);
    }

    /**
     * Always throws, naming the class and listing the unresolved entries.
     */
    @Override
    public void i0(dc.b_2 descriptor, ArrayList unresolved) {
        u8.h0_2.j(descriptor, "descriptor");
        throw new IllegalStateException("Incomplete hierarchy for class " +
                descriptor.getName() + ", unresolved classes " + unresolved);
    }

    @Override
    public pd.e0_2 j(sd.e_2 type) {
        return v4_2.o0(type);
    }

    @Override
    public sd.i_2 j0(sd.f_2 type) {
        return v4_2.n0(this, type);
    }

    @Override
    public sd.b_2 k(sd.c_2 type) {
        return v4_2.l(type);
    }

    @Override
    public pd.e0_2 k0(sd.g_2 type) {
        return v4_2.k(type);
    }

    @Override
    public pd.e0_2 l(sd.g_2 type, boolean flag) {
        return v4_2.q0(type, flag);
    }

    @Override
    public pd.r_2 l0(sd.f_2 type) {
        return v4_2.g(type);
    }

    @Override
    public int m(sd.i_2 constructor) {
        return v4_2.e0(constructor);
    }

    @Override
    public void m0(sd.g_2 type) {
        v4_2.W(type);
    }

    @Override
    public pd.e0_2 n(sd.e_2 type) {
        return v4_2.Z(type);
    }

    @Override
    public pd.z0_2 n0(sd.h_2 arguments, int index) {
        return v4_2.q(this, arguments, index);
    }

    /**
     * Only types for which l0 gives a non-null pd.r_2 are passed to inspectType; other types are
     * ignored.
     */
    @Override
    public void o(sd.f_2 type) {
        u8.h0_2.j(type, "$receiver");
        pd.r_2 flexible = l0(type);
        if (flexible != null) {
            inspectType(flexible);
        }
    }

    @Override
    public qd.k_2 o0(sd.c_2 type) {
        return v4_2.m0(type);
    }

    @Override
    public void p(sd.g_2 type) {
        v4_2.X(type);
    }

    @Override
    public Collection p0(nd.i_2 classDescriptor) {
        return cb.s.B;
    }

    @Override
    public boolean q(pd.z0_2 projection) {
        u8.h0_2.j(projection, "$receiver");
        return projection.c();
    }

    @Override
    public pd.e0_2 q0(sd.f_2 type) {
        return v4_2.i(type);
    }

    @Override
    public j1_2 r(ArrayList types) {
        return v4_2.H(types);
    }

    /**
     * r0 and e0 are pure instanceof tests, against qc.e_2 and cd.a_2 respectively.
     */
    @Override
    public boolean r0(sd.f_2 type) {
        u8.h0_2.j(type, "$receiver");
        return type instanceof qc.e_2;
    }

    @Override
    public j1_2 s(sd.f_2 type) {
        return v4_2.c0(type);
    }

    @Override
    public boolean s0(sd.i_2 constructor) {
        return v4_2.I(constructor);
    }

    @Override
    public qd.a_2 t(sd.g_2 type) {
        return v4_2.i0(this, type);
    }

    @Override
    public boolean t0(sd.i_2 first, sd.i_2 second) {
        return v4_2.a(first, second);
    }

    @Override
    public int u(sd.f_2 type) {
        return v4_2.b(type);
    }

    @Override
    public pd.z0_2 u0(sd.f_2 type, int index) {
        return v4_2.r(type, index);
    }

    @Override
    public sd.j_2 v(sd.i_2 constructor, int index) {
        return v4_2.v(constructor, index);
    }

    @Override
    public boolean v0(sd.g_2 first, sd.g_2 second) {
        return v4_2.G(first, second);
    }

    @Override
    public boolean w(sd.i_2 constructor) {
        return v4_2.P(constructor);
    }

    public void inspectType(sd.e_2 type) {
        v4_2.f(type);
    }

    @Override
    public pd.w0_2 x(sd.g_2 type) {
        return v4_2.l0(type);
    }

    /**
     * Android levels 4 (INFO) and above always pass. DEBUG (3) and VERBOSE (2) pass only if the
     * tag is enabled through Log.isLoggable.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    @Override
    public boolean y(sd.f_2 type) {
        return v4_2.L(this, type);
    }

    @Override
    public List z(sd.f_2 type) {
        return v4_2.s(type);
    }
}
