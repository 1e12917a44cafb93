/*
 * A single process-wide hub keeps the list of subscriber objects. post delivers at once when
 * called on the main thread and otherwise queues delivery on the main looper, so subscriber
 * methods always run there. Each delivery scans every subscriber's public methods by reflection,
 * matching the tag and the single parameter's type.
 */
package events

import android.os.Handler
import android.os.Looper

/**
 * Event bus: post(obj, tag) calls, on the main thread, each registered subscriber's methods
 * annotated @EventTag(tag) whose one parameter takes obj.
 */
class EventHub private constructor() {
    private val subscribers = mutableListOf<Any>()
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private val hub = EventHub()

        @JvmStatic
        fun instance(): EventHub = hub
    }

    fun register(subscriber: Any) {
        synchronized(subscribers) {
            // Registering the same object twice keeps one entry, so it is not called twice per
            // post.
            if (!subscribers.contains(subscriber)) subscribers.add(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    fun post(obj: Any, tag: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(obj, tag) else mainHandler.post { deliver(obj, tag) }
    }

    private fun deliver(obj: Any, tag: String) {
        // The list is copied under the lock, so a handler may register or unregister without
        // changing the list this loop walks.
        val targets = synchronized(subscribers) { subscribers.toList() }
        for (subscriber in targets) {
            // methods returns public methods only, inherited ones included, so an annotated
            // non-public method is never called.
            for (method in subscriber.javaClass.methods) {
                if (method.getAnnotation(EventTag::class.java)?.tag != tag) continue
                val types = method.parameterTypes
                if (types.size == 1 && types[0].isInstance(obj)) method.invoke(subscriber, obj)
            }
        }
    }
}
