/*
 * Runs one of several suspend jobs chosen by kind, casting receiver and arg to the types that job
 * needs. Kind 0 collects changes from a DataHolder, and kind 1 runs a block through a guarded
 * connection on a DataStoreHandle. Kinds 2 and 3 pass one DNS model or a list of them to the
 * repository. Kind 4 runs a scan fetch and wraps its outcome in a pair, and any other kind reads a
 * file through a serializer.
 */
package unnamed

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.ArrayList

import website.techalbania.generaldns.domain.models.DNSModel

class RepositoryLoadLambda(
    @JvmField val receiver: Any?,
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : suspend () -> Any? {

    /**
     * Leaves receiver null, which suits kind 4 and the file-reading kind because they read only
     * arg.
     */
    constructor(arg: Any?, kind: Int) : this(null, arg, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val it = receiver as DataHolder
                val gen = arg as Function3<*, *, *, *>
                val flow = DataHolderFlow(it, 2)
                val collector = DataHolderCollector(gen, it, null, 2)
                ComposeNodeHelper.collectChanges(flow, collector)
                Unit
            }
            1 -> {
                val handle = receiver as DataStoreHandle
                val block = arg as Function1<*, *>
                val guarded = LifecycleGuardCoroutine(handle, null, block, 0)
                handle.useConnection(false, guarded)
            }
            2 -> {
                DnsStoreRepository.processModel(receiver as DnsStoreRepository, arg as DNSModel)
                Unit
            }
            3 -> {
                DnsStoreRepository.processModels(receiver as DnsStoreRepository, arg as ArrayList<*>)
                Unit
            }
            4 -> {
                val pm = arg as ScanScope
                // Any Throwable from fetch becomes a FailureResult carrying the number of
                // attempts, so a failing fetch still yields a ValuePair with true instead of an
                // exception.
                val outcome: Outcome = try {
                    pm.fetch(true) as Outcome
                } catch (e: Throwable) {
                    FailureResult(e, pm.attempts().count())
                }
                ValuePair(outcome, true)
            }
            else -> {
                val source = arg as FileReadSource
                try {
                    // use closes the stream whether readFrom returns or throws.
                    FileInputStream(source.file).use { source.serializer.readFrom(it) }
                } catch (notFound: FileNotFoundException) {
                    // The file may have appeared meanwhile; read it once more, else fall back to the default
                    val file = source.file
                    val serializer = source.serializer
                    if (file.exists()) {
                        try {
                            FileInputStream(source.file).use { serializer.readFrom(it) }
                        } catch (e: Exception) {
                            // If the retry also finds no file, RuntimeHelpers.wrapNotFound wraps
                            // the exception together with the file's parent path; any other
                            // exception is rethrown unchanged.
                            throw if (e is FileNotFoundException) {
                                RuntimeHelpers.wrapNotFound(source.file.parent, e)
                            } else {
                                e
                            }
                        }
                    } else {
                        serializer.defaultValue
                    }
                }
            }
        }
    }
}
