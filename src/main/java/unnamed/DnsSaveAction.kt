/*
 * Works out which record the two entered addresses belong to before reporting it. The current
 * selection wins, then a list entry whose first address equals the primary field; a custom entry
 * or no match yields null.
 */
package unnamed

import website.techalbania.generaldns.domain.models.DNSModel

/** Builds the DNS record from the entered addresses, passes it to onResult and then optionally calls onDone. */
class DnsSaveAction(
    @JvmField val state: ColorCallback,
    @JvmField val onResult: DrawOffsetLambda,
    @JvmField val isCustom: Boolean,
    @JvmField val serverList: List<DNSModel>?,
    @JvmField val notifyDone: Boolean,
    @JvmField val onDone: ActionCallback2,
    @JvmField val currentDns: MutableValueState,
    @JvmField val primaryField: MutableValueState,
    @JvmField val secondaryField: MutableValueState
) : ActionCallback2 {
    override fun invoke(): Any? {
        // Resets the state position to 0 before anything is reported, so the reset happens even
        // when the result is null.
        state.setPosition(0)
        val dnsModel: DNSModel? = if (!isCustom) {
            val current = currentDns.value as DNSModel?
            when {
                // Copy keeps the current record's other properties and replaces only the two
                // addresses.
                current != null -> current.copy(
                    firstDNS = primaryField.value as String,
                    secondaryDns = secondaryField.value as String
                )
                serverList != null -> {
                    // Only the primary address is compared, and find returns the first match, so
                    // when two entries share a first address the earlier one supplies the name.
                    val match = serverList.find { n ->
                        ObjectChecks.isEqual(n.firstDNS, primaryField.value as String)
                    }
                    if (match != null) DNSModel(
                        name = match.name,
                        firstDNS = primaryField.value as String,
                        secondaryDns = secondaryField.value as String
                    ) else null
                }
                else -> null
            }
        } else null

        onResult.invoke(dnsModel)
        // onResult always runs before onDone.
        if (notifyDone) onDone.invoke()
        return UnitValue.instance
    }
}
