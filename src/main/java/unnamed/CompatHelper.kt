/*
 * CompatHelper is one class serving many interfaces, and its constructor kind changes behaviour
 * only in F, toString and c; the companion holds one prebuilt instance per listed kind. Its window
 * code resolves a Context to an Activity, input method service or Application and derives screen
 * bounds, using a per-SDK strategy for activities and the display's real size otherwise. The
 * suspend widget helpers each write one Glance state update for a GlanceId and then redraw every
 * DnsWidget, ignoring any Throwable. The companion also checks package signing certificates
 * against known byte arrays, falling back to a single-signature match when the certificate history
 * cannot be read.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.util.Log
import android.view.WindowManager
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.glance.state.PreferencesGlanceStateDefinition
import website.techalbania.generaldns.domain.models.DNSModel
import java.util.Collections
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket

/**
 * kind is fixed at construction and only matters in F (9 versus the rest), toString (14 and 28)
 * and c (7 versus the rest); every other method behaves the same for all kinds.
 */
class CompatHelper(@JvmField val kind: Int) : l4, tt, lg0, bh0, zi0, uu, ro4, t14, c43, rj4, uv4, po0, qg4 {

    fun executorFactories(executor: Executor): List<Any?> = Collections.singletonList(kn0(executor))

    /**
     * k, e, f and l all return the same tz0.k whatever argument they get.
     */
    override fun k(zi: zi2): Collection<Any?> = tz0.k

    override fun h(context: Context, op: op0): qv4? {
        // Walk the wrapper chain down to an Activity or input method service.
        var candidate = context
        // The loop stops at the first Activity or input method service in the chain. If the chain
        // reaches a non-wrapper, candidate is reset to the original context, and a null
        // baseContext leaves candidate at the last wrapper; an Application, for example, has a
        // non-wrapper base, so candidate returns to the Application itself.
        while (true) {
            if (candidate !is ContextWrapper) {
                candidate = context
                break
            }
            if (candidate is Activity || candidate is InputMethodService) {
                break
            }
            val baseContext = candidate.baseContext ?: break
            candidate = baseContext
        }

        if (candidate is Activity) {
            val activity = candidate
            val sdkInt = Build.VERSION.SDK_INT
            // Picks the bounds strategy by SDK level: 30 and up use ut.k, 29 uses pl3.n, 28 uses
            // bd3.A, and anything older uses variantTwo, whose d is the method in this class.
            val variant: tt = when {
                sdkInt >= 30 -> ut.k
                sdkInt >= 29 -> pl3.n
                sdkInt >= 28 -> bd3.A
                else -> variantTwo
            }

            // The strategy's rect is wrapped in rt and paired with op.f for the activity.
            return qv4(rt(variant.d(activity)), op.f(activity))
        }
        // Any context that is not an Activity, input method service or Application logs the
        // failure and yields null.
        if (candidate !is InputMethodService && candidate !is Application) {
            Logger.fail("Must provide a UiContext or Application Context")
            return null
        }

        // Non-activity contexts get bounds covering the whole physical display from origin 0,0;
        // the window service is taken from the original context, not from candidate.
        val display = (context.getSystemService("window") as WindowManager).defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        return qv4(Rect(0, 0, realSize.x, realSize.y), op.f(context))
    }

    override fun getLayoutDirection(): s32 = defaultLayoutDirection

    override fun e(zi: zi2): Collection<Any?> = tz0.k

    override fun getDensity(): np0 = defaultDensity

    /**
     * Starts from the display's usable rect and, outside multi-window mode, grows it by the
     * navigation bar size along whichever edge would then exactly reach the real screen size.
     */
    override fun d(activity: Activity): Rect {
        val bounds = Rect()
        val defaultDisplay = activity.windowManager.defaultDisplay
        defaultDisplay.getRectSize(bounds)
        if (!activity.isInMultiWindowMode) {
            val fullSizeScreen = Point()
            defaultDisplay.getRealSize(fullSizeScreen)
            val res = activity.resources
            val navigationBarHeightId = res.getIdentifier("navigation_bar_height", "dimen", "android")
            // A missing resource id (0) gives a bar size of 0, which leaves the bounds unchanged.
            val navigationBarSize = if (navigationBarHeightId > 0) {
                res.getDimensionPixelSize(navigationBarHeightId)
            } else {
                0
            }
            // Bottom is tried first, so at most one edge is extended; for example, a bottom of
            // 1794 with a bar of 126 and a real height of 1920 becomes 1920, and if neither edge
            // matches, the rect stays as measured.
            if (bounds.bottom + navigationBarSize == fullSizeScreen.y) {
                bounds.bottom += navigationBarSize
            } else if ((bounds.right + navigationBarSize == fullSizeScreen.x)) {
                bounds.right += navigationBarSize
            }
        }
        return bounds
    }

    fun getEmptyList(): List<Any?> = Collections.EMPTY_LIST

    override fun i(context: ng3): pj4? = null

    /**
     * Matches on the runtime class name prefix only, so classes in other packages return false.
     */
    override fun a(socket: SSLSocket): Boolean =
        socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")

    override fun f(zi: zi2): Collection<Any?> = tz0.k

    @Throws(NoSuchMethodException::class)
    override fun j(socket: SSLSocket): d24 {
        val initialClass = socket.javaClass
        var clazz: Class<*> = initialClass

        // Climbs the superclass chain until a class whose simple name is OpenSSLSocketImpl and
        // hands that class to gb; running out of superclasses throws AssertionError naming the
        // socket's own type.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $initialClass")
        }

        return gb(clazz)
    }

    override fun l(vm: vm2, zi: zi2): Collection<Any?> = tz0.k

    override fun g(zi: zi2, sr: sr0): Boolean = true

    /**
     * Stores the model with both flags in the widget's Glance preferences, then refreshes every
     * DnsWidget through updateAll, not only the one at glanceId.
     */
    suspend fun updateWidgetsForDns(
        context: Context,
        dnsModel: DNSModel,
        protectionEnabled: Boolean,
        dnsEnabled: Boolean,
        glanceId: GlanceId
    ): Any? {
        try {
            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                glanceId,
                ModelFlagsStateUpdate(this, dnsModel, protectionEnabled, dnsEnabled, null)
            )
            DnsWidget().updateAll(context)
        } catch (e: Throwable) {
            // Widget refresh failures are ignored.
        }
        return Unit
    }

    /**
     * Same sequence as updateWidgetsForDns, but the state update carries the model and only the
     * protection flag.
     */
    suspend fun updateWidgetsWithModel(
        context: Context,
        dnsModel: DNSModel,
        protectionEnabled: Boolean,
        glanceId: GlanceId
    ): Any? {
        try {
            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                glanceId,
                ModelFlagStateUpdate(this, dnsModel, protectionEnabled, null)
            )
            DnsWidget().updateAll(context)
        } catch (e: Throwable) {
            // Widget refresh failures are ignored.
        }
        return Unit
    }

    /**
     * Differs from updateWidgetsPrimary only in the last FlagStateUpdate argument, 1 here and 0
     * there.
     */
    suspend fun updateWidgetsSecondary(
        context: Context,
        protectionEnabled: Boolean,
        glanceId: GlanceId
    ): Any? {
        try {
            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                glanceId,
                FlagStateUpdate(this, protectionEnabled, null, 1)
            )
            DnsWidget().updateAll(context)
        } catch (e: Throwable) {
            // Widget refresh failures are ignored.
        }
        return Unit
    }

    suspend fun updateWidgetsPrimary(
        context: Context,
        protectionEnabled: Boolean,
        glanceId: GlanceId
    ): Any? {
        try {
            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                glanceId,
                FlagStateUpdate(this, protectionEnabled, null, 0)
            )
            DnsWidget().updateAll(context)
        } catch (e: Throwable) {
            // Widget refresh failures are ignored.
        }
        return Unit
    }

    /**
     * FlagsStateUpdate receives dnsEnabled before protectionEnabled, the reverse of this method's
     * parameter order.
     */
    suspend fun updateAllWidgetsWithFlags(
        context: Context,
        protectionEnabled: Boolean,
        dnsEnabled: Boolean,
        glanceId: GlanceId
    ): Any? {
        try {
            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                glanceId,
                FlagsStateUpdate(this, dnsEnabled, protectionEnabled, null)
            )
            DnsWidget().updateAll(context)
        } catch (e: Throwable) {
            // Widget refresh failures are ignored.
        }
        return Unit
    }

    /**
     * Reports every pair as unequal, a value compared with itself included.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = false

    /**
     * Kind 9 scales fw1.d(a) by b; every other kind returns an oo3 whose two parts are each
     * divided by 100 and scaled by b.
     */
    override fun F(a: zv1, b: Float): Any {
        return when (kind) {
            9 -> fw1.d(a) * b
            else -> {
                // When M returns 1, f runs before the reads and i runs after the Q loop, so the
                // two calls bracket the whole read.
                val y = a.M() == 1
                if (y) {
                    a.f()
                }

                val f = a.D().toFloat()
                val DToFloat = a.D().toFloat()

                // Q is called repeatedly until r turns false, after both numbers have been taken
                // from D.
                while (a.r()) {
                    a.Q()
                }

                if (y) {
                    a.i()
                }

                // For example, reads of 50 and 80 with b equal to 2 give the pair 1.0 and 1.6.
                oo3((f / 100.0f) * b, (DToFloat / 100.0f) * b)
            }
        }
    }

    override fun b(): Long = 0x7FC0000000000000L

    /**
     * An unchecked cast: a value that is not ni3, or null, throws instead of converting.
     */
    override fun convert(value: Any?): Any? = value as ni3

    /**
     * Only kinds 14 and 28 have names; the rest fall back to Any's default class-and-hash text.
     */
    override fun toString(): String {
        return when (kind) {
            14 -> "NeverEqualPolicy"
            28 -> "Empty"
            else -> super.toString()
        }
    }

    /**
     * Kind 7 maps each element of the packet's h list through a, presizing the result with
     * h60.q0(images, 10); other kinds feed the zi2 argument's l().b() through mj, ch4, g61 and lj
     * and return that result.
     */
    override fun c(value: Any): Iterable<Any>? {
        return when (kind) {
            7 -> {
                val packet = value as qo4
                val images = packet.h()
                val list = ArrayList<Any>(h60.q0(images, 10))

                for (image in images as ArrayList<qo4>) {
                    list.add(image.a())
                }
                list
            }
            else -> {
                val wirePacket = value as zi2
                val dnsList = wirePacket.l().b()
                val filtered = mj(dnsList as Iterable<*>, 1)
                val v = ch4(filtered, a11.G)
                val wrappedList = fr3(5)
                val hm2Multi = g61(v, false, wrappedList)
                lj(hm2Multi, 2)
            }
        }
    }

    /**
     * There are no CompatHelper instances for kinds 4 and 11, and slot 11 holds a Logger instead;
     * instance and sharedInstance start null and are public and mutable.
     */
    companion object {
        @JvmField
        var instance: wd3? = null

        @JvmField
        var sharedInstance: CompatHelper? = null

        @JvmField
        val variantOne = CompatHelper(1)
        @JvmField
        val variantTwo = CompatHelper(2)
        @JvmField
        val variantThree = CompatHelper(3)
        @JvmField
        val fallbackHolder = Logger(11)
        @JvmField
        val variantFive = CompatHelper(5)
        @JvmField
        val variantSix = CompatHelper(6)
        @JvmField
        val variantSeven = CompatHelper(7)
        @JvmField
        val variantEight = CompatHelper(8)
        @JvmField
        val defaultLayoutDirection = s32.Ltr
        @JvmField
        val defaultDensity = qp0(1.0f, 1.0f)
        @JvmField
        val variantNine = CompatHelper(9)
        @JvmField
        val variantTen = CompatHelper(10)
        @JvmField
        val variantTwelve = CompatHelper(12)
        @JvmField
        val variantThirteen = CompatHelper(13)
        @JvmField
        val variantFourteen = CompatHelper(14)
        @JvmField
        val variantFifteen = CompatHelper(15)
        @JvmField
        val variantSixteen = CompatHelper(16)
        @JvmField
        val variantSeventeen = CompatHelper(17)
        @JvmField
        val variantEighteen = CompatHelper(18)
        @JvmField
        val variantNineteen = CompatHelper(19)
        @JvmField
        val variantTwenty = CompatHelper(20)
        @JvmField
        val variantTwentyOne = CompatHelper(21)
        @JvmField
        val variantTwentyTwo = CompatHelper(22)
        @JvmField
        val variantTwentyThree = CompatHelper(23)

        /**
         * Looks up the name from pq0.g in the ku1.k map. A hit converts the class through
         * rq0.e(...).i, and a miss reports the class through ik3.o and returns null.
         */
        @JvmStatic
        fun convertReadOnlyToMutable(readOnly: zi2): zi2? {
            val readOnlyName = pq0.g(readOnly)
            val mutableName = ku1.k[readOnlyName] as gc1?
            if (mutableName != null) {
                return rq0.e(readOnly).i(mutableName)
            }
            ik3.o(readOnly, " is not a read-only collection", "Given class ")
            return null
        }

        /**
         * Returns null when signatures are absent or there is not exactly one; otherwise it wraps
         * that signature's bytes in j75 and returns the first argument equal to it under x65
         * equality.
         */
        @JvmStatic
        fun findMatchingCertificate(packageInfo: PackageInfo, vararg signatures: x65): x65? {
            val packageSignatures = packageInfo.signatures ?: return null

            if (packageSignatures.size != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                return null
            }

            val certificate = j75(packageSignatures[0].toByteArray())
            for (i in signatures.indices) {
                if (signatures[i] == certificate) {
                    return signatures[i]
                }
            }
            return null
        }

        @JvmStatic
        fun isGoogleSignedPackage(packageInfo: PackageInfo?): Boolean {
            if (packageInfo == null) return false

            // Packages other than the two named ones, and named ones with any of the 0x81 flag
            // bits set, are checked against k85.c; a named package without those bits, or without
            // applicationInfo, is checked against k85.b.
            var singleSignature = "com.android.vending" != packageInfo.packageName &&
                    "com.google.android.gms" != packageInfo.packageName

            if (!singleSignature) {
                val appInfo = packageInfo.applicationInfo
                singleSignature = (appInfo != null && (appInfo.flags and 0x81) != 0)
            }

            try {
                val knownSignatures = if (singleSignature) {
                    k85.c
                } else {
                    k85.b
                }

                val sdkInt = Build.VERSION.SDK_INT
                // Below SDK 28 the history is the single legacy signature, or empty when there are
                // zero or several. From 28 on it comes from f2's signing info and is empty when
                // that info is missing, f2.n is true or r returns null.
                val signingCertificateHistory = if (sdkInt < 28) {
                    val packageSignatures = packageInfo.signatures
                    val signature = if (packageSignatures != null && packageSignatures.size == 1) {
                        packageSignatures[0].toByteArray()
                    } else {
                        null
                    }

                    if (signature != null) {
                        val elements = arrayOf<Any?>(signature)
                        gw2.C(elements, 1)
                        f15(elements, 1)
                    } else {
                        f15.o
                    }
                } else {
                    if (sdkInt < 28) {
                        throw IllegalStateException()
                    }
                    val pkgInfoSigning = f2.b(packageInfo)
                    if (pkgInfoSigning == null || f2.n(pkgInfoSigning) ||
                        f2.r(pkgInfoSigning) == null) {
                        f15.o
                    } else {
                        // Collect the encoded signing certificates
                        val publicKeys = f2.r(pkgInfoSigning)
                        val encoded = Array<Any?>(publicKeys.size) { publicKeys[it].toByteArray() }
                        if (encoded.isEmpty()) f15.o else f15(encoded, encoded.size)
                    }
                }

                // An empty history throws IllegalArgumentException, which the catch below turns
                // into the fallback lookup; any IllegalArgumentException raised elsewhere in the
                // block takes the same route.
                if (signingCertificateHistory.isEmpty()) {
                    throw IllegalArgumentException("Unable to obtain package certificate history.")
                }

                // Returns true when any certificate in the history equals any known signature byte
                // for byte.
                return signingCertificateHistory.i().any { sig ->
                    knownSignatures.any { knownSig -> (sig as ByteArray).contentEquals(knownSig as ByteArray) }
                }
            } catch (e: IllegalArgumentException) {
                Log.i("GoogleSignatureVerifier", "package info is not set correctly")
                // The fallback compares against all of k85.a when singleSignature is set and
                // against only its first entry otherwise, still under the exactly-one-signature
                // rule of findMatchingCertificate.
                val match = if (singleSignature) {
                    findMatchingCertificate(packageInfo, *k85.a)
                } else {
                    findMatchingCertificate(packageInfo, k85.a[0])
                }
                return match != null
            }
        }
    }
}
