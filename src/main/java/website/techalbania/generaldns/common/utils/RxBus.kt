/*
 * The serialized PublishSubject lets send be called from several threads at once. listen filters
 * by class with ofType, and a subscriber misses anything sent before it subscribed.
 */
package website.techalbania.generaldns.common.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's event bus (one for the app, from ApplicationModule): DNSPresenter and DNSService talk
 * through it with the events in domain/models. Subscribers get each event on the sender's thread.
 */
class RxBus {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) = bus.onNext(event)

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}
