// Stand-in for the event a Compose drag gesture loop sends its owner when it is cancelled.
package unnamed

object CancelSignal
