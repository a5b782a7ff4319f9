/*
 * Converts WifiDnsEntry to and from a JSON object keyed ssid, isSelected and dnsModel, using
 * adapters from the given Moshi. Reading records in a bit mask which defaulted keys appeared, then
 * picks either the plain constructor or Kotlin's reflective defaults constructor. Writing emits
 * all three keys in a fixed order.
 */
package website.techalbania.generaldns.presentation.features.server.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import website.techalbania.generaldns.domain.models.DNSModel

class WifiDnsEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WifiDnsEntry>() {
  /**
   * The order of names here fixes the indices matched in fromJson: 0 is ssid, 1 is isSelected, 2
   * is dnsModel.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssid", "isSelected", "dnsModel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isSelected")

  private val dNSModelAdapter: JsonAdapter<DNSModel?> = moshi.adapter(DNSModel::class.java, emptySet(),
      "dnsModel")

  /**
   * Reflective defaults constructor, looked up on the first read that omits a defaulted key and
   * then reused.
   */
  @Volatile
  private var constructorRef: Constructor<WifiDnsEntry>? = null

  public override fun fromJson(reader: JsonReader): WifiDnsEntry {
    var ssid: String? = null
    var isSelected: Boolean = false
    var dnsModel: DNSModel? = null
    // Bits still set in mask0 select the constructor's default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // ssid has no default and clears no bit; a JSON null throws here, and an absent key throws
        // at construction.
        0 -> ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid", reader)
        1 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected",
              reader)
          // Clearing the bit worth 2 marks isSelected as supplied.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          dnsModel = dNSModelAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the bits worth 2 and 4 from -1 gives -7, so both defaulted keys arrived. Example: a
    // read with only ssid and isSelected leaves -3 and falls through to the defaults constructor.
    if (mask0 == -7) {
      return WifiDnsEntry(
          ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
          isSelected = isSelected,
          dnsModel = dnsModel,
      )
    }
    val localConstructor: Constructor<WifiDnsEntry> = this.constructorRef
        ?: WifiDnsEntry::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
            DNSModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing mask tells the synthetic constructor which parameters take their defaults; null
    // fills the marker argument.
    return localConstructor.newInstance(
        ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
        isSelected,
        dnsModel,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WifiDnsEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssid")
    stringAdapter.toJson(writer, value_.ssid)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("dnsModel")
    dNSModelAdapter.toJson(writer, value_.dnsModel)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter("); append("WifiDnsEntry"); append(')') }
}
