/*
 * Holds twelve device and build fields as an immutable value, with field-by-field equality, a
 * matching hash and a labelled toString. All three methods walk the fields in the same order as
 * the constructor's parameters.
 */
package unnamed;

public final class el extends s6 {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final Integer sdkVersion;
    public final String product;
    public final String osBuild;

    /**
     * Parameters map in order to sdkVersion, model, hardware, device, product, osBuild,
     * manufacturer, fingerprint, locale, country, mccMnc and applicationBuild. All but the first
     * are Strings, so a swapped pair compiles.
     */
    public el(Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
        this.sdkVersion = num;
        this.model = str;
        this.hardware = str2;
        this.device = str3;
        this.product = str4;
        this.osBuild = str5;
        this.manufacturer = str6;
        this.fingerprint = str7;
        this.locale = str8;
        this.country = str9;
        this.mccMnc = str10;
        this.applicationBuild = str11;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the fields are compared in order, and
        // the first mismatch falls through to false.
        if (obj == this) {
            return true;
        }
        if (obj instanceof s6) {
            s6 other = (s6) obj;
            // Each field of this object is dereferenced directly, so equals and hashCode need all
            // twelve fields non-null.
            if (this.sdkVersion.equals(((el) other).sdkVersion)) {
                if (this.model.equals(((el) other).model)) {
                    if (this.hardware.equals(((el) other).hardware)) {
                        if (this.device.equals(((el) other).device)) {
                            if (this.product.equals(((el) other).product)) {
                                if (this.osBuild.equals(((el) other).osBuild)) {
                                    if (this.manufacturer.equals(((el) other).manufacturer)) {
                                        if (this.fingerprint.equals(((el) other).fingerprint)) {
                                            if (this.locale.equals(((el) other).locale)) {
                                                if (this.country.equals(((el) other).country)) {
                                                    if (this.mccMnc.equals(((el) other).mccMnc)) {
                                                        if (this.applicationBuild.equals(((el) other).applicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts with sdkVersion's hash XOR 1000003, then for each later field multiplies by
        // 1000003 and XORs in that field's hash, wrapping on int overflow. With sdkVersion 30,
        // whose Integer hash is 30, the first step gives 30 ^ 1000003 = 1000029.
        int i = (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003
                ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003
                ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003
                ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003
                ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003
                ^ this.mccMnc.hashCode()) * 1000003;
        return this.applicationBuild.hashCode() ^ i;
    }

    @Override
    public final String toString() {
        // The output reads like AndroidClientInfo{sdkVersion=30, model=..., ...}. The builder,
        // applicationBuild and "}" go to ComposeNodeUpdater.appendTail to finish the text.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return ComposeNodeUpdater.appendTail(sb, this.applicationBuild, "}");
    }
}
