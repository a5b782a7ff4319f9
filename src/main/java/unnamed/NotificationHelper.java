/*
 * Static helpers around Android platform calls. They build the network monitor's notification and
 * its channel, wrap newer Notification.Builder, ViewConfiguration, View, Icon and Context methods,
 * move files, register broadcast receivers, and turn a color space description into a platform
 * ColorSpace. buildNetworkNotification targets the "network_monitor" channel, which
 * createNotificationChannel2 creates on API 26 and later. On those versions the channel must exist
 * before the notification is posted, or the system will not show it. The other helpers are
 * independent of one another.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import androidx.core.graphics.drawable.IconCompat;

import com.android.billingclient.api.ProxyBillingActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import np.NPFog;

import website.techalbania.generaldns.R;
import website.techalbania.generaldns.services.wifi.NetworkMonitorService;

public abstract class NotificationHelper {
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void setGroupAlertAll(Notification.Builder builder) {
        // 0 is Notification.GROUP_ALERT_ALL, so every notification in a group keeps its sound and
        // vibration.
        builder.setGroupAlertBehavior(0);
    }

    public static void setBadgeIconNone(Notification.Builder builder) {
        // 0 is Notification.BADGE_ICON_NONE, so no icon is shown on the launcher badge.
        builder.setBadgeIconType(0);
    }

    public static final Notification buildNetworkNotification(NetworkMonitorService networkMonitorService) {
        Icon icon = Icon.createWithResource(networkMonitorService, R.drawable.ic_my_dns_network_node);
        icon.getClass();
        // The channel id must match the one registered in createNotificationChannel2.
        NotificationBuilderCompat builder = new NotificationBuilderCompat(networkMonitorService, "network_monitor");
        builder.notification.icon = R.drawable.ic_my_dns_network_node;
        builder.contentTitle = NotificationBuilderCompat.prepareText(networkMonitorService.getString(NPFog.d(2124606344)));
        builder.contentText = NotificationBuilderCompat.prepareText(networkMonitorService.getString(NPFog.d(2124606347)));
        // Flag 2 is Notification.FLAG_ONGOING_EVENT, so the user cannot swipe the notification
        // away, and priority -1 is PRIORITY_LOW.
        builder.setFlag(2, true);
        builder.priority = -1;
        PorterDuff.Mode defaultTintMode = IconCompat.DEFAULT_TINT_MODE;
        // Convert the platform icon into an IconCompat according to its type
        int type = IconApiHelper.getType(icon);
        IconCompat iconCompat;
        // Icon type 2 is a resource and is rebuilt from its package and id, which is the path
        // taken here because the icon comes from a drawable resource. Types 4 and 6 are URI icons
        // and keep only the URI string. Any other type is stored as-is in an IconCompat of type
        // -1.
        if (type != 2) {
            if (type != 4) {
                if (type != 6) {
                    iconCompat = new IconCompat(-1);
                    iconCompat.mObj1 = icon;
                } else {
                    Uri uri = IconApiHelper.getUri(icon);
                    uri.getClass();
                    String uriString = uri.toString();
                    uriString.getClass();
                    iconCompat = new IconCompat(6);
                    iconCompat.mObj1 = uriString;
                }
            } else {
                Uri uri = IconApiHelper.getUri(icon);
                uri.getClass();
                String uriString = uri.toString();
                uriString.getClass();
                iconCompat = new IconCompat(4);
                iconCompat.mObj1 = uriString;
            }
        } else {
            String resPackage = IconApiHelper.getResPackage(icon);
            iconCompat = IconCompat.b(IconApiHelper.getResId(icon), resPackage);
        }
        builder.iconCompat = iconCompat;
        // The null check makes the method fail at once instead of returning a null notification.
        Notification notification = builder.build();
        notification.getClass();
        return notification;
    }

    public static void createNotificationChannel2(NetworkMonitorService networkMonitorService) {
        // Channels exist only from API 26, so older versions skip this and post without a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            Tracing.checkNotificationChannelApi();
            // Importance 2 is IMPORTANCE_LOW, so notifications arrive without sound. Creating a
            // channel with an id that already exists does not make a second channel.
            NotificationChannel channel = new NotificationChannel("network_monitor", "Network monitoring", 2);
            channel.setDescription("Monitors Wi-Fi changes");
            channel.setShowBadge(false);
            // -1 is Notification.VISIBILITY_SECRET, so nothing from this channel appears on the
            // lock screen.
            channel.setLockscreenVisibility(-1);
            NotificationManager notificationManager = networkMonitorService.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Returns the scroll distance per axis unit, already scaled for the display. The platform
     * method exists from API 26.
     */
    public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Any existing target is replaced. Only IOException is turned into false; other exceptions
     * from Files.move still propagate.
     */
    public static final boolean moveFile(File file, File file2) {
        StandardCopyOption standardCopyOption = StandardCopyOption.REPLACE_EXISTING;
        try {
            Files.move(file.toPath(), file2.toPath(), standardCopyOption);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static final Intent registerLocalReceiver(ProxyBillingActivity proxyBillingActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission) {
        // The null scheduler makes onReceive run on the main thread, and flags 0 passes neither
        // export flag.
        return proxyBillingActivity.registerReceiver(broadcastReceiver, intentFilter, permission, null, 0);
    }

    public static final Intent registerExportedReceiver(ProxyBillingActivity proxyBillingActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission) {
        // Flag 2 is Context.RECEIVER_EXPORTED, which lets broadcasts from other apps reach the
        // receiver, subject to the permission if one is given.
        return proxyBillingActivity.registerReceiver(broadcastReceiver, intentFilter, permission, null, 2);
    }

    public static final Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static final void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0);
    }

    public static final void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static final void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    /**
     * The platform requires the started service to call startForeground soon after, or the system
     * stops it.
     */
    public static final void startServiceForeground(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static final AutofillId viewAutofillId(View view) {
        return view.getAutofillId();
    }

    /**
     * Named specs are matched in a fixed order, and the first match returns the platform's shared
     * named instance. BT.2020 HLG and PQ are checked only on API 34 and later, and Oklab only on
     * 36 and later. Any other spec that is not an RgbColorSpaceSpec falls back to sRGB. RGB specs
     * are rebuilt from their white point, primaries and transfer data.
     */
    public static final ColorSpace toColorSpace(ColorSpaceSpec colorSpaceSpec) {
        ColorSpace.Rgb.TransferParameters transferParameters = null;
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.SRGB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.ACES)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.ACES);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.ACESCG)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.ADOBE_RGB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.BT2020)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.BT2020);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.BT709)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.BT709);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.CIE_LAB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.CIE_XYZ)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.DCI_P3)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.DISPLAY_P3)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.EXTENDED_SRGB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.LINEAR_EXTENDED_SRGB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.LINEAR_SRGB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.NTSC_1953)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.PRO_PHOTO_RGB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            return colorSpace;
        }
        if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.SMPTE_C)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            return colorSpace;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            ColorSpace colorSpace;
            if (ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.BT2020_HLG)) {
                colorSpace = ColorSpace.get(ColorSpaceProvider.getBt2020Hlg());
            } else {
                colorSpace = ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.BT2020_PQ) ? ColorSpace.get(ColorSpaceProvider.getBt2020Pq()) : null;
            }
            // Null means neither HLG nor PQ matched, so the search goes on to the later checks.
            if (colorSpace != null) {
                return colorSpace;
            }
        }
        if (Build.VERSION.SDK_INT >= 36) {
            ColorSpace colorSpace = ColorSpaceMatcher.matches(colorSpaceSpec, ColorSpaceId.OK_LAB) ? ColorSpace.get(AndroidCompat.getOkLabColorSpace()) : null;
            if (colorSpace != null) {
                return colorSpace;
            }
        }
        if (!(colorSpaceSpec instanceof RgbColorSpaceSpec)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            return colorSpace;
        }
        String name = colorSpaceSpec.name;
        RgbColorSpaceSpec rgbColorSpaceSpec = (RgbColorSpaceSpec) colorSpaceSpec;
        // The platform constructors take the white point as XYZ, so it is converted first.
        float[] whitePoint = rgbColorSpaceSpec.whitePoint.toXyz();
        TransferFunctionSpec transferFunctionSpec = rgbColorSpaceSpec.transferParameters;
        // Parametric transfer data is copied only when the spec has it. Without it, the custom
        // OETF and EOTF path at the end is used instead.
        if (transferFunctionSpec != null) {
            transferParameters = new ColorSpace.Rgb.TransferParameters(transferFunctionSpec.paramA, transferFunctionSpec.paramB, transferFunctionSpec.paramC, transferFunctionSpec.paramD, transferFunctionSpec.paramE, transferFunctionSpec.paramF, transferFunctionSpec.gamma);
        }
        float[] transform = rgbColorSpaceSpec.transform;
        if (transferParameters != null) {
            Tracing.checkColorSpaceApi();
            ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, rgbColorSpaceSpec.primaries, whitePoint, transferParameters);
            // The primaries-based space is returned when the first transform entry is NaN or when
            // the given matrix equals the one derived from primaries and white point. Otherwise
            // the space is rebuilt directly from the given transform.
            if (Float.isNaN(transform[0])) {
                return rgb;
            }
            if (Arrays.equals(rgb.getTransform(), transform)) {
                return rgb;
            }
            Tracing.checkColorSpaceApi();
            return new ColorSpace.Rgb(name, transform, transferParameters);
        }
        Tracing.checkColorSpaceApi();
        // The OETF and EOTF are wrapped as Primary(0, oetf) and Primary(1, eotf), and the spec's
        // min and max bound the value range.
        return new ColorSpace.Rgb(name, rgbColorSpaceSpec.primaries, whitePoint, new Primary(0, rgbColorSpaceSpec.oetf), new Primary(1, rgbColorSpaceSpec.eotf), rgbColorSpaceSpec.minValue, rgbColorSpaceSpec.maxValue);
    }
}
