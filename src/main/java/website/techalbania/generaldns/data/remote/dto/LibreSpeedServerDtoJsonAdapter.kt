/*
 * Moshi adapter that reads and writes LibreSpeedServerDto. fromJson matches each key to an index
 * in options, stores the decoded value in a local, and clears one mask bit per key seen.
 * Afterwards the mask chooses between the plain constructor and Kotlin's synthetic defaults
 * constructor, which is looked up once and cached. toJson writes all ten keys in declaration order
 * with the shared per-type adapters.
 */
package website.techalbania.generaldns.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LibreSpeedServerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LibreSpeedServerDto>() {
  /**
   * Key order fixes the index selectName returns, so it must match the when branches in fromJson
   * and the bit each field clears.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options
      .of("id", "name", "server", "dlURL", "ulURL", "pingURL", "getIpURL",
      "country", "sponsorName", "sponsorURL")

  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sponsorUrl")

  /**
   * Caches the reflective constructor lookup; a race between threads only repeats the same lookup.
   */
  @Volatile
  @JvmField
  var constructorRef: Constructor<LibreSpeedServerDto>? = null

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LibreSpeedServerDto").append(')') }

  override fun fromJson(reader: JsonReader): LibreSpeedServerDto {
    // id starts at 0, not null, because it is passed to a primitive int parameter of the defaults
    // constructor; the value is ignored while its mask bit stays set.
    var id: Int? = 0
    var name: String? = null
    var server: String? = null
    var dlURL: String? = null
    var ulURL: String? = null
    var pingURL: String? = null
    var getIpURL: String? = null
    var country: String? = null
    var sponsorName: String? = null
    var sponsorUrl: String? = null
    // Every bit starts set and each branch clears its own, 0x1 for id up to 0x200 for sponsorURL,
    // so a set low bit marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws rather than falling back to the
          // default.
          id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          server = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server",
              "server", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          dlURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dlURL",
              "dlURL", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          ulURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ulURL",
              "ulURL", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          pingURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pingURL",
              "pingURL", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          getIpURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("getIpURL",
              "getIpURL", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          country = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          sponsorName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsorName",
              "sponsorName", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // An explicit null here still clears the bit, giving the same null as a missing key.
          sponsorUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 means all ten low bits were cleared. Example: JSON missing only dlURL leaves 0x8
    // set, mask0 is 0xfffffc08, and the else branch lets the constructor fill in garbage.php.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LibreSpeedServerDto(
        id = id!!,
        name = name!!,
        server = server!!,
        dlURL = dlURL!!,
        ulURL = ulURL!!,
        pingURL = pingURL!!,
        getIpURL = getIpURL!!,
        country = country!!,
        sponsorName = sponsorName!!,
        sponsorUrl = sponsorUrl
      )
    } else {
      // The synthetic constructor takes the ten values, the mask and a DefaultConstructorMarker;
      // each parameter whose bit is set gets its declared default instead of the passed value.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LibreSpeedServerDto> = this.constructorRef ?: LibreSpeedServerDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        name,
        server,
        dlURL,
        ulURL,
        pingURL,
        getIpURL,
        country,
        sponsorName,
        sponsorUrl,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes the key sponsorURL, not the property name sponsorUrl, so output matches what fromJson
   * reads.
   */
  override fun toJson(writer: JsonWriter, value_: LibreSpeedServerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("server")
    this.stringAdapter.toJson(writer, value_.server)
    writer.name("dlURL")
    this.stringAdapter.toJson(writer, value_.dlURL)
    writer.name("ulURL")
    this.stringAdapter.toJson(writer, value_.ulURL)
    writer.name("pingURL")
    this.stringAdapter.toJson(writer, value_.pingURL)
    writer.name("getIpURL")
    this.stringAdapter.toJson(writer, value_.getIpURL)
    writer.name("country")
    this.stringAdapter.toJson(writer, value_.country)
    writer.name("sponsorName")
    this.stringAdapter.toJson(writer, value_.sponsorName)
    writer.name("sponsorURL")
    this.nullableStringAdapter.toJson(writer, value_.sponsorUrl)
    writer.endObject()
  }
}
