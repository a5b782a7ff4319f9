/*
 * Holds one shared log tag built by LogUtils.makeTag from "Data".
 */
package unnamed;

public abstract class DataKeys {
    public static final String DATA_KEY = LogUtils.makeTag("Data");
}
