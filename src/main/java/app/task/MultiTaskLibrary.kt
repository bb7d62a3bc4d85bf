/*
 * A zero-argument function object whose invoke runs one of many unrelated computations, chosen by
 * kind, on the one payload it was built with. Some branches work inline and others go to a helper:
 * resolveScope for kinds 18 and 20, valueArguments for 23 and 24, computeTypes for 16 and any
 * unlisted kind, and runAction for 4 to 9. Every branch casts payload to the type its kind
 * expects, so kind and payload must be paired correctly when the object is built. Kind 0 writes to
 * a shared set of file paths, and kind 19 clears a field of its payload.
 */
package app.task

import ac.t0_2
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.b1_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.z0_2
import app.favorites.FilterAdapter
import app.ui.fragments.ContinentsFragment
import app.ui.fragments.CountriesFragment
import app.ui.fragments.PlacesFragment
import app.weather.ActivitySelectLanguageBinding
import app.widget.CustomView
import app.widget.CustomViewRunnable
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.sellerel.android.webcamapplication.activities.StartupActivity
import java.io.File
import java.lang.reflect.Field
import java.util.Arrays
import java.util.EnumSet
import kotlin.jvm.internal.Lambda
import ub.k1_2
import ub.l1_2
import ub.n1_2
import app.task.l0_2

/**
 * kind is fixed at construction and read again by the helpers. A payload of the wrong type for its
 * kind fails with ClassCastException only when invoke runs, not when the object is built.
 */
class MultiTask(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kind 18 reads the result through payload's S lookup. Any other kind, including 20, treats
     * payload as a t0_2 and applies its b to its c.
     */
    fun resolveScope(): id.n_2 {
        return when (kind) {
            18 -> ((payload as ac.c0_2).S(xb.p_2.g) as dc.a0_2).H
            else -> {
                val holder = payload as t0_2
                holder.b.q(holder.c) as id.n_2
            }
        }
    }

    /**
     * Starts from the default map cb.t_2.B and replaces it only when a lookup succeeds, so a
     * failed lookup returns that default rather than null.
     */
    fun valueArguments(): Map<*, *> {
        var map: Map<*, *> = cb.t_2.B

        // Kind 23 handles one value: only a pc.k_2 is looked up, by its name, in jc.e_2.b.
        if (kind == 23) {
            val method = (payload as jc.j_2).d
            val enumValue = method as? pc.k_2
            val field = if (enumValue != null) {
                jc.e_2.b[yc.f_2.e((enumValue as gc.w_2).b.name).b()] as bc.m_2?
            } else {
                null
            }
            val jvmDesc = if (field != null) dd.i_2(yc.b_2.l(xb.o_2.v), yc.f_2.e(field.name)) else null
            if (jvmDesc != null) {
                map = com.bumptech.glide.c_2.T(bb.g_2(jc.c_2.c, jvmDesc))
            }
        } else {
            // Kind 24 accepts either a pc.e_2, whose a() list is used, or a lone pc.k_2 wrapped in
            // a one-element list.
            val method = (payload as jc.k_2).d
            val flags: List<*>? = if (method is pc.e_2) {
                (method as gc.i_2).a()
            } else if (method is pc.k_2) {
                listOf(method)
            } else {
                null
            }
            var classId: dd.b_2? = null
            if (flags != null) {
                // Only pc.k_2 elements are kept. Each one's name selects an EnumSet from jc.e_2.a,
                // an absent key contributes the empty default, and all sets are merged into
                // accessors in order.
                val anothers = ArrayList<pc.k_2>()
                for (next in flags) {
                    if (next is pc.k_2) {
                        anothers.add(next)
                    }
                }
                val accessors = ArrayList<bc.n_2>()
                for (another in anothers) {
                    val key = yc.f_2.e((another as gc.w_2).b.name).b()
                    val targets = jc.e_2.a[key] as EnumSet<*>? ?: cb.u_2.B
                    cb.p_2.O0(targets as Iterable<*>, accessors)
                }
                val internalNames = ArrayList<dd.i_2>(cb.n_2.K0(accessors))
                for (accessor in accessors) {
                    internalNames.add(dd.i_2(yc.b_2.l(xb.o_2.u), yc.f_2.e(accessor.name)))
                }
                // classId is built even when accessors is empty, so any non-null flags list
                // replaces the default map, even if none of its elements matched.
                classId = dd.b_2(internalNames, jc.d_2.C)
            }
            if (classId != null) {
                map = com.bumptech.glide.c_2.T(bb.g_2(jc.c_2.b, classId))
            }
        }
        return map
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                // The check and the add share one synchronized block on l0_2.k, so two callers
                // cannot both pass the check for the same absolute path.
                val file = (payload as l0_2).a.invoke() as File
                val absolutePath = file.absolutePath
                synchronized(l0_2.k) {
                    val activeFiles = l0_2.j
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    } else {
                        activeFiles.add(absolutePath)
                    }
                }
                file
            }

            1 -> run {
                val owner = payload as m1_2
                // Requests the b1_2 for this owner under the fixed key shown, so every call for
                // the same owner asks for the same entry.
                g.g_2(owner, z0_2()).t(b1_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as b1_2
            }

            2 -> androidx.room.g0_2.`_access$createNewStatement`(payload as androidx.room.g0_2)

            3 -> run {
                val payload = payload as z1.h_2

                // The no-backup path is used only when a name is set and payload.E is true.
                // Otherwise payload.C passes through unchanged, even when it is null.
                val databaseHelper: SQLiteOpenHelper = if (payload.C != null && payload.E) {
                    // the database file is kept in the no-backup directory
                    val file = File(payload.B.noBackupFilesDir, payload.C)
                    z1.g_2(
                        payload.B,
                        file.absolutePath,
                        w2.f_2(10, null),
                        payload.D,
                        payload.F
                    )
                } else {
                    z1.g_2(
                        payload.B,
                        payload.C,
                        w2.f_2(10, null),
                        payload.D,
                        payload.F
                    )
                }
                // Write-ahead logging follows payload.H and is set on the helper before the helper
                // is returned.
                databaseHelper.setWriteAheadLoggingEnabled(payload.H)
                databaseHelper
            }

            // For these kinds runAction's result is discarded and Unit is returned.
            4, 5, 6, 7, 8, 9 -> {
                runAction()
                Unit
            }

            // Kind 10 expects an array and kind 11 an Iterable. Both return a fresh iterator over
            // it.
            10, 11 -> run {
                val iterable = payload
                if (kind == 10) {
                    (iterable as Array<*>).iterator()
                } else {
                    (iterable as Iterable<*>).iterator()
                }
            }

            12 -> n1_2.a((payload as ub.b0_2).e())

            13 -> ub.e0_2(payload as ub.f0_2)

            14 -> ub.g0_2(payload as ub.h0_2)

            15 -> ub.i0_2(payload as ub.j0_2)

            16 -> computeTypes()

            17 -> run {
                // sum of the entries' hash codes, arrays hashed by content
                var i = 0
                // Because arrays are hashed by content, maps with equal array contents give equal
                // sums.
                for (entry in (payload as Map<*, *>).entries) {
                    val hashCode: Int
                    // Keys must be Strings or this cast fails.
                    val str = entry.key as String
                    val obj = entry.value
                    when (obj) {
                        is BooleanArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is CharArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is ByteArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is ShortArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is IntArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is FloatArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is LongArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is DoubleArray -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        is Array<*> -> {
                            hashCode = Arrays.hashCode(obj)
                        }

                        else -> {
                            // A null value fails here with NullPointerException.
                            hashCode = obj!!.hashCode()
                        }
                    }
                    // Kotlin's infix xor binds looser than *, so each entry adds its value hash
                    // xor (127 times its key hash). For example, key "a" (hash 97) with value 1
                    // gives 1 xor 12319 = 12318. The sum overflows silently, and an empty map
                    // gives 0.
                    i += (hashCode xor str.hashCode() * 127)
                }
                i
            }

            18, 20 -> resolveScope()

            19 -> run {
                val settings = payload as zb.i_2
                // The stored initializer runs at most once. It is cleared after its result is
                // taken, so a later call finds null and throws the AssertionError.
                val methodImpl = settings.f
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val result = methodImpl.invoke() as zb.g_2
                settings.f = null
                result
            }

            21 -> run {
                val payload = payload as bc.j_2
                payload.a.j(payload.b).l()
            }

            22 -> run {
                val payload = payload as ic.b0_2

                val lowerRendered = payload.a
                val upperRendered = payload.b
                val flexibleNullability = payload.c

                // The array holds the lower rendering first, then "under-migration:" plus the
                // upper rendering when present, then one "@annotation:value" string per
                // flexibleNullability pair, in that map's iteration order.
                val strList = ArrayList<String?>()
                strList.add(lowerRendered.B)
                if (upperRendered != null) {
                    strList.add("under-migration:" + upperRendered.B)
                }
                for ((flexibleAnnotation, prefix) in flexibleNullability) {
                    strList.add("@$flexibleAnnotation:" + (prefix as ic.i0_2).B)
                }
                strList.toTypedArray()
            }

            23, 24 -> valueArguments()

            25 -> run {
                val scopeHolder = payload as mc.d_2
                // Each value is mapped through the rc.p_2 reached from scopeHolder.b, and null
                // results are dropped before the array is built.
                val values = (com.bumptech.glide.c_2.K(scopeHolder.c.J, mc.p_2.N[0]) as Map<*, *>).values
                val arrayList = ArrayList<nd.p_2>()
                for (nullableC in values) {
                    val p = ((scopeHolder.b.B as da.e_2).d as rc.p_2).a(scopeHolder.c, nullableC as rc.b0_2)
                    if (p != null) {
                        arrayList.add(p)
                    }
                }
                (com.bumptech.glide.f_2.L(arrayList) as Collection<id.n_2>).toTypedArray()
            }

            // The detail text of this error is payload's toString.
            26 -> rd.j_2.c(rd.i_2.CANNOT_COMPUTE_ERASED_BOUND, (payload as da.d_2).toString())

            27 -> run {
                val options = payload as ad.k_2
                val source = options.a
                val copy = ad.q_2()
                val declaredFields: Array<Field> = ad.q_2::class.java.declaredFields

                for (field in declaredFields) {
                    // only instance fields are copied
                    if ((field.modifiers and 8) == 0) {
                        field.isAccessible = true
                        val any = field.get(source)
                        val observable = any as? ob.a_2<*>
                        // Only instance fields that hold an ob.a_2 are set on the fresh copy, each
                        // as a new ad.o_2 over the source's value a with copy as its owner. Other
                        // fields keep the copy's own initial values.
                        if (observable != null) {
                            val name = field.name
                            name.startsWith("is")
                            val kClass = mb.t_2.a(ad.q_2::class.java)
                            field.name
                            val builder = StringBuilder("get")
                            var name2 = field.name
                            if (name2.length > 0) {
                                name2 = Character.toUpperCase(name2[0]) + name2.substring(1)
                            }
                            builder.append(name2)
                            (kClass as mb.b_2).e()
                            kClass is sb.d_2
                            field.set(copy, ad.o_2(observable.a, copy))
                        }
                    }
                }
                // Once the fields are set, copy's n() list is combined with the two xb.o_2 entries
                // and stored back, and a is set to true before the copy is wrapped. The source's
                // fields are only read.
                copy.o(cb.b0_2.K0(copy.n(), listOf(xb.o_2.p, xb.o_2.q)))
                copy.a = true

                ad.k_2(copy)
            }

            28 -> run {
                val type = (payload as pd.z0_2).type
                type
            }

            else -> computeTypes()
        }
    }

    fun computeTypes(): List<*> {
        return when (kind) {
            16 -> {
                // Each upper bound is wrapped, in order, in a k1_2 with a null second argument.
                // The list is pre-sized from the number of bounds.
                val upperBounds = (payload as l1_2).B.upperBounds
                val destination = ArrayList<k1_2>(cb.n_2.K0(upperBounds))

                for (item in upperBounds) {
                    destination.add(k1_2(item as pd.y_2, null))
                }
                destination
            }

            else -> {
                val typeParameter = payload as dd.m_2
                val comparable = typeParameter.o().k("Comparable").l()

                // The list always starts with Comparable, projected with in variance over the
                // parameter's d.
                val typeProjection = arrayListOf<pd.e0_2>(
                    pd.c_2.q(
                        comparable,
                        listOf(
                            pd.j0_2(typeParameter.d, pd.k1_2.IN_VARIANCE)
                        ), null, 2
                    )
                )
                val module = typeParameter.b
                // Each lookup that returns null calls xb.k_2.a with its own number and then throws
                // NullPointerException, so all four types must resolve before c is checked at all.
                val intType = module.o().t(xb.m_2.INT)
                    ?: run { xb.k_2.a(58); throw NullPointerException() }
                val longType = module.o().t(xb.m_2.LONG)
                    ?: run { xb.k_2.a(59); throw NullPointerException() }
                val byteType = module.o().t(xb.m_2.BYTE)
                    ?: run { xb.k_2.a(56); throw NullPointerException() }
                val shortType = module.o().t(xb.m_2.SHORT)
                    ?: run { xb.k_2.a(57); throw NullPointerException() }

                val numericTypes = listOf(intType, longType, byteType, shortType)

                // Number is added when c contains any one of the four looked-up types. For
                // example, a c holding the LONG type yields [Comparable, Number], and one holding
                // none of them yields only [Comparable].
                var hasIntegerType = false
                if (numericTypes.isNotEmpty()) {
                    for (type in numericTypes) {
                        if (typeParameter.c.contains(type)) {
                            hasIntegerType = true
                            break
                        }
                    }
                }

                if (hasIntegerType) {
                    val number = typeParameter.o().k("Number").l()
                        ?: run { xb.k_2.a(55); throw NullPointerException() }
                    typeProjection.add(number)
                }
                typeProjection
            }
        }
    }
}
