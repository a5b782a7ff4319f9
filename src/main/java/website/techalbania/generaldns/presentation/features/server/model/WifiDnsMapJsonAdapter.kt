/*
 * Converts WifiDnsMap to and from a JSON object whose only read key is entries, parsed as a list
 * of WifiDnsEntry through Moshi. When entries is present, the plain constructor is used. When it
 * is absent, the cached reflective defaults constructor supplies the empty-list default.
 */
package website.techalbania.generaldns.presentation.features.server.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WifiDnsMapJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WifiDnsMap>() {
  /**
   * Index 0 is entries; any other name gives -1 and is skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entries")

  private val listOfWifiDnsEntryAdapter: JsonAdapter<List<WifiDnsEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WifiDnsEntry::class.java), emptySet(),
      "entries")

  @Volatile
  private var constructorRef: Constructor<WifiDnsMap>? = null

  public override fun fromJson(reader: JsonReader): WifiDnsMap {
    var entries: List<WifiDnsEntry>? = null
    // A bit still set in mask0 selects the constructor's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the empty-list default.
          entries = listOfWifiDnsEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries",
              reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low bit from -1 gives -2, meaning entries was read, so the non-null assertion
    // cannot fail.
    if (mask0 == -2) {
      return WifiDnsMap(
          entries = entries!!,
      )
    }
    val localConstructor: Constructor<WifiDnsMap> = this.constructorRef
        ?: WifiDnsMap::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Here mask0 is still -1, so the low bit tells the constructor to use emptyList() for entries.
    return localConstructor.newInstance(
        entries,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WifiDnsMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entries")
    listOfWifiDnsEntryAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter("); append("WifiDnsMap"); append(')') }
}
