/*
 * Wraps a one-argument Kotlin function as an RxJava Consumer and ignores the function's return
 * value.
 */
package zlc.season.rxdownload3.core

import io.reactivex.functions.Consumer

internal class DownloadServiceConsumer(private val function: Function1<Any?, Any>) : Consumer<Any?> {
    override fun accept(o: Any?) {
        function(o)
    }
}
