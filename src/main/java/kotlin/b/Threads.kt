/*
 * Creates a thread that runs block, applies only the options that are given, and starts it unless
 * start is false.
 */
@file:JvmName("a_2")

package kotlin.b

public fun a(start: Boolean = true, isDaemon: Boolean = false, contextClassLoader: ClassLoader? = null, name: String? = null, priority: Int = -1, block: () -> Unit): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon)
        thread.isDaemon = true
    // Priority is set only when positive, so the default -1 keeps the priority the new thread
    // inherits.
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    if (start)
        thread.start()
    return thread
}
